// Stand-in for the measurement SDK's bound service.
package measurement;

import android.os.RemoteException;

public interface MeasurementService {
    void sendAppBackgrounded(ConfigSnapshot snapshot) throws RemoteException;
}
