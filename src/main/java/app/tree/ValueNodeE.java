/*
 * Serializable node for an optional OpaqueValue with an optional name and index. Unlike its
 * siblings, its fields are mutable, and the no-arg constructor leaves all three null. The mask
 * order also differs: bit 1 is name, bit 2 is index and bit 4 is value.
 */
package app.tree;

import app.model.NodeValue;
import app.model.OpaqueValue;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class ValueNodeE implements ValueNode<OpaqueValue> {

    public String name;
    public Integer index;
    public OpaqueValue value;

    public ValueNodeE(int mask, String name, Integer index, OpaqueValue value) {
        if ((mask & 1) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((mask & 2) == 0) {
            this.index = null;
        } else {
            this.index = index;
        }
        if ((mask & 4) == 0) {
            this.value = null;
            return;
        }
        this.value = value;
    }

    public ValueNodeE() {
    }

    @Override
    public ValueNode copy() {
        // Mask 7 sets all three bits, so the name and index are kept and only the value is copied.
        return new ValueNodeE(7, this.name, this.index, this.value != null ? this.value.copy() : null);
    }

    @Override
    public Integer getIndex() {
        return index;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public NodeValue getValue() {
        return value;
    }

    public static final ValueNodeECompanion Companion = new ValueNodeECompanion();
    /**
     * Ordered like the mask fields: name, index, value. Only the value slot holds a serializer.
     */
    public static final KSerializer[] childSerializers = {null, null, OpaqueValue.Companion.serializer()};
}
