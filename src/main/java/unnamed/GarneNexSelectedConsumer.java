package unnamed;

import android.util.Pair;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.analytics.AnalyticsTracker;
import app.law.identifier.GarneNexIdentifier;
import app.law.entries.GarneNex;
import app.law.entries.SortedItem;
import app.databinding2.BrateVikBinding;
import app.main.client.ui.law.pager.LawNormItemEvent;
import app.garnenex.pager.GarneNexChangedEvent;
import app.garnenex.pager.GarneNexIdentifierHolder;
import app.garnenex.list.GarneNexSelectionEvent;
import app.bratevik.viewmodel.ClearLogAction;
import app.bratevik.viewmodel.ItemUpdateErrorConsumer;
import app.bratevik.viewmodel.GarneNexPagerAdapter;
import app.bratevik.viewmodel.BrateVikFragmentViewModel;
import app.bratevik.viewmodel.RestoreItemCompletable;

import de.drasatia.lawdroid.fragments.law.view.BrateVikFragment;

import io.reactivex.functions.Consumer;

import java.util.Arrays;

/**
 * Step 0 updates the current pager tab for a changed or selected norm; step 1 loads items for a
 * norm identifier.
 */
public final class GarneNexSelectedConsumer<T> implements Consumer<Object> {
    public final int step;
    public final Object fragment;

    @Override
    public final void accept(Object event) {
        int i = this.step;
        if (i == 0) {
            // A null event always throws.
            if (event == null) {
                v.w.c.j.a("event");
                throw null;
            }
            ((BrateVikFragment) this.fragment).getLogger();
            GarneNexPagerAdapter pagerAdapter = BrateVikFragment.getAdapter2((BrateVikFragment) this.fragment);
            BrateVikBinding binding = ((BrateVikFragment) this.fragment).getBinding3();
            // Without both adapter and binding the event is dropped.
            if (!(pagerAdapter == null || binding == null)) {
                ViewPager viewPager = binding.viewPager;
                v.w.c.j.a(viewPager, "binding.fragmentBrateVikViewPager");
                int currentItemPosition = viewPager.getCurrentItem();
                boolean isChangedEvent = event instanceof GarneNexChangedEvent;
                // Any event that is not a GarneNexChangedEvent is cast to GarneNexSelectionEvent and
                // throws if it is neither.
                GarneNex normKey = isChangedEvent ? ((GarneNexChangedEvent) event).garneNexEntity : ((GarneNexSelectionEvent) event).garneNex;
                Integer num = isChangedEvent ? ((GarneNexChangedEvent) event).order : null;
                // A changed event with an order targets that position instead of the current pager
                // page.
                if (num != null) {
                    currentItemPosition = num.intValue();
                }
                ((BrateVikFragment) this.fragment).getLogger();
                String format = "Received law norm selected changed event for position " + currentItemPosition + ": " + normKey;
                TabLayout.Tab tab = binding.tabLayout.b(currentItemPosition);
                SortedItem normItem = pagerAdapter.items.get(currentItemPosition);
                GarneNex userGarneNexEntity = normItem.item;
                v.w.c.j.a(userGarneNexEntity, "userGarneNexEntity");
                userGarneNexEntity.variant = normKey.abbreviation;
                userGarneNexEntity.variantName = normKey.normKey;
                // The entity id is rebuilt from the norm, e.g. "abc" and "5" give "abc_5"; the
                // sorted item gets the same id.
                normItem.garneNexId = userGarneNexEntity.id = normKey.lawMachineReadableAbbreviation + "_" + normKey.abbreviation;
                ((BrateVikFragment) this.fragment).pushToHistorySubject.b(userGarneNexEntity);
                ((BrateVikFragment) this.fragment).trackingSubject.b(new Pair<>(userGarneNexEntity, AnalyticsTracker.ScreenOrigin.LAW_NORM_PAGER));
                BrateVikFragmentViewModel model = ((BrateVikFragment) this.fragment).viewModel;
                if (model != null) {
                    // The item restore runs on a background scheduler, and its result is observed
                    // on the main thread.
                    model.disposables.b(h0.a.b.a(new RestoreItemCompletable(model, currentItemPosition)).b(h0.a.a0.a.c).a(h0.a.u.a.a.a()).a(new ClearLogAction(model), new ItemUpdateErrorConsumer(model)));
                }
                String displayName = normKey.abbreviation;
                // With an empty abbreviation the tab shows only the display name, or "" if that is
                // null; otherwise it shows e.g. "5 Name".
                if (displayName == null || displayName.length() <= 0) {
                    displayName = normItem.item.getDisplayName();
                    if (displayName == null) {
                        displayName = "";
                    }
                } else {
                    CharSequence[] charSequenceArr = new CharSequence[2];
                    charSequenceArr[0] = normKey.abbreviation;
                    charSequenceArr[1] = normItem.item.getDisplayName();
                    displayName = String.format("%s %s", Arrays.copyOf(charSequenceArr, 2));
                    v.w.c.j.a((Object) displayName, "java.lang.String.format(format, *args)");
                }
                if (tab != null) {
                    tab.a((CharSequence) displayName);
                }
            }
        } else if (i == 1) {
            if (event == null) {
                v.w.c.j.a("event");
                throw null;
            }
            ((BrateVikFragment) this.fragment).getLogger();
            // Any event that is not a GarneNexIdentifierHolder must be a LawNormItemEvent or the
            // cast throws.
            GarneNexIdentifier normItemIdentifier = event instanceof GarneNexIdentifierHolder ? ((GarneNexIdentifierHolder) event).identifier : ((LawNormItemEvent) event).garneNexItemIdentifier;
            BrateVikFragmentViewModel model2 = ((BrateVikFragment) this.fragment).viewModel;
            if (model2 != null) {
                model2.loadItems(normItemIdentifier);
            }
        } else {
            throw null;
        }
    }

    public GarneNexSelectedConsumer(int step, Object obj) {
        this.step = step;
        this.fragment = obj;
    }
}
