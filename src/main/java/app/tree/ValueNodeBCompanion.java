/*
 * Returns the single shared ValueNodeBSerializer.INSTANCE from serializer().
 */
package app.tree;

import kotlinx.serialization.KSerializer;

public final class ValueNodeBCompanion {

    public final KSerializer serializer() {
        return ValueNodeBSerializer.INSTANCE;
    }
}
