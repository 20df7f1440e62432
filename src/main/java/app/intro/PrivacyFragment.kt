/*
 * Intro slide that shows the bundled privacy policy with a required acceptance checkbox and two
 * opt-in checkboxes for tracking and crash reporting. Views are bound in onCreateView, then
 * onActivityCreated loads the stored opt-ins from the default shared preferences into the
 * checkboxes. The intro library blocks moving on until the acceptance box is ticked. When the
 * slide is left, the opt-ins are written back, the slide is marked as shown in a separate
 * preference file, and both choices are logged.
 */
package app.intro

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView

import com.github.paolorotolo.appintro.ISlidePolicy
import com.github.paolorotolo.appintro.ISlideSelectionListener
import com.google.android.material.snackbar.Snackbar

import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R

import app.log.Logger

import javax.inject.Inject

class PrivacyFragment: BaseIntroFragment(), ISlidePolicy, ISlideSelectionListener {

    @Inject lateinit var logger: Logger

    private lateinit var checkboxAccepted: CheckBox
    private lateinit var checkboxTrackingAccepted: CheckBox
    private lateinit var checkboxCrashlyticsAccepted: CheckBox
    private lateinit var acceptedHint: TextView
    private lateinit var webView: WebView

    /**
     * Set in onActivityCreated and null before that, in which case onSlideDeselected skips saving
     * the opt-ins.
     */
    private var preferences: SharedPreferences? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        this.preferences = preferences

        preferences?.apply {
            val isTrackingEnabled = getBoolean(getString(R.string.pref_fa_enable_key), false)
            val isCrashlyticsEnabled =  getBoolean(getString(R.string.pref_fa_crashlytics_enable_key), false)
            // The hint is hidden only when neither opt-in is stored as enabled, and missing keys
            // count as false.
            if ( !isTrackingEnabled && !isCrashlyticsEnabled ) {
                acceptedHint.visibility = View.GONE
            }
            checkboxTrackingAccepted.isChecked = isTrackingEnabled
            checkboxCrashlyticsAccepted.isChecked = isCrashlyticsEnabled
        }

        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.loadUrl("file:///android_asset/privacy_policy.html")
    }

    /**
     * Only the acceptance box gates navigation; the two opt-ins are optional.
     */
    override fun isPolicyRespected(): Boolean = checkboxAccepted.isChecked

    override fun onAttach(context: Context) {
        (context.applicationContext as Lawdroid).appComponent.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onUserIllegallyRequestedNextPage() {
        view?.apply {
            Snackbar.make(this, R.string.fragment_intro_privacy_accept_fail, Snackbar.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_intro_privacy, container, false)

        checkboxAccepted = view.findViewById(R.id.fragment_intro_privacy_accept)
        checkboxTrackingAccepted = view.findViewById(R.id.fragment_intro_privacy_tracking_accept)
        checkboxCrashlyticsAccepted = view.findViewById(R.id.fragment_intro_privacy_crashlytics_accept)
        acceptedHint = view.findViewById(R.id.fragment_intro_privacy_check_hint)
        webView = view.findViewById(R.id.fragment_intro_privacy_web_view)

        return view
    }

    override fun onSlideSelected() {

    }

    override fun onSlideDeselected() {
        // mark as shown now!!
        context?.getSharedPreferences(getString(R.string.pref_app_additional_settings), Context.MODE_PRIVATE)
                ?.edit()
                ?.putBoolean(getString(R.string.pref_ga_shown), true)
                ?.apply()

        preferences?.apply {
            // The opt-ins go to the default preferences, the same store read in onActivityCreated.
            edit()
                .putBoolean(getString(R.string.pref_fa_enable_key), checkboxTrackingAccepted.isChecked)
                .putBoolean(getString(R.string.pref_fa_crashlytics_enable_key), checkboxCrashlyticsAccepted.isChecked)
                .apply()
        }

        // Both choices are logged each time the slide is left, even if they did not change.
        logger.logTrackingAccepted(checkboxTrackingAccepted.isChecked)
        logger.logCrashlyticsAccepted(checkboxCrashlyticsAccepted.isChecked)
    }
}
