// Stand-in for Firebase's LibraryVersion (package-private there): a library's name and version.
package ads.bridge

class LibraryVersionInfo(val libraryName: String, val version: String)
