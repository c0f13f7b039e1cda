// Stand-in for play-services' API client session (GoogleApiManager internals).
package client;

public class ClientSession {
}
