/*
 * Returns the single shared ValueNodeESerializer.INSTANCE from serializer().
 */
package app.tree;

import kotlinx.serialization.KSerializer;

public final class ValueNodeECompanion {

    public final KSerializer serializer() {
        return ValueNodeESerializer.INSTANCE;
    }
}
