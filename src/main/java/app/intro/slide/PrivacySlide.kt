/*
 * Registers the privacy slide, which is shown on update until PrivacyFragment's onSlideDeselected
 * stores the shown flag, and is never skipped on first launch.
 */
package app.intro.slide

import android.content.Context

import de.drasatia.lawdroid.at.R

import app.intro.PrivacyFragment

import intro.fragment.IntroFragmentItem

class PrivacySlide: IntroFragmentItem(PrivacyFragment::class.java, "app_intro_privacy", 4) {
    override fun shouldShowOnUpdate(context: Context): Boolean {
        return !context.getSharedPreferences(context.getString(R.string.pref_app_additional_settings), Context.MODE_PRIVATE)
                .getBoolean(context.getString(R.string.pref_ga_shown), false)
    }

    override fun shouldSkipOnFirstLaunch(context: Context): Boolean {
        return false
    }
}
