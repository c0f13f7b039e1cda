// Stand-in for compottie's content (internal, and not served for Android): one part of a Lottie
// shape layer, told of the contents around it.
package content

interface Content {
    fun insertContents(newContents: List<Content>, contentsAfter: List<Content>)
}
