package de.drasatia.lawdroid.ui.navigation

import androidx.navigation.ui.AppBarConfiguration

/**
 * An activity that builds the app bar configuration of its navigation graph and tells fragments
 * when it is available.
 */
interface IAppBarConfigurationHolder {
    val appBarConfiguration: AppBarConfiguration?

    fun addOnAppBarConfigurationAvailableListener(listener: OnAppBarConfigurationAvailableListener)

    fun removeOnAppBarConfigurationAvailableListener(listener: OnAppBarConfigurationAvailableListener)

    interface OnAppBarConfigurationAvailableListener {
        fun onAppBarConfigurationAvailable(appBarConfiguration: AppBarConfiguration)
    }
}
