// Stand-in for play-services' Api.Client as the sign-out job disconnects it.
package client;

public class ApiClient {
    public String disconnectReason;

    public void disconnect(String reason) {
        disconnectReason = reason;
    }
}
