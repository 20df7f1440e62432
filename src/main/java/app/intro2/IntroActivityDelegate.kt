package app.intro2

import android.app.Activity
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
}
