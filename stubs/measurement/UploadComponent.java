// Stand-in for a measurement SDK upload component: counts itself on its controller when initialized.
package measurement;

public class UploadComponent {
    public final UploadController controller;

    public UploadComponent(UploadController controller) {
        this.controller = controller;
    }

    public void initialize() {
        controller.initializedComponents++;
    }
}
