// Stand-in for gridlayout-compose's VerticalGrid (com.cheonjaeung.compose.grid, not served by a registry): children placed row by row in fixed columns.
package com.cheonjaeung.compose.grid

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.unit.Constraints

/**
 * Each child gets one cell of the column width, left to right and then down; a row is as tall as
 * its tallest child. Only the arrangements' spacing is applied.
 */
@Composable
fun VerticalGrid(
    columns: SimpleGridCells,
    modifier: Modifier = Modifier,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalArrangement: Arrangement.Vertical = Arrangement.Top,
    content: @Composable () -> Unit,
) {
    val count = (columns as SimpleGridCells.Fixed).count
    Layout(content = content, modifier = modifier) { measurables, constraints ->
        check(constraints.hasBoundedWidth) { "VerticalGrid's width should be measurable, not an infinite." }
        val horizontalSpacing = horizontalArrangement.spacing.roundToPx()
        val verticalSpacing = verticalArrangement.spacing.roundToPx()
        val cellWidth = ((constraints.maxWidth - horizontalSpacing * (count - 1)) / count).coerceAtLeast(0)
        val placeables = measurables.map { it.measure(Constraints(minWidth = cellWidth, maxWidth = cellWidth)) }
        val rows = placeables.chunked(count)
        val rowHeights = rows.map { row -> row.maxOf { it.height } }
        val height = rowHeights.sum() + verticalSpacing * (rows.size - 1).coerceAtLeast(0)
        layout(constraints.maxWidth, height.coerceIn(constraints.minHeight, constraints.maxHeight)) {
            var y = 0
            rows.forEachIndexed { index, row ->
                row.forEachIndexed { column, placeable ->
                    placeable.placeRelative(column * (cellWidth + horizontalSpacing), y)
                }
                y += rowHeights[index] + verticalSpacing
            }
        }
    }
}
