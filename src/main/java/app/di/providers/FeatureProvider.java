/*
 * Supplies a new DefaultDateFormatter on each get(). It needs no dependencies, so one shared
 * factory instance is kept in InstanceHolder.
 */
package app.di.providers;

import app.format.date.DefaultDateFormatter;

import dagger.internal.Factory;

import dagger.internal.Preconditions;

public final class FeatureProvider implements Factory {

    // Holds the shared instance of this factory
    public static final class InstanceHolder {
        /**
         * Java class initialisation creates this instance once, the first time InstanceHolder is
         * accessed.
         */
        public static final FeatureProvider INSTANCE = new FeatureProvider();
    }

    @Override
    public Object get() {
        DefaultDateFormatter defaultDateFormatter = new DefaultDateFormatter();
        Preconditions.checkNotNull(defaultDateFormatter, "Cannot return null from a non-@Nullable @Provides method");
        return defaultDateFormatter;
    }
}
