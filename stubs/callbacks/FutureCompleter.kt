// Stand-in for Firebase's completer of a delegating scheduled future (package-private there).
package callbacks

class FutureCompleter(@JvmField val future: Any)
