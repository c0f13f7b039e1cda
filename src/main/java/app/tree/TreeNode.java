/*
 * Abstract base for serializable tree nodes, polymorphic through the JSON discriminator field
 * "ty". Subclasses supply the name, index, leaf flag, parent and children. The base adds the
 * byName and byIndex child maps, which ChildMapInitializer fills on first access. The serializer
 * is also created lazily and is reached through Companion.
 */
package app.tree;

import androidx.compose.runtime.internal.StabilityInferred;

import java.util.List;

import serializers.SerializerProvider;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.json.JsonClassDiscriminator;

@Serializable
@JsonClassDiscriminator(discriminator = "ty")
@StabilityInferred(parameters = 0)
public abstract class TreeNode {

    /**
     * Node Name
     */
    public abstract String name();

    /**
     * Node Index
     */
    public abstract Integer index();

    /**
     * Is Leaf Node
     */
    public abstract boolean isLeaf();

    /**
     * Parent Node
     */
    public abstract TreeNode parent();

    /**
     * Children
     */
    public abstract List children();

    /**
     * Children Map By Name
     */
    public final kotlin.Lazy byName;

    /**
     * Children Map By Index
     */
    public final kotlin.Lazy byIndex;

    public TreeNode() {
        byName = kotlin.LazyKt.lazy(new ChildMapInitializer(this, 2));
        byIndex = kotlin.LazyKt.lazy(new ChildMapInitializer(this, 3));
    }

    /**
     * Uses modes 0 and 1, which build the same name and index maps as modes 2 and 3.
     */
    public TreeNode(int mask) {
        byName = kotlin.LazyKt.lazy(new ChildMapInitializer(this, 0));
        byIndex = kotlin.LazyKt.lazy(new ChildMapInitializer(this, 1));
    }

    public static final TreeNodeCompanion Companion = new TreeNodeCompanion();

    /**
     * In PUBLICATION mode, concurrent first calls may each build a serializer, but only one value
     * is ever published.
     */
    public static final Object lazySerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerProvider(23));
}
