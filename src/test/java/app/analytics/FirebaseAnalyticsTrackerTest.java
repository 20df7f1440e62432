/*
 * Checks that the analytics tracker, built the way FirebaseAnalyticsFactory builds it, follows the
 * stored analytics preference. With the preference off, collection is disabled and nothing is
 * logged; with it on, exactly one backup export event is logged with its type parameter.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.preference.PreferenceManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.CountryCode;
import app.di.providers.FirebaseAnalyticsFactory;
import app.log.AndroidLogger;
import app.settings.AppSettingsImpl;
import de.drasatia.lawdroid.at.R;

/** The tracker, as the graph builds it, logs events only while the analytics setting is on. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseAnalyticsTrackerTest {

    private AnalyticsTracker trackerWithAnalytics(Application app, boolean enabled) {
        // commit() writes synchronously, so the flag is stored before the settings and tracker
        // read it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean(app.getString(R.string.pref_fa_enable_key), enabled).commit();
        AppSettingsImpl settings = new AppSettingsImpl(app, CountryCode.AT, 1630339575498L);
        return (AnalyticsTracker) new FirebaseAnalyticsFactory(() -> app, () -> settings, AndroidLogger::new).get();
    }

    @Test
    public void eventsAreLoggedOnlyWhileAnalyticsIsEnabled() {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseAnalytics firebase = FirebaseAnalytics.getInstance(app);
        // The shared FirebaseAnalytics instance may already hold events, so the test compares
        // counts against this baseline.
        int before = firebase.getLoggedEvents().size();

        trackerWithAnalytics(app, false).trackBackupExport();
        assertFalse(firebase.isAnalyticsCollectionEnabled());
        // A disabled tracker adds no event at all.
        assertEquals(before, firebase.getLoggedEvents().size());

        trackerWithAnalytics(app, true).trackBackupExport();
        assertTrue(firebase.isAnalyticsCollectionEnabled());
        assertEquals(before + 1, firebase.getLoggedEvents().size());
        // The new event sits at index before, and its first and second fields carry the event name
        // and its parameters.
        assertEquals("backup_user_preferences", firebase.getLoggedEvents().get(before).first);
        assertEquals("backup-export", firebase.getLoggedEvents().get(before).second.getString("backup_type"));
    }
}
