// Stand-in for an unidentified library's loader made by an injected provider.
package app.feed

open class FeedLoader
