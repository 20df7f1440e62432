/*
 * Supplies a FavoriteDao that wraps the UserPreferencesDatabase resolved from its Provider; a null
 * database throws NullPointerException instead.
 */
package app.di.providers;

import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase;

import app.store.dao.FavoriteDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FavoriteDaoProvider implements Factory {
    public final Provider<UserPreferencesDatabase> databaseProvider;

    public FavoriteDaoProvider(Provider<UserPreferencesDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        // Resolved on every call, so each returned DAO sits on whatever database instance this
        // Provider hands out at that moment.
        UserPreferencesDatabase userPreferencesDatabase = this.databaseProvider.get();
        if (userPreferencesDatabase != null) {
            FavoriteDao favoriteDao = new FavoriteDao(userPreferencesDatabase);
            Preconditions.checkNotNull(favoriteDao, "Cannot return null from a non-@Nullable @Provides method");
            return favoriteDao;
        }
        // Only reached when the Provider yielded null.
        throw new NullPointerException("userPreferencesDatabase");
    }
}
