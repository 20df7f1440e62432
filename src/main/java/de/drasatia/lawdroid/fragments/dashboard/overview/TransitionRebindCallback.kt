/*
 * Before each data-binding rebind, starts a delayed AutoTransition on the binding's root so layout
 * changes animate, excluding RecyclerView and its children from it.
 */
package de.drasatia.lawdroid.fragments.dashboard.overview

import android.view.ViewGroup
import androidx.databinding.OnRebindCallback
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.databinding2.DashboardOverviewBinding as OverviewFragmentBinding

class TransitionRebindCallback(private val binding: OverviewFragmentBinding) : OnRebindCallback<OverviewFragmentBinding>() {
    override fun onPreBind(sender: OverviewFragmentBinding?): Boolean {
        AutoTransition().let {
            it.excludeChildren(RecyclerView::class.java, true)
            it.excludeTarget(RecyclerView::class.java, true)
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup, it)
        }
        // Returning true lets the rebind go ahead.
        return true
    }
}
