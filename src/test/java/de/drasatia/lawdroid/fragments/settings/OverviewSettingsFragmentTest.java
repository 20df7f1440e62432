/*
 * Builds the app's main navigation graph inside a plain AppCompatActivity, starting it at the
 * settings overview. The overview's RecyclerView gets a fixed layout so that each tile has a
 * holder. tapTile sends a touch down and up to a tile and lets one second pass. The tests check
 * the five tile titles and where a tap opens its screen: in the main graph on a phone, or in the
 * overview's own navigation host on a tablet-sized configuration.
 */
package de.drasatia.lawdroid.fragments.settings;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.databinding2.PreferenceScreenItemBinding;
import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;

/** The settings overview, reached through the main graph, lists its five screens and opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Lawdroid.class)
public class OverviewSettingsFragmentTest {
    private NavHostFragment host;
    private OverviewSettingsFragment overview;
    private RecyclerView list;

    private void open() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host = new NavHostFragment();
        // commitNow attaches the host synchronously, since the next line needs its NavController.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.navigation.main);
        graph.setStartDestination(R.id.overviewSettingsFragment);
        host.getNavController().setGraph(graph);
        // Runs the pending work so the overview fragment exists before it is read.
        ShadowLooper.idleMainLooper();

        overview = (OverviewSettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        list = overview.requireView().findViewById(R.id.fragments_settings_overview_recycler_view);
        // A 1000 by 3000 layout gives holders for positions 0 to 4, which tapTile and the title
        // check read.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
    }

    /** The tiles take taps through a gesture detector: a touch down and up, then the double-tap timeout. */
    private void tapTile(int position) {
        View tile = list.findViewHolderForAdapterPosition(position).itemView;
        long now = SystemClock.uptimeMillis();
        tile.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // Both events hit the tile at (10, 10), with the up 50 ms after the down: a short single
        // tap.
        tile.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
        // One second is longer than the platform's default double-tap timeout of 300 ms, so the
        // single tap is confirmed.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void showsOneTilePerSettingsScreen() {
        open();
        assertEquals(5, list.getAdapter().getItemCount());
        // The tile order follows this array: general, appearance, data, history, misc.
        int[] titles = {R.string.pref_fragment_general_title, R.string.pref_fragment_appearance_title,
                R.string.pref_fragment_data_title, R.string.pref_fragment_history_title, R.string.pref_fragment_misc_title};
        for (int i = 0; i < titles.length; i++) {
            PreferenceScreenItemBinding tile = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
            assertEquals(overview.getString(titles[i]), tile.titleView.getText().toString());
        }
    }

    @Test
    public void aTileOpensItsScreenInPlaceOfTheOverview() {
        open();
        // Tile 3 is the history screen.
        tapTile(3);
        assertEquals(R.id.historySettingsFragment, host.getNavController().getCurrentDestination().getId());
    }

    @Test
    @Config(qualifiers = "sw600dp-w1024dp-h768dp")
    public void onTabletsATileOpensItsScreenBesideTheTiles() {
        open();
        tapTile(4);
        // The detail host is found among the overview's child fragments, not in the main graph.
        NavHostFragment details = (NavHostFragment) overview.getChildFragmentManager()
                .findFragmentById(R.id.fragment_settings_overview_nav_host_fragment);
        assertEquals(R.id.miscSettingsFragment_settings, details.getNavController().getCurrentDestination().getId());
        // The main graph stays on the overview, so the screen was opened beside the tiles.
        assertEquals(R.id.overviewSettingsFragment, host.getNavController().getCurrentDestination().getId());
    }
}
