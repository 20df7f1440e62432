package unnamed;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import app.log.Logger;
import app.law.entries.FavoriteItem;
import app.main.client.core.data.local.userdata.UserLawNormEntity;
import app.store.dao.FavoriteDao;
import app.data.marker.FavoriteDaoImpl;
import app.data.marker.GarneNexDaoImpl;
import app.main.client.core.data.providers.user.UserFavoriteProvider;
import app.favorites.FavoriteListViewModel;

import io.reactivex.functions.Action;

import java.util.List;

/**
 * Runs one of two completion steps chosen by step: 0 deletes the favorite row of each given norm,
 * 1 reloads the favorites list. Any other step throws.
 */
public final class FavoriteSaveAction implements Action {
    public final int step;
    public final Object host;
    public final Object entities;

    @Override
    public void run() {
        int i = this.step;
        if (i == 0) {
            List<UserLawNormEntity> list = (List<UserLawNormEntity>) this.entities;
            for (UserLawNormEntity userGarneNexEntity : list) {
                UserFavoriteProvider userFavoriteProvider = ((FavoriteListViewModel) this.host).userFavoriteProvider;
                FavoriteDao favoriteDao = userFavoriteProvider.database.userFavoriteEntityDao();
                String normId = userGarneNexEntity.id;
                FavoriteDaoImpl favoriteDaoImpl = (FavoriteDaoImpl)favoriteDao;
                if (favoriteDaoImpl == null) {
                    throw null;
                }
                // Looks up the favorite by norm id; only the first matching row is used, so
                // duplicates beyond it are left in place.
                RoomSQLiteQuery sqlQuery = RoomSQLiteQuery.acquire("SELECT * FROM favorite_items WHERE law_norm_id = ?", 1);
                // A null id is bound as SQL NULL, and "= ?" never matches NULL, so no favorite is
                // found for it.
                if (normId == null) {
                    sqlQuery.bindNull(1);
                } else {
                    sqlQuery.bindString(1, normId);
                }
                favoriteDaoImpl.database.b();
                Cursor cursor = DBUtil.query(favoriteDaoImpl.database, sqlQuery, false, null);
                FavoriteItem favoriteItem;

                try {
                    int favIdColumnIndex = d0.a.a.a.a.b(cursor, "id");
                    int garneNexIdColumnIndex = d0.a.a.a.a.b(cursor, "law_norm_id");
                    if (cursor.moveToFirst()) {
                        FavoriteItem favoriteItem2 = new FavoriteItem();
                        favoriteItem2.favoriteId = cursor.isNull(favIdColumnIndex) ? null : Long.valueOf(cursor.getLong(favIdColumnIndex));
                        favoriteItem2.garneNexId = cursor.getString(garneNexIdColumnIndex);
                        favoriteItem = favoriteItem2;
                    } else {
                        favoriteItem = null;
                    }
                } finally {
                    // Cursor and query are released in finally so a failed read does not leak
                    // them.
                    cursor.close();
                    sqlQuery.e();
                }

                if(favoriteItem == null) {
                    favoriteItem = null;
                } else {
                    // The norm entity is attached only when a favorite row exists; with no row
                    // favoriteItem stays null.
                    UserLawNormEntity item = ((GarneNexDaoImpl)userFavoriteProvider.database.userGarneNexEntityDao()).getById(normId);
                    favoriteItem.item = item;
                }

                UserFavoriteProvider userFavoriteProviderLocal = ((FavoriteListViewModel) this.host).userFavoriteProvider;
                FavoriteDao favoriteDaoLocal = userFavoriteProviderLocal.database.userFavoriteEntityDao();
                FavoriteItem possibleFavoriteItemLocal = favoriteItem;
                FavoriteDaoImpl favoriteDaoImplLocal = (FavoriteDaoImpl)favoriteDaoLocal;
                favoriteDaoImplLocal.database.b();
                // Delete runs inside a transaction; h marks it successful before e ends it, so an
                // exception in the delete leaves it unmarked.
                favoriteDaoImplLocal.database.c();
                try {
                    // Receives favoriteItem even when it is null, i.e. when the norm had no
                    // favorite row.
                    favoriteDaoImplLocal.deleteAdapter.a(possibleFavoriteItemLocal);
                    favoriteDaoImplLocal.database.h();
                } finally {
                    favoriteDaoImplLocal.database.e();
                }
            }
        } else if (i == 1) {
            // Step 1 reads logger and list size without using them; only loadFavorites has an
            // effect.
            Logger logger = ((FavoriteListViewModel) this.host).logger;
            ((List) this.entities).size();
            ((FavoriteListViewModel) this.host).loadFavorites();
        } else {
            throw null;
        }
    }

    public FavoriteSaveAction(int step, Object host, Object entities) {
        this.step = step;
        this.host = host;
        this.entities = entities;
    }
}
