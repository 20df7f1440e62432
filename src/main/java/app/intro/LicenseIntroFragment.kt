/*
 * Intro slide that shows a bundled HTML license with a checkbox the user must tick to go on.
 * Through the AppIntro slide policy, the checkbox blocks moving forward, and a snackbar appears
 * when the user tries anyway. Each time the slide is left, the checkbox state is stored as a
 * boolean in private shared preferences. Views are bound in onCreateView and used from
 * onActivityCreated on.
 */
package app.intro

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import app.log.Logger
import com.github.paolorotolo.appintro.ISlidePolicy
import com.github.paolorotolo.appintro.ISlideSelectionListener
import com.google.android.material.snackbar.Snackbar
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R

class LicenseIntroFragment : BaseIntroFragment(), ISlidePolicy, ISlideSelectionListener {
    private lateinit var checkBoxLicenseAgree: CheckBox
    private lateinit var webView: WebView

    private lateinit var logger: Logger

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate the layout for the introduction fragment
        val rootView = inflater.inflate(R.layout.fragment_intro_license, container, false)

        checkBoxLicenseAgree = rootView.findViewById(R.id.fragment_intro_license_agree)
        webView = rootView.findViewById(R.id.fragment_intro_license_web_view)

        return rootView
    }

    override fun onAttach(context: Context) {
        logger = (context.applicationContext as Lawdroid).appComponent.logger
        super.onAttach(context)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // make background transparent and show the license text (in its HTML representation)
        webView.setBackgroundColor(Color.TRANSPARENT)
        // The page is read from the app's assets folder; the transparent background set just
        // before lets the slide's colour show through.
        webView.loadUrl("file:///android_asset/license.html")
    }

    override fun onSlideHidden() {
        // nothing to do currently
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Returns false while unchecked, so the pager stays on this slide.
     */
    override fun isPolicyRespected(): Boolean {
        // slide can only be left by explicitly agreeing to the license
        return checkBoxLicenseAgree.isChecked
    }

    override fun onUserIllegallyRequestedNextPage() {
        // inform user about the fact that he needs to agree
        view?.run {
            // Without a view nothing is shown; the snackbar attaches to this slide's root view.
            val informSnackBar =
                Snackbar.make(this, getString(R.string.fragment_intro_license_accept_fail), Snackbar.LENGTH_SHORT)
            informSnackBar.show()
        }
    }

    override fun onSlideSelected() {
    }

    /**
     * Runs each time the slide loses selection, so the stored flag follows the latest checkbox
     * state, true or false.
     */
    override fun onSlideDeselected() {
        val sharedPreferences = requireContext().getSharedPreferences(
            getString(R.string.pref_app_additional_settings), Context.MODE_PRIVATE)
        sharedPreferences.edit()
            .putBoolean(getString(R.string.pref_license_accepted), checkBoxLicenseAgree.isChecked)
            .apply()
    }
}
