// Stand-in for the measurement SDK's device info (service version, fast upload, eligibility).
package measurement;

public class DeviceInfo {
    public long serviceVersion = 242600;
    public long eligibility = 1;

    public long serviceVersion() {
        return serviceVersion;
    }

    public boolean usesFastUpload(String packageName, Object overrides) {
        return false;
    }

    public void checkOnWorker() {
    }

    public long eligibility() {
        return eligibility;
    }
}
