/*
 * Keeps the quick list in quicklist_items, where each row links an id to a law_norm_id. Single
 * items are added through insertionAdapter, and removals run through two shared statements, one
 * emptying the table and one removing every row for a given norm id. Each write runs in its own
 * transaction after Room's main-thread check. countByGarneNexId and getAll read the table back,
 * the latter in id order.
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

import app.law.entries.ItemRef;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserQuickListEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class QuicklistDaoImpl implements UserQuickListEntityDao, Exportable {
  public final RoomDatabase database;

  /**
   * INSERT OR ABORT: a row that breaks a constraint throws instead of being skipped, and insert's
   * transaction is then rolled back.
   */
  public final EntityInsertionAdapter<ItemRef> insertionAdapter;

  /**
   * Compiled once and reused through acquire and release; takes no arguments.
   */
  public final SharedSQLiteStatement deleteAllStatement;

  /**
   * Takes one argument, the norm id, and removes every matching row, not just one.
   */
  public final SharedSQLiteStatement deleteByNormIdStatement;

  public QuicklistDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<ItemRef>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `quicklist_items` (`id`,`law_norm_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemRef value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.garneNexId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.garneNexId);
        }
      }
    };
    // Deletion adapter; constructed but not kept.
    new EntityDeletionOrUpdateAdapter<ItemRef>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `quicklist_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemRef value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    // Update adapter; constructed but not kept.
    new EntityDeletionOrUpdateAdapter<ItemRef>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `quicklist_items` SET `id` = ?,`law_norm_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemRef value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
        if (value.garneNexId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.garneNexId);
        }
        if (value.id == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.id);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM quicklist_items";
        return _query;
      }
    };
    this.deleteByNormIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM quicklist_items WHERE law_norm_id = ?";
        return _query;
      }
    };
  }

  @Override
  public int countByGarneNexId(final String id) {
    final String _sql = "SELECT COUNT(*) FROM quicklist_items WHERE law_norm_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so the count comes back as 0.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) yields one row; the 0 branch only guards an empty cursor.
      if(_cursor.moveToFirst()) {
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
  public long insert(final ItemRef item) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Returns the row id reported for the new row; a constraint conflict throws before
      // setTransactionSuccessful, so nothing is committed.
      final long _result = insertionAdapter.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByGarneNexId(final String garneNexId) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteByNormIdStatement.acquire();
    // There is no null branch here, unlike countByGarneNexId, so callers pass a non-null id.
    _stmt.bindString(1, garneNexId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      // The statement is released only after the transaction ends, so the next call can acquire
      // the same compiled statement again.
      deleteByNormIdStatement.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteAllStatement.release(_stmt);
    }
  }

  @Override
  public List<ItemRef> getAll() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM quicklist_items ORDER BY id", 0);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGarneNexId = CursorUtil.getColumnIndexOrThrow(_cursor, "law_norm_id");
      // Sized to the row count so the list does not grow while it fills.
      final List<ItemRef> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final ItemRef _item = new ItemRef();
        // isNull is checked because getLong returns 0 for NULL; a NULL id stays null instead of
        // becoming 0.
        _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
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
