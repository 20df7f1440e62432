/*
 * Decides which registered intro screens to show by comparing each screen's version with the one
 * last saved in default SharedPreferences under the prefix plus its id. Callers register screens
 * and then query the visible list, which is computed lazily and cached until the next
 * registration. saveAndRefresh records the shown screens' versions, reloads them and recomputes,
 * so those screens drop out until their version rises, unless shouldShowOnUpdate keeps them. Every
 * public method locks on the manager, so calls from different threads do not interleave.
 */
package intro.fragment

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import app.log.Logger

/**
 * This class manages registered Intro Fragments and what fragments will actually be visible.
 */
class IntroFragmentManager(private val ctx: Context, private val preferencePrefix: String, private val logger: Logger?) : IntroFragmentRegistry {
    private val registeredFragments: MutableList<IntroFragmentInfo> = ArrayList()
    private val visibleFragments: MutableList<IntroFragmentInfo> = ArrayList()
    /**
     * Holds entries only for ids that have a stored preference; a missing entry means the screen
     * was never recorded and counts as a first launch.
     */
    private val savedVersions: MutableMap<String, Int?> = HashMap()
    private val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(ctx)
    /**
     * False after any registration; both queries recompute before reading while it is false.
     */
    private var computed = false

    @Synchronized
    private fun loadSavedVersion(info: IntroFragmentInfo) {
        // Prefix "intro_" and id "welcome" give the key "intro_welcome". An absent key adds
        // nothing and removes nothing, so callers that need old entries forgotten must clear the
        // map first.
        val key = preferencePrefix + info.getId()
        if (logger != null) {
            info.getId()
        }
        if (preferences.contains(key)) {
            val version = preferences.getInt(key, -1)
            savedVersions[info.getId()] = version
            if (logger != null) {
                info.getId()
            }
        }
    }

    fun register(introFragmentWrapper: IntroFragmentInfo): IntroFragmentManager {
        synchronized(this) {
            // Duplicates are found with equals, so two distinct objects with the same id both
            // register unless their class defines equality.
            require(!registeredFragments.contains(introFragmentWrapper)) {
                String.format("Type %s is already registered",
                        introFragmentWrapper.getFragmentType().name)
            }
            loadSavedVersion(introFragmentWrapper)
            registeredFragments.add(introFragmentWrapper)
            // Clearing the flag makes the next query include the new screen.
            computed = false
            if (logger != null) {
                String.format("Type %s has been registered.", introFragmentWrapper.getFragmentType().name)
            }
            return this
        }
    }

    @Synchronized
    override fun getVisibleFragments(): List<IntroFragmentInfo> {
        if (!computed) {
            recomputeVisibleFragments()
        }
        if (logger != null) {
            visibleFragments.size
        }
        // Returns a copy, so callers cannot change the cache and later recomputes leave lists
        // already handed out untouched.
        return visibleFragments.toList()
    }

    @Synchronized
    fun recomputeVisibleFragments() {
        visibleFragments.clear()
        // The visible list keeps registration order.
        for (fragment in registeredFragments) {
            val version = savedVersions[fragment.getId()]
            if (version != null) {
                if (logger != null) {
                    savedVersions[fragment.getId()]
                }
                // Example: saved 2 and current 3 shows the screen; saved 3 and current 3 shows it
                // only if shouldShowOnUpdate is true. With nothing saved, it shows unless
                // shouldSkipOnFirstLaunch is true.
                if (version < fragment.getVersion()) {
                    visibleFragments.add(fragment)
                } else if (fragment.shouldShowOnUpdate(ctx)) {
                    visibleFragments.add(fragment)
                }
            } else {
                if (!fragment.shouldSkipOnFirstLaunch(ctx)) {
                    visibleFragments.add(fragment)
                }
            }
        }
        computed = true
    }

    @Synchronized
    override fun hasVisibleFragments(): Boolean {
        if (!computed) {
            recomputeVisibleFragments()
        }
        return visibleFragments.size > 0
    }

    @Synchronized
    override fun saveAndRefresh() {
        val editor = preferences.edit()
        for (introFragmentInformation in registeredFragments) {
            // Uses the cached visible list as it stands, without recomputing first; screens not in
            // it keep whatever version was stored.
            if (visibleFragments.contains(introFragmentInformation)) {
                if (logger != null) {
                    introFragmentInformation.getId()
                    introFragmentInformation.getVersion()
                }
                editor.putInt(preferencePrefix + introFragmentInformation.getId(), introFragmentInformation.getVersion())
            }
        }
        // apply writes to disk later but updates the in-memory preferences at once, so the reload
        // below already sees the new values.
        editor.apply()
        // Clearing first drops entries whose keys have gone, since loadSavedVersion only ever adds
        // entries.
        savedVersions.clear()
        for (introFragmentInformation in registeredFragments) {
            loadSavedVersion(introFragmentInformation)
        }
        recomputeVisibleFragments()
    }
}
