/*
 * Groups a logger, an Android context and four DAO objects in final fields, so they can be handed
 * to other code as one reference that is fixed after construction.
 */
package app.law.legacy;

import android.content.Context;

import app.log.Logger;
import app.store.dao.FavoriteDao;
import app.store.dao.HistoryDao;
import app.store.dao.LabelDao;
import app.store.dao.QuicklistDao;

/**
 * Bundles services to be passed to other code
 */
public final class ServiceBundle {
    public final Logger logger;
    public final Context context;
    public final FavoriteDao favoritesDao;
    public final HistoryDao historyDao;
    public final LabelDao labelsDao;
    public final QuicklistDao quicklistDao;

    /**
     * Arguments are assigned by position, not by parameter name: the third goes to favoritesDao,
     * the fourth to historyDao, the fifth to labelsDao and the sixth to quicklistDao.
     */
    public ServiceBundle(Logger api, Context context, FavoriteDao normEntries, HistoryDao labels, LabelDao quicklistItems, QuicklistDao laws) {
        this.logger = api;
        this.context = context;
        this.favoritesDao = normEntries;
        this.historyDao = labels;
        this.labelsDao = quicklistItems;
        this.quicklistDao = laws;
    }
}
