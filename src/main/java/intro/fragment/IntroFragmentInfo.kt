/*
 * Describes one intro screen: its fragment class, id and version, plus checks for skipping it on
 * first launch or showing it after an update.
 */
package intro.fragment

import android.content.Context

interface IntroFragmentInfo {

    fun getVersion(): Int

    fun getId(): String

    fun getFragmentType(): Class<*>

    fun shouldSkipOnFirstLaunch(context: Context): Boolean

    fun shouldShowOnUpdate(context: Context): Boolean
}
