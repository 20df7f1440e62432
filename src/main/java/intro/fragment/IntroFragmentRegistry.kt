/*
 * Read-side view of the intro screen manager, used to query which screens are visible and to mark
 * them as seen.
 */
package intro.fragment

interface IntroFragmentRegistry {

    fun getVisibleFragments(): List<IntroFragmentInfo>

    fun hasVisibleFragments(): Boolean

    fun saveAndRefresh()
}
