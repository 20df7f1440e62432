/*
 * Item handlers for the GartaVel list fragment, called with the clicked view and its position.
 * Step 1 opens an action mode on the fragment's activity if none is open and marks the position
 * selected. Step 0 toggles selection while an action mode is open and closes the mode once nothing
 * is selected; otherwise it tracks the tapped law or search result and navigates to it. A step
 * other than 0 or 1 throws a NullPointerException.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

import app.binding.ExtendedRecyclerViewAdapter;
import app.databinding.GarneNexDetailAction;
import app.analytics.AnalyticsTracker;
import search.result.item.SearchResultItem;
import search.result.item.SnippetSearchResultItem;
import app.gartavel.ActionGartaVelToLaw;
import app.gartavel.GartaVelViewModel.ListItem;

import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable;
import de.drasatia.lawdroid.fragments.law.list.GartaVelFragment;

import androidx.navigation.fragment.NavHostFragment;

import app.law.identifier.GarneNexIdentifierImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class GartaVelActionLambda extends Lambda implements Function2 {
    public final int step;
    public final Object fragment;

    @Override
    public Object invoke(Object clickedView, Object position) {
        Object item = null;
        if (this.step != 0) {
            if (this.step != 1) {
                throw null;
            }
            View view = (View) clickedView;
            int position2 = ((Number)position).intValue();
            // A null view throws a NullPointerException whose message names the anonymous
            // parameter.
            if (view == null) {
                throw new NullPointerException("<anonymous parameter 0>");
            }
            GartaVelFragment gartaVelFragment = (GartaVelFragment)this.fragment;
            if (gartaVelFragment.actionMode == null) {
                Activity activity = gartaVelFragment.getActivity();
                // With no activity the mode stays null, yet the position is still marked selected
                // below.
                gartaVelFragment.actionMode = activity != null ? activity.startActionMode((GartaVelFragment)this.fragment) : null;
            }
            GartaVelFragment fragment = (GartaVelFragment)this.fragment;
            ExtendedRecyclerViewAdapter adapterLocal = fragment.getAdapter();
            if (adapterLocal != null) {
                adapterLocal.setItemSelected(position2, true);
            }
            return Unit.INSTANCE;
        }
        View view = (View) clickedView;
        int position3 = ((Number)position).intValue();
        if (view == null) {
            throw new NullPointerException("<anonymous parameter 0>");
        }
        // The item is read through getAdapter2; if that returns null, item stays null and no
        // branch below matches except the action-mode cleanup.
        ExtendedRecyclerViewAdapter contextItem = GartaVelFragment.getAdapter2((GartaVelFragment)this.fragment);
        if (contextItem != null) {
            item = contextItem.getItem(position3);
        }
        GartaVelFragment gartaVelFragment2 = (GartaVelFragment)this.fragment;
        // While an action mode is open, taps only change selection and never navigate.
        if (gartaVelFragment2.actionMode != null) {
            if (item instanceof ListItem) {
                ListItem listItem = (ListItem)item;
                // Section headers and items without a law entity cannot be selected.
                if (!listItem.isSectionHeader() && listItem.getLawEntity() != null) {
                    GartaVelFragment fragment = (GartaVelFragment)this.fragment;
                    ExtendedRecyclerViewAdapter adapterLocal = fragment.getAdapter();
                    if (adapterLocal != null) {
                        adapterLocal.toggleSelection(position3);
                    }
                }
            }
            GartaVelFragment fragment = (GartaVelFragment)this.fragment;
            ExtendedRecyclerViewAdapter adapterLocal = fragment.getAdapter();
            // The count is checked after every tap in action mode, so deselecting the last item,
            // or tapping a header with nothing selected, ends the mode.
            if (adapterLocal != null && adapterLocal.getSelectedItemCount() == 0) {
                GartaVelFragment.finishActionMode((GartaVelFragment)this.fragment);
            }
        } else if (item instanceof ListItem) {
            ListItem listItem = (ListItem)item;
            // The law entity supplies both the identifier for the detail action and its title via
            // the display abbreviation.
            if (listItem.getLawEntity() != null) {
                gartaVelFragment2.getAnalyticsTracker().trackLawSelect(listItem.getLawEntity(), AnalyticsTracker.ScreenOrigin.LAW_LIST);
                GarneNexDetailAction action = new GarneNexDetailAction(new GarneNexIdentifierParcelable(new GarneNexIdentifierImpl(listItem.getLawEntity())), listItem.getLawEntity().getDisplayAbbreviation());
                NavHostFragment.findNavController((GartaVelFragment)this.fragment).navigate(action);
            }
        } else if (item instanceof SnippetSearchResultItem) {
            GartaVelFragment fragment = (GartaVelFragment)this.fragment;
            AnalyticsTracker analytics = fragment.getAnalyticsTracker();
            SearchResultItem searchItem = (SnippetSearchResultItem)item;
            analytics.trackGarneNexSelect(searchItem.getItem(), AnalyticsTracker.ScreenOrigin.LAW_LIST_SEARCH);
            GarneNexIdentifierParcelable p2 = new GarneNexIdentifierParcelable(searchItem.getItem());
            String str2 = searchItem.getLawResult().getAbbreviationOrName();
            ActionGartaVelToLaw action2 = new ActionGartaVelToLaw(p2, str2, null);
            NavHostFragment.findNavController((GartaVelFragment)this.fragment).navigate(action2);
        }
        return Unit.INSTANCE;
    }

    public GartaVelActionLambda(int step, Object obj) {
        // Arity 2 matches Function2's view and position arguments.
        super(2);
        this.step = step;
        this.fragment = obj;
    }
}
