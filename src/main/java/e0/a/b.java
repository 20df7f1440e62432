package e0.a;

import androidx.annotation.MainThread;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Callback for handling events when the user requests to navigate backward.
 *
 */
public abstract class b {
    public boolean a;
    /**
     * The loop in b() iterates over a snapshot, so entries can be added or removed during cancel()
     * without ConcurrentModificationException.
     */
    public CopyOnWriteArrayList<a> b = new CopyOnWriteArrayList<>();

    /**
     * Creates a callback.
     *
     * @param enabled the default enabled state for this callback
     *
     */
    public b(boolean enabled) {
        this.a = enabled;
    }

    /**
     * Callback for handling the back press.
     */
    @MainThread
    public abstract void a();

    /**
     * Cancels every registered entry; with an empty list this does nothing.
     */
    public final void b() {
        for (a cancellable : b) {
            cancellable.cancel();
        }
    }
}
