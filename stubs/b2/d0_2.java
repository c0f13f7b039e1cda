// Stand-in for a measurement SDK long preference under its minified name (b sets, a reads).
package b2;

public class d0_2 {
    private long value;

    public void b(long value) {
        this.value = value;
    }

    public long a() {
        return value;
    }
}
