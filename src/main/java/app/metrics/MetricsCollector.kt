package app.metrics

/** Holds the metrics store that a flush reads and empties. */
class MetricsCollector(val database: MetricsDatabase)
