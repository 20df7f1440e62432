/*
 * Step 0 removes favorites: for each GarneNex in the list it looks up the favorite row with that
 * law norm id, attaches the GarneNex to it and deletes it in a transaction. Step 1 reloads the
 * view model's favorites. The host must be a FavoriteListViewModel and, for step 0, the entities a
 * List of GarneNex; a step other than 0 or 1 throws a NullPointerException.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.log.Logger;
import app.law.entries.FavoriteItem;
import app.law.entries.GarneNex;
import app.store.dao.FavoriteDao;
import app.data.marker.FavoriteDaoImpl;
import app.data.marker.GarneNexDaoImpl;
import androidx.room.util.CursorUtil;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserFavoriteEntityDao;
import app.favorites.FavoriteListViewModel;

import io.reactivex.functions.Action;

import java.util.List;

public final class FavoriteSaveAction implements Action {
    public final int step;
    public final Object host;
    public final Object entities;

    @Override
    public void run() {
        int i = this.step;
        if (i == 0) {
            List<GarneNex> list = (List<GarneNex>) this.entities;
            for (GarneNex userGarneNexEntity : list) {
                // The provider and its favorite DAO are read from the host again on every pass of
                // the loop.
                FavoriteDao userFavoriteProvider = ((FavoriteListViewModel) this.host).userFavoriteProvider;
                UserFavoriteEntityDao favoriteDao = userFavoriteProvider.database.userFavoriteEntityDao();
                String normId = userGarneNexEntity.id;
                FavoriteDaoImpl favoriteDaoImpl = (FavoriteDaoImpl)favoriteDao;
                // The DAO must be a FavoriteDaoImpl; a null DAO throws a NullPointerException
                // here.
                if (favoriteDaoImpl == null) {
                    throw null;
                }
                RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM favorite_items WHERE law_norm_id = ?", 1);
                // A null norm id binds SQL NULL, and law_norm_id = NULL matches no row, so such a
                // norm deletes nothing.
                if (normId == null) {
                    sqlQuery.bindNull(1);
                } else {
                    sqlQuery.bindString(1, normId);
                }
                // Room throws here if the thread is inside a suspending transaction.
                favoriteDaoImpl.database.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(favoriteDaoImpl.database, sqlQuery, false, null);
                FavoriteItem favoriteItem;

                try {
                    int favIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int garneNexIdColumnIndex = CursorUtil.getColumnIndexOrThrow(cursor, "law_norm_id");
                    // Only the first matching row is read, so if several rows share the norm id
                    // only one of them is deleted per run.
                    if (cursor.moveToFirst()) {
                        FavoriteItem favoriteItem2 = new FavoriteItem();
                        // A NULL id column yields a null favoriteId rather than 0.
                        favoriteItem2.favoriteId = cursor.isNull(favIdColumnIndex) ? null : Long.valueOf(cursor.getLong(favIdColumnIndex));
                        favoriteItem2.garneNexId = cursor.getString(garneNexIdColumnIndex);
                        favoriteItem = favoriteItem2;
                    } else {
                        favoriteItem = null;
                    }
                } finally {
                    // Closing the cursor and releasing the query in finally frees them even when a
                    // column lookup throws.
                    cursor.close();
                    sqlQuery.release();
                }

                if(favoriteItem == null) {
                    favoriteItem = null;
                } else {
                    // The GarneNex is looked up by the same norm id and stored on the item before
                    // the delete.
                    GarneNex item = ((GarneNexDaoImpl)userFavoriteProvider.database.userGarneNexEntityDao()).getById(normId);
                    favoriteItem.item = item;
                }

                FavoriteDao userFavoriteProviderLocal = ((FavoriteListViewModel) this.host).userFavoriteProvider;
                UserFavoriteEntityDao favoriteDaoLocal = userFavoriteProviderLocal.database.userFavoriteEntityDao();
                FavoriteItem possibleFavoriteItemLocal = favoriteItem;
                FavoriteDaoImpl favoriteDaoImplLocal = (FavoriteDaoImpl)favoriteDaoLocal;
                // A norm without a favorite row has nothing to delete.
                if (possibleFavoriteItemLocal == null) {
                    continue;
                }
                favoriteDaoImplLocal.database.assertNotSuspendingTransaction();
                // Delete runs inside a transaction, marked successful before it ends, so an
                // exception in the delete leaves it unmarked.
                favoriteDaoImplLocal.database.beginTransaction();
                try {
                    favoriteDaoImplLocal.deleteAdapter.handle(possibleFavoriteItemLocal);
                    favoriteDaoImplLocal.database.setTransactionSuccessful();
                } finally {
                    favoriteDaoImplLocal.database.endTransaction();
                }
            }
        } else if (i == 1) {
            // Step 1 refreshes the favorite list by calling loadFavorites on the host.
            Logger logger = ((FavoriteListViewModel) this.host).logger;
            ((List) this.entities).size();
            ((FavoriteListViewModel) this.host).loadFavorites();
        } else {
            throw null;
        }
    }

    /**
     * The step picks the branch in run; host and entities are cast inside each branch, so their
     * types must match the step.
     */
    public FavoriteSaveAction(int step, Object host, Object entities) {
        this.step = step;
        this.host = host;
        this.entities = entities;
    }
}
