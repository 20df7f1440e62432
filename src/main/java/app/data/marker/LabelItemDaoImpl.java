/*
 * Maintains label_items, the join rows that file a norm (law_norm_id) under a label (label_id),
 * with the pair as primary key. Writes add one pair, or delete by pair or by whole label, each
 * inside a transaction. Reads count pairs for a norm, for a pair or for a label, and list one
 * label's entries. Every method asserts a background thread, and the counting queries return 0
 * when the cursor has no row. Because insert throws on a pair that already exists,
 * countByLabelAndGarneNexId can tell beforehand whether a pair is stored.
 */
package app.data.marker;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.law.entries.LabelItem;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserLabelEntryEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class LabelItemDaoImpl implements UserLabelEntryEntityDao, Persistable {
  public final RoomDatabase database;

  /**
   * Binds labelId as a primitive long, so it has no NULL case, followed by the norm id. OR ABORT
   * rejects a duplicate (label_id, law_norm_id) pair.
   */
  public final EntityInsertionAdapter<LabelItem> __insertionAdapterOfLabelItem;

  /**
   * Deletes one pair; both parameters are bound in deleteByLabelAndGarneNexId.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByLabelAndGarneNexId;

  /**
   * Deletes every entry of one label.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteByLabelId;

  public LabelItemDaoImpl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfLabelItem = new EntityInsertionAdapter<LabelItem>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `label_items` (`label_id`,`law_norm_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelItem value) {
        stmt.bindLong(1, value.labelId);
        if (value.garneNexId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.garneNexId);
        }
      }
    };
    this.__preparedStmtOfDeleteByLabelAndGarneNexId = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM label_items WHERE label_id = ? AND law_norm_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLabelId = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM label_items WHERE label_id = ?";
        return _query;
      }
    };
  }

  @Override
  public long countByGarneNexId(String garneNexId) {
    final String _sql = "SELECT COUNT(*) FROM label_items WHERE law_norm_id = ?";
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
      final long _result;
      if (_cursor.moveToFirst()) {
        _result = _cursor.getLong(0);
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
  public void insert(final LabelItem item) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      __insertionAdapterOfLabelItem.insert(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteByLabelAndGarneNexId(final long labelId, final String garneNexId) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLabelAndGarneNexId.acquire();
    _stmt.bindLong(1, labelId);
    _stmt.bindString(2, garneNexId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteByLabelAndGarneNexId.release(_stmt);
    }
  }

  @Override
  public void deleteByLabelId(final long labelId) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByLabelId.acquire();
    _stmt.bindLong(1, labelId);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteByLabelId.release(_stmt);
    }
  }

  @Override
  public long countByLabelAndGarneNexId(final long labelId, final String garneNexId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM label_items WHERE label_id = ? AND law_norm_id = ?", 2);
    _statement.bindLong(1, labelId);
    _statement.bindString(2, garneNexId);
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
  public long getLabelItemsCount(final long labelId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(*) FROM label_items WHERE label_id = ?", 1);
    _statement.bindLong(1, labelId);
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
  public List<LabelItem> getByLabelId(final long labelId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM label_items WHERE label_id = ?", 1);
    _statement.bindLong(1, labelId);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfLabelId = CursorUtil.getColumnIndexOrThrow(_cursor, "label_id");
      final int _cursorIndexOfGarneNexId = CursorUtil.getColumnIndexOrThrow(_cursor, "law_norm_id");
      final List<LabelItem> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LabelItem _item = new LabelItem();
        _item.labelId = _cursor.getLong(_cursorIndexOfLabelId);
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
