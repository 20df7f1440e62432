/*
 * Scales a byte count down by powers of 1000 and picks the matching unit suffix from a string
 * resource array, throwing when the array has no suffix for that power.
 */
package app.core

import android.content.Context
import de.drasatia.lawdroid.at.R
import java.util.Locale

object FileSizeFormatter {

    fun format(ctx: Context, locale: Locale, bytes: Long): String {
        var size = bytes.toDouble()
        var power = 0
        // The loop runs only while the quotient exceeds 1, so 1500000 ends as 1.5 at power 2,
        // while exactly 1000 stays 1000 at power 0.
        while ((size / 1000) > 1){
            size /= 1000
            power += 1
        }
        val suffixes = ctx.resources.getStringArray(R.array.byte_suffixes)
        if(power >= suffixes.size){
            throw IllegalArgumentException("Cannot convert bytes to size string. Length not supported.")
        }
        return String.format(locale, "", size, suffixes.get(power))
    }

}
