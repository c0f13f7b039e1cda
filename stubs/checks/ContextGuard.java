// Stand-in name for play-services-basement's Preconditions; each check hands on to it.
package checks;

import com.google.android.gms.common.internal.Preconditions;

public final class ContextGuard {
    private ContextGuard() {
    }

    public static String checkNotEmpty(String value) {
        return Preconditions.checkNotEmpty(value);
    }

    public static <T> T checkNotNull(T value) {
        return Preconditions.checkNotNull(value);
    }

    public static void checkState(boolean state, Object message) {
        Preconditions.checkState(state, message);
    }
}
