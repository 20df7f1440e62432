package app.data.marker;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.law.entries.HistoryItem;
import f0.e.b.c.f.a.ha1;

public final class HistoryDaoImpl implements Timestamped {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<HistoryItem> __insertionAdapterOfHistoryItem;

  public final EntityDeletionOrUpdateAdapter<HistoryItem> __updateAdapterOfHistoryItem;

  public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public final SharedSQLiteStatement __preparedStmtOfDeleteOldest;

  public HistoryDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryItem = new EntityInsertionAdapter<HistoryItem>(__db) {
      @Override
      public String createQuery() {
        // Aborts when the same id, norm and date already exist together.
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
        // The date is stored as text through the converter; a null result is stored as NULL.
        _tmp = ha1.a(value.date);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
      }
    };
    // Built but not kept, so history rows cannot be deleted singly through this DAO.
    new EntityDeletionOrUpdateAdapter<HistoryItem>(__db) {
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
    this.__updateAdapterOfHistoryItem = new EntityDeletionOrUpdateAdapter<HistoryItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE removes any row that would collide with the new key values.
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
        _tmp = ha1.a(value.date);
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
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM history_items";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOldest = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes the given number of rows with the earliest dates; text dates sort by string
        // order, not by time.
        final String _query = "DELETE FROM history_items WHERE id IN (SELECT id FROM history_items ORDER BY date ASC LIMIT ?)";
        return _query;
      }
    };
  }

  public void deleteOldest(long amount) {
    __db.assertNotMainThread();
    // The shared statement must be released in finally or later callers cannot reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOldest.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, amount);
    // Runs inside a transaction so the select and delete happen as one step.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteOldest.release(_stmt);
    }
  }
}
