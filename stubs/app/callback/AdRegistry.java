// Stand-in for the CSJ mediation GDT adapter's registry of initialised contexts.
package app.callback;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class AdRegistry {
    public static final List<String> registered = new ArrayList<>();

    private AdRegistry() {
    }

    public static void register(Context context, String owner) {
        registered.add(owner);
    }
}
