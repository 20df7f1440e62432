/*
 * Writes law-list display preferences to SharedPreferences under keys taken from string resources.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import de.drasatia.lawdroid.at.R

class LawdroidPreferences(val ctx: Context, val sharedPreferences: SharedPreferences) {

    fun setShowOnlyOfflineAvailableLaws(showOnlyOfflineAvailableLaws: Boolean) {
        val editor = sharedPreferences.edit()
        editor.putBoolean(ctx.getString(R.string.pref_fragment_law_list_show_only_offline_available_laws_key), showOnlyOfflineAvailableLaws)
        // apply() commits to memory at once and writes to disk in the background.
        editor.apply()
    }

}
