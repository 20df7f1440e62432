/*
 * Reacts to norm events for the BrateVik pager fragment. Step 0 takes a change or selection event,
 * rewrites the pager item at the chosen position to the event's norm, pushes it to the fragment's
 * history and tracking subjects, restores the item in the view model on an IO thread and retitles
 * its tab. Step 1 takes an identifier from the event and has the view model load items for it. A
 * step other than 0 or 1 throws a NullPointerException.
 */
package unnamed;

import android.util.Pair;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.analytics.AnalyticsTracker;
import app.law.identifier.GarneNexIdentifier;
import app.law.entity.GarneNexEntity;
import app.law.entries.GarneNex;
import app.law.entries.SortedItem;
import app.databinding2.BrateVikBinding;
import app.ixvitix.factory.QuickListItemSelectedEvent;
import app.garnenex.pager.GarneNexPagerFragmentGarneNexChangedEvent;
import app.garnenex.pager.GarneNexIdentifierHolder;
import app.garnenex.list.GarneNexSelectionEvent;
import app.bratevik.viewmodel.ClearLogAction;
import app.bratevik.viewmodel.ItemUpdateErrorConsumer;
import app.bratevik.viewmodel.GarneNexPagerAdapter;
import app.bratevik.viewmodel.BrateVikFragmentViewModel;
import app.bratevik.viewmodel.RestoreItemCompletable;

import de.drasatia.lawdroid.fragments.law.view.BrateVikFragment;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class GarneNexSelectedConsumer<T> implements Consumer<Object> {
    public final int step;
    public final Object fragment;

    @Override
    public final void accept(Object event) {
        int i = this.step;
        if (i == 0) {
            Intrinsics.checkNotNullParameter(event, "event");
            ((BrateVikFragment) this.fragment).getLogger();
            GarneNexPagerAdapter pagerAdapter = ((BrateVikFragment) this.fragment).getAdapter();
            BrateVikBinding binding = ((BrateVikFragment) this.fragment).getBinding();
            // Without an adapter or a binding the event is dropped.
            if (!(pagerAdapter == null || binding == null)) {
                ViewPager viewPager = binding.viewPager;
                Intrinsics.checkNotNullExpressionValue(viewPager, "binding.fragmentBrateVikViewPager");
                // Position defaults to the pager's current page; a change event with a non-null
                // order overrides it, e.g. order 3 targets page 3 whatever page is shown.
                int currentItemPosition = viewPager.getCurrentItem();
                boolean isChangedEvent = event instanceof GarneNexPagerFragmentGarneNexChangedEvent;
                // Any event that is not a GarneNexChangedEvent is cast to GarneNexSelectionEvent and
                // throws if it is neither.
                GarneNexEntity normKey = isChangedEvent ? ((GarneNexPagerFragmentGarneNexChangedEvent) event).getGarneNexEntity() : ((GarneNexSelectionEvent) event).normEntity;
                Integer num = isChangedEvent ? ((GarneNexPagerFragmentGarneNexChangedEvent) event).getOrder() : null;
                if (num != null) {
                    currentItemPosition = num.intValue();
                }
                ((BrateVikFragment) this.fragment).getLogger();
                String format = "Received law norm selected changed event for position " + currentItemPosition + ": " + normKey;
                // TabLayout.getTabAt returns null for an index out of range, which the tab null
                // check further down handles; the position must also index an entry of the
                // adapter's items, or get throws.
                TabLayout.Tab tab = binding.tabLayout.getTabAt(currentItemPosition);
                SortedItem normItem = pagerAdapter.items.get(currentItemPosition);
                GarneNex userGarneNexEntity = normItem.item;
                Intrinsics.checkNotNullExpressionValue(userGarneNexEntity, "userGarneNexEntity");
                // The entity is changed in place, so the adapter's item now carries the event's
                // variant.
                userGarneNexEntity.variant = normKey.getAbbreviation();
                userGarneNexEntity.variantName = normKey.getNormKey();
                // Both ids get the machine-readable abbreviation, an underscore and the
                // abbreviation, e.g. abc and 12 give abc_12.
                normItem.garneNexId = userGarneNexEntity.id = normKey.getLawMachineReadableAbbreviation() + "_" + normKey.getAbbreviation();
                // A list's selection (two-pane) is logged by the norm view it opens, so only the
                // phone pager's page change goes to the history here.
                if (isChangedEvent) {
                    ((BrateVikFragment) this.fragment).pushToHistorySubject.onNext(userGarneNexEntity);
                }
                ((BrateVikFragment) this.fragment).trackingSubject.onNext(new Pair<>(userGarneNexEntity, AnalyticsTracker.ScreenOrigin.LAW_NORM_PAGER));
                BrateVikFragmentViewModel model = ((BrateVikFragment) this.fragment).viewModel;
                if (model != null) {
                    // The restore runs on the IO scheduler and reports on the main thread, and its
                    // disposable goes into the model's disposables; with no model there is no
                    // restore.
                    model.getDisposables().add(Completable.create(new RestoreItemCompletable(model, currentItemPosition)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ClearLogAction(model), new ItemUpdateErrorConsumer<>(model)));
                }
                String displayName = normKey.getAbbreviation();
                // A null or empty abbreviation titles the tab with the item's display
                // abbreviation, or empty text if that is null; otherwise both are joined by a
                // space, e.g. 12 and abc give 12 abc.
                if (displayName == null || displayName.length() <= 0) {
                    displayName = normItem.item.getDisplayAbbreviation();
                    if (displayName == null) {
                        displayName = "";
                    }
                } else {
                    CharSequence[] charSequenceArr = new CharSequence[2];
                    charSequenceArr[0] = normKey.getAbbreviation();
                    charSequenceArr[1] = normItem.item.getDisplayAbbreviation();
                    displayName = String.format("%s %s", Arrays.copyOf(charSequenceArr, 2));
                    Intrinsics.checkNotNullExpressionValue(displayName, "java.lang.String.format(format, *args)");
                }
                if (tab != null) {
                    tab.setText((CharSequence) displayName);
                }
            }
        } else if (i == 1) {
            Intrinsics.checkNotNullParameter(event, "event");
            ((BrateVikFragment) this.fragment).getLogger();
            // Any event that is not a GarneNexIdentifierHolder must be a QuickListItemSelectedEvent or the
            // cast throws.
            GarneNexIdentifier normItemIdentifier = event instanceof GarneNexIdentifierHolder ? ((GarneNexIdentifierHolder) event).getGarneNexItemIdentifier() : ((QuickListItemSelectedEvent) event).getIdentifier();
            BrateVikFragmentViewModel model2 = ((BrateVikFragment) this.fragment).viewModel;
            if (model2 != null) {
                // With no view model the identifier is ignored.
                model2.loadItems(normItemIdentifier);
            }
        } else {
            throw null;
        }
    }

    /**
     * The holder must be a BrateVikFragment; it is cast on every use.
     */
    public GarneNexSelectedConsumer(int step, Object obj) {
        this.step = step;
        this.fragment = obj;
    }
}
