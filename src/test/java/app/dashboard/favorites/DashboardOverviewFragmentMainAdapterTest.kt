/*
 * Builds a DashboardOverviewFragmentMainAdapter with no arguments and binds its view type 0 holder
 * at position 0, which the cast shows is the favourites card. The same holder is bound twice,
 * first in the adapter's initial loading state and then with favoritesLoading set to false, so
 * visibility has to be recomputed on every bind, not only when the holder is created.
 */
package app.dashboard.favorites

import android.view.View
import android.widget.FrameLayout
import app.databinding2.FavoritesCardBinding
import de.drasatia.lawdroid.at.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The favourites card shows progress while loading and the empty text only once loading has ended with nothing. */
@RunWith(RobolectricTestRunner::class)
class DashboardOverviewFragmentMainAdapterTest {

    @Test
    fun favoritesCardShowsLoadingThenEmpty() {
        val app = RuntimeEnvironment.getApplication()
        // The theme is set before any view is inflated so the card layout can resolve the app's
        // theme attributes.
        app.setTheme(R.style.AppTheme)
        val adapter = DashboardOverviewFragmentMainAdapter()
        // A bare FrameLayout serves as parent; no RecyclerView is involved.
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        val card = holder.binding as FavoritesCardBinding

        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.VISIBLE, card.fragmentDashboardOverviewItemCardFavoritesProgress.visibility)
        assertEquals(View.GONE, card.fragmentDashboardOverviewItemCardFavoritesEmpty.visibility)

        adapter.favoritesLoading = false
        adapter.onBindViewHolder(holder, 0)
        assertEquals(View.GONE, card.fragmentDashboardOverviewItemCardFavoritesProgress.visibility)
        assertEquals(View.VISIBLE, card.fragmentDashboardOverviewItemCardFavoritesEmpty.visibility)
    }
}
