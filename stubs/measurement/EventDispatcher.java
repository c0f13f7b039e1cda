// Stand-in for one of the measurement SDK's upload components.
package measurement;

public class EventDispatcher extends UploadComponent {
    public EventDispatcher(UploadController controller) {
        super(controller);
    }
}
