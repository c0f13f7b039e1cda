/*
 * Returns the serializer held in TreeNode.lazySerializer and builds it on the first call.
 */
package app.tree;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class TreeNodeCompanion {

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) TreeNode.lazySerializer).getValue();
    }
}
