/*
 * Shared singleton whose invoke never returns: every call throws an IllegalStateException saying a
 * grid width is not measurable.
 */
package recommend.detail;

public final class NoOpLambda implements kotlin.jvm.functions.Function0<Object> {
    public static final NoOpLambda INSTANCE = new NoOpLambda();

    @Override
    public final Object invoke() {
        throw new IllegalStateException("VerticalGrid's width should be measurable, not an infinite.");
    }
}
