// Stand-in for the measurement SDK's preferences under their minified names (x the last deep link, y when it was seen).
package b2;

public class g0_2 {
    public final StringPref x = new StringPref();
    public final d0_2 y = new d0_2();
}
