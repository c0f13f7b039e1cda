/*
 * Returns the single shared BrushSerializer.INSTANCE from serializer().
 */
package app.tree;

import kotlinx.serialization.KSerializer;

public final class BrushCompanion {

    public final KSerializer serializer() {
        return BrushSerializer.INSTANCE;
    }
}
