// Stand-in for gridlayout-compose's SimpleGridCells (com.cheonjaeung.compose.grid, not served by a registry): the fixed column count.
package com.cheonjaeung.compose.grid

interface SimpleGridCells {
    /** count columns of equal width. */
    class Fixed(val count: Int) : SimpleGridCells
}
