// Stand-in for one of the measurement SDK's upload components.
package measurement;

public class TriggerUploader extends UploadComponent {
    public TriggerUploader(UploadController controller) {
        super(controller);
    }
}
