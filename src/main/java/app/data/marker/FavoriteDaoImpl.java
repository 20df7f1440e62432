/*
 * Reads and writes rows of the favorite_items table, where each row links an auto-numbered id to
 * one law_norm_id. The constructor compiles the statement objects once. insert and
 * deleteByGarneNexId run a single statement inside a database transaction. The count and list
 * queries acquire a pooled RoomSQLiteQuery, read a cursor and release both in finally. Every query
 * method calls assertNotMainThread first, so callers must run them on a background thread. Rows
 * come back as FavoriteItem objects with only favoriteId and garneNexId filled; their item field
 * stays null until a caller sets it.
 */
package app.data.marker;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.law.entries.FavoriteItem;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserFavoriteEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class FavoriteDaoImpl implements UserFavoriteEntityDao, Identifiable {
  /**
   * The Room database that every statement here is compiled against and whose transactions wrap
   * the writes.
   */
  public final RoomDatabase database;

  public final EntityInsertionAdapter<FavoriteItem> __insertionAdapterOfFavoriteItem;

  /**
   * Binds only favoriteId into the WHERE clause; a null favoriteId binds NULL, and `id = NULL`
   * matches no row in SQL, so nothing is deleted.
   */
  public final EntityDeletionOrUpdateAdapter<FavoriteItem> deleteAdapter;

  /**
   * Shared compiled statement; each acquire must be paired with a release so the next caller can
   * reuse it.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByGarneNexId;

  public FavoriteDaoImpl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfFavoriteItem = new EntityInsertionAdapter<FavoriteItem>(database) {
      @Override
      public String createQuery() {
        // OR ABORT makes a second favorite for the same norm fail against the unique law_norm_id
        // index, and the resulting exception leaves the table unchanged.
        return "INSERT OR ABORT INTO `favorite_items` (`id`,`law_norm_id`) VALUES (?,?)";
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
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<FavoriteItem>(database) {
      @Override
      public String createQuery() {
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
    new EntityDeletionOrUpdateAdapter<FavoriteItem>(database) {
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
    new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_items";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByGarneNexId = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite_items WHERE law_norm_id = ?";
        return _query;
      }
    };
  }

  @Override
  public int countByGarneNexId(String garneNexId) {
    final String _sql = "SELECT COUNT(*) FROM favorite_items WHERE law_norm_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (garneNexId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, garneNexId);
    }
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the else branch only guards against an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public long insert(final FavoriteItem item) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final long _result = __insertionAdapterOfFavoriteItem.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByGarneNexId(final String garneNexId) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByGarneNexId.acquire();
    _stmt.bindString(1, garneNexId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteByGarneNexId.release(_stmt);
    }
  }

  @Override
  public List<FavoriteItem> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite_items ORDER BY id", 0);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGarneNexId = CursorUtil.getColumnIndexOrThrow(_cursor, "law_norm_id");
      // getCount pre-sizes the list; an empty table yields an empty list, not null.
      final List<FavoriteItem> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final FavoriteItem _item = new FavoriteItem();
        // The isNull check keeps a NULL id as null instead of getLong's 0.
        _item.favoriteId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        _item.garneNexId = _cursor.getString(_cursorIndexOfGarneNexId);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
