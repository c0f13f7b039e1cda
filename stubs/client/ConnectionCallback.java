// Stand-in for play-services' API client connection callback (GoogleApiManager internals).
package client;

public interface ConnectionCallback {
}
