// Stand-in for the ad SDK test tools' wrapper of the SDK's parameter array.
package util;

import android.util.SparseArray;

public class ExtraParams {
    public final SparseArray args;

    public ExtraParams(SparseArray args) {
        this.args = args;
    }
}
