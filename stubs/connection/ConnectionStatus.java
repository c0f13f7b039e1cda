// Stand-in for play-services' ConnectionResult as the measurement service connection reads it.
package connection;

public class ConnectionStatus {
    public final int errorCode;

    public ConnectionStatus(int errorCode) {
        this.errorCode = errorCode;
    }
}
