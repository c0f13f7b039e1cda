package app.tree;

import app.model.NodeValue;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

/**
 * Implementations are tagged with "ty" in JSON. Name, index and value may each be null.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "ty")
public interface ValueNode<T extends NodeValue> {

    /**
     * Node Name
     */
    String getName(); // NOTE Nullable

    /**
     * Node Index
     */
    Integer getIndex(); // NOTE Nullable

    /**
     * Node Value
     */
    NodeValue getValue(); // NOTE Nullable

    /**
     * Copy Instance
     */
    ValueNode copy();

    ValueNodeCompanion Companion = ValueNodeCompanion.INSTANCE;
}
