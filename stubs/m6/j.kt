// Stand-in for an unidentified library entry under its minified name: it holds the value a.
package m6

class j(@JvmField val a: Any?)
