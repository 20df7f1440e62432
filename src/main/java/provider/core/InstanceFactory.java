package provider.core;

import f0.e.b.c.f.a.ha1;

/**
 * A {@link MapProvider} implementation that returns a single instance for all calls to {@link
 * #get()}.
 */
public final class InstanceFactory<T> implements MapProvider<T> {
    static {
        // The created factory is discarded.
        new InstanceFactory<>(null);
    }

    /**
     * Every get() returns this same reference.
     */
    public final T instance;

    /**
     * The constructor accepts null. Only of() hands the value to ha1.b before building the
     * factory.
     */
    public InstanceFactory(T instance) {
        this.instance = instance;
    }

    @Override
    public T get() {
        return instance;
    }

    public static <T> MapProvider<T> of(T instance) {
        ha1.b(instance, "instance cannot be null");
        return new InstanceFactory<>(instance);
    }
}
