// Stand-in for the measurement SDK's batch uploader (its last send time).
package measurement;

import java.util.concurrent.atomic.AtomicLong;

public class BatchUploader extends UploadComponent {
    public final AtomicLong lastSendTime = new AtomicLong(0);

    public BatchUploader(UploadController controller) {
        super(controller);
    }
}
