/*
 * Builds the intro slide registry from its provider against the Robolectric application and checks
 * which slide ids getVisibleFragments reports as due. Two booleans in the additional-settings
 * preferences drive the result. Each test compares whole lists, so the expected lists also pin the
 * order in which the slides are registered.
 */
package app.intro.slide

import android.content.Context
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
    /**
     * accept writes the licence and privacy flags into this preferences file before the due ids
     * are read.
     */
    private val additional = context.getSharedPreferences(
        context.getString(R.string.pref_app_additional_settings), Context.MODE_PRIVATE)

    /**
     * A new registry on each call, so each read starts from a freshly built registry and sees only
     * what the preferences hold at that moment.
     */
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
    fun afterCompletionAWithdrawnAcceptanceBringsLicenceAndPrivacyBack() {
        accept(licence = true, privacyShown = true)
        // saveAndRefresh runs after getVisibleFragments on the same registry instance, and the
        // next assertion expects a fresh registry to find no slide due.
        registry().apply { getVisibleFragments(); saveAndRefresh() }
        assertEquals(listOf<String>(), dueIds())

        // the versions are unchanged, but the licence acceptance and the privacy mark are gone
        accept(licence = false, privacyShown = false)
        // Only these two slides come back, in registration order. The intro, changelog and
        // general-settings slides stay done.
        assertEquals(listOf("app_intro_license", "app_intro_privacy"), dueIds())
    }
}
