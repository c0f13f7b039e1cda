// Aliases: kotlinx-datetime types under their minified names.
package D5

typealias v_2 = kotlinx.datetime.LocalDateTime

typealias r_2 = kotlinx.datetime.LocalDate
