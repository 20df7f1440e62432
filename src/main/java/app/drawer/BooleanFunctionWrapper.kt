package app.drawer

import androidx.navigation.ui.AppBarConfiguration

/**
 * Adapts a Kotlin lambda to the OnNavigateUpListener interface by calling it from onNavigateUp().
 */
class BooleanFunctionWrapper(private val callback: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = callback()
}
