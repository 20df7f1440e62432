/*
 * Walks MainActivity's whole navigation in one test, with BrowseFixture's server running. It opens
 * every drawer item, then, once at_at's law list is downloaded, the category list and one
 * category. After that it opens every bottom item, then every destination of graph main not yet
 * opened, and finally the label dialogs of the law screen. The local function shows waits until
 * the current destination has the wanted id and the nav host's last child fragment is that
 * destination's class and is visible, then records the id in opened. The finally block tears down
 * the activity and stops the server even after a failure.
 */
package de.drasatia.lawdroid.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.DialogFragmentNavigator
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import app.download.BrowseFixture
import app.label.add.LabelAddDialogFragment
import app.label.select.LabelSelectionDialogFragment
import app.law.entity.LawEntity
import app.law.provider.LawProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.navigation.NavigationView
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.data.entities.DalvoNor
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable
import de.drasatia.lawdroid.fragments.law.IxviTix
import de.drasatia.lawdroid.fragments.law.category.DalvoNorFragment
import de.drasatia.lawdroid.fragments.law.category.list.DalvoNorListFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The whole app from its start: each drawer item, bottom-navigation item and destination of graph main opens its screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class MainGraphSweepTest {

    @Test
    fun everyDrawerAndBottomItemAndGraphDestinationOpens() {
        val server = BrowseFixture.startServer()
        StartApp.completeIntro(RuntimeEnvironment.getApplication() as Lawdroid)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        try {
            StartApp.awaitMainLooper { activity.findViewById<View>(R.id.activity_root_nav_host_fragment) != null }
            val nav = Navigation.findNavController(activity, R.id.activity_root_nav_host_fragment)
            val host = activity.supportFragmentManager.findFragmentById(R.id.activity_root_nav_host_fragment) as NavHostFragment
            // This collects every id already reached, so the sweep over the graph navigates only
            // to destinations still missing.
            val opened = mutableSetOf<Int>()
            fun shows(id: Int) {
                StartApp.awaitMainLooper {
                    val destination = nav.currentDestination!!
                    val shown = host.childFragmentManager.fragments.lastOrNull()
                    // A DialogFragment counts as shown when its dialog is showing, any other
                    // fragment when it has a view. The class name must match, so a fragment left
                    // over from the previous screen does not pass.
                    destination.id == id && shown != null && shown.javaClass.name == className(destination) &&
                        ((shown as? DialogFragment)?.dialog?.isShowing ?: (shown.view != null))
                }
                opened += id
            }

            // These destinations must also show their title in the toolbar; the other drawer
            // screens are only checked for opening.
            val titled = setOf(R.id.favoriteListFragment, R.id.lawLabelListFragment, R.id.historyListFragment,
                R.id.backupFragment, R.id.billingFragment, R.id.overviewSettingsFragment)
            val drawer = activity.findViewById<NavigationView>(R.id.activity_root_navigation_view).menu
            // Items are taken by index, so every drawer entry is tried in menu order.
            for (item in (0 until drawer.size()).map { drawer.getItem(it) }) {
                assertTrue(drawer.performIdentifierAction(item.itemId, 0))
                shows(item.itemId)
                // the list and settings screens' toolbars show their destination's title
                if (item.itemId in titled) assertEquals(item.title.toString(), activity.supportActionBar?.title.toString())
            }
            // with at_at's law list there, the drawer's category list opens a tapped category with its laws
            val app = RuntimeEnvironment.getApplication() as Lawdroid
            // The download runs on its own thread, and join makes the test wait until it has
            // finished.
            Thread { app.getAppComponent().lawProviderRegistryProvider.get().getProviderInfo("at_at").downloadGartaVel(LawProvider.DownloadType.MANUAL) }.apply { start(); join() }
            assertTrue(drawer.performIdentifierAction(R.id.dalvoNorListFragment, 0))
            shows(R.id.dalvoNorListFragment)
            val categories = host.childFragmentManager.fragments.last() as DalvoNorListFragment
            StartApp.awaitMainLooper { categories.adapter != null }
            // Clicks the row titled Natur und Garten; first throws if the list has no such row.
            categories.adapter.clickListener.onItemClick(View(activity), (0 until categories.adapter.itemCount).first { (categories.adapter.getItem(it) as DalvoNor).title == "Natur und Garten" })
            shows(R.id.dalvoNorFragment)
            val category = host.childFragmentManager.fragments.last() as DalvoNorFragment
            // The category is ready only once its adapter lists the law GartenO.
            StartApp.awaitMainLooper { category.adapter != null && (0 until category.adapter.itemCount).any { (category.adapter.getItem(it) as? LawEntity)?.abbreviation == "GartenO" } }
            val bottom = activity.findViewById<BottomNavigationView>(R.id.activity_root_dashboard_bottom_navigation_view)
            for (item in (0 until bottom.menu.size()).map { bottom.menu.getItem(it).itemId }) {
                bottom.selectedItemId = item
                shows(item)
            }
            // Arguments for the destinations that need them, keyed by destination id: the law
            // bienhg of at_at, the provider at_at, the category at_at-natur and label id 1.
            val law = GarneNexIdentifierParcelable("at_at", "bienhg", false, null, null)
            val lawArgs = Bundle().apply { putParcelable("garneNexIdentifier", law); putString("lawDisplayName", "BienHG") }
            val args = mapOf(R.id.ixviTix to lawArgs, R.id.lawAssetsListDialogFragment to lawArgs,
                R.id.lawProviderFragment to Bundle().apply { putString("providerId", "at_at") },
                R.id.dalvoNorFragment to Bundle().apply {
                    putString("categoryUniqueName", "at_at-natur"); putString("categoryName", "Natur und Garten"); putString("providerId", "at_at") },
                R.id.lawLabelFragment to Bundle().apply { putLong("labelModelId", 1L) })
            // Iterating the graph yields its direct destinations. Any destination not in args gets
            // null from the map and is opened without arguments.
            for (destination in nav.graph.filter { it.id !in opened }) {
                nav.navigate(destination.id, args[destination.id])
                shows(destination.id)
            }

            // the law screen's label button opens the label selection, whose button opens the new-label dialog
            nav.navigate(R.id.ixviTix, lawArgs)
            shows(R.id.ixviTix)
            val lawScreen = host.childFragmentManager.fragments.last() as IxviTix
            StartApp.awaitMainLooper { lawScreen.viewModel.law.value != null }
            // The label selection dialog opens from the button that the binding names sortButton.
            lawScreen.binding!!.sortButton.performClick()
            val select = dialog(lawScreen, LabelSelectionDialogFragment::class.java)
            // Collects every Button in the dialog's view tree and clicks the first one that is not
            // button1, the dialog's positive button.
            buttons(select.dialog!!.window!!.decorView).first { it.id != android.R.id.button1 }.performClick()
            dialog(select, LabelAddDialogFragment::class.java)
        } finally {
            // The activity goes through pause, stop and destroy so that its screens release their
            // resources before the server stops.
            controller.pause().stop().destroy()
            server.stop()
        }
    }

    private fun dialog(parent: Fragment, type: Class<out DialogFragment>): DialogFragment {
        // Waits until a child of parent of the given type shows its dialog, then returns the first
        // child of that type.
        StartApp.awaitMainLooper { parent.childFragmentManager.fragments.any { type.isInstance(it) && (it as DialogFragment).dialog?.isShowing == true } }
        return parent.childFragmentManager.fragments.first { type.isInstance(it) } as DialogFragment
    }

    /**
     * Collects Buttons depth first; a view that is neither a Button nor a ViewGroup contributes an
     * empty list.
     */
    private fun buttons(view: View): List<Button> = if (view is Button) listOf(view)
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { buttons(group.getChildAt(it)) } }.orEmpty()

    /**
     * Fragment destinations and dialog destinations keep their class name on different types; any
     * other destination type makes the cast fail.
     */
    private fun className(destination: Any) = (destination as? FragmentNavigator.Destination)?.className
        ?: (destination as DialogFragmentNavigator.Destination).className
}
