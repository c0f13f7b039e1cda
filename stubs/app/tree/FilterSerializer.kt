// Stand-in for compottie's generated serializer of one layer-effect type; the effect types are not
// in the tree, so it hands on to the sealed serializer of their base, TreeNode.
package app.tree

import kotlinx.serialization.KSerializer

@Suppress("UNCHECKED_CAST")
object FilterSerializer : KSerializer<TreeNode> by TreeNode.Companion.serializer() as KSerializer<TreeNode>
