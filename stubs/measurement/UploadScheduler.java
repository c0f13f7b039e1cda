// Stand-in for the measurement SDK's upload scheduler.
package measurement;

public class UploadScheduler {
    public final UploadController controller;

    public UploadScheduler(UploadController controller) {
        this.controller = controller;
    }
}
