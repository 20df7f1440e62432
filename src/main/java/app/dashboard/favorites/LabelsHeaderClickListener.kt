package app.dashboard.favorites

import android.view.View

/**
 * The [View.OnClickListener] for the header of the labels container
 */
class LabelsHeaderClickListener(private val card: DashboardOverviewFragmentMainAdapter) : View.OnClickListener {
    /**
     * The callback is read at click time, so later assignments apply. When it is null, the click
     * does nothing.
     */
    override fun onClick(view: View) = card.labelsNavigationListener?.invoke() ?: Unit
}
