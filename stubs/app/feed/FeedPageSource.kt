// Stand-in for an unidentified library's object built from injected data.
package app.feed

import app.feed.data.FeedData

class FeedPageSource(@JvmField val data: FeedData)
