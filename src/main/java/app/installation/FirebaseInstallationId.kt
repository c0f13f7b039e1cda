/*
 * Pairs a nullable fid with a nullable auth token as a value type.
 */
package app.installation

data class FirebaseInstallationId(
    val fid: String?,
    val authToken: String?
)
