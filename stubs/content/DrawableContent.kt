// Stand-in for compottie's content group (internal, and not served for Android): content that
// draws, bounds and paths its children.
package content

interface DrawableContent : BoundedContent, PathContent {
    val isEmpty: Boolean
}
