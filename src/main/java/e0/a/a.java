package e0.a;

import androidx.annotation.MainThread;

/**
 * Represents a cancelable thing
 */
public interface a {
    /**
     * Cancel this thing
     */
    @MainThread
    void cancel();
}
