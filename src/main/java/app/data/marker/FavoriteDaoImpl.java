package app.data.marker;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.law.entries.FavoriteItem;

public final class FavoriteDaoImpl implements Identifiable {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<FavoriteItem> __insertionAdapterOfFavoriteItem;

  public final EntityDeletionOrUpdateAdapter<FavoriteItem> __deletionAdapterOfFavoriteItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByGarneNexId;

  public FavoriteDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteItem = new EntityInsertionAdapter<FavoriteItem>(__db) {
      @Override
      public String createQuery() {
        // Adding a norm that is already a favourite aborts, because law_norm_id has a unique
        // index.
        return "INSERT OR ABORT INTO `favorite_items` (`id`,`law_norm_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteItem value) {
        // A null id lets SQLite assign the next rowid for a new favourite.
        if (value.favoriteId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.favoriteId);
        }
        if (value.garneNexId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.garneNexId);
        }
      }
    };
    this.__deletionAdapterOfFavoriteItem = new EntityDeletionOrUpdateAdapter<FavoriteItem>(__db) {
      @Override
      public String createQuery() {
        // Deletes by row id, so the item must hold the id from its loaded row; a null id matches
        // nothing.
        return "DELETE FROM `favorite_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteItem value) {
        if (value.favoriteId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.favoriteId);
        }
      }
    };
    // Built but not stored in any field, so this update statement is never reached through the
    // DAO.
    new EntityDeletionOrUpdateAdapter<FavoriteItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `favorite_items` SET `id` = ?,`law_norm_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteItem value) {
        if (value.favoriteId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.favoriteId);
        }
        if (value.garneNexId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.garneNexId);
        }
        if (value.favoriteId == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.favoriteId);
        }
      }
    };
    // Not stored either; the delete-all statement is unreachable from this DAO.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_items";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGarneNexId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_items WHERE law_norm_id = ?";
        return _query;
      }
    };
  }

  public int countByGarneNexId(String garneNexId) {
    final String _sql = "SELECT COUNT(*) FROM favorite_items WHERE law_norm_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (garneNexId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, garneNexId);
    }
    // Room refuses queries on the main thread and throws here.
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT always returns one row; the zero branch only covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the statement back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }
}
