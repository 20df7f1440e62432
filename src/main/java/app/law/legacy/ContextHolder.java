package app.law.legacy;

import android.content.Context;

import app.log.Logger;

/**
 * This class holds a context and api service
 */
public final class ContextHolder {
    public final Logger logger;
    public final Context context;

    /**
     * Both arguments are stored as given, without a null check, and the final fields cannot be
     * reassigned.
     */
    public ContextHolder(Logger api, Context context) {
        this.logger = api;
        this.context = context;
    }
}
