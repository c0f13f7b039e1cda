// Stand-in for one of the measurement SDK's log channels (keeps what it is given).
package measurement;

import java.util.ArrayList;
import java.util.List;

public class LogChannel {
    public final List<String> messages = new ArrayList<>();

    public void log(String message) {
        messages.add(message);
    }

    public void log(Object value, String message) {
        messages.add(message + ": " + value);
    }

    public void log(Object first, Object second, String message) {
        messages.add(message + ": " + first + ", " + second);
    }

    public void logWithCause(Throwable cause, String message) {
        messages.add(message + ": " + cause);
    }
}
