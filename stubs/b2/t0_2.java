// Stand-in for the measurement SDK's runtime under its minified name.
package b2;

public class t0_2 {
    public final ConfigValues d = new ConfigValues();
    public final g0_2 e = new g0_2();
    public final LogChannels f = new LogChannels();
    public final s0_2 g = new s0_2();
    public boolean serviceSide;

    public boolean a() {
        return serviceSide;
    }

    public static void l(Object component) {
        j(component);
    }

    public static void j(Object component) {
        if (component == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
