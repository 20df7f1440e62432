package app.download;

import android.content.Context;

import app.log.Logger;

/**
 * Base class for a view model.
 */
public abstract class BaseViewModel<T> {

    /**
     * The current UI state.
     */
    public T state;

    /**
     * The context.
     */
    public Context context;

    /**
     * The logger.
     */
    public final Logger logger;

    /**
     * Stores the context and logger for subclasses; the state starts as null until a subclass sets
     * it.
     */
    public BaseViewModel(Context context, Logger logger) {
        this.context = context;
        this.logger = logger;
    }
}
