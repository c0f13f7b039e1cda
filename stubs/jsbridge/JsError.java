// Stand-in for the ad SDK test tools' JS bridge error (a code and a message).
package jsbridge;

public class JsError {
    public final int code;
    public final String message;

    public JsError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
