/*
 * Static intro slide: it only inflates its welcome layout and has no state, listeners or work to
 * do when hidden.
 */
package app.intro

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.drasatia.lawdroid.at.R

class WelcomeIntroFragment : BaseIntroFragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_intro_intro, container, false)
    }

    override fun onSlideHidden() {
        // nothing to do currently
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
