/*
 * Contract for showing a date as text and parsing ISO-style datetime strings.
 */
package app.format.date

import java.util.Date

interface DateFormatter {

    fun format(date: Date): String

    fun parse(isoDateTime: String): Date

}
