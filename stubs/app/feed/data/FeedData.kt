// Stand-in for an unidentified library's data object made by an injected factory.
package app.feed.data

open class FeedData
