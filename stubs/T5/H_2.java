// Stand-in for one of the measurement SDK's log channels under its minified name (keeps what it is given).
package T5;

import java.util.ArrayList;
import java.util.List;

public class H_2 {
    public final List<String> messages = new ArrayList<>();

    public void e(String message) {
        messages.add(message);
    }

    public void f(Object value, String message) {
        messages.add(message + ": " + value);
    }

    public void g(Object first, Object second, String message) {
        messages.add(message + ": " + first + ", " + second);
    }

    public void h(String message, Object first, Object second, Object third) {
        messages.add(message + ": " + first + ", " + second + ", " + third);
    }
}
