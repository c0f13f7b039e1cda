/*
 * Draws a static lock screen preview over a lightly darkened full-size box: a date line and a
 * large clock near the top, and two round blurred icon buttons near the bottom. Both vertical
 * positions are fractions of the height that BoxWithConstraints measures, so the layout scales
 * with the space the caller gives it. The date and time are read during composition, and nothing
 * here schedules a recomposition, so the clock shows the time of the last composition.
 */
package ui.preview

import android.icu.text.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.R
import app.theme.AppFonts
import app.theme.AppTheme
import dev.chrisbanes.haze.hazeEffect
import effects.circleButtonHazeStyle
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaLocalDate
import kotlinx.datetime.toJavaLocalDateTime
import kotlinx.datetime.toLocalDateTime
import app.system.SystemBars
import util.today

/**
 * The opt-in is required for kotlin.time.Clock, which is used to read the current time.
 */
@OptIn(ExperimentalTime::class)
@Composable
fun LockScreenView() {
    // Resolved once, so both buttons use the same light or dark haze style.
    val isDark = SystemBars.isDark(AppTheme.LocalThemeMode.current)

    BoxWithConstraints(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Black.copy(0.1f))
    ) {
        // Both offsets derive from this height. For example, 800.dp gives a 96.dp drop for the top
        // column and a 40.dp lift for the bottom row.
        val viewHeight = maxHeight

        Column(
            modifier = Modifier
                .offset(
                    y = viewHeight * 0.12f
                )
                .align(Alignment.TopCenter),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // Today's date is turned into an instant at midnight in the system zone only because
            // the ICU formatter takes a java.util.Date. The skeleton prints a weekday, full month
            // name and day number, and ICU chooses their order for Locale.US, so the time of day
            // never appears.
            Text(
                text = DateFormat.getPatternInstance(
                    "MMMMEEEEd", Locale.US
                ).format(Date.from(LocalDate.Companion.today.toJavaLocalDate().atStartOfDay().atZone(ZoneId.systemDefault()).toInstant())),
                style = TextStyle(
                    color = Color.White.copy(0.9f),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium,
                )
            )
            // "HH:mm" is a 24-hour clock with leading zeros, so 7:05 in the evening shows as
            // 19:05.
            Text(
                text = Clock.System.now()
                    .toLocalDateTime(TimeZone.currentSystemDefault())
                    .toJavaLocalDateTime()
                    .format(DateTimeFormatter.ofPattern("HH:mm")),
                style = TextStyle(
                    color = Color.White,
                    fontSize = 110.sp,
                    fontFamily = AppFonts.fontFamily,
                    letterSpacing = 3.sp,
                    shadow = Shadow(
                        color = Color.Black.copy(alpha = 0.1f),
                        offset = Offset(1f, 1f),
                        blurRadius = 30f,
                    ),
                )
            )
        }

        // The negative offset lifts the row above the bottom edge, and the padding keeps both
        // buttons 40.dp in from the sides.
        Row(
            modifier = Modifier
                .offset(
                    y = -viewHeight * 0.05f
                )
                .align(Alignment.BottomCenter)
                .padding(horizontal = 40.dp)
            ,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The clip comes before hazeEffect in the chain, which confines the blur to the 48.dp
            // circle.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .hazeEffect(
                        state = AppTheme.LocalHazeState.current,
                        style = circleButtonHazeStyle(isDark)
                    ) {
                        // This is set inside the block so the blur stays on whatever default the
                        // style carries.
                        blurEnabled = true
                    }
                ,
                contentAlignment = Alignment.Center
            ) {
                // The tint comes from the app colours, so the icon follows the theme.
                Icon(
                    painter = painterResource(id = R.drawable.ic_notebook_24dp),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppTheme.getAppColors().iconColor
                )
            }

            // This weighted spacer takes up all remaining width, which pushes the two buttons to
            // opposite ends of the row.
            Spacer(modifier = Modifier.weight(1f))

            // This button mirrors the first one and differs only in its icon.
            Box(
                modifier = Modifier
                    .size(48.dp)
                    .clip(CircleShape)
                    .hazeEffect(
                        state = AppTheme.LocalHazeState.current,
                        style = circleButtonHazeStyle(isDark)
                    ) {
                        blurEnabled = true
                    }
                ,
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_camera_24dp),
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = AppTheme.getAppColors().iconColor
                )
            }
        }
    }
}
