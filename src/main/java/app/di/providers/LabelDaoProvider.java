/*
 * Supplies a LabelDao that wraps the UserPreferencesDatabase resolved from its Provider; a null
 * database throws NullPointerException.
 */
package app.di.providers;

import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase;

import app.store.dao.LabelDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class LabelDaoProvider implements Factory {
    public final Provider<UserPreferencesDatabase> databaseProvider;

    public LabelDaoProvider(Provider<UserPreferencesDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        // Resolved on every call, so each returned DAO uses whatever database instance this
        // Provider supplies at that moment.
        UserPreferencesDatabase userPreferencesDatabase = this.databaseProvider.get();
        if (userPreferencesDatabase != null) {
            LabelDao labelDao = new LabelDao(userPreferencesDatabase);
            Preconditions.checkNotNull(labelDao, "Cannot return null from a non-@Nullable @Provides method");
            return labelDao;
        }
        // Only reached when the Provider yielded null.
        throw new NullPointerException("userPreferencesDatabase");
    }
}
