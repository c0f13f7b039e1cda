package app.search

/** Content type of a lazy-list item: reads the item at the index and reports no type. */
class ItemAccessor(private val list: List<*>, private val kind: Int) :
    (Int) -> Any? { override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> (list as ArrayList<*>)[index]
            1 -> (list as ArrayList<*>)[index]
            2 -> (list as ArrayList<*>)[index]
            else -> list[index]
        }
        // The element is still read, so a bad index throws. Every row reports a null content type.
        return null
    } }
