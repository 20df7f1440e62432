package app.intro

import androidx.fragment.app.Fragment

/**
 * Base of the slides that IntroActivity shows; a slide may react when it is hidden.
 */
abstract class BaseIntroFragment : Fragment() {
    /**
     * Does nothing by default; slides override it to act when they are hidden.
     */
    open fun onSlideHidden() {
    }
}
