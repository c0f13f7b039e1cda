// Stand-in for Firebase's DefaultUserAgentPublisher (its constructor is package-private): the user
// agent names each library version as "name/version".
package ads.bridge

import com.google.firebase.platforminfo.UserAgentPublisher

class VersionReporter(private val versions: Set<LibraryVersionInfo>, @Suppress("UNUSED_PARAMETER") registrar: Any) : UserAgentPublisher {
    override fun getUserAgent(): String = versions.joinToString(" ") { "${it.libraryName}/${it.version}" }
}
