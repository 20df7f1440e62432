/*
 * Tests AppSettingsImpl over the app's default SharedPreferences, built anew before each test for
 * country AT. One test stores download-network codes under the preference key and reads the policy
 * back; the other creates history settings and named list settings and checks that each list keeps
 * its own sort key.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.CountryCode;
import de.drasatia.lawdroid.at.R;

/** The app settings as ConfigProvider builds them, read from the app's default preferences. */
@RunWith(RobolectricTestRunner.class)
public class AppSettingsImplTest {
    private Application app;
    private SharedPreferences preferences;
    private AppSettings settings;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        preferences = PreferenceManager.getDefaultSharedPreferences(app);
        settings = new AppSettingsImpl(app, CountryCode.AT, 1630339575498L);
    }

    @Test
    public void networkPolicyFollowsTheStoredCode() {
        // With no code stored under the key, the policy is ALL.
        assertEquals(AppSettings.NetworkPolicy.ALL, settings.getNetworkPolicy());
        String key = app.getString(R.string.pref_download_networks_key);
        // commit writes synchronously, and the same settings object reports the new policy, so it
        // reads the preference on each call.
        preferences.edit().putString(key, "1").commit();
        assertEquals(AppSettings.NetworkPolicy.WIFI_ONLY, settings.getNetworkPolicy());
        preferences.edit().putString(key, "2").commit();
        assertEquals(AppSettings.NetworkPolicy.MOBILE_ONLY, settings.getNetworkPolicy());
    }

    @Test
    public void eachListKeepsItsOwnSortOrder() {
        ListSettings history = settings.createHistorySettings();
        // The cast gives access to setSortKey, used on the favourites list below.
        BaseListSettings favorites = (BaseListSettings) settings.createListSettings("favorites");
        assertEquals(ListSettings.SortKey.DATE, history.getSortKey());
        assertEquals(ListSettings.SortKey.ABBREVIATION_ALPHABETICAL, favorites.getSortKey());

        favorites.setSortKey(ListSettings.SortKey.TITLE_ALPHABETICAL);
        // A new settings object for the same list name reads the stored key, while labels keep
        // their default and history keeps DATE.
        assertEquals(ListSettings.SortKey.TITLE_ALPHABETICAL, settings.createListSettings("favorites").getSortKey());
        assertEquals(ListSettings.SortKey.ABBREVIATION_ALPHABETICAL, settings.createListSettings("labels").getSortKey());
        assertEquals(ListSettings.SortKey.DATE, history.getSortKey());
    }
}
