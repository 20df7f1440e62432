package app.intro2

import android.app.Activity
import app.di.providers.IntroFragmentProvider
import app.log.AndroidLogger
import intro.fragment.IntroFragmentRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Leaving the intro without Done aborts the start and keeps every slide due. */
@RunWith(RobolectricTestRunner::class)
class IntroActivityDelegateTest {
    @Test
    fun anAbortedIntroSavesNothingAndAForeignResultIsIgnored() {
        val events = mutableListOf<String>()
        val registry = IntroFragmentProvider({ RuntimeEnvironment.getApplication() }, { AndroidLogger() }).get() as IntroFragmentRegistry
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        val delegate = IntroActivityDelegate(host, registry, AndroidLogger(), object : IntroActivityDelegate.IntroFinishedListener {
            override fun onIntroFinished() { events += "finished" }
            override fun onIntroSkipped() { events += "aborted" }
        })
        delegate.showIntroIfNecessary()
        val requestCode = shadowOf(host).nextStartedActivityForResult.requestCode

        delegate.onActivityResult(requestCode + 1, Activity.RESULT_OK)
        assertEquals(listOf<String>(), events)
        delegate.onActivityResult(requestCode, Activity.RESULT_CANCELED)
        assertEquals(listOf("aborted"), events)
        assertEquals(5, registry.getVisibleFragments().size)
        assertTrue(registry.hasVisibleFragments())
    }
}
