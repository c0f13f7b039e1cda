// Stand-in for the measurement SDK's worker under its minified name (x checks the thread).
package b2;

public class s0_2 {
    public void x() {
    }
}
