package provider.core;

import javax.inject.Provider;

/**
 * A {@link Provider} implementation that memoizes the result of the first invocation of another
 * {@link Provider}, without locking.
 *
 * <p>The class is initialized with a delegate provider, and it delegates to that provider's {@code
 * get()} method once and then retains the instance for all future invocations.
 */
public final class SingleCheck<T> implements Provider<T> {
    /**
     * This is a separate sentinel from DoubleCheck's, and each class compares only against its
     * own.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> provider;
    public volatile Object instance = UNINITIALIZED;

    public SingleCheck(Provider<T> provider) {
        this.provider = provider;
    }

    @Override
    @SuppressWarnings("unchecked") // cast only happens when result comes from the provider
    public T get() {
        Object result = instance;
        // There is no lock, so concurrent first callers can each call the delegate. Each of them
        // returns its own result.
        if (result == UNINITIALIZED) {
            Provider<T> providerReference = provider;
            if (providerReference == null) {
                // We've already got the result from the provider, which nulled the reference
                // to the provider and stored the result in {@code instance}. We can safely read {@code instance}
                // again in case this thread didn't see it during the previous read.
                result = instance;
            } else {
                result = providerReference.get();
                // instance is written before provider is nulled. A caller that sees a null
                // provider therefore finds the result in instance.
                instance = result;
                provider = null;
            }
        }
        return (T) result;
    }

    public static <P extends Provider<T>, T> Provider<T> wrap(P provider) {
        // A DoubleCheck is returned unchanged, since it already memoizes under a lock. null fails
        // both instanceof tests and reaches the throw below.
        if (provider instanceof SingleCheck || provider instanceof DoubleCheck) {
            return provider;
        }

        if (provider == null) {
            throw new NullPointerException();
        }
        return new SingleCheck<>(provider);
    }
}
