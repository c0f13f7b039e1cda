// Stand-in for the measurement SDK's set of log channels (error to verbose) under its minified field names.
package b2;

import T5.H_2;

public class LogChannels {
    public final H_2 g = new H_2();
    public final H_2 h = new H_2();
    public final H_2 i = new H_2();
    public final H_2 j = new H_2();
    public final H_2 k = new H_2();
    public final H_2 l = new H_2();
    public final H_2 m = new H_2();
    public final H_2 n = new H_2();
    public final H_2 o = new H_2();
}
