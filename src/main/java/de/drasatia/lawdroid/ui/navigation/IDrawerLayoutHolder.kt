package de.drasatia.lawdroid.ui.navigation

import androidx.drawerlayout.widget.DrawerLayout

/**
 * An activity that holds the navigation drawer and tells listeners when it opens or closes.
 */
interface IDrawerLayoutHolder {
    val drawerLayout: DrawerLayout?

    fun addOnDrawerStateChangedListener(listener: OnDrawerStateChangedListener)

    /**
     * Each added listener must be removed by its owner, or the activity keeps it reachable.
     */
    fun removeOnDrawerStateChangedListener(listener: OnDrawerStateChangedListener)

    interface OnDrawerStateChangedListener {
        fun onDrawerOpened()

        fun onDrawerClosed()
    }
}
