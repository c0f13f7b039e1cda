/*
 * Serializable, immutable node that pairs an optional LeafValue with an optional name and index.
 * The mask constructor uses bits 1, 2 and 4 for value, name and index, and leaves a field null
 * when its bit is clear. The plain constructor assigns all three. copy() copies a non-null value
 * and keeps the name and index.
 */
package app.tree;

import app.model.LeafValue;
import app.model.NodeValue;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlinx.serialization.Serializable;

@Serializable
@StabilityInferred(parameters = 1)
public final class ValueNodeC implements ValueNode<LeafValue> {

    public final LeafValue value; // NOTE Nullable
    public final String name; // NOTE Nullable
    public final Integer index; // NOTE Nullable

    @Override
    public ValueNode copy() {
        return new ValueNodeC(value != null ? value.copy() : null, this.name, this.index);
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
     * For example, mask 6 (2|4) drops the value to null and keeps name and index.
     */
    public ValueNodeC(int mask, LeafValue value, String name, Integer index) {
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

    public ValueNodeC(LeafValue value, String name, Integer index) {
        this.value = value;
        this.name = name;
        this.index = index;
    }

    public static final ValueNodeCCompanion Companion = new ValueNodeCCompanion();
}
