package app.law.legacy;

import android.content.Context;

import app.log.Logger;

/**
 * This class holds the api service and a context to be passed to other classes
 */
public final class CoreHolder {
    public final Logger logger;
    public final Context context;
    
    /**
     * Both arguments are stored as given, without any null check, and the final fields keep the
     * same references for the holder's lifetime.
     */
    public CoreHolder(Logger api, Context context) {
        this.logger = api;
        this.context = context;
    }
}
