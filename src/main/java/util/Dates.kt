/*
 * Reads the system clock for today's date in the device's time zone and wraps it as a DateItem.
 */
package util

import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.todayIn
import wallpaper.date.DateItem

/**
 * Today in the device's time zone.
 */
@OptIn(ExperimentalTime::class)
val LocalDate.Companion.today: LocalDate
    get() = Clock.System.todayIn(TimeZone.currentSystemDefault())

/**
 * Each call reads the clock anew.
 */
fun DateItem.Companion.current(): DateItem = DateItem(LocalDate.today)
