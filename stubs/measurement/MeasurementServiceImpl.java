// Stand-in for the measurement SDK's service implementation (its upload controller).
package measurement;

public class MeasurementServiceImpl {
    public final UploadController controller;

    public MeasurementServiceImpl(UploadController controller) {
        this.controller = controller;
    }
}
