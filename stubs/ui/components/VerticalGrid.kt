// Aliases: gridlayout-compose's VerticalGrid and SimpleGridCells.Fixed under the app's names for them.
package ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.cheonjaeung.compose.grid.SimpleGridCells

typealias FixedColumns = SimpleGridCells.Fixed

@Composable
fun VerticalGrid(
    columns: SimpleGridCells,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable () -> Unit,
) = com.cheonjaeung.compose.grid.VerticalGrid(columns, modifier, horizontalArrangement, verticalArrangement, content)
