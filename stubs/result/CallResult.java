// Stand-in for the ad SDK test tools' JS bridge call result: a reply now, or none (answered later).
package result;

public class CallResult {
    public final boolean hasResponse;
    public final Object response;

    public CallResult(boolean hasResponse, Object response) {
        this.hasResponse = hasResponse;
        this.response = response;
    }
}
