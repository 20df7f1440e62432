/*
 * Stores the history of opened norms in history_items. Each row carries an id, a law_norm_id and a
 * date that DateConverter writes as text. Writes (insert, deleteAll, deleteOldest) run one
 * statement inside a transaction. Reads (count, getAll) open a pooled query, walk the cursor and
 * release it in finally. getAll returns entries sorted by date, and deleteOldest trims from that
 * same end. For example, with 105 rows and a limit of 100, a caller would call deleteOldest(5) to
 * remove the five earliest dates. Every method asserts that it is not on the main thread.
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
import app.law.entries.HistoryItem;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserHistoryEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class HistoryDaoImpl implements UserHistoryEntityDao, Timestamped {
  /**
   * Database used for all statements and transactions in this DAO.
   */
  public final RoomDatabase database;

  /**
   * Binds id, norm id and the date converted by DateConverter.toText. A null text binds NULL into
   * the date column.
   */
  public final EntityInsertionAdapter<HistoryItem> __insertionAdapterOfHistoryItem;

  /**
   * Rewrites a whole row matched by its id. favoriteId is bound twice: as the new id in parameter
   * 1 and in the WHERE clause in parameter 4. OR REPLACE first removes any other row that the new
   * values would clash with.
   */
  public final EntityDeletionOrUpdateAdapter<HistoryItem> __updateAdapterOfHistoryItem;

  /**
   * Statement that empties history_items in one DELETE.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Statement whose LIMIT parameter is bound to the number of oldest rows to drop.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

  public HistoryDaoImpl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfHistoryItem = new EntityInsertionAdapter<HistoryItem>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `history_items` (`id`,`law_norm_id`,`date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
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
        final String _tmp;
        _tmp = DateConverter.toText(value.date);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    new EntityDeletionOrUpdateAdapter<HistoryItem>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `history_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
        if (value.favoriteId == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.favoriteId);
        }
      }
    };
    this.__updateAdapterOfHistoryItem = new EntityDeletionOrUpdateAdapter<HistoryItem>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `history_items` SET `id` = ?,`law_norm_id` = ?,`date` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryItem value) {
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
        final String _tmp;
        _tmp = DateConverter.toText(value.date);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.favoriteId == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.favoriteId);
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history_items";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Deletes the given number of rows with the earliest dates; DateConverter's text sorts in
        // time order.
        final String _query = "DELETE FROM history_items WHERE id IN (SELECT id FROM history_items ORDER BY date ASC LIMIT ?)";
        return _query;
      }
    };
  }

  @Override
  public void deleteOldest(long amount) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldest.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, amount);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteOldest.release(_stmt);
    }
  }

  @Override
  public long insert(final HistoryItem item) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final long _result = __insertionAdapterOfHistoryItem.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public long count() {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM history_items", 0);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      return _cursor.moveToFirst() ? _cursor.getLong(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<HistoryItem> getAll() {
    // Sorting by the date text puts the earliest entry first, which is the row deleteOldest(1)
    // targets; the query does not fix the order of rows with equal dates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM history_items ORDER BY date", 0);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGarneNexId = CursorUtil.getColumnIndexOrThrow(_cursor, "law_norm_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final List<HistoryItem> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryItem _item = new HistoryItem();
        // The isNull check keeps a NULL id as null rather than 0.
        _item.favoriteId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        _item.garneNexId = _cursor.getString(_cursorIndexOfGarneNexId);
        // DateConverter.toDate turns the stored text back into a Date. The item field is not
        // loaded and stays null.
        _item.date = DateConverter.toDate(_cursor.getString(_cursorIndexOfDate));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
