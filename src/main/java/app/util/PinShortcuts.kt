/*
 * Builds a deep-link URI and wraps it in an ACTION_VIEW intent aimed at MainActivity. It then
 * passes a ShortcutInfoCompat to ShortcutManagerCompat.requestPinShortcut with no callback. The
 * two branches differ in authority, query parameters, label, icon and shortcut id. A norm's id
 * adds its norm key to the provider id and machine-readable abbreviation, so the same law and norm
 * always yield the same id.
 */
package app.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.law.entity.GarneNexEntity
import app.law.entity.LawEntity
import app.law.identifier.GarneNexIdentifierImpl
import de.drasatia.lawdroid.activities.MainActivity
import de.drasatia.lawdroid.at.R

/**
 * Asks the launcher to pin a shortcut that opens the norm in the law view, through the
 * `lawdroid://law_view` deep link that the app's pinned shortcuts use; without a norm, the whole law
 * on its screen through `lawdroid://law`.
 */
fun requestPinShortcut(context: Context, law: LawEntity, garneNex: GarneNexEntity?) {
    // Without a norm, the link sets in=false and carries the display abbreviation under dn.
    if (garneNex == null) {
        val uri = Uri.Builder().scheme("lawdroid").authority("law").appendQueryParameter("pi", law.providerId)
            .appendQueryParameter("ma", law.machineReadableAbbreviation).appendQueryParameter("in", false.toString())
            .appendQueryParameter("dn", law.displayAbbreviation).build()
        // A law without a display abbreviation is labelled by its machine-readable one.
        val label = law.displayAbbreviation ?: law.machineReadableAbbreviation
        ShortcutManagerCompat.requestPinShortcut(context, ShortcutInfoCompat.Builder(context, "law_${law.providerId}_${law.machineReadableAbbreviation}")
            .setShortLabel(label).setIcon(IconCompat.createWithResource(context, R.mipmap.pinning_shortcut_law_icon))
            .setIntent(Intent(Intent.ACTION_VIEW, uri, context, MainActivity::class.java)).build(), null)
        return
    }
    val identifier = GarneNexIdentifierImpl(law, garneNex)
    val uri = Uri.Builder().scheme("lawdroid").authority("law_view")
        .appendQueryParameter("pi", identifier.providerId)
        .appendQueryParameter("ma", identifier.machineReadableAbbreviation)
        .appendQueryParameter("in", true.toString())
    // Norm key and title are appended only when present, so a null one leaves its parameter out of
    // the link.
    identifier.normKey?.let { uri.appendQueryParameter("nk", it) }
    identifier.normTitle?.let { uri.appendQueryParameter("nt", it) }
    // Example: norm abbreviation "§ 5" with law "ABC" gives "§ 5 ABC". If both are null, the
    // trimmed text is empty and ifEmpty below falls back to the machine-readable abbreviation.
    val label = "${garneNex.abbreviation ?: ""} ${law.abbreviation ?: ""}".trim()
    val shortcut = ShortcutInfoCompat.Builder(context, "law_view_${identifier.providerId}_${identifier.machineReadableAbbreviation}_${identifier.normKey}")
        .setShortLabel(label.ifEmpty { identifier.machineReadableAbbreviation })
        .setIcon(IconCompat.createWithResource(context, R.mipmap.pinning_shortcut_law_norm_icon))
        .setIntent(Intent(Intent.ACTION_VIEW, uri.build(), context, MainActivity::class.java))
        .build()
    ShortcutManagerCompat.requestPinShortcut(context, shortcut, null)
}
