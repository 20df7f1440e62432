/*
 * Hosts the norm pager fragment in a bare activity and drives it through its bottom toolbar, its
 * row sheet and the label dialog. It checks the pager position, the shown norm, and what the
 * favourite, quick-list and label stores hold. The init block registers the provider read under
 * test_at with the application's registry and subscribes to the change events before any test
 * opens a norm, so events collects them in delivery order. open passes the identifier as JSON and
 * an order of 3 in the fragment arguments and waits for a selection and a non-empty pager. The
 * pager, toolbar and shown helpers read the fragment's view and view model after that.
 */
package app.garnenex.pager

import android.os.Bundle
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.appcompat.view.menu.MenuItemImpl
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.label.select.LabelSelectionDialogFragment
import app.law.entries.GarneNex
import app.law.entries.Label
import app.law.identifier.GarneNexIdentifierImpl
import app.law.registry.LawProviderRegistryImpl
import app.reading.Reading
import com.google.gson.Gson
import de.drasatia.lawdroid.Lawdroid
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import de.drasatia.lawdroid.at.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The norm pager tab of the law view, built as the law view builds it, on a law from the stand-in law server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class GarneNexPagerFragmentTest {
    private val r = Reading("test_at")
    private val app = r.context as Lawdroid
    private val component = app.getAppComponent()
    private val events = mutableListOf<GarneNexPagerFragmentGarneNexChangedEvent>()
    private lateinit var fragment: GarneNexPagerFragment

    init {
        (component.lawProviderRegistryProvider.get() as LawProviderRegistryImpl)
            .registerProvider(r.registry.getProvider("test_at"), r.provider)
        // Only the changed-norm event type is observed, and each event is appended to events,
        // which the next/previous test compares in order.
        component.eventRelayProvider.get().observeTypes(GarneNexPagerFragmentGarneNexChangedEvent::class.java)
            .subscribe { events.add(it as GarneNexPagerFragmentGarneNexChangedEvent) }
    }

    @After
    fun tearDown() = r.close()

    private fun open(normKey: String) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The theme is set before the fragment is added, so the fragment's views are inflated
        // under it.
        activity.setTheme(R.style.AppTheme)
        fragment = GarneNexPagerFragment().apply {
            arguments = Bundle().apply {
                putString("GarneNexPagerFragment_law_norm_identifier", Gson().toJson(GarneNexIdentifierImpl.copyOf(r.identifier("abgb", normKey))))
                // The order is passed back on every change event, which the next/previous test
                // checks as 3.
                putInt("GarneNexPagerFragment_order", 3)
            }
        }
        // commitNow attaches the fragment synchronously, so requireView works as soon as the wait
        // below begins.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // After both conditions hold, tests may index pages and read shown directly.
        r.await { fragment.viewModel!!.selection.value != null && pager.adapter!!.count > 0 }
    }

    private val pager get() = fragment.requireView().findViewById<ViewPager>(R.id.fragment_law_norm_pager_view_pager)
    private val toolbar get() = fragment.requireView().findViewById<Toolbar>(R.id.fragment_law_norm_pager_toolbar_bottom)
    private val shown get() = fragment.viewModel!!.selection.value!!.garneNexItem.abbreviation

    /**
     * Depth-first search of a view tree for the first view of the given class, the root included.
     * It returns null when no view matches.
     */
    private fun <T : View> View.find(type: Class<T>): T? = if (type.isInstance(this)) type.cast(this)
        else (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(type) } }

    private fun tap(id: Int) {
        // Runs the toolbar menu item's action by its id, as a tap on it would.
        toolbar.menu.performIdentifierAction(id, 0)
    }

    @Test
    fun theLawsNormsArePagesAndTheSheetListsAllRowsWithTheShownOneMarked() {
        open("Miete")
        // Three pages against four sheet rows: the row without text gets no page, so the sheet
        // rows Kauf, Teil, Miete and Erbe map to pages 0, none, 1 and 2.
        assertEquals(3, pager.adapter!!.count)
        // Miete is therefore page 1 in the pager but row 2 in the sheet, and row 2 is the one
        // marked.
        r.await { pager.currentItem == 1 && fragment.adapter!!.getSelectedItemPositions() == listOf(2) }
        val sheet = fragment.requireView().findViewById<RecyclerView>(R.id.fragment_law_norm_pager_recycler_view)
        assertEquals(4, sheet.adapter!!.itemCount)
        // a row of the sheet moves the pager
        fragment.adapter!!.onItemClickListener!!(sheet, 3)
        // Sheet row 3 is Erbe, which is page 2.
        r.await { pager.currentItem == 2 && shown == "Erbe" }
    }

    @Test
    fun nextAndPreviousMoveThePagerAndTellTheLawView() {
        open("Kauf")
        tap(R.id.fragment_law_norm_pager_bottom_menu_next_item)
        r.await { pager.currentItem == 1 && shown == "Miete" }
        tap(R.id.fragment_law_norm_pager_bottom_menu_next_item)
        r.await { pager.currentItem == 2 }
        tap(R.id.fragment_law_norm_pager_bottom_menu_previous_item)
        // Three taps give three events, one for each page reached: Miete, Erbe, then Miete again.
        // Opening Kauf adds no entry to the asserted list.
        r.await { pager.currentItem == 1 && events.size == 3 }
        assertEquals(listOf("Miete", "Erbe", "Miete"), events.map { it.garneNexEntity.abbreviation })
        assertEquals(3, events.last().order)
        assertEquals("Miete", events.last().garneNexItemIdentifier.normKey)
    }

    @Test
    fun favouriteAndQuickListToggleAndTheQuickListJumpsToItsNorm() {
        open("Kauf")
        val law = r.law("abgb")
        val favorites = component.provideFavoriteDaoProvider.get()
        // Kauf is not a favourite when opened, so this tap adds it. The store is then queried on
        // an io thread through Single, and the menu title switches to the remove action.
        tap(R.id.fragment_law_norm_pager_bottom_menu_favorite_state)
        r.await { fragment.viewModel!!.selection.value!!.isFavorite }
        val kauf = GarneNex(law, fragment.viewModel!!.selection.value!!.garneNexItem)
        assertTrue(Single.fromCallable { favorites.isFavorite(kauf) }.subscribeOn(Schedulers.io()).blockingGet())
        assertEquals(app.getString(R.string.action_favorite_remove),
            toolbar.menu.findItem(R.id.fragment_law_norm_pager_bottom_menu_favorite_state).title)

        // put "Erbe" on the quick list, then jump to it from the quick-list popup
        pager.currentItem = 2
        // Setting currentItem moves the pager. The wait lets the selection follow, so the
        // quick-list toggle below applies to Erbe and not Kauf.
        r.await { shown == "Erbe" }
        tap(R.id.fragment_law_norm_pager_bottom_menu_quickliststate)
        // The quick-list button becomes visible once Erbe has been added.
        r.await { toolbar.menu.findItem(R.id.fragment_law_norm_pager_bottom_menu_quicklist).isVisible }
        pager.currentItem = 0
        r.await { shown == "Kauf" }
        // Back on Kauf, the quick-list button opens a popup window.
        tap(R.id.fragment_law_norm_pager_bottom_menu_quicklist)
        // The popup's ListView is found inside its content view; its single item is the Erbe
        // entry.
        val list = shadowOf(app).latestPopupWindow.contentView.find(ListView::class.java)!!
        assertEquals(1, list.adapter.count)
        (list.adapter.getItem(0) as MenuItemImpl).invoke()
        // Invoking that item jumps the pager from page 0 to Erbe's page 2.
        r.await { pager.currentItem == 2 && shown == "Erbe" }
    }

    @Test
    fun theLabelsButtonOpensTheLabelDialogWhoseTapLabelsTheNorm() {
        val labels = component.labelDaoProvider.get()
        // The label is stored before the norm is opened, so the dialog lists it as its only row.
        val label = Label("Wichtig").also { l -> Single.fromCallable { labels.insertLabel(l) }.subscribeOn(Schedulers.io()).blockingGet() }
        open("Miete")
        tap(R.id.fragment_law_norm_pager_bottom_menu_labels)
        lateinit var dialog: LabelSelectionDialogFragment
        // The dialog is a child fragment of the pager fragment. The wait captures it once its
        // adapter holds the one label.
        r.await { fragment.childFragmentManager.fragments.filterIsInstance<LabelSelectionDialogFragment>().singleOrNull()?.also { dialog = it }?.adapter?.itemCount == 1 }
        // a finger's tap on the row's check box
        val row = dialog.binding!!.recyclerView.getChildAt(0) as ViewGroup
        // The row's first child is the check box. The touch is sent to the row at the box's
        // position.
        val box = row.getChildAt(0)
        // A full down-and-up pair, 5 px inside the box, goes through the row's own touch handling
        // rather than setting the checked state directly.
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { row.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, box.x + 5, box.y + 5, 0)) }
        // Advances the main looper by a second, so that callbacks the tap posted with a delay run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        r.await { dialog.adapter!!.getItem(0).isChecked }
        val miete = GarneNex(r.law("abgb"), fragment.viewModel!!.selection.value!!.garneNexItem)
        // The check box tap stored the label link for Miete.
        assertTrue(Single.fromCallable { labels.hasLabelItem(label, miete) }.subscribeOn(Schedulers.io()).blockingGet())
        // the pager reloads the norm's state when the dialog closes
        dialog.dismiss()
        r.await { fragment.viewModel!!.selection.value!!.hasLabel }
    }
}
