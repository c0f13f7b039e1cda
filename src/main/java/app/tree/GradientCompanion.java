/*
 * Returns the single shared GradientSerializer.INSTANCE from serializer().
 */
package app.tree;

import kotlinx.serialization.KSerializer;

public final class GradientCompanion {

    public final KSerializer serializer() {
        return GradientSerializer.INSTANCE;
    }
}
