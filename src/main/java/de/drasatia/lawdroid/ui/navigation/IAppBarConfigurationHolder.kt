package de.drasatia.lawdroid.ui.navigation

import androidx.navigation.ui.AppBarConfiguration

/**
 * An activity that holds the app bar configuration (top-level destinations, drawer) and hands it
 * to registered fragments once it is built.
 */
interface IAppBarConfigurationHolder {
    val appBarConfiguration: AppBarConfiguration?

    fun addOnAppBarConfigurationAvailableListener(listener: OnAppBarConfigurationAvailableListener)

    fun removeOnAppBarConfigurationAvailableListener(listener: OnAppBarConfigurationAvailableListener)

    interface OnAppBarConfigurationAvailableListener {
        fun onAppBarConfigurationAvailable(appBarConfiguration: AppBarConfiguration)
    }
}
