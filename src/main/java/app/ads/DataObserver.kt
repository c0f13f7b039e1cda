package app.ads

/**
 * The observer handed to AppLog for its data callbacks; the app acts on none of them.
 */
class DataObserver
