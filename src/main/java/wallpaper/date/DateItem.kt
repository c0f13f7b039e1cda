package wallpaper.date

import kotlinx.datetime.LocalDate

/**
 * The day a page of topics is asked for. Its text is the ISO date the backend takes, e.g.
 * 2024-05-01.
 */
data class DateItem(val date: LocalDate) {
    override fun toString(): String = date.toString()

    companion object
}
