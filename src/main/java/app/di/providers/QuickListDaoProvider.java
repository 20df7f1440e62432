/*
 * Supplies a QuicklistDao that wraps the UserPreferencesDatabase resolved from its Provider; a
 * null database throws NullPointerException.
 */
package app.di.providers;

import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase;

import app.store.dao.QuicklistDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuickListDaoProvider implements Factory {
    public final Provider<UserPreferencesDatabase> databaseProvider;

    public QuickListDaoProvider(Provider<UserPreferencesDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        // Resolved on every call, so each returned DAO uses whatever database instance this
        // Provider supplies at that moment.
        UserPreferencesDatabase userPreferencesDatabase = this.databaseProvider.get();
        if (userPreferencesDatabase != null) {
            QuicklistDao quicklistDao = new QuicklistDao(userPreferencesDatabase);
            Preconditions.checkNotNull(quicklistDao, "Cannot return null from a non-@Nullable @Provides method");
            return quicklistDao;
        }
        // Only reached when the Provider yielded null.
        throw new NullPointerException("userPreferencesDatabase");
    }
}
