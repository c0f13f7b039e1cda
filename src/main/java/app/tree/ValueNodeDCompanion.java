/*
 * Returns the single shared ValueNodeDSerializer.INSTANCE from serializer().
 */
package app.tree;

import kotlinx.serialization.KSerializer;

public final class ValueNodeDCompanion {

    public final KSerializer serializer() {
        return ValueNodeDSerializer.INSTANCE;
    }
}
