// Stand-in for the measurement SDK's log bridge under its minified name (b_2: its runtime).
package b2;

public class o0_2 {
    public final Object b_2;

    public o0_2(Object runtime) {
        this.b_2 = runtime;
    }
}
