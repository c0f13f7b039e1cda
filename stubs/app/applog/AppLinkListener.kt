// Stand-in for ByteDance AppLog's deep-link (ALink) listener, which R8 merged into a class picked by kind: keeps its kind.
package app.applog

class AppLinkListener(val kind: Int)
