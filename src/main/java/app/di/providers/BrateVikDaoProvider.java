/*
 * Supplies a BrateVikDao built on the UserPreferencesDatabase resolved from its Provider, throwing
 * NullPointerException when that Provider yields null.
 */
package app.di.providers;

import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase;

import app.store.dao.BrateVikDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wraps the user preferences database in a BrateVikDao; each get() creates a new DAO.
 */
public final class BrateVikDaoProvider implements Factory {
    public final Provider<UserPreferencesDatabase> databaseProvider;

    public BrateVikDaoProvider(Provider<UserPreferencesDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        // Queried on every call, so whether successive DAOs share one database depends on how this
        // Provider is scoped.
        UserPreferencesDatabase userPreferencesDatabase = this.databaseProvider.get();
        if (userPreferencesDatabase != null) {
            BrateVikDao brateVikDao = new BrateVikDao(userPreferencesDatabase);
            Preconditions.checkNotNull(brateVikDao, "Cannot return null from a non-@Nullable @Provides method");
            return brateVikDao;
        }
        // Reached only when the Provider returned null; the message names the missing dependency.
        throw new NullPointerException("userPreferencesDatabase");
    }
}
