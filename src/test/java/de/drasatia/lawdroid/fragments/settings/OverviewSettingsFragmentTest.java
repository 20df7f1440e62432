package de.drasatia.lawdroid.fragments.settings;

import static org.junit.Assert.assertEquals;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.navigation.NavGraph;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.databinding2.PreferenceScreenItemBinding;
import de.drasatia.lawdroid.at.R;

/** The settings overview, reached through the main graph, lists its five screens. */
@RunWith(RobolectricTestRunner.class)
public class OverviewSettingsFragmentTest {

    @Test
    public void showsOneTilePerSettingsScreen() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        NavHostFragment host = new NavHostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        NavGraph graph = host.getNavController().getNavInflater().inflate(R.navigation.main);
        graph.setStartDestination(R.id.overviewSettingsFragment);
        host.getNavController().setGraph(graph);
        ShadowLooper.idleMainLooper();

        OverviewSettingsFragment overview = (OverviewSettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        RecyclerView list = overview.requireView().findViewById(R.id.fragments_settings_overview_recycler_view);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        assertEquals(5, list.getAdapter().getItemCount());
        int[] titles = {R.string.pref_fragment_general_title, R.string.pref_fragment_appearance_title,
                R.string.pref_fragment_data_title, R.string.pref_fragment_history_title, R.string.pref_fragment_misc_title};
        for (int i = 0; i < titles.length; i++) {
            PreferenceScreenItemBinding tile = DataBindingUtil.getBinding(list.findViewHolderForAdapterPosition(i).itemView);
            assertEquals(activity.getString(titles[i]), tile.titleView.getText().toString());
        }
    }
}
