/*
 * Returns the single shared ColorSerializer.INSTANCE from serializer().
 */
package app.tree;

import kotlinx.serialization.KSerializer;

public final class ColorCompanion {

    public final KSerializer serializer() {
        return ColorSerializer.INSTANCE;
    }
}
