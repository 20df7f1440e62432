/*
 * Builds a FavoriteListAdapter from one group header and one GarneNex row, then checks view types,
 * the bound header text and the row binding. New items are set through the items property, and the
 * adapter is expected to keep its selection in step with the list, so a selected index past the
 * end of a shorter list yields no entities.
 */
package app.favorites

import android.os.Looper
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.databinding2.AbstractListItemBinding
import app.favorites.FavoriteListViewModel.FavoriteItem
import app.law.entity.LawEntity
import app.law.entries.GarneNex
import de.drasatia.lawdroid.at.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Group keys become headings in the header layout; a norm row shows its variant before the law. */
@RunWith(RobolectricTestRunner::class)
class FavoriteListAdapterTest {

    @Test
    fun headersAndNormRowsAreBoundByType() {
        val app = RuntimeEnvironment.getApplication()
        app.setTheme(R.style.AppTheme)
        val norm = GarneNex(LawEntity(1, "ABGB", "abgb", "Allgemeines Gesetzbuch", "at_at"), "5", "§ 5")
        // The item built from the key group_norm and true is the header, view type 1; the item
        // built from a GarneNex is a row, view type 0.
        val adapter = FavoriteListAdapter(listOf(FavoriteItem("group_norm", true), FavoriteItem(norm, false, true, "AT")))
        // Runs queued main-looper tasks before view types are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(1, 0), (0..1).map { adapter.getItemViewType(it) })

        val header = adapter.onCreateViewHolder(FrameLayout(app), 1)
        adapter.onBindViewHolder(header, 0)
        // The key group_norm is bound as the group_type_norms string, read from the first child
        // TextView of the header layout.
        assertEquals(app.getString(R.string.group_type_norms), ((header.itemView as ViewGroup).getChildAt(0) as TextView).text.toString())

        val row = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(row, 1)
        val binding = row.binding as AbstractListItemBinding
        // The title joins the GarneNex's 5 with the law's ABGB, and the subtitle shows its § 5.
        assertEquals("5 ABGB", binding.mTitle)
        assertEquals("§ 5", binding.mSubtitle)
    }

    @Test
    fun aSelectionBeyondAShorterNewListIsDropped() {
        val norm = GarneNex(LawEntity(1, "ABGB", "abgb", "Allgemeines Gesetzbuch", "at_at"), "5", "§ 5")
        val adapter = FavoriteListAdapter(listOf(FavoriteItem("group_norm", true), FavoriteItem(norm, false, true, "AT")))
        // Row 1 is selected, then the list is replaced by the header alone; getGarneNexEntities
        // must not return the stale selection.
        adapter.setItemSelected(1, true)
        adapter.items = listOf(FavoriteItem("group_norm", true))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(emptyList<GarneNex>(), adapter.getGarneNexEntities())
    }
}
