/*
 * Tests BindingAdapter with a filter predicate: items are filtered and the narrowed list is bound
 * through the adapter's layout binding. The computation scheduler is replaced by trampoline for
 * the test and reset afterwards, and the main looper is idled after filter and clearFilter so
 * their results are applied before counting. Filtering with StG leaves only StGB, and clearing the
 * filter brings back all three.
 */
package app.ui.list;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import app.databinding2.TextRowBinding;
import app.databinding2.TitleBinding;
import de.drasatia.lawdroid.at.R;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Rows of the older list base come from their binding layout; filtering narrows and restores them. */
@RunWith(RobolectricTestRunner.class)
public class BindingAdapterTest {

    @After
    public void resetSchedulers() {
        // The plugin handlers are global, so the reset keeps the replaced scheduler out of later
        // tests.
        RxJavaPlugins.reset();
    }

    @Test
    public void filterNarrowsTheRowsAndClearingRestoresThem() {
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
        Application app = RuntimeEnvironment.getApplication();
        // The theme is set so the row layout's theme attributes resolve when it is inflated.
        app.setTheme(R.style.AppTheme);
        BindingAdapter<TitleBinding, String> adapter = new BindingAdapter<TitleBinding, String>(
                Arrays.asList("ABGB", "StGB", "UGB"), R.layout.item_general_list_law_norm_item_group_header) {
            @Override
            public void bindItem(TitleBinding binding, int position) {
                // getItem returns an untyped value, so it is cast back to the String items given
                // above.
                binding.setTitle((String) getItem(position));
            }
        };
        adapter.filterPredicate = new FilterableListAdapter.FilterPredicate<String>() {
            @Override
            public boolean matches(String item, String filter) {
                // contains is case-sensitive, so StG matches StGB but not ABGB or UGB.
                return item.contains(filter);
            }
        };

        adapter.filter("StG");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, adapter.getItemCount());
        BindingViewHolder<TitleBinding> holder = adapter.onCreateViewHolder(new FrameLayout(app), 0);
        adapter.onBindViewHolder(holder, 0);
        // The row's binding is read as TextRowBinding, whose message text shows the bound title.
        assertEquals("StGB", ((TextRowBinding) holder.binding).messageText.getText().toString());

        adapter.clearFilter();
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the filter restores the full list of three.
        assertEquals(3, adapter.getItemCount());
    }
}
