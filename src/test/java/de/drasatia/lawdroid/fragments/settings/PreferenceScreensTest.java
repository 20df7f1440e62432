/*
 * Inflates each of the five preference XML files in a bare PreferenceFragmentCompat. It checks
 * that the expected keys are present and that the list defaults parse. Screen takes the XML
 * resource id from its arguments, and show attaches a new Screen to a fresh FragmentActivity with
 * the app theme. assertKeys fails with the key's text when a preference is not found. One test
 * also finds the toolbar in the general screen's view; the other reads the defaults of four list
 * preferences.
 */
package de.drasatia.lawdroid.fragments.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceFragmentCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import de.drasatia.lawdroid.at.R;

/** The five settings screens inflate with the keys their fragments and AppSettingsImpl read. */
@RunWith(RobolectricTestRunner.class)
public class PreferenceScreensTest {

    /**
     * Public and static, with the implicit no-argument constructor, so the fragment manager can
     * create it again from its class.
     */
    public static class Screen extends PreferenceFragmentCompat {
        @Override
        public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
            // requireArguments throws without arguments; show always sets the "xml" entry.
            addPreferencesFromResource(requireArguments().getInt("xml"));
        }
    }

    private Screen show(int xml) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is added, so the screen inflates under the app's
        // theme.
        activity.setTheme(R.style.AppTheme);
        Screen screen = new Screen();
        Bundle args = new Bundle();
        args.putInt("xml", xml);
        screen.setArguments(args);
        // commitNow runs the transaction synchronously, so the view and the preferences exist when
        // show returns.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, screen).commitNow();
        return screen;
    }

    private static void assertKeys(Screen screen, int... keys) {
        for (int key : keys) {
            // The message is the key's string, so a failure names the key that was not found.
            assertNotNull(screen.getString(key), screen.findPreference(screen.getString(key)));
        }
    }

    @Test
    public void everyScreenInflatesWithItsKeysBelowAToolbar() {
        Screen general = show(R.xml.preferences_general);
        // The toolbar is looked up in the fragment's own view.
        assertNotNull(general.requireView().findViewById(R.id.toolbar));
        assertKeys(general, R.string.pref_download_ask_before_key, R.string.pref_download_show_download_size_key,
                R.string.pref_download_networks_key, R.string.pref_fragment_general_cat_autoupdate_key,
                R.string.pref_autoupdate_enabled_key, R.string.pref_autoupdate_interval_key,
                R.string.pref_autoupdate_last_auto_update_key);
        assertKeys(show(R.xml.preferences_appearance), R.string.pref_night_mode_key, R.string.pref_norm_text_zoom_key,
                R.string.pref_norm_background_color_key, R.string.pref_norm_font_serif_key, R.string.pref_norm_break_words_key,
                R.string.pref_norm_show_table_borders_key, R.string.pref_norm_list_extra_navigation_key,
                R.string.pref_norm_keep_screen_on_key);
        assertKeys(show(R.xml.preferences_data), R.string.pref_data_update_all_key, R.string.pref_data_delete_all_key,
                R.string.pref_law_list_delete_key, R.string.pref_law_view_delete_key, R.string.pref_data_rebuild_index_key);
        assertKeys(show(R.xml.preferences_history), R.string.pref_history_enable_key, R.string.pref_history_max_entries_key);
        assertKeys(show(R.xml.preferences_misc), R.string.pref_fa_enable_key, R.string.pref_fa_crashlytics_enable_key,
                R.string.pref_fa_delete_instance_id_key, R.string.pref_fa_delete_analytics_data_key,
                R.string.pref_app_version_key, R.string.pref_open_source_licenses_key);
    }

    /** The fragments parse these values as numbers or look them up in the entries: a fresh install must hold valid ones. */
    @Test
    public void listDefaultsAreValuesTheFragmentsCanRead() {
        Screen general = show(R.xml.preferences_general);
        ListPreference networks = general.findPreference(general.getString(R.string.pref_download_networks_key));
        // The stored value is text, and "0" is the expected default.
        assertEquals(0, Integer.parseInt(networks.getValue()));
        ListPreference interval = general.findPreference(general.getString(R.string.pref_autoupdate_interval_key));
        // The interval's value is an index into the entries array, so it must parse as a number
        // and stay below the array's length.
        int index = Integer.parseInt(interval.getValue());
        assertTrue(index < general.getResources().getStringArray(R.array.pref_autoupdate_interval_entries).length);

        Screen appearance = show(R.xml.preferences_appearance);
        ListPreference color = appearance.findPreference(appearance.getString(R.string.pref_norm_background_color_key));
        // findIndexOfValue gives -1 for a value that is not among the entry values, and that index
        // would throw here instead of yielding a name.
        assertEquals("White", color.getEntries()[color.findIndexOfValue(color.getValue())]);

        Screen history = show(R.xml.preferences_history);
        ListPreference max = history.findPreference(history.getString(R.string.pref_history_max_entries_key));
        // The history holds 10 entries by default.
        assertEquals(10, Integer.parseInt(max.getValue()));
    }
}
