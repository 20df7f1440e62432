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
    public final Logger api;
    public final Context context;
    public final FavoriteDao normEntries;
    /**
     * The field names do not match the declared DAO types, so the type, not the name, tells which
     * DAO a field holds.
     */
    public final HistoryDao labels;
    public final LabelDao quicklistItems;
    public final QuicklistDao laws;

    /**
     * Every argument is stored as given, without any null check or copy, and each field is final,
     * so the reference is fixed once the bundle is built.
     */
    public ServiceBundle(Logger api, Context context, FavoriteDao normEntries, HistoryDao labels, LabelDao quicklistItems, QuicklistDao laws) {
        this.api = api;
        this.context = context;
        this.normEntries = normEntries;
        this.labels = labels;
        this.quicklistItems = quicklistItems;
        this.laws = laws;
    }
}
