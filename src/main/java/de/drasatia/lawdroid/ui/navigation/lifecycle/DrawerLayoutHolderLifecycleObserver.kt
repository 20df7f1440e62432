/*
 * Registers a fragment with its host activity for drawer state changes while the fragment's view
 * lives. The fragment is added as a listener on the view lifecycle's ON_CREATE and removed,
 * together with this observer, on ON_DESTROY. The activity must be an IDrawerLayoutHolder and the
 * fragment its listener.
 */
package de.drasatia.lawdroid.ui.navigation.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import de.drasatia.lawdroid.ui.navigation.IDrawerLayoutHolder

class DrawerLayoutHolderLifecycleObserver(private val fragment: Fragment): LifecycleObserver {
    init {
        // Must run while the fragment's view exists, since viewLifecycleOwner throws otherwise;
        // ON_CREATE arrives right away if the view lifecycle has already reached it.
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        (fragment.requireActivity() as? IDrawerLayoutHolder)?.apply {
            if(fragment !is IDrawerLayoutHolder.OnDrawerStateChangedListener) {
                throw IllegalStateException("Fragment must implement " +
                        "IDrawerLayoutHolder.OnDrawerStateChangedListener")
            }
            addOnDrawerStateChangedListener(fragment)
        } ?: throw IllegalStateException("Activity does not implement IDrawerLayoutHolder")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        (fragment.requireActivity() as? IDrawerLayoutHolder)?.apply {
            // The same checks as on creation run again, so a mismatch also throws
            // IllegalStateException at view teardown.
            if(fragment !is IDrawerLayoutHolder.OnDrawerStateChangedListener) {
                throw IllegalStateException("Fragment must implement " +
                        "IDrawerLayoutHolder.OnDrawerStateChangedListener")
            }
            removeOnDrawerStateChangedListener(fragment)
            (fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).removeObserver(
                this@DrawerLayoutHolderLifecycleObserver)
        } ?: throw IllegalStateException("Activity does not implement IDrawerLayoutHolder")
    }
}
