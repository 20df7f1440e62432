/*
 * Binds one LabelContainerAdapter row holding the Miete label and seven LabelItems, then reads the
 * nested RecyclerView's GridLayoutManager and adapter from the holder's binding. The main looper
 * is idled after construction and after binding so queued work has run before anything is read.
 */
package app.dashboard.favorites

import android.os.Looper
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import app.law.entity.LawEntity
import app.law.entries.GarneNex
import app.law.entries.Label
import app.law.entries.LabelItem
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel.DashboardOverviewFragmentLabelData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A label row spreads its norms over ceil(count / items per row) spans and hands them to a nested norm list. */
@RunWith(RobolectricTestRunner::class)
class LabelContainerAdapterTest {

    @Test
    fun labelRowSpansFollowItsItemCount() {
        val app = RuntimeEnvironment.getApplication()
        app.setTheme(R.style.AppTheme)
        val law = LawEntity(1, "ABGB", "abgb", "Allgemeines Gesetzbuch", "at_at")
        // Keys 1 to 7 give seven distinct items.
        val items = (1..7).map { LabelItem(GarneNex(law, "$it", "§ $it")) }
        val adapter = LabelContainerAdapter(listOf(DashboardOverviewFragmentLabelData(Label("Miete"), items)))
        shadowOf(Looper.getMainLooper()).idle()

        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, 0)
        shadowOf(Looper.getMainLooper()).idle()

        val grid = holder.binding.recyclerView
        // By the rule in the class comment, ceil(7 / n) = 3 holds only for n = 3 items per row;
        // two per row would give 4 spans, four per row 2.
        assertEquals(3, (grid.layoutManager as GridLayoutManager).spanCount)
        // All seven items reach the nested adapter; the span split drops none.
        assertEquals(7, grid.adapter!!.itemCount)
        // binding.label holds the label's name as a plain string.
        assertEquals("Miete", holder.binding.label)
    }
}
