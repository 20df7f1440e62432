/*
 * Hosts GarneNexListFragment in a plain AppCompatActivity under the sw600dp qualifier, so the list
 * and a child GarneNexFragment detail pane appear together. The init block registers the test_at
 * provider in the app component's registry and enables the extra navigation preference before any
 * fragment is created. open() builds the activity, sets a Toolbar as support action bar, commits
 * the fragment for the abgb GarneNex with the given key and waits until detail() reports it. Tests
 * then click rows, tap bottom-toolbar items or type a filter and wait for the detail pane to
 * change.
 */
package app.garnenex.list

import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.preference.PreferenceManager
import app.ixvitix.factory.GarneNexFragment
import app.law.entity.GarneNexEntity
import app.law.registry.LawProviderRegistryImpl
import app.reading.Reading
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The norm list of a law on a tablet: list and detail pane, built as the law view builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class, qualifiers = "sw600dp")
class GarneNexListFragmentTest {
    private val r = Reading("test_at")
    private val app = r.context as Lawdroid
    private lateinit var fragment: GarneNexListFragment

    init {
        (app.getAppComponent().lawProviderRegistryProvider.get() as LawProviderRegistryImpl)
            .registerProvider(r.registry.getProvider("test_at"), r.provider)
        // the next/previous toolbar
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putBoolean(app.getString(R.string.pref_norm_list_extra_navigation_key), true).commit()
    }

    @After
    fun tearDown() = r.close()

    private fun open(normKey: String) {
        // The theme is set before setup() so the activity's views inflate with AppTheme.
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        // the app bar that takes the list's filter action
        activity.setSupportActionBar(Toolbar(activity).also { activity.addContentView(it, ViewGroup.LayoutParams(-1, -2)) })
        fragment = GarneNexListFragment.newInstance(r.identifier("abgb", normKey), false)
        // commitNow adds the fragment synchronously, so its view exists before the wait starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        r.await { detail() == normKey }
    }

    /** The norm shown in the detail pane, once loaded. */
    private fun detail(): String? {
        val details = fragment.childFragmentManager.fragments.filterIsInstance<GarneNexFragment>()
        // Null until exactly one GarneNexFragment child exists; two at once also give null.
        return details.singleOrNull()?.garneNex?.abbreviation
    }

    private fun tap(id: Int) {
        // performIdentifierAction runs the menu item's action as a tap would, without a view
        // click.
        fragment.requireView().findViewById<Toolbar>(R.id.fragment_law_norm_list_toolbar_bottom).menu.performIdentifierAction(id, 0)
    }

    @Test
    fun theListShowsAllRowsAndTheDetailPaneTheRequestedNorm() {
        open("Miete")
        // All four rows are listed, Teil included, and Miete at index 2 is the selected one.
        assertEquals(listOf("Kauf", "Teil", "Miete", "Erbe"), (0 until fragment.adapter.itemCount).map { (fragment.adapter.getItem(it) as GarneNexEntity).abbreviation })
        assertEquals(true, fragment.adapter.selection.get(2))
        // a tap on a row replaces the detail; the row without text opens nothing
        fragment.adapter.clickListener.onItemClick(fragment.view, 3)
        r.await { detail() == "Erbe" }
        fragment.adapter.clickListener.onItemClick(fragment.view, 1)
        r.await { detail() == "Erbe" }
        // The two clicks leave a single child fragment, Erbe's detail.
        assertEquals(1, fragment.childFragmentManager.fragments.size)
    }

    @Test
    fun nextAndPreviousSkipTheRowWithoutText() {
        open("Kauf")
        // From Kauf, next lands on Miete, passing over Teil at index 1.
        tap(R.id.fragment_law_norm_list_bottom_menu_next_item)
        r.await { detail() == "Miete" }
        tap(R.id.fragment_law_norm_list_bottom_menu_previous_item)
        // Previous from Miete passes over Teil again and returns to Kauf.
        r.await { detail() == "Kauf" }
    }

    @Test
    fun theFilterShowsTheMatchingNormsAndOpensThem() {
        open("Kauf")
        // The query is set without submitting; the wait expects the list to shrink to its one
        // match.
        fragment.searchView.setQuery("erb", false)
        r.await { fragment.adapter.itemCount == 1 }
        assertEquals("Erbe", (fragment.adapter.getItem(0) as GarneNexEntity).abbreviation)
        // Position 0 refers to the filtered list, so the click opens Erbe.
        fragment.adapter.clickListener.onItemClick(fragment.view, 0)
        r.await { detail() == "Erbe" }
    }
}
