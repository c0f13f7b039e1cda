/*
 * Returns the single shared ValueNodeCSerializer.INSTANCE from serializer().
 */
package app.tree;

import kotlinx.serialization.KSerializer;

public final class ValueNodeCCompanion {

    public final KSerializer serializer() {
        return ValueNodeCSerializer.INSTANCE;
    }
}
