package provider.core;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result of another {@link Provider}.
 * If {@link #get} is called multiple times, the same instance is always returned.
 *
 * <p><b>This class is thread-safe</b>.
 */
public final class DoubleCheck<T> implements Provider<T> {
    /**
     * The sentinel is compared by identity, so a provider that returns null still has that null
     * cached.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public DoubleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    /**
     * Throws if an instance was already set and differs from the new one, which is likely caused
     * by a circular dependency.
     */
    public static Object reentrantCheck(Object currentInstance, Object newInstance) {
        // Re-setting the same instance passes. Only a differing object throws.
        if (currentInstance != UNINITIALIZED && currentInstance != newInstance) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning " + "different results: "
                    + currentInstance
                    + " & "
                    + newInstance
                    + ". This is likely "
                    + "due to a " + "circular dependency.");
        }
        return newInstance;
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    @Override
    public T get() {
        // Reading the volatile field once into a local means that after initialization each call
        // costs a single volatile read.
        Object result = instance;
        if (result == UNINITIALIZED) {
            synchronized (this) {
                // Read again under the lock, because another thread may have finished
                // initialization while this one waited.
                result = instance;
                if (result == UNINITIALIZED) {
                    // The delegate may call back into this get() on the same thread, because
                    // synchronized is reentrant, and store a value there first.
                    result = provider.get();

                    /* Test whether the call to provider.get() already set a different instance.
                     * This throws if something has gone wrong with construction (likely circular dependency).
                     */
                    reentrantCheck(instance, result);

                    // instance is published before provider is nulled, so no caller that finds a
                    // value will need the provider again.
                    instance = result;

                    // Null out the reference to the provider. We are never going to need it again, so we can make it eligible
                    // for GC.
                    provider = null;
                }
            }
        }
        return (T) result;
    }

    /**
     * A null delegate throws NullPointerException. An existing DoubleCheck is returned as is, so
     * wrapping twice adds no extra layer.
     */
    public static <P extends Provider<T>, T> Provider<T> wrap(P delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }

        if (delegate instanceof DoubleCheck) {
            return delegate;
        }
        return new DoubleCheck<>(delegate);
    }
}
