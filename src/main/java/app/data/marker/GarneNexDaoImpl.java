package app.data.marker;

import android.database.Cursor;

import app.law.entries.GarneNex;
import f0.e.b.c.f.a.ha1;

/**
 * Room-style DAO for law_norm_items, implemented by hand against the e0.z database wrapper; column
 * names differ from field names, so the bind order and the cursor column lookups must stay in step
 * with the SQL text.
 */
public final class GarneNexDaoImpl implements Versioned {
  public final e0.z.h_2 database;

  public final e0.z.c<GarneNex> upsertAdapter;

  public GarneNexDaoImpl(final e0.z.h_2 database) {
    this.database = database;
    this.upsertAdapter = new e0.z.c<GarneNex>(database) {
      @Override
      public String b() {
        // OR IGNORE means a row whose id already exists is left untouched, so despite the
        // adapter's name an existing norm is never overwritten by this insert.
        return "INSERT OR IGNORE INTO `law_norm_items` (`id`,`abbreviation`,`abbreviation_machine`,`name`,`is_norm`,`norm_key`,`norm_title`,`date`,`provider_id`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void a(e0.b0.a.f.f stmt, GarneNex value) {
        // Placeholders are 1-based and follow the column list above: 1 id, 2 abbreviation, up to 9
        // provider_id. Reordering either side silently stores values in the wrong columns.
        if (value.id == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.id);
        }
        if (value.abbreviation == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.abbreviation);
        }
        if (value.machineAbbreviation == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindString(3, value.machineAbbreviation);
        }
        if (value.name == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.name);
        }
        final Integer _tmp;
        // The nullable Boolean is kept three-valued: null stays NULL, true becomes 1, false
        // becomes 0, so is_norm can tell "unknown" apart from false.
        _tmp = value.hasVariant == null ? null : (value.hasVariant ? 1 : 0);
        if (_tmp == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindLong(5, _tmp);
        }
        if (value.variant == null) {
          stmt.f.bindNull(6);
        } else {
          stmt.f.bindString(6, value.variant);
        }
        if (value.variantName == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindString(7, value.variantName);
        }
        final String _tmp_1;
        // The date is stored as the string ha1.a returns; a null result is written as NULL.
        _tmp_1 = ha1.a(value.createdAt);
        if (_tmp_1 == null) {
          stmt.f.bindNull(8);
        } else {
          stmt.f.bindString(8, _tmp_1);
        }
        if (value.providerId == null) {
          stmt.f.bindNull(9);
        } else {
          stmt.f.bindString(9, value.providerId);
        }
      }
    };
    // Update adapter; constructed but not kept.
    new e0.z.b<GarneNex>(database) {
      @Override
      public String b() {
        return "UPDATE OR REPLACE `law_norm_items` SET `id` = ?,`abbreviation` = ?,`abbreviation_machine` = ?,`name` = ?,`is_norm` = ?,`norm_key` = ?,`norm_title` = ?,`date` = ?,`provider_id` = ? WHERE `id` = ?";
      }

      @Override
      public void a(e0.b0.a.f.f stmt, GarneNex value) {
        if (value.id == null) {
          stmt.f.bindNull(1);
        } else {
          stmt.f.bindString(1, value.id);
        }
        if (value.abbreviation == null) {
          stmt.f.bindNull(2);
        } else {
          stmt.f.bindString(2, value.abbreviation);
        }
        if (value.machineAbbreviation == null) {
          stmt.f.bindNull(3);
        } else {
          stmt.f.bindString(3, value.machineAbbreviation);
        }
        if (value.name == null) {
          stmt.f.bindNull(4);
        } else {
          stmt.f.bindString(4, value.name);
        }
        final Integer _tmp;
        _tmp = value.hasVariant == null ? null : (value.hasVariant ? 1 : 0);
        if (_tmp == null) {
          stmt.f.bindNull(5);
        } else {
          stmt.f.bindLong(5, _tmp);
        }
        if (value.variant == null) {
          stmt.f.bindNull(6);
        } else {
          stmt.f.bindString(6, value.variant);
        }
        if (value.variantName == null) {
          stmt.f.bindNull(7);
        } else {
          stmt.f.bindString(7, value.variantName);
        }
        final String _tmp_1;
        _tmp_1 = ha1.a(value.createdAt);
        if (_tmp_1 == null) {
          stmt.f.bindNull(8);
        } else {
          stmt.f.bindString(8, _tmp_1);
        }
        if (value.providerId == null) {
          stmt.f.bindNull(9);
        } else {
          stmt.f.bindString(9, value.providerId);
        }
        // Placeholder 10 is the WHERE id; it is bound from the same id as placeholder 1, so this
        // update cannot change a row's key.
        if (value.id == null) {
          stmt.f.bindNull(10);
        } else {
          stmt.f.bindString(10, value.id);
        }
      }
    };
  }

  @Override
  public void upsert(final GarneNex garneNex) {
    // Both calls come before the insert so that it runs inside the transaction; h marks it
    // successful, and e in finally ends it whether or not the insert threw.
    this.database.b();
    this.database.c();
    try {
      upsertAdapter.a(garneNex);
      this.database.h();
    } finally {
      this.database.e();
    }
  }

  @Override
  public GarneNex findById(final String id) {
    final String _sql = "SELECT * FROM law_norm_items WHERE id = ?";
    final e0.z.j _statement = e0.z.j.a(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and "id = NULL" matches no row in SQL, so findById(null) returns null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    this.database.b();
    final Cursor _cursor = e0.z.n.b.a(this.database, _statement, false,null);
    try {
      // Columns are looked up by name instead of by position, so the SELECT * order does not
      // matter.
      final int _cursorIndexOfId = d0.a.a.a.a.b(_cursor, "id");
      final int _cursorIndexOfAbbreviation = d0.a.a.a.a.b(_cursor, "abbreviation");
      final int _cursorIndexOfMachineAbbreviation = d0.a.a.a.a.b(_cursor, "abbreviation_machine");
      final int _cursorIndexOfName = d0.a.a.a.a.b(_cursor, "name");
      final int _cursorIndexOfHasVariant = d0.a.a.a.a.b(_cursor, "is_norm");
      final int _cursorIndexOfVariant = d0.a.a.a.a.b(_cursor, "norm_key");
      final int _cursorIndexOfVariantName = d0.a.a.a.a.b(_cursor, "norm_title");
      final int _cursorIndexOfCreatedAt = d0.a.a.a.a.b(_cursor, "date");
      final int _cursorIndexOfProviderId = d0.a.a.a.a.b(_cursor, "provider_id");
      final GarneNex _result;
      if(_cursor.moveToFirst()) {
        _result = new GarneNex();
        _result.id = _cursor.getString(_cursorIndexOfId);
        _result.abbreviation = _cursor.getString(_cursorIndexOfAbbreviation);
        _result.machineAbbreviation = _cursor.getString(_cursorIndexOfMachineAbbreviation);
        _result.name = _cursor.getString(_cursorIndexOfName);
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfHasVariant)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfHasVariant);
        }
        // Reverses the write mapping: NULL gives null, and any non-zero value gives true, not only
        // 1.
        _result.hasVariant = _tmp == null ? null : _tmp != 0;
        _result.variant = _cursor.getString(_cursorIndexOfVariant);
        _result.variantName = _cursor.getString(_cursorIndexOfVariantName);
        // ha1.b reads back the string that ha1.a wrote for the date column.
        _result.createdAt = ha1.b( _cursor.getString(_cursorIndexOfCreatedAt));
        _result.providerId = _cursor.getString(_cursorIndexOfProviderId);
      } else {
        _result = null;
      }
      // Only the first row is read; because the lookup is by id, more than one row is not
      // expected, and no row gives null.
      return _result;
    } finally {
      _cursor.close();
      _statement.e();
    }
  }
}
