// Stand-in for an unidentified library's object built from an injected loader.
package app.feed

class ScrollLoadCoroutine(@JvmField val loader: FeedLoader)
