// Alias: kotlin's Function2 under its minified name, as a type Java classes can implement.
package g5;

public interface e extends kotlin.jvm.functions.Function2<Object, Object, Object> {
}
