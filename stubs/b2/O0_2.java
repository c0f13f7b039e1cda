// Stand-in for the measurement SDK's consent-state parser under its minified name ('0' denied, '1' granted).
package b2;

public final class O0_2 {
    private O0_2() {
    }

    public static L0_2 e(char code) {
        switch (code) {
            case '0':
                return L0_2.DENIED;
            case '1':
                return L0_2.GRANTED;
            default:
                return L0_2.UNINITIALIZED;
        }
    }
}
