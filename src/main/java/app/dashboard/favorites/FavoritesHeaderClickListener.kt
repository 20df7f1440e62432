package app.dashboard.favorites

import android.view.View

/**
 * The [View.OnClickListener] for the header of the favorites container
 */
class FavoritesHeaderClickListener(private val card: DashboardOverviewFragmentMainAdapter) : View.OnClickListener {
    /**
     * The callback is read at click time, so later assignments apply. When it is null, the click
     * does nothing.
     */
    override fun onClick(view: View) = card.favoritesNavigationListener?.invoke() ?: Unit
}
