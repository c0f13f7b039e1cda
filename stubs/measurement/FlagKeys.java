// Stand-in for the measurement SDK's flags that its upload and service jobs read.
package measurement;

public final class FlagKeys {
    public static final FlagKey BATCH_UPLOAD = new FlagKey("batch_upload", false);
    public static final FlagKey BATCH_UPLOAD_LATENCY = new FlagKey("batch_upload_latency", 5000L);
    public static final FlagKey BATCH_UPLOAD_DELAY = new FlagKey("batch_upload_delay", 5000L);
    public static final FlagKey TRIGGER_URI_MAX_AGE = new FlagKey("trigger_uri_max_age", 0L);
    public static final FlagKey serviceRetryDelay = new FlagKey("service_retry_delay", 5000L);
    public static final FlagKey referenceFlag = new FlagKey("reference", "");

    private FlagKeys() {
    }
}
