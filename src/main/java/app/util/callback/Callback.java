package app.util.callback;

/**
 * A simple callback without data
 */
public interface Callback {
    /**
     * Called when the callback happens
     */
    void call();
}
