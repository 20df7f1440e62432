/*
 * Registers ChangelogIntroFragment as an intro slide under its own key, with version 5.
 */
package app.intro.slide

import app.intro.ChangelogIntroFragment
import intro.fragment.IntroFragmentItem

class ChangelogSlide: IntroFragmentItem(ChangelogIntroFragment::class.java, "app_intro_changelog", version = 5)
