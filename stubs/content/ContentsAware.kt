// Stand-in for compottie's greedy content (internal, and not served for Android): content that
// takes in the contents of its group.
package content

interface ContentsAware {
    fun setContents(contents: MutableList<Content>)
}
