/*
 * Registers WelcomeIntroFragment as an intro slide under its own key.
 */
package app.intro.slide

import app.intro.WelcomeIntroFragment
import intro.fragment.IntroFragmentItem

class IntroSlide: IntroFragmentItem(WelcomeIntroFragment::class.java, "app_intro_intro", 1)
