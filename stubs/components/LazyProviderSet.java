// Stand-in for Firebase's LazySet (package-private there): providers queue in pending until the
// set of their values is made.
package components;

import com.google.firebase.inject.Provider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Set;

public class LazyProviderSet {
    public Set<Object> values;
    public final Collection<Provider<Object>> pending = new ArrayList<>();
}
