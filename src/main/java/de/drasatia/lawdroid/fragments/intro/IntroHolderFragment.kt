/*
 * Sets up the app's intro screen and closes it once the intro is done. In onAttach it injects its
 * dependencies from the application's component and then hands the injected intro manager to the
 * base fragment. When the intro finishes, it turns on Firebase analytics and crash collection if
 * the configuration allows each one. It then returns RESULT_OK and finishes the host activity.
 */
package de.drasatia.lawdroid.fragments.intro

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import c9.LawdroidConfiguration

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics

import de.drasatia.lawdroid.Lawdroid

import javax.inject.Inject

import na.FragmentViewBinding

import qb.IntroManager

import sb.BaseFragment

import ub.Logger

class IntroHolderFragment: BaseFragment() {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Assigned before the superclass call, so any use of viewBinding inside
        // super.onViewCreated sees this binding.
        viewBinding = FragmentViewBinding(this)
        super.onViewCreated(view, savedInstanceState)
    }

    @Inject
    lateinit var introManager: IntroManager

    @Inject
    lateinit var logger: Logger

    @Inject
    lateinit var lawdroidConfiguration: LawdroidConfiguration

    override fun provideIntroManager(): IntroManager = introManager

    /**
     * Collection is only ever switched on here. When a configuration flag is false, that
     * collection is left in whatever state it already had.
     */
    override fun onIntroFinished() {
        val analyticsEnabled = lawdroidConfiguration.isAnalyticsEnabled
        val crashreportingEnabled = lawdroidConfiguration.isCrashReportingEnabled

        if (analyticsEnabled) {
            FirebaseAnalytics.getInstance(requireContext()).setAnalyticsCollectionEnabled(true)
        }
        if (crashreportingEnabled) {
            FirebaseCrashlytics.getInstance().isCrashlyticsCollectionEnabled = true
        }

        // The result is set before finish() so that the activity that launched this one receives
        // RESULT_OK.
        requireActivity().setResult(Activity.RESULT_OK)
        requireActivity().finish()
    }

    /**
     * Injection runs before super.onAttach, so the lateinit fields are set before any attach logic
     * in the base class. The cast throws if the application object is not a Lawdroid.
     */
    override fun onAttach(context: Context) {
        (context.applicationContext as Lawdroid).component.inject(this)
        super.onAttach(context)
    }

}
