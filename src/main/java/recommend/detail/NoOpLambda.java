package recommend.detail;

/**
 * Never returns normally: every invoke throws IllegalStateException.
 */
public final class NoOpLambda implements g5.a_2 {
    public static final NoOpLambda INSTANCE = new NoOpLambda();

    @Override
    public final Object invoke() {
        throw new IllegalStateException("VerticalGrid's width should be measurable, not an infinite.");
    }
}
