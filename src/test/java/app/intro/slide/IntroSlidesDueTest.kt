package app.intro.slide

import android.content.Context
import android.preference.PreferenceManager
import app.di.providers.IntroFragmentProvider
import app.log.AndroidLogger
import de.drasatia.lawdroid.at.R
import intro.fragment.IntroFragmentManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Which of the registered intro slides are due, on a fresh install and after an update. */
@RunWith(RobolectricTestRunner::class)
class IntroSlidesDueTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val additional = context.getSharedPreferences(
        context.getString(R.string.pref_app_additional_settings), Context.MODE_PRIVATE)

    private fun registry() = IntroFragmentProvider({ context }, { AndroidLogger() }).get() as IntroFragmentManager

    private fun dueIds() = registry().getVisibleFragments().map { it.getId() }

    private fun accept(licence: Boolean, privacyShown: Boolean) = additional.edit()
        .putBoolean(context.getString(R.string.pref_license_accepted), licence)
        .putBoolean(context.getString(R.string.pref_ga_shown), privacyShown)
        .commit()

    @Test
    fun aFreshInstallSkipsOnlyAnAlreadyAcceptedLicence() {
        val all = listOf("app_intro_intro", "app_intro_changelog", "app_intro_license", "app_intro_privacy",
            "app_intro_general_settings")
        assertEquals(all, dueIds())
        accept(licence = true, privacyShown = true)
        assertEquals(all - "app_intro_license", dueIds())
    }

    @Test
    fun afterAnUpdateARaisedVersionOrAWithdrawnAcceptanceBringsASlideBack() {
        accept(licence = true, privacyShown = true)
        registry().apply { getVisibleFragments(); saveAndRefresh() }
        assertEquals(listOf<String>(), dueIds())

        // an older app saw changelog version 4; the licence acceptance and privacy mark are gone
        PreferenceManager.getDefaultSharedPreferences(context).edit().putInt("INTRO_FRAGMENT_app_intro_changelog", 4).commit()
        accept(licence = false, privacyShown = false)
        assertEquals(listOf("app_intro_changelog", "app_intro_license", "app_intro_privacy"), dueIds())
    }
}
