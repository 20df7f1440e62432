/*
 * Manages user-defined labels in the labels table. Each label is an auto-numbered id plus a title
 * that a unique index keeps distinct. insert and deleteById each wrap a single statement in a
 * transaction, and getAll reads every label ordered by id. Every method asserts a background
 * thread. Entries under a label are stored separately and removed through
 * LabelItemDaoImpl.deleteByLabelId.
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
import app.law.entries.Label;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserLabelEntityDao;

import java.util.ArrayList;
import java.util.List;

public final class LabelDaoImpl implements UserLabelEntityDao, Searchable {
  /**
   * Database used for every statement and transaction in this DAO.
   */
  public final RoomDatabase database;

  /**
   * Insert adapter. A duplicate title violates the unique title index, and OR ABORT turns that
   * into an exception instead of a new row.
   */
  public final EntityInsertionAdapter<Label> __insertionAdapterOfLabel;

  /**
   * Binds id into both SET and WHERE and title into SET; a Label whose id is null binds NULL in
   * the WHERE clause and matches no row.
   */
  public final EntityDeletionOrUpdateAdapter<Label> updateAdapter;

  /**
   * Shared statement for deleting a single label by id; acquire and release are paired in
   * deleteById.
   */
  public final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public LabelDaoImpl(RoomDatabase database) {
    this.database = database;
    this.__insertionAdapterOfLabel = new EntityInsertionAdapter<Label>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `labels` (`id`,`title`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Label value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Label>(database) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes another label holding the same title; if that label has items, the
        // foreign key (no cascade) fails the update instead.
        return "UPDATE OR REPLACE `labels` SET `id` = ?,`title` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Label value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // The label's items must be deleted first; the foreign key does not cascade.
        final String _query = "DELETE FROM labels WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public long insert(final Label item) {
    database.assertNotMainThread();
    database.beginTransaction();
    try {
      final long _result = __insertionAdapterOfLabel.insertAndReturnId(item);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteById(final long id) {
    database.assertNotMainThread();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
    _stmt.bindLong(1, id);
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      __preparedStmtOfDeleteById.release(_stmt);
    }
  }

  @Override
  public List<Label> getAll() {
    // Ordering by id gives creation order, not alphabetical order; Label.compareTo sorts by title
    // when that is needed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM labels ORDER BY id", 0);
    database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final List<Label> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Label _item = new Label();
        // The isNull check keeps a NULL id as null instead of 0.
        _item.id = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getLong(_cursorIndexOfId);
        _item.title = _cursor.getString(_cursorIndexOfTitle);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
