/*
 * Supplies a HistoryDao that wraps the UserPreferencesDatabase resolved from its Provider; a null
 * database throws NullPointerException.
 */
package app.di.providers;

import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase;

import app.store.dao.HistoryDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HistoryDaoProvider implements Factory {
    public final Provider<UserPreferencesDatabase> databaseProvider;

    public HistoryDaoProvider(Provider<UserPreferencesDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        // Resolved on every call, so each returned DAO sits on whatever database instance this
        // Provider hands out at that moment.
        UserPreferencesDatabase userPreferencesDatabase = this.databaseProvider.get();
        if (userPreferencesDatabase != null) {
            HistoryDao historyDao = new HistoryDao(userPreferencesDatabase);
            Preconditions.checkNotNull(historyDao, "Cannot return null from a non-@Nullable @Provides method");
            return historyDao;
        }
        // Only reached when the Provider yielded null.
        throw new NullPointerException("userPreferencesDatabase");
    }
}
