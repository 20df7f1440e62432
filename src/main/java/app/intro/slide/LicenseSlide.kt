/*
 * Registers the license slide, which is shown on update only while the license-accepted flag in
 * the additional settings file is unset or false.
 */
package app.intro.slide

import android.content.Context

import de.drasatia.lawdroid.at.R

import app.intro.LicenseIntroFragment

import intro.fragment.IntroFragmentItem

class LicenseSlide: IntroFragmentItem(LicenseIntroFragment::class.java, "app_intro_license", 3) {
    override fun shouldShowOnUpdate(context: Context): Boolean =
            !context.getSharedPreferences(context.getString(R.string.pref_app_additional_settings), Context.MODE_PRIVATE)
                    .getBoolean(context.getString(R.string.pref_license_accepted), false)

    /**
     * On first launch it is skipped exactly when an update would not show it.
     */
    override fun shouldSkipOnFirstLaunch(context: Context): Boolean = !shouldShowOnUpdate(context)
}
