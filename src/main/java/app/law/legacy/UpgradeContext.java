package app.law.legacy;

import android.content.Context;

import app.log.Logger;
import data.storage.ZennoTorFiles;

/**
 * Holds the logger, context and storage paths that the scheme 0 upgrade hands to its stores.
 */
public final class UpgradeContext {
    /**
     * The logger used for logging
     */
    public final Logger logger;
    /**
     * The context in which this UpgradeManager works
     */
    public final Context context;
    /**
     * Storage paths
     */
    public final ZennoTorFiles storagePaths;

    /**
     * storagePaths may be null if the external directories were unavailable.
     */
    public UpgradeContext(final Logger logger, final Context context, final ZennoTorFiles storagePaths) {
        this.logger = logger;
        this.context = context;
        this.storagePaths = storagePaths;
    }
}
