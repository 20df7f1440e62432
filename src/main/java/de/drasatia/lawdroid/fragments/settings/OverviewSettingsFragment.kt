package de.drasatia.lawdroid.fragments.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.NavigationUI.setupActionBarWithNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.settings.data.OverviewItemClickListener
import app.settings.data.OverviewSettingsAdapter
import de.drasatia.lawdroid.at.R

/**
 * A fragment for the general options overview.
 */
class OverviewSettingsFragment : Fragment() {

    //region private members
    /**
     * If you're on one pane, this is `false`.
     */
    internal var isTwoPane = false

    /**
     * The position of the currently selected Item.
     * If there is no selected position, it is -1
     */
    internal var currentlySelectedPosition = -1

    /**
     * Holds a reference to the recycler view.
     */
    private lateinit var recyclerView: RecyclerView

    private var adapter: OverviewSettingsAdapter? = null
    //endregion

    //region nested classes
    /**
     * Wrapper data class for the recycler view items.
     * @param icon The drawable resource of the icon.
     * @param title The title for the item
     * @param singlePaneActionId The action id for a single pane layout to launch the detail fragment
     * @param twoPaneActionId The action id for a two pane layout to launch the detail fragment INSIDE the right container!
     */
    class RecyclerViewItem {

        @DrawableRes
        val icon: Int

        val title: String

        val singlePaneActionId: Int

        val twoPaneActionId: Int

        var description: String? = null

        constructor(icon: Int, title: String, singlePaneActionId: Int, twoPaneActionId: Int) {
            this.icon = icon
            this.title = title
            this.singlePaneActionId = singlePaneActionId
            this.twoPaneActionId = twoPaneActionId
        }

        /**
         * Only the misc item passes a description; the other items use the four-argument
         * constructor and leave it null.
         */
        constructor(icon: Int, title: String, singlePaneActionId: Int, twoPaneActionId: Int, description: String) {
            this.icon = icon
            this.title = title
            this.singlePaneActionId = singlePaneActionId
            this.twoPaneActionId = twoPaneActionId
            this.description = description
        }

        /**
         * Equality ignores description, so two items that differ only in description compare equal
         * and share a hash code.
         */
        override fun equals(other: Any?): Boolean =
                if (this === other) {
                    true
                } else {
                    (other is RecyclerViewItem &&
                            this.icon == other.icon &&
                            this.title == other.title &&
                            this.singlePaneActionId == other.singlePaneActionId &&
                            this.twoPaneActionId == other.twoPaneActionId)
                }


        /**
         * Uses the same four fields as equals, so the two stay consistent; the integer arithmetic
         * may overflow and wrap, which is harmless for a hash.
         */
        override fun hashCode(): Int =
                (((icon * 31 + title.hashCode()) * 31 + singlePaneActionId) * 31 + twoPaneActionId)

        override fun toString(): String =
                "RecyclerViewItem(icon=$icon, title=$title, singlePaneActionId=$singlePaneActionId, twoPaneActionId=$twoPaneActionId)"
    }
    //endregion


    //region lifecycle methods
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // register the toolbar to be used as a navbar
        with(requireActivity() as AppCompatActivity) {
            // requireView() works here because onCreateView has already returned the layout that
            // contains the toolbar.
            setSupportActionBar(requireView().findViewById(R.id.toolbar))
            setupActionBarWithNavController(this, NavHostFragment.findNavController(this@OverviewSettingsFragment))
        }

        // Check if there are two containers
        isTwoPane = resources.getBoolean(R.bool.two_pane)

        // Try to restore the UI state
        if (null != savedInstanceState) {
            // Uses the same key as onSaveInstanceState; -1 is the fallback when no position was
            // saved.
            currentlySelectedPosition = savedInstanceState.getInt("data_selectedPosition", -1)
        }

