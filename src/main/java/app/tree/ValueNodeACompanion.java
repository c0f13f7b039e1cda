/*
 * Returns the single shared ValueNodeASerializer.INSTANCE from serializer().
 */
package app.tree;

import kotlinx.serialization.KSerializer;

public final class ValueNodeACompanion {

    public final KSerializer serializer() {
        return ValueNodeASerializer.INSTANCE;
    }
}
