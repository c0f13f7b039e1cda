// Stand-in for Coil's Ktor network client (internal, and its artifact is not in the build): it
// holds the Ktor client Coil fetches with.
package client

import io.ktor.client.HttpClient

class HttpClientHolder(val client: HttpClient)
