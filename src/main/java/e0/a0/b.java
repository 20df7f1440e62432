/*
 * Drives a saved-state registry (a) for an owner (c): a() restores the registry from a Bundle
 * during the owner's initialization, and b() writes its state back out. All of the registry's
 * state goes under one fixed bundle key. On save, any state restored earlier is merged with fresh
 * bundles from the providers that are registered now.
 */
package e0.a0;

import android.os.Bundle;

import androidx.savedstate.Recreator;
import androidx.savedstate.SavedStateRegistry$1;

import e0.r.i;
import e0.r.q;

import java.util.Map;

/**
 * A controller class to manage {@link a}.
 */
public final class b {

    public final c a;
    public final a b_4;

    public b(c owner) {
        this.a = owner;
        this.b_4 = new a();
    }

    /**
     * Throws IllegalStateException unless the owner's lifecycle is still INITIALIZED and the
     * registry has not been restored yet, so it may run only once. A null savedState leaves no
     * restored bundle.
     */
    public void a(Bundle savedState) {
        i lifecycle = a.getLifecycle();
        if (((q) lifecycle).c != i.b.INITIALIZED) {
            throw new IllegalStateException("Restarter must be created only during "
                    + "owner's initialization stage");
        }
        lifecycle.a(new Recreator(a));
        a registry = this.b_4;
        if (registry.c) {
            throw new IllegalStateException("SavedStateRegistry was already restored.");
        }
        if (savedState != null) {
            registry.b = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
        }
        lifecycle.a(new SavedStateRegistry$1(registry));
        registry.c = true;
    }

    /**
     * Restored entries are copied first, and each provider's bundle then overwrites any entry with
     * the same key; for example, a restored "x" is replaced by a fresh bundle from a provider
     * registered under "x".
     */
    public void b(Bundle outBundle) {
        a registry = this.b_4;
        Bundle components = new Bundle();
        Bundle restored = registry.b;
        if (restored != null) {
            components.putAll(restored);
        }
        e0.c.a.b.b.d iterator = registry.a_4.c();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            components.putBundle((String) entry.getKey(), ((a.b) entry.getValue()).a());
        }
        outBundle.putBundle("androidx.lifecycle.BundlableSavedStateRegistry.key", components);
    }
}
