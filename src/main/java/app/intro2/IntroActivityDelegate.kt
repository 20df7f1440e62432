package app.intro2

import android.app.Activity
import android.content.Intent
import app.log.Logger
import de.drasatia.lawdroid.activities.IntroActivity
import intro.fragment.IntroFragmentRegistry

/**
 * Holds what the intro flow needs; finishedListener may be null, in which case finish and abort
 * events have no receiver.
 */
internal class IntroActivityDelegate(
    val activity: Activity,
    val introManager: IntroFragmentRegistry,
    val logger: Logger,
    val finishedListener: IntroFinishedListener?
) {
    /**
     * A boolean that indicates whether the intro is currently shown or not.
     */
    var introShown = false

    /**
     * Starts IntroActivity with the slides the registry says are due; with none due the intro
     * counts as finished at once.
     */
    fun showIntroIfNecessary() {
        if (introShown) {
            return
        }
        if (introManager.hasVisibleFragments()) {
            val types = ArrayList(introManager.getVisibleFragments().map { it.getFragmentType().name })
            introShown = true
            activity.startActivityForResult(
                Intent(activity, IntroActivity::class.java).putStringArrayListExtra(EXTRA_FRAGMENT_TYPES, types),
                REQUEST_CODE_INTRO
            )
        } else {
            finishedListener?.onIntroFinished()
        }
    }

    /**
     * A completed intro (RESULT_OK) marks its slides as seen; any other result counts as skipped.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int) {
        if (requestCode != REQUEST_CODE_INTRO) {
            return
        }
        introShown = false
        if (resultCode == Activity.RESULT_OK) {
            introManager.saveAndRefresh()
            finishedListener?.onIntroFinished()
        } else {
            finishedListener?.onIntroSkipped()
        }
    }

    /**
     * A listener interface that provides callbacks to update the application state when the intro is finished.
     */
    interface IntroFinishedListener {
        /**
         * Fired when the user has finished the intro.
         */
        fun onIntroFinished()

        /**
         * Fired when the user has skipped the intro.
         */
        fun onIntroSkipped()
    }

    companion object {
        const val EXTRA_FRAGMENT_TYPES = "IntroActivity_fragment_types"
        const val REQUEST_CODE_INTRO = 1001
    }
}
