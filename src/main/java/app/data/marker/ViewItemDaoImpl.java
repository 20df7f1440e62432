/*
 * Stores the ordered view list in law_view_items, where each row holds an id, a law_norm_id and an
 * integer order. Three entity adapters insert, update by id or delete by id, and deleteAll empties
 * the table through a shared statement. Every write runs in its own transaction after the
 * main-thread check. getAll returns rows sorted by the order column, so a caller that changes
 * position and calls update decides the list's sequence.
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
import app.law.entries.SortedItem;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserBrateVikItemEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class ViewItemDaoImpl implements UserBrateVikItemEntityDao, Archivable {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<SortedItem> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<SortedItem> deletionAdapter;

  public final EntityDeletionOrUpdateAdapter<SortedItem> updateAdapter;

  public final SharedSQLiteStatement deleteAllStatement;

  public ViewItemDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<SortedItem>(database) {
      @Override
      public String createQuery() {
        // `order` is an SQL keyword, so it stays backquoted here, in the update and in getAll's
        // ORDER BY; without the quotes the statement fails to parse.
        return "INSERT OR ABORT INTO `law_view_items` (`id`,`law_norm_id`,`order`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SortedItem value) {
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
        // position has no null branch and is bound as an integer in the third slot.
        stmt.bindLong(3, value.position);
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<SortedItem>(database) {
      @Override
      public String createQuery() {
        return "DELETE FROM `law_view_items` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SortedItem value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.id);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SortedItem>(database) {
      @Override
      public String createQuery() {
        // Slot 4 repeats the id as the WHERE key; a null id matches no row, so nothing is updated.
        return "UPDATE OR REPLACE `law_view_items` SET `id` = ?,`law_norm_id` = ?,`order` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SortedItem value) {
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
        stmt.bindLong(3, value.position);
        if (value.id == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.id);
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM law_view_items";
        return _query;
      }
    };
  }

  @Override
  public long insert(final SortedItem item) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Returns the new row id; INSERT OR ABORT throws on a constraint conflict and leaves the
      // transaction uncommitted.
      final long _result = insertionAdapter.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void update(final SortedItem item) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // handle's count of changed rows is dropped; an id with no row simply updates nothing,
      // without error.
      updateAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void delete(final SortedItem item) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      // Deletes by id only; the item's other fields are ignored, and an id with no row is not an
      // error.
      deletionAdapter.handle(item);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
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
  public List<SortedItem> getAll() {
    // Sorting by `order` gives callers their list sequence; rows with equal order come back in no
    // defined order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM law_view_items ORDER BY `order`", 0);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfGarneNexId = CursorUtil.getColumnIndexOrThrow(_cursor, "law_norm_id");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final List<SortedItem> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final SortedItem _item = new SortedItem();
        // getLong returns 0 for NULL, so isNull keeps a NULL id as null.
        _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        _item.garneNexId = _cursor.getString(_cursorIndexOfGarneNexId);
        // getInt reads a NULL order as 0.
        _item.position = _cursor.getInt(_cursorIndexOfOrder);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
