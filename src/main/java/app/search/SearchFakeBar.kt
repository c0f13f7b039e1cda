/*
 * Lays out every history keyword as a rounded chip on the surface color, wrapping onto new rows as
 * the width runs out. The chips are display only, since nothing here reacts to a tap.
 */
package app.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.appColors

/**
 * The keywords searched before, as chips under the search bar's place in the list.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun searchFakeBarView(history: List<String>) {
    // There is 10dp between chips and between wrapped rows, and a 20dp gap above. With an empty
    // history the row has no chips and keeps only that top padding.
    FlowRow(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Keywords are shown in list order, and a duplicate keyword shows as a second chip.
        history.forEach { keyword ->
            Text(
                text = keyword,
                color = appColors.textPrimary,
                fontSize = 13.sp,
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .background(appColors.surface)
                    .padding(horizontal = 10.dp, vertical = 6.dp)
            )
        }
    }
}
