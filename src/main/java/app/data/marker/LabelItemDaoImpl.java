package app.data.marker;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.law.entries.LabelItem;

public final class LabelItemDaoImpl implements Persistable {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<LabelItem> __insertionAdapterOfLabelItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByLabelAndGarneNexId;

  public final SharedSQLiteStatement __preparedStmtOfDeleteByLabelId;

  public LabelItemDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLabelItem = new EntityInsertionAdapter<LabelItem>(__db) {
      @Override
      public String createQuery() {
        // Aborts when the norm already has this label, or when labelId is still minus one and no
        // such label exists.
        return "INSERT OR ABORT INTO `label_items` (`label_id`,`law_norm_id`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LabelItem value) {
        // labelId is a primitive long, so it is always bound; nothing here maps it to NULL.
        stmt.bindLong(1, value.labelId);
        if (value.garneNexId == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.garneNexId);
        }
      }
    };
    this.__preparedStmtOfDeleteByLabelAndGarneNexId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes one norm from one label without touching its other labels.
        final String _query = "DELETE FROM label_items WHERE label_id = ? AND law_norm_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByLabelId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM label_items WHERE label_id = ?";
        return _query;
      }
    };
  }

  public long countByGarneNexId(String garneNexId) {
    final String _sql = "SELECT COUNT(*) FROM label_items WHERE law_norm_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (garneNexId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, garneNexId);
    }
    // Main-thread access throws before the query runs.
    __db.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final long _result;
      if (_cursor.moveToFirst()) {
        // Read as long to match the return type; an empty cursor gives zero.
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
}