        // Create the recyclerview items
        val dataSet: List<RecyclerViewItem> = ArrayList<RecyclerViewItem>().apply {
            this.add(RecyclerViewItem(
                    singlePaneActionId = R.id.action_overviewSettingsFragment_to_generalSettingsFragment,
                    twoPaneActionId = R.id.generalSettingsFragment_settings,
                    icon = R.drawable.ic_settings_grey600_24dp,
                    title = getString(R.string.pref_fragment_general_title)
            ))

            this.add(RecyclerViewItem(
                    singlePaneActionId = R.id.action_overviewSettingsFragment_to_appearanceSettingsFragment,
                    twoPaneActionId = R.id.appearanceSettingsFragment_settings,
                    icon = R.drawable.ic_computer_grey600_24dp,
                    title = getString(R.string.pref_fragment_appearance_title)
            ))

            this.add(RecyclerViewItem(
                    singlePaneActionId = R.id.action_overviewSettingsFragment_to_dataSettingsFragment,
                    twoPaneActionId = R.id.dataSettingsFragment_settings,
                    icon = R.drawable.ic_folder_grey600_24dp,
                    title = getString(R.string.pref_fragment_data_title)
            ))

            this.add(RecyclerViewItem(
                    singlePaneActionId = R.id.action_overviewSettingsFragment_to_historySettingsFragment,
                    twoPaneActionId = R.id.historySettingsFragment_settings,
                    icon = R.drawable.ic_history_grey600_24dp,
                    title = getString(R.string.pref_fragment_history_title)

            ))

            this.add(RecyclerViewItem(
                    singlePaneActionId = R.id.action_overviewSettingsFragment_to_miscSettingsFragment,
                    twoPaneActionId = R.id.miscSettingsFragment_settings,
                    icon = R.drawable.ic_settings_grey600_24dp,
                    title = getString(R.string.pref_fragment_misc_title),
                    description = getString(R.string.pref_fragment_misc_summary)

            ))
        }

        // create the adapter
        adapter = OverviewSettingsAdapter(
                dataSet,
                R.layout.fragment_settings_overview_item
        ).apply {
            // The listener gets both the adapter and this fragment, so a click can reach the
            // selection and the navigation.
            clickListener = OverviewItemClickListener(this, this@OverviewSettingsFragment)
        }

        // setup the recycler view
        with(recyclerView) {
            layoutManager = LinearLayoutManager(this@OverviewSettingsFragment.context)
            // The qualified name is needed because inside with(recyclerView) a bare adapter refers
            // to the RecyclerView's own property.
            adapter = this@OverviewSettingsFragment.adapter
            scheduleLayoutAnimation()
        }

        /**
         * If there was already a selection restored, launch the position. If we are in two pane layout,
         * highlight the item in the overview.
         */
        if (currentlySelectedPosition > -1) {
            // On restore in single-pane mode nothing is navigated, because the back stack already
            // holds any detail fragment that was open.
            if (isTwoPane) {
                adapter?.clearSelection()
                adapter?.setSelected(currentlySelectedPosition, true)
                // Reopens the restored item inside the right container; currentlySelectedPosition
                // must stay within the five items of dataSet or this throws.
                navigateToSettingsFragment(dataSet[currentlySelectedPosition])
            }
        } else if (resources.getBoolean(R.bool.two_pane)) {
            adapter?.clearSelection()
            adapter?.setSelected(0, true)
        }
    }

    /**
     * Only inflates the layout and keeps the list reference; setup waits until onActivityCreated,
     * when the activity is available.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_settings_overview, container, false)
        recyclerView = view.findViewById(R.id.fragments_settings_overview_recycler_view)
        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // put the currently selected position
        if (currentlySelectedPosition > -1) {
            // Only a real selection is stored, so a missing key reads back as -1 on restore.
            outState.putInt("data_selectedPosition", currentlySelectedPosition)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //endregion

    //region private methods
    /**
     * Opens the subfragment specified as action id in the parameters.
     * @param item The RecyclerViewItem which should be launched.
     */
    internal fun navigateToSettingsFragment(item: RecyclerViewItem) {
        if (isTwoPane) {
            // In two-pane mode, navigation goes through the nested nav host so the detail screen
            // opens in the right container and the overview stays visible.
            val fragment = childFragmentManager.findFragmentById(R.id.fragment_settings_overview_nav_host_fragment) as NavHostFragment?
            fragment?.navController?.navigate(item.twoPaneActionId)
        } else {
            // In single-pane mode, the fragment's own nav controller replaces the overview with
            // the detail screen.
            NavHostFragment.findNavController(this).navigate(item.singlePaneActionId)
        }
    }
    //endregion
}
