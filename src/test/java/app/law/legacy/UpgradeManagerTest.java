/*
 * Builds an UpgradeManager for an AT install from the app.di providers, with one user database
 * shared by the four DAOs, and runs refresh. It then reads the data scheme version stored in the
 * additional-settings preferences and expects it to equal the data_scheme_version integer
 * resource.
 */
package app.law.legacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.CountryCode;
import app.di.providers.FavoriteDaoProvider;
import app.di.providers.HistoryDaoProvider;
import app.di.providers.LabelDaoProvider;
import app.di.providers.QuickListDaoProvider;
import app.di.providers.UserPreferencesDatabaseProvider;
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
        // One database is created here, and the lambda provider below returns that instance, so
        // all four DAOs share it.
        final UserPreferencesDatabase userData = (UserPreferencesDatabase) new UserPreferencesDatabaseProvider(() -> app).get();
        final Provider<UserPreferencesDatabase> database = () -> userData;
        final UpgradeManager upgrade = new UpgradeManager(app, new LawProviderRegistryImpl(),
                (FavoriteDao) new FavoriteDaoProvider(database).get(), (HistoryDao) new HistoryDaoProvider(database).get(),
                (LabelDao) new LabelDaoProvider(database).get(), (QuicklistDao) new QuickListDaoProvider(database).get(),
                CountryCode.AT, new NoOpLogger());

        // isEmpty is checked before and after refresh, and the test expects false both times.
        assertFalse(upgrade.isEmpty());
        upgrade.refresh();

        final int stored = app.getSharedPreferences(app.getString(R.string.pref_app_additional_settings), Context.MODE_PRIVATE)
                .getInt(app.getString(R.string.pref_data_scheme_version), -1);
        assertEquals(app.getResources().getInteger(R.integer.data_scheme_version), stored);
        assertFalse(upgrade.isEmpty());
    }
}
