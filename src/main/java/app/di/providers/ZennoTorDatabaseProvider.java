/*
 * Builds a ZennoTorDatabase through Room from the injected Context and registers three migration
 * objects in a single addMigrations call. The builder is given the application context, while the
 * migrations receive the context as injected. ZennoTorOpenHelperProvider takes a database of this
 * type from its own Provider and exposes its open helper.
 */
package app.di.providers;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase;

import app.database.migration.ZennoTorMigration1;
import app.database.migration.LawdroidMigration2To3;
import app.database.migration.LawdroidMigration3To4;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.jvm.internal.Intrinsics;

import javax.inject.Provider;

/**
 * Opens the Room database stored as "LawdroidZennoTor.db", with its migrations registered.
 */
public final class ZennoTorDatabaseProvider implements Factory {
    public final Provider<Context> contextProvider;

    public ZennoTorDatabaseProvider(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = this.contextProvider.get();
        if (context != null) {
            // The application context is used so the database does not keep a reference to the
            // injected context.
            Context applicationContext = context.getApplicationContext();
            RoomDatabase.Builder<ZennoTorDatabase> builder = Room.databaseBuilder(applicationContext, ZennoTorDatabase.class, "LawdroidZennoTor.db");
            ZennoTorMigration1 zennoTorMigration1 = new ZennoTorMigration1(context);
            LawdroidMigration2To3 lawdroidMigration2To3 = new LawdroidMigration2To3(context);
            LawdroidMigration3To4 lawdroidMigration3To4 = new LawdroidMigration3To4(context);
            // One varargs call has the same effect as three separate calls. Room matches these
            // objects by their declared start and end versions, so their argument order does not
            // matter.
            builder.addMigrations(zennoTorMigration1, lawdroidMigration2To3, lawdroidMigration3To4);
            // Room opens the file and applies migrations lazily, on first access, not here.
            ZennoTorDatabase zennoTorDatabase = builder.build();
            Intrinsics.checkNotNullExpressionValue(zennoTorDatabase, "Room\n            .databa…tx))\n            .build()");
            Preconditions.checkNotNull(zennoTorDatabase, "Cannot return null from a non-@Nullable @Provides method");
            return zennoTorDatabase;
        }
        // Reached only when the Context Provider yields null.
        throw new NullPointerException("ctx");
    }
}
