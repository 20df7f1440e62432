package app.law.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.CountryCode;
import app.law.registry.LawProviderRegistryImpl;
import app.log.NoOpLogger;
import app.store.dao.FavoriteDao;
import app.store.dao.HistoryDao;
import app.store.dao.LabelDao;
import app.store.dao.QuicklistDao;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase;

/** The legacy data upgrade as an AT install runs it at start. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeManagerTest {

    @Test
    public void atInstallNeedsNoUpgradeAndRecordsTheLatestScheme() {
        final Application app = RuntimeEnvironment.getApplication();
        final UserPreferencesDatabase database = Room.databaseBuilder(app, UserPreferencesDatabase.class, "Lawdroid.db").build();
        final UpgradeManager upgrade = new UpgradeManager(app, new LawProviderRegistryImpl(), new FavoriteDao(database), new HistoryDao(database),
                new LabelDao(database), new QuicklistDao(database), CountryCode.AT, new NoOpLogger());

        assertFalse(upgrade.isEmpty());
        upgrade.refresh();

        final int stored = app.getSharedPreferences(app.getString(R.string.pref_app_additional_settings), Context.MODE_PRIVATE)
                .getInt(app.getString(R.string.pref_data_scheme_version), -1);
        assertEquals(app.getResources().getInteger(R.integer.data_scheme_version), stored);
        assertFalse(upgrade.isEmpty());
    }
}
