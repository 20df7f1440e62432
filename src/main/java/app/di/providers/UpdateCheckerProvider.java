/*
 * Supplies a new DefaultEventRelay on each get(). It needs no dependencies, so one shared factory
 * instance is kept in InstanceHolder.
 */
package app.di.providers;

import app.core.DefaultEventRelay;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class UpdateCheckerProvider implements Factory {

    // Holds the shared instance of this factory
    public static final class InstanceHolder {
        /**
         * Java class initialisation creates this instance once, the first time InstanceHolder is
         * accessed.
         */
        public static final UpdateCheckerProvider INSTANCE = new UpdateCheckerProvider();
    }

    @Override
    public Object get() {
        DefaultEventRelay defaultEventRelay = new DefaultEventRelay();
        Preconditions.checkNotNull(defaultEventRelay, "Cannot return null from a non-@Nullable @Provides method");
        return defaultEventRelay;
    }
}
