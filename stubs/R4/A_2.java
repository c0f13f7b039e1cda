// Alias: kotlin.Unit under its minified name; a is Unit.INSTANCE.
package R4;

public final class A_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private A_2() {
    }
}
