// Stand-in for ByteDance APM's network availability reporter (keeps the last report).
package network;

import android.content.Context;

public class NetworkChecker {
    public Context context;
    public Boolean lastReport;

    public void report(boolean available) {
        lastReport = available;
    }
}
