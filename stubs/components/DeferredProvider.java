// Stand-in for Firebase's OptionalProvider (package-private there): a provider set once, whose
// handler hears of it.
package components;

import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

public class DeferredProvider {
    /** The delegate until a provider is set. */
    public static final Provider<Object> EMPTY = () -> null;

    public Provider<Object> delegate = EMPTY;
    public Deferred.DeferredHandler<Object> handler = provider -> { };
}
