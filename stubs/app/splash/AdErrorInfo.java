// Stand-in for the CSJ mediation GDT adapter's error wrapper (a GDT AdError as the mediation SDK reads it), also the test tools' callback error.
package app.splash;

import com.qq.e.comm.util.AdError;

public class AdErrorInfo {
    public int errorCode;
    public String errorMsg;
    public int thirdErrorCode;
    public String thirdErrorMsg;

    public AdErrorInfo() {
    }

    public AdErrorInfo(AdError adError) {
        if (adError != null) {
            errorCode = adError.getErrorCode();
            errorMsg = adError.getErrorMsg();
            thirdErrorCode = adError.getErrorCode();
            thirdErrorMsg = adError.getErrorMsg();
        }
    }
}
