package app.data.marker;

import android.database.Cursor;

import app.law.entries.ItemRef;

/**
 * DAO for quicklist_items, rows that point at a norm through law_norm_id.
 */
public final class QuicklistDaoImpl implements Exportable {
  public final e0.z.h_2 database;

  public final e0.z.c<ItemRef> insertionAdapter;

  public final e0.z.l deleteByNormIdStatement;

  public QuicklistDaoImpl(final e0.z.h_2 database) {
    this.database = database;
    this.insertionAdapter = new e0.z.c<ItemRef>(database) {
      @Override
      public String b() {
        // OR ABORT makes adding an existing id fail rather than overwrite the row.
        return "INSERT OR ABORT INTO `quicklist_items` (`id`,`law_norm_id`) VALUES (?,?)";
      }

      @Override
      public void a(e0.b0.a.f.f stmt, ItemRef value) {
        if (value.id == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindLong(1, value.id);
        }
        if (value.garneNexId == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.garneNexId);
        }
      }
    };
    // Deletion adapter; constructed but not kept.
    new e0.z.b<ItemRef>(database) {
      @Override
      public String b() {
        return "DELETE FROM `quicklist_items` WHERE `id` = ?";
      }

      @Override
      public void a(e0.b0.a.f.f stmt, ItemRef value) {
        if (value.id == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindLong(1, value.id);
        }
      }
    };
    // Update adapter; constructed but not kept.
    new e0.z.b<ItemRef>(database) {
      @Override
      public String b() {
        return "UPDATE OR REPLACE `quicklist_items` SET `id` = ?,`law_norm_id` = ? WHERE `id` = ?";
      }

      @Override
      public void a(e0.b0.a.f.f stmt, ItemRef value) {
        if (value.id == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindLong(1, value.id);
        }
        if (value.garneNexId == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.garneNexId);
        }
        if (value.id == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindLong(3, value.id);
        }
      }
    };
    // Delete-all statement; constructed but not kept.
    new e0.z.l(database) {
      @Override
      public String b() {
        final String _query = "DELETE FROM quicklist_items";
        return _query;
      }
    };
    // Deletes every quicklist row for one norm, so duplicate entries for that norm are removed
    // together.
    this.deleteByNormIdStatement = new e0.z.l(database) {
      @Override
      public String b() {
        final String _query = "DELETE FROM quicklist_items WHERE law_norm_id = ?";
        return _query;
      }
    };
  }

  @Override
  public int countByGarneNexId(final String id) {
    // COUNT(*) always returns exactly one row, so the result is the number of entries for the norm
    // and is 0 when there are none.
    final String _sql = "SELECT COUNT(*) FROM quicklist_items WHERE law_norm_id = ?";
    final e0.z.j _statement = e0.z.j.a(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "= NULL" never matches, so the count for null is 0.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.database.b();
    final Cursor _cursor = e0.z.n.b.a(this.database, _statement, false, null);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        // A fallback only; an aggregate query always yields a row.
        _result = 0;
      }
      return _result;
    } finally {
      // The cursor and the statement are released in finally, so an exception thrown while reading
      // does not leak either one.
      _cursor.close();
      _statement.e();
    }
  }
}
