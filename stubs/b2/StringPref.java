// Stand-in for a measurement SDK string preference (e sets it).
package b2;

public class StringPref {
    public String value;

    public void e(String value) {
        this.value = value;
    }
}
