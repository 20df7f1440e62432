/*
 * Creates the Room database that the DAO factories in this package take as their dependency, with
 * five migration objects registered on its builder. The builder is given the application context,
 * which lives as long as the process, while each migration receives the context exactly as
 * injected. Each get() builds a separate database object, so sharing one across DAOs depends on
 * how this factory's result is scoped.
 */
package app.di.providers;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase;

import app.database.migration.UserDataMigration1To2;
import app.database.migration.UserDataMigration2To3;
import app.database.migration.UserDataMigration3To4;
import app.database.migration.UserDataMigration4To5;
import app.database.migration.UserDataMigration5To6;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

public final class UserPreferencesDatabaseProvider implements Factory {
    public final Provider<Context> contextProvider;

    public UserPreferencesDatabaseProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        if (context != null) {
            // The application context is used here so the database object does not keep a
            // reference to the injected context itself.
            Context applicationContext = context.getApplicationContext();
            RoomDatabase.Builder<UserPreferencesDatabase> builder = Room.databaseBuilder(applicationContext, UserPreferencesDatabase.class, "Lawdroid.db");
            // Room picks migrations by the start and end versions each object declares, not by the
            // order of these calls. If no path exists from an installed version, opening fails
            // unless a destructive fallback is configured.
            builder.addMigrations(new UserDataMigration1To2(context));
            builder.addMigrations(new UserDataMigration2To3(context));
            builder.addMigrations(new UserDataMigration3To4(context));
            builder.addMigrations(new UserDataMigration4To5(context));
            builder.addMigrations(new UserDataMigration5To6(context));
            // build() does not open the file; Room opens it, and runs any needed migrations, on
            // first access.
            UserPreferencesDatabase userPreferencesDatabase = builder.build();
            Intrinsics.checkNotNullExpressionValue(userPreferencesDatabase, "Room\n            .databa…tx))\n            .build()");
            Preconditions.checkNotNull(userPreferencesDatabase, "Cannot return null from a non-@Nullable @Provides method");
            return userPreferencesDatabase;
        }
        // Reached only when the Context Provider yields null.
        throw new NullPointerException("ctx");
    }
}
