/*
 * Registers GeneralSettingsIntroFragment as an intro slide under its own key.
 */
package app.intro.slide

import app.intro.GeneralSettingsIntroFragment
import intro.fragment.IntroFragmentItem

class GeneralSettingsSlide: IntroFragmentItem(GeneralSettingsIntroFragment::class.java, "app_intro_general_settings", 1)
