package serializers

import app.tree.TreeNode
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.builtins.ListSerializer
import wallpaper.model.RecommendTag
import wallpaper.model.Topic
import wallpaper.model.WallpaperSerializer

/**
 * The lazy child serializers of the models, picked by kind: 3 is List<Topic>, 9 is
 * List<RecommendTag>, 4 and 10 are List<Wallpaper>, 23 is the sealed serializer of the Lottie effect
 * tree's nodes (no node type of it is in the tree).
 */
class SerializerProvider(private val kind: Int) : () -> KSerializer<*> {
    override fun invoke(): KSerializer<*> = when (kind) {
        3 -> ListSerializer(Topic.serializer())
        9 -> ListSerializer(RecommendTag.serializer())
        23 -> SealedClassSerializer("app.tree.TreeNode", TreeNode::class, arrayOf(), arrayOf())
        else -> ListSerializer(WallpaperSerializer)
    }
}
