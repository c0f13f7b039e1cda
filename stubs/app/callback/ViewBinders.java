// Stand-in for the CSJ mediation GDT adapter's helper that builds a view binder from the SDK's bridge function.
package app.callback;

import android.util.SparseArray;

import com.bytedance.msdk.adapter.gdt.base.config.MediationViewBinder;

import java.util.function.Function;

public final class ViewBinders {
    private ViewBinders() {
    }

    public static MediationViewBinder fromFunction(Function<SparseArray<Object>, Object> function) {
        return new MediationViewBinder(function);
    }
}
