/*
 * Serializable, immutable node with an optional ObjectValue, name and index. The plain constructor
 * stores its arguments directly. In the mask constructor, bit 1 guards value, bit 2 guards name
 * and bit 4 guards index, and any missing bit gives null. copy() deep-copies the value when there
 * is one and reuses the name and index.
 */
package app.tree;

import app.model.NodeValue;
import app.model.ObjectValue;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class ValueNodeB implements ValueNode<ObjectValue> {

    public final ObjectValue value; // NOTE Nullable
    public final String name; // NOTE Nullable
    public final Integer index; // NOTE Nullable

    @Override
    public ValueNode copy() {
        return new ValueNodeB(value != null ? value.copy() : null, this.name, this.index);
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

    /**
     * For example, mask 3 keeps value and name but sets index to null, whatever index was passed.
     */
    public ValueNodeB(int mask, ObjectValue value, String name, Integer index) {
        if ((mask & 1) == 0) {
            this.value = null;
        } else {
            this.value = value;
        }
        if ((mask & 2) == 0) {
            this.name = null;
        } else {
            this.name = name;
        }
        if ((mask & 4) == 0) {
            this.index = null;
            return;
        }
        this.index = index;
    }

    public ValueNodeB(ObjectValue value, String name, Integer index) {
        this.value = value;
        this.name = name;
        this.index = index;
    }

    public static final ValueNodeBCompanion Companion = new ValueNodeBCompanion();
}
