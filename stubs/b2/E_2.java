// Stand-in for the measurement SDK's flags under its minified name (j0: the deep-link refresh interval in milliseconds).
package b2;

public final class E_2 {
    public static final Flag j0 = new Flag(86_400_000L);

    private E_2() {
    }

    /** A flag with its default value. */
    public static class Flag {
        public final long defaultValue;

        public Flag(long defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
