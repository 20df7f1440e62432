package app.intro2

import android.app.Activity
import android.content.Intent
import de.drasatia.lawdroid.activities.IntroActivity
import app.log.Logger
import intro.fragment.IntroFragmentRegistry

/**
 * Holds what the intro flow needs; finishedListener may be null, in which case finish and skip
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
     * Starts [IntroActivity] with the slides the registry says are due; with none due the intro
     * counts as finished at once.
     */
    fun showIntroIfNecessary() {
        if (!introManager.hasVisibleFragments()) {
            finishedListener?.onIntroFinished()
            return
        }
        val types = ArrayList(introManager.getVisibleFragments().map { it.getFragmentType().name })
        val intent = Intent(activity, IntroActivity::class.java).putStringArrayListExtra("IntroActivity_fragment_types", types)
        introShown = true
        activity.startActivityForResult(intent, REQUEST_CODE_INTRO)
    }

    /**
     * A completed intro (RESULT_OK) is saved as seen before the listener hears of it.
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
        const val REQUEST_CODE_INTRO = 4711
    }
}
