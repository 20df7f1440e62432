/*
 * Ties a fragment's view lifetime to the host activity's app bar configuration listeners. Built on
 * the fragment's view lifecycle, it adds the fragment as a listener on ON_CREATE and removes both
 * the listener and itself on ON_DESTROY. The activity must implement IAppBarConfigurationHolder
 * and the fragment its listener interface. Otherwise either event throws IllegalStateException.
 */
package de.drasatia.lawdroid.ui.navigation.lifecycle

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.ui.AppBarConfiguration
import de.drasatia.lawdroid.ui.navigation.IAppBarConfigurationHolder

class AppBarConfigurationHolderLifecycleObserver(private val fragment: Fragment): LifecycleObserver {
    /**
     * viewLifecycleOwner throws unless the fragment's view exists, so construct this between
     * onCreateView and onDestroyView; if the view lifecycle is already created, adding the
     * observer delivers ON_CREATE at once.
     */
    init {
        fragment.viewLifecycleOwner.lifecycle.addObserver(this)
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        (fragment.requireActivity() as? IAppBarConfigurationHolder)?.apply {
            if(fragment !is IAppBarConfigurationHolder.OnAppBarConfigurationAvailableListener) {
                throw IllegalStateException("Fragment must implement " +
                        "IAppBarConfigurationHolder.OnAppBarConfigurationAvailableListener")
            }
            addOnAppBarConfigurationAvailableListener(fragment)
        } ?: throw IllegalStateException("Activity does not implement IAppBarConfigurationHolder")
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        (fragment.requireActivity() as? IAppBarConfigurationHolder)?.apply {
            if(fragment !is IAppBarConfigurationHolder.OnAppBarConfigurationAvailableListener) {
                throw IllegalStateException("Fragment must implement " +
                        "IAppBarConfigurationHolder.OnAppBarConfigurationAvailableListener")
            }
            // Removing the observer here keeps it from outliving this view, so each recreated view
            // needs a new instance.
            removeOnAppBarConfigurationAvailableListener(fragment)
            (fragment.viewLifecycleOwner.lifecycle as LifecycleRegistry).removeObserver(
                this@AppBarConfigurationHolderLifecycleObserver)
        } ?: throw IllegalStateException("Activity does not implement IAppBarConfigurationHolder")
    }

    /**
     * Reads the activity directly, so no observer instance is needed; an activity that is not a
     * holder also yields null.
     */
    companion object {
        /** The holder activity's configuration, or null while it is not built yet. */
        fun getAppBarConfiguration(fragment: Fragment): AppBarConfiguration? =
            (fragment.requireActivity() as? IAppBarConfigurationHolder)?.appBarConfiguration
    }
}
