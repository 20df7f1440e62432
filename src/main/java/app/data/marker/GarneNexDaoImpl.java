/*
 * Stores and loads single GarneNex rows of law_norm_items through Room's runtime helpers. Writes
 * go through upsert, which first tries an INSERT OR IGNORE via upsertAdapter and, when that insert
 * is skipped, rewrites the row by id via updateAdapter, both inside one transaction. Reads go
 * through getById, which maps the first matching row into a new GarneNex. The adapters and the
 * reader must agree on two encodings: the Boolean flag as 1, 0 or NULL, and the date through
 * DateConverter.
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

import app.law.entries.GarneNex;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserGarneNexEntityDao;

/**
 * Room-style DAO for law_norm_items, implemented by hand against Room's runtime classes; column
 * names differ from field names, so the bind order and the cursor column lookups must stay in step
 * with the SQL text.
 */
public final class GarneNexDaoImpl implements UserGarneNexEntityDao, Versioned {
  public final RoomDatabase database;

  /**
   * Skips, rather than fails, an insert that conflicts with an existing row; insertAndReturnId
   * then reports -1, which upsert uses to fall back to updateAdapter.
   */
  public final EntityInsertionAdapter<GarneNex> upsertAdapter;

  /**
   * Rewrites every column of the row whose id matches; the id is bound twice, as the new value in
   * slot 1 and as the WHERE key in slot 10.
   */
  private final EntityDeletionOrUpdateAdapter<GarneNex> updateAdapter;

  public GarneNexDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.upsertAdapter = new EntityInsertionAdapter<GarneNex>(database) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `law_norm_items` (`id`,`abbreviation`,`abbreviation_machine`,`name`,`is_norm`,`norm_key`,`norm_title`,`date`,`provider_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GarneNex value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.abbreviation == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.abbreviation);
        }
        if (value.machineAbbreviation == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.machineAbbreviation);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        final Integer _tmp;
        // Boolean to integer: true binds 1, false binds 0, null binds NULL, so a three-state value
        // survives the round trip through getById.
        _tmp = value.hasVariant == null ? null : (value.hasVariant ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.variant == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.variant);
        }
        if (value.variantName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.variantName);
        }
        final String _tmp_1;
        // The date is stored as the string DateConverter.toText returns; a null result is written as NULL.
        _tmp_1 = DateConverter.toText(value.createdAt);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.providerId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.providerId);
        }
      }
    };
    // Update adapter; used by upsert when the insert is ignored for an existing id.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<GarneNex>(database) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `law_norm_items` SET `id` = ?,`abbreviation` = ?,`abbreviation_machine` = ?,`name` = ?,`is_norm` = ?,`norm_key` = ?,`norm_title` = ?,`date` = ?,`provider_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GarneNex value) {
        if (value.id == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.id);
        }
        if (value.abbreviation == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.abbreviation);
        }
        if (value.machineAbbreviation == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.machineAbbreviation);
        }
        if (value.name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.name);
        }
        final Integer _tmp;
        _tmp = value.hasVariant == null ? null : (value.hasVariant ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        if (value.variant == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.variant);
        }
        if (value.variantName == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.variantName);
        }
        final String _tmp_1;
        _tmp_1 = DateConverter.toText(value.createdAt);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_1);
        }
        if (value.providerId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.providerId);
        }
        // Slot 10 is the WHERE key; with a null id, `id = NULL` is never true in SQL, so the
        // update changes no row.
        if (value.id == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.id);
        }
      }
    };
  }

  @Override
  public void upsert(final GarneNex garneNex) {
    // Room rejects this call on the main thread unless the database allows main-thread queries, so
    // callers run upsert on a background thread.
    this.database.assertNotMainThread();
    // Insert and fallback update share one transaction: endTransaction commits only after
    // setTransactionSuccessful, so an exception in either step rolls both back.
    this.database.beginTransaction();
    try {
      // -1 means INSERT OR IGNORE wrote nothing, for example because a row with this id exists;
      // the update then overwrites it. Any other value is the new row id and no update runs.
      if (upsertAdapter.insertAndReturnId(garneNex) == -1) {
        updateAdapter.handle(garneNex);
      }
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public GarneNex getById(final String id) {
    final String _sql = "SELECT * FROM law_norm_items WHERE id = ?";
    // Pooled query with one argument slot; it is released in the finally block so the pool can
    // reuse it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, which matches no row, so getById(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.database.assertNotMainThread();
    final Cursor _cursor = DBUtil.query(this.database, _statement, false,null);
    try {
      // Column positions are looked up by name once; a column missing from the result throws
      // IllegalArgumentException here instead of reading a wrong value later.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation");
      final int _cursorIndexOfMachineAbbreviation = CursorUtil.getColumnIndexOrThrow(_cursor, "abbreviation_machine");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfHasVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "is_norm");
      final int _cursorIndexOfVariant = CursorUtil.getColumnIndexOrThrow(_cursor, "norm_key");
      final int _cursorIndexOfVariantName = CursorUtil.getColumnIndexOrThrow(_cursor, "norm_title");
      final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfProviderId = CursorUtil.getColumnIndexOrThrow(_cursor, "provider_id");
      final GarneNex _result;
      // Only the first row is used; with no match the method returns null instead of throwing.
      if(_cursor.moveToFirst()) {
        _result = new GarneNex();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.abbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
        _result.machineAbbreviation = _cursor.getString(_cursorIndexOfMachineAbbreviation);
        _result.name = _cursor.getString(_cursorIndexOfName);
        final Integer _tmp;
        // isNull is checked first because getInt returns 0 for NULL, which would turn an unknown
        // flag into false; otherwise 0 reads back as false and any non-zero value, such as 1, as
        // true.
        if (_cursor.isNull(_cursorIndexOfHasVariant)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasVariant);
        }
        _result.hasVariant = _tmp == null ? null : _tmp != 0;
        _result.variant = _cursor.getString(_cursorIndexOfVariant);
        _result.variantName = _cursor.getString(_cursorIndexOfVariantName);
        // DateConverter.toDate reads back the string that DateConverter.toText wrote for the date column.
        _result.createdAt = DateConverter.toDate( _cursor.getString(_cursorIndexOfCreatedAt));
        _result.providerId = _cursor.getString(_cursorIndexOfProviderId);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the statement returned to the pool on both the return and the
      // exception path.
      _cursor.close();
      _statement.release();
    }
  }
}
