// Stand-in for OkHttp's internal RealConnection: its calls, its closed flag and its socket.
package pooling;

import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class PooledConnection {
    public final List<Object> calls = new ArrayList<>();
    public boolean closed;
    public Socket socket;

    public PooledConnection(Socket socket) {
        this.socket = socket;
    }
}
