/*
 * Returns the single shared FilterSerializer.INSTANCE from serializer().
 */
package app.tree;

import kotlinx.serialization.KSerializer;

public final class FilterCompanion {

    public final KSerializer serializer() {
        return FilterSerializer.INSTANCE;
    }
}
