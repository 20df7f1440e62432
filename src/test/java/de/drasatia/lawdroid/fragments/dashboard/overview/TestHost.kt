/*
 * Sets up the app's navigation graph for screen tests. onCreate installs a fragment factory,
 * builds a drawer whose content pane holds a nav host for graph "main", and exposes that host's
 * NavController as nav. The factory builds real instances of only three kinds of class: the
 * dashboard, the search screen, and classes outside the app's fragments package, such as the nav
 * host itself. Every other destination becomes a blank Fragment. Drawer listeners are only
 * collected, and the app bar configuration stays null.
 */
package de.drasatia.lawdroid.fragments.dashboard.overview

import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.search.SearchFragment
import de.drasatia.lawdroid.ui.navigation.IAppBarConfigurationHolder
import de.drasatia.lawdroid.ui.navigation.IDrawerLayoutHolder

/**
 * Test host: the graph "main" in a nav host inside a drawer, as the main activity holds it. Only
 * the dashboard and the search screen are built; every other destination is an empty fragment.
 */
class TestHost : AppCompatActivity(), IDrawerLayoutHolder, IAppBarConfigurationHolder {
    /**
     * Set in onCreate to the drawer that becomes the content view, and null until then.
     */
    override var drawerLayout: DrawerLayout? = null
    override val appBarConfiguration: AppBarConfiguration? = null
    /**
     * Listeners that screens register are kept here so a test can inspect or call them. Nothing in
     * this class fires them.
     */
    val drawerListeners = mutableListOf<IDrawerLayoutHolder.OnDrawerStateChangedListener>()
    /**
     * Available only after onCreate has committed the nav host.
     */
    lateinit var nav: NavController

    override fun addOnDrawerStateChangedListener(listener: IDrawerLayoutHolder.OnDrawerStateChangedListener) {
        drawerListeners.add(listener)
    }

    override fun removeOnDrawerStateChangedListener(listener: IDrawerLayoutHolder.OnDrawerStateChangedListener) {
        drawerListeners.remove(listener)
    }

    /**
     * Both app bar listener hooks do nothing, since the configuration here stays null.
     */
    override fun addOnAppBarConfigurationAvailableListener(listener: IAppBarConfigurationHolder.OnAppBarConfigurationAvailableListener) {}

    override fun removeOnAppBarConfigurationAvailableListener(listener: IAppBarConfigurationHolder.OnAppBarConfigurationAvailableListener) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.AppTheme)
        // Installed before super.onCreate, because that call can already recreate fragments from
        // saved state, and those must go through this factory too.
        supportFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                if (className == DashboardOverviewFragment::class.java.name || className == SearchFragment::class.java.name ||
                    !className.startsWith("de.drasatia.lawdroid.fragments.")) super.instantiate(classLoader, className)
                else Fragment()
        }
        super.onCreate(savedInstanceState)
        val content = FrameLayout(this).apply { id = android.view.View.generateViewId() }
        drawerLayout = DrawerLayout(this).apply {
            addView(content)
            // As the second child with START gravity, this pane is the one DrawerLayout treats as
            // the drawer. Its width of 300 is in pixels.
            addView(FrameLayout(this@TestHost), DrawerLayout.LayoutParams(300, DrawerLayout.LayoutParams.MATCH_PARENT, Gravity.START))
        }
        setContentView(drawerLayout)
        val host = NavHostFragment.create(R.navigation.main)
        // commitNow creates the host synchronously, so its navController can be read on the next
        // line. Making it the primary navigation fragment lets it receive back presses.
        supportFragmentManager.beginTransaction().replace(content.id, host).setPrimaryNavigationFragment(host).commitNow()
        nav = host.navController
    }
}
