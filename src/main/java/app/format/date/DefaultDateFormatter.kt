/*
 * Formats dates as day.month.year and parses ISO-style datetimes without a time zone, both using
 * the device's default locale.
 */
package app.format.date

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DefaultDateFormatter : DateFormatter {

    override fun format(date: Date): String {
        val dateFormat = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        return dateFormat.format(date)
    }

    /**
     * The text is read in the default time zone, and unparseable input throws ParseException
     * before the null check is reached.
     */
    override fun parse(isoDateTime: String): Date {
        // yyyy-MM-dd'T'HH:mm:ss
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault()).parse(isoDateTime)
            ?: throw IllegalStateException("Error while parsing isoDatetime $isoDateTime.")
    }

}
