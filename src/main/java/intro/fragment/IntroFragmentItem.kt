/*
 * Stores the fragment class, id and version given at construction and answers both display checks
 * with fixed defaults that open subclasses may override.
 */
package intro.fragment

import android.content.Context

open class IntroFragmentItem(private val fragmentType: Class<*>, private val id: String,
                             private val version: Int) : IntroFragmentInfo {

    override fun getVersion(): Int {
        return version
    }

    override fun getFragmentType(): Class<*> {
        return fragmentType
    }

    override fun getId(): String {
        return id
    }

    /**
     * Returning false means an update brings this screen back only when its version is higher than
     * the saved one.
     */
    override fun shouldShowOnUpdate(ctx: Context): Boolean {
        return false
    }

    override fun shouldSkipOnFirstLaunch(ctx: Context): Boolean {
        return false
    }
}
