/*
 * Intro slide that shows a heading with the app version and a button that opens the full
 * changelog. onCreateView inflates the layout and binds both views. onActivityCreated runs
 * afterwards, wires the button and fills the heading, so it relies on those bindings being set.
 */
package app.intro

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import de.drasatia.lawdroid.at.R

class ChangelogIntroFragment : BaseIntroFragment() {
    private lateinit var textViewHeading: TextView
    private lateinit var buttonFullChangelog: Button

    @Suppress("PrivateResource")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // inflate the layout for the introduction fragment
        val rootView =
            inflater.inflate(R.layout.fragment_intro_changelog, container, false)

        textViewHeading = rootView.findViewById(R.id.fragment_intro_changelog_heading)
        buttonFullChangelog = rootView.findViewById(R.id.fragment_intro_changelog_full_show)
        return rootView
    }

    @Suppress("PrivateResource")
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Opens the changelog address from the string resources with an ACTION_VIEW intent, which
        // the system hands to a matching app.
        buttonFullChangelog.setOnClickListener {
            // show full changelog in browser
            val webpage = Uri.parse(getString(R.string.fragment_intro_changelog_full_href))
            val intent = Intent(Intent.ACTION_VIEW, webpage)

            startActivity(intent)
        }

        // detect current app version for heading
        activity?.run {
            // If reading the package info or formatting fails, the heading keeps its layout text;
            // a missing activity skips this whole block as well.
            try {
                val versionName = packageManager.getPackageInfo(packageName, 0).versionName
                // The heading resource is a format string, and its placeholder receives the
                // version name.
                val headingText = String.format(
                    this@ChangelogIntroFragment.getString(R.string.fragment_intro_changelog_heading),
                    versionName
                )

                // update text view
                textViewHeading.text = headingText
            } catch (ex: Exception) {
                // ignore
            }
        }
    }

    override fun onSlideHidden() {
        // nothing to do currently
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
