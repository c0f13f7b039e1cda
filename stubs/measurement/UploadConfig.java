// Stand-in for one of the measurement SDK's upload components.
package measurement;

public class UploadConfig extends UploadComponent {
    public UploadConfig(UploadController controller) {
        super(controller);
    }
}
