/*
 * Shows an onboarding slide sequence built from the fragment class names passed in the launching
 * intent. Once the user finishes, it turns on analytics and crash-report collection if the
 * settings allow it, then closes with RESULT_OK. onCreate injects the settings and logger, styles
 * the pager, and creates each named class by reflection. Only BaseIntroFragment subclasses become
 * slides; any class that fails is logged and skipped.
 */
package de.drasatia.lawdroid.activities

import android.os.Build
import android.os.Bundle

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment

import com.github.paolorotolo.appintro.AppIntro
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import app.settings.AppSettings
import app.intro.BaseIntroFragment
import app.log.Logger

import javax.inject.Inject

class IntroActivity : AppIntro() {
    /**
     * Filled by the inject call in onCreate, so it must not be read before that runs.
     */
    @Inject lateinit var lawdroidConfiguration: AppSettings
    @Inject lateinit var logger: Logger

    /**
     * Holds the slides in the same order as the extra's list, matching the order of the addSlide
     * calls.
     */
    val fragments = ArrayList<BaseIntroFragment>()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        (application as Lawdroid).appComponent.inject(this)

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            isImmersive = true
        }

        // setup intro dots: AppIntro 4.1.0 shows its dot indicator unless a custom one is set

        wizardMode = true
        isProgressButtonEnabled = true
        setDoneText(getString(R.string.activity_intro_finish))
        setIndicatorColor(
            ResourcesCompat.getColor(resources, R.color.activity_intro_page_indicator_active, theme),
            ResourcesCompat.getColor(resources, R.color.activity_intro_page_indicator_inactive, theme)
        )

        // Without this extra, no slides are added.
        if(intent.hasExtra("IntroActivity_fragment_types")) {
            val extras = intent.getStringArrayListExtra("IntroActivity_fragment_types")!!

            extras.forEach {
                try {
                    // Each entry must be a fully qualified class name with a no-argument
                    // constructor. An unknown name throws ClassNotFoundException, which is logged,
                    // and the loop moves on to the next entry.
                    val fragmentClass = Class.forName(it)
                    val fragment = fragmentClass.newInstance()

                    if(fragment is BaseIntroFragment) {
                        fragments.add(fragment)
                        addSlide(fragment as Fragment)
                    }
                    else {
                        // Thrown only to reach the catch below, so a wrong type is logged like any
                        // other load failure.
                        throw ClassCastException("${fragmentClass.name} must inherit from BaseIntroFragment.")
                    }
                }
                catch (e: Exception) {
                    logger.errorWithException(LOG_TAG, e, "Error while instantiating intro fragment $it: ${e.cause}.")
                }
            }
        }

        wizardMode = true
    }

    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)

        // These flags can only switch collection on here; they never switch it off.
        val enableFirebaseAnalytics = lawdroidConfiguration.isAnalyticsEnabled
        val enableFirebaseCrashlytics = lawdroidConfiguration.isCrashlyticsEnabled

        if(enableFirebaseAnalytics) {
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true)
        }
        if(enableFirebaseCrashlytics) {
            FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        }

        // The result is set only on Done.
        this.setResult(RESULT_OK)
        this.finish()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)

        wizardMode = true
    }

    override fun getLayoutId() = R.layout.__intro_layout

    companion object {
        const val LOG_TAG = "IntroActivity"
    }
}
