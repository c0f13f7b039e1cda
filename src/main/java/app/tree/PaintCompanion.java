/*
 * Returns the single shared PaintSerializer.INSTANCE from serializer().
 */
package app.tree;

import kotlinx.serialization.KSerializer;

public final class PaintCompanion {

    public final KSerializer serializer() {
        return PaintSerializer.INSTANCE;
    }
}
