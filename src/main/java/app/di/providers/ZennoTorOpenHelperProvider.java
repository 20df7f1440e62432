/*
 * Exposes the SupportSQLiteOpenHelper of the ZennoTorDatabase resolved from its Provider, so
 * consumers get the lower-level SQLite helper instead of the Room database object. A null database
 * throws NullPointerException.
 */
package app.di.providers;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

public final class ZennoTorOpenHelperProvider implements Factory {
    public final Provider<ZennoTorDatabase> databaseProvider;

    public ZennoTorOpenHelperProvider(Provider<ZennoTorDatabase> databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    @Override
    public Object get() {
        ZennoTorDatabase zennoTorDatabase = this.databaseProvider.get();
        if (zennoTorDatabase != null) {
            // This is the database's own helper, not a new one, so work done through it reaches
            // the same underlying database file as the Room object.
            SupportSQLiteOpenHelper openHelper = zennoTorDatabase.getOpenHelper();
            Intrinsics.checkNotNullExpressionValue(openHelper, "zennoTorDatabase.openHelper");
            Preconditions.checkNotNull(openHelper, "Cannot return null from a non-@Nullable @Provides method");
            return openHelper;
        }
        // Only reached when the database Provider yielded null.
        throw new NullPointerException("zennoTorDatabase");
    }
}
