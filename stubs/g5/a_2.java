// Alias: kotlin's Function0 under its minified name, as a type Java classes can implement.
package g5;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
