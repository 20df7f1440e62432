package app.intro

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import org.robolectric.RuntimeEnvironment
import app.di.providers.IntroFragmentProvider
import app.di.providers.LawdroidComponent
import app.intro2.IntroActivityDelegate
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.activities.IntroActivity
import de.drasatia.lawdroid.at.R
import intro.fragment.IntroFragmentRegistry
import lawserver.LawServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The intro job on a fresh install: the host starts IntroActivity with the due slides, the
 * licence and privacy slides hold until accepted, Done saves the choices and the registry has
 * nothing due afterwards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class IntroWizardTest {
    private val app: Lawdroid = RuntimeEnvironment.getApplication() as Lawdroid
    private val component = app.appComponent as LawdroidComponent
    private val server = LawServer.start(LawServer.DEFAULT_PORT, File("stubs/lawserver/data"))

    @After
    fun stopServer() = server.stop()

    private var finished = 0
    private var aborted = 0
    private val listener = object : IntroActivityDelegate.IntroFinishedListener {
        override fun onIntroFinished() { finished++ }
        override fun onIntroSkipped() { aborted++ }
    }

    @Test
    fun firstStartWalksTheDueSlidesAndDoneSavesTheChoices() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val registry = component.bindFragmentRegistryProvider.get()
        val delegate = IntroActivityDelegate(host, registry, component.logger, listener)
        delegate.showIntroIfNecessary()

        val started = shadowOf(host).nextStartedActivityForResult
        shadowOf(host).nextStartedActivity // the same start, from the plain list
        assertEquals(
            listOf(WelcomeIntroFragment::class.java.name, ChangelogIntroFragment::class.java.name,
                LicenseIntroFragment::class.java.name, PrivacyFragment::class.java.name,
                GeneralSettingsIntroFragment::class.java.name),
            started.intent.getStringArrayListExtra(IntroActivityDelegate.EXTRA_FRAGMENT_TYPES))

        val intro = Robolectric.buildActivity(IntroActivity::class.java, started.intent).setup().get()
        val next = intro.findViewById<View>(R.id.next)
        fun page() = intro.pager.currentItem

        tap(intro, R.id.next); tap(intro, R.id.next)
        assertEquals(2, page())
        tap(intro, R.id.next)
        assertEquals("licence holds until accepted", 2, page())
        intro.findViewById<CheckBox>(R.id.fragment_intro_license_agree).isChecked = true
        tap(intro, R.id.next)
        assertEquals(3, page())
        tap(intro, R.id.next)
        assertEquals("privacy holds until accepted", 3, page())
        assertEquals("no earlier choices: no hint", View.GONE, intro.findViewById<View>(R.id.fragment_intro_privacy_check_hint).visibility)
        intro.findViewById<CheckBox>(R.id.fragment_intro_privacy_tracking_accept).isChecked = true
        intro.findViewById<CheckBox>(R.id.fragment_intro_privacy_accept).isChecked = true
        tap(intro, R.id.next)
        assertEquals(4, page())
        assertFalse(next.isShown)

        // pick the first provider, then Done
        val providers = intro.findViewById<ViewGroup>(R.id.fragment_intro_general_settings_law_providers)
        assertEquals(3, providers.childCount)
        (providers.getChildAt(0) as CheckBox).isChecked = true
        tap(intro, R.id.done)
        assertTrue(intro.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(intro).resultCode)
        val provider = component.lawProviderRegistryProvider.get().getAllProviderInfos()[0]
        val end = System.currentTimeMillis() + 10_000
        while (!provider.isEnabled && System.currentTimeMillis() < end) Thread.sleep(20)
        assertTrue("the chosen provider's law list is downloaded", provider.isEnabled)
        assertFalse(component.lawProviderRegistryProvider.get().getAllProviderInfos()[1].isEnabled)

        val additional = app.getSharedPreferences(app.getString(R.string.pref_app_additional_settings), Context.MODE_PRIVATE)
        assertTrue(additional.getBoolean(app.getString(R.string.pref_license_accepted), false))
        assertTrue(additional.getBoolean(app.getString(R.string.pref_ga_shown), false))
        val defaults = PreferenceManager.getDefaultSharedPreferences(app)
        assertTrue(defaults.getBoolean(app.getString(R.string.pref_fa_enable_key), false))
        assertFalse(defaults.getBoolean(app.getString(R.string.pref_fa_crashlytics_enable_key), true))

        delegate.onActivityResult(started.requestCode, Activity.RESULT_OK)
        assertEquals(1, finished)
        assertFalse(registry.hasVisibleFragments())

        // a second start reads the saved versions: no intro, straight on
        val secondRegistry = IntroFragmentProvider({ app }, { component.logger }).get() as IntroFragmentRegistry
        IntroActivityDelegate(host, secondRegistry, component.logger, listener).showIntroIfNecessary()
        assertNull(shadowOf(host).nextStartedActivity)
        assertEquals(2, finished)
        assertEquals(0, aborted)
    }

    @Test
    fun badSlideEntriesAreSkippedAndTheRestLoad() {
        val intro = startIntro(arrayListOf("no.such.Slide", String::class.java.name, WelcomeIntroFragment::class.java.name))
        assertEquals(listOf(WelcomeIntroFragment::class.java), intro.slides.map { it.javaClass })
    }

    @Test
    fun aReturningPrivacySlideShowsTheSavedChoicesAndDoneHoldsUntilAccepted() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.pref_fa_crashlytics_enable_key), true).commit()
        val intro = startIntro(arrayListOf(PrivacyFragment::class.java.name))
        assertFalse(intro.findViewById<CheckBox>(R.id.fragment_intro_privacy_tracking_accept).isChecked)
        assertTrue(intro.findViewById<CheckBox>(R.id.fragment_intro_privacy_crashlytics_accept).isChecked)
        assertEquals(View.VISIBLE, intro.findViewById<View>(R.id.fragment_intro_privacy_check_hint).visibility)

        tap(intro, R.id.done)
        assertFalse(intro.isFinishing)
        intro.findViewById<CheckBox>(R.id.fragment_intro_privacy_accept).isChecked = true
        tap(intro, R.id.done)
        assertTrue(intro.isFinishing)
    }

    private fun startIntro(types: ArrayList<String>): IntroActivity = Robolectric.buildActivity(IntroActivity::class.java,
        Intent(app, IntroActivity::class.java).putStringArrayListExtra(IntroActivityDelegate.EXTRA_FRAGMENT_TYPES, types)).setup().get()

    private fun tap(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
