package de.drasatia.lawdroid.ui.navigation

import androidx.navigation.ui.AppBarConfiguration

/**
 * An activity that builds the app bar configuration and hands it to the fragments that set up
 * their own toolbars.
 */
interface IAppBarConfigurationHolder {
    /**
     * Null while not available yet; a listener gets it once it is.
     */
    val appBarConfiguration: AppBarConfiguration?

    fun addOnAppBarConfigurationAvailableListener(listener: OnAppBarConfigurationAvailableListener)

    /**
     * Remove what was added so the activity does not keep the listener's owner.
     */
    fun removeOnAppBarConfigurationAvailableListener(listener: OnAppBarConfigurationAvailableListener)

    interface OnAppBarConfigurationAvailableListener {
        fun onAppBarConfigurationAvailable(appBarConfiguration: AppBarConfiguration)
    }
}
