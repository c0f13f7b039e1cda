// Stand-in for play-services' API client handler (GoogleApiManager internals): its client, and the processing of its queued calls.
package client;

public class SessionHandler {
    public final ApiClient source;
    public int processed;

    public SessionHandler(ApiClient source) {
        this.source = source;
    }

    public void process() {
        processed++;
    }
}
