/*
 * Stores, deletes and searches laws and their norms in the `laws` and `law_norms` tables through
 * Room. Single-row inserts use insertion adapters, and deletes use pooled shared statements; each
 * runs in its own transaction. Batch and replace operations call the base class inside one
 * transaction, so their steps commit or roll back together. Every read goes through `query`, which
 * binds arguments by position, maps each cursor row with a `RowReader`, then closes the cursor and
 * releases the statement. Search methods join a full-text table to its base rows by `docid` and
 * return a match-info blob plus highlighted snippets.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.law.entity.LawEntity;
import app.law.entity.GarneNexEntity;
import app.law.entity.GarneNexContentSearchEntityFts;
import app.law.entity.GarneNexSearchEntityFts;
import app.law.entity.LawSearchEntityFts;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings({
    "unchecked",
    "deprecation"
})
public final class LawDaoImpl extends LawEntityDao {
  // Database that every adapter and statement below is bound to; each write method begins and ends
  // its transaction on it.
  public final RoomDatabase __db;

  // Compiled insert for `laws`, reused by `insertLaw`; its bind order must match the column list
  // in `createQuery`.
  public final EntityInsertionAdapter<LawEntity> __insertAdapterOfLawEntity;

  public final EntityInsertionAdapter<GarneNexEntity> __insertAdapterOfGarneNexEntity;

  // Pooled statement: each `acquire` must be followed by `release` in a `finally`, or later
  // callers cannot reuse the compiled statement.
  public final SharedSQLiteStatement deleteLawsByProviderStatement;

  public final SharedSQLiteStatement deleteLawNormsByProviderStatement;

  public final SharedSQLiteStatement deleteLawNormsByProviderAndAbbreviationStatement;

  // Builds every adapter and shared statement up front, so each method only binds values and
  // executes.
  public LawDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfLawEntity = new EntityInsertionAdapter<LawEntity>(__db) {
      @Override
      public String createQuery() {
        // `nullif(?, 0)` turns an id of 0 into NULL so SQLite assigns a new rowid: id 0 gives NULL
        // and a fresh id, while id 7 inserts row 7. `OR ABORT` makes a duplicate id throw instead
        // of overwriting.
        return "INSERT OR ABORT INTO `laws` (`id`,`abbreviation`,`machine_readable_abbreviation`,`name`,`provider_id`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LawEntity value) {
        // Positions follow the column list: 1 is `id`, 5 is `provider_id`. Each nullable string
        // gets an explicit `bindNull` branch instead of being passed to `bindString`.
        stmt.bindLong(1, value.getId());
        if (value.getAbbreviation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAbbreviation());
        }
        if (value.getMachineReadableAbbreviation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMachineReadableAbbreviation());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProviderId());
        }
      }
    };
    this.__insertAdapterOfGarneNexEntity = new EntityInsertionAdapter<GarneNexEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `law_norms` (`id`,`abbreviation`,`law_amt_abbreviation`,`law_jur_abbreviation`,`law_machine_readable_abbreviation`,`content`,`notes`,`section_comment`,`section_title`,`title`,`provider_id`,`sequence`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final GarneNexEntity value) {
        // Values are bound purely by position into the column list of `createQuery`, so reordering
        // either the getters or the columns changes which column each value lands in.
        stmt.bindLong(1, value.getNormId());
        if (value.getAbbreviation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAbbreviation());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getLawName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLawName());
        }
        if (value.getLawMachineReadableAbbreviation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLawMachineReadableAbbreviation());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubtitle());
        }
        if (value.getSnippet() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSnippet());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSummary());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        if (value.getNormKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNormKey());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProviderId());
        }
        // Position 12 fills `sequence`, the column that `getNormsByLaw` and `findGarneNex` sort
        // by.
        stmt.bindLong(12, value.getSortOrder());
      }
    };
    // The update adapters and delete-all statements below are created but not kept.
    new EntityDeletionOrUpdateAdapter<LawEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `laws` SET `id` = ?,`abbreviation` = ?,`machine_readable_abbreviation` = ?,`name` = ?,`provider_id` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final LawEntity value) {
        stmt.bindLong(1, value.getId());
        if (value.getAbbreviation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAbbreviation());
        }
        if (value.getMachineReadableAbbreviation() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMachineReadableAbbreviation());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getProviderId());
        }
        stmt.bindLong(6, value.getId());
      }
    };
    new EntityDeletionOrUpdateAdapter<GarneNexEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `law_norms` SET `id` = ?,`abbreviation` = ?,`law_amt_abbreviation` = ?,`law_jur_abbreviation` = ?,`law_machine_readable_abbreviation` = ?,`content` = ?,`notes` = ?,`section_comment` = ?,`section_title` = ?,`title` = ?,`provider_id` = ?,`sequence` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final GarneNexEntity value) {
        stmt.bindLong(1, value.getNormId());
        if (value.getAbbreviation() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAbbreviation());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTitle());
        }
        if (value.getLawName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLawName());
        }
        if (value.getLawMachineReadableAbbreviation() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLawMachineReadableAbbreviation());
        }
        if (value.getSubtitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSubtitle());
        }
        if (value.getSnippet() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSnippet());
        }
        if (value.getSummary() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getSummary());
        }
        if (value.getContent() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getContent());
        }
        if (value.getNormKey() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getNormKey());
        }
        if (value.getProviderId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getProviderId());
        }
        stmt.bindLong(12, value.getSortOrder());
        stmt.bindLong(13, value.getNormId());
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM laws";
        return _query;
      }
    };
    // Kept for `deleteLawsForProvider`; the single `?` is the provider id.
    this.deleteLawsByProviderStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM laws WHERE provider_id = ?";
        return _query;
      }
    };
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM law_norms";
        return _query;
      }
    };
    this.deleteLawNormsByProviderStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM law_norms WHERE provider_id = ?";
        return _query;
      }
    };
    // Kept for `deleteLawNorms`: placeholder 1 is the provider id and 2 the machine-readable
    // abbreviation.
    this.deleteLawNormsByProviderAndAbbreviationStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM law_norms WHERE provider_id = ? AND law_machine_readable_abbreviation = ?";
        return _query;
      }
    };
  }

  @Override
  public long insertLaw(final LawEntity law) {
    // Room's main-thread check throws here unless main-thread queries were allowed on the
    // database.
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      // Returns the rowid of the inserted row, which is the generated id when the entity's id was
      // 0.
      long _result = __insertAdapterOfLawEntity.insertAndReturnId(law);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      // Commits only if `setTransactionSuccessful` ran; a constraint failure in the insert skips
      // it, so the row is rolled back.
      __db.endTransaction();
    }
  }

  @Override
  public long insertGarneNex(final GarneNexEntity norm) {
    __db.assertNotMainThread();
    __db.beginTransaction();
    try {
      long _result = __insertAdapterOfGarneNexEntity.insertAndReturnId(norm);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void replaceForProvider(final String xmlProviderId, final List<LawEntity> xmlLaws,
      final List<GarneNexEntity> xmlLawNorms) {
    // Everything the base implementation does runs in this one transaction; an exception skips
    // `setTransactionSuccessful`, so `endTransaction` rolls all of it back, including any delete
    // done before a failing insert.
    __db.beginTransaction();
    try {
      super.replaceForProvider(xmlProviderId, xmlLaws, xmlLawNorms);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertLaws(final List<LawEntity> laws) {
    __db.beginTransaction();
    try {
      // Returns the base class's array unchanged, after the transaction is marked successful.
      long[] _result = super.insertLaws(laws);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertLawsForProvider(final String providerId, final List<LawEntity> laws) {
    __db.beginTransaction();
    try {
      long[] _result = super.insertLawsForProvider(providerId, laws);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertLawNorms(final List<GarneNexEntity> norms) {
    __db.beginTransaction();
    try {
      long[] _result = super.insertLawNorms(norms);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public long[] insertLawNormsForLaw(final String providerId, final String machineReadableAbbreviation,
      final List<GarneNexEntity> norms) {
    __db.beginTransaction();
    try {
      // Whatever the base method removes and inserts for this law becomes visible together once
      // the transaction commits.
      long[] _result = super.insertLawNormsForLaw(providerId, machineReadableAbbreviation, norms);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLawsForProvider(final String providerId) {
    __db.assertNotMainThread();
    // Acquire before binding and release in `finally` so the pooled statement is always handed
    // back.
    final SupportSQLiteStatement _stmt = deleteLawsByProviderStatement.acquire();
    // A null provider is bound as SQL NULL, and `provider_id = NULL` is never true, so nothing is
    // deleted.
    if (providerId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, providerId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after `endTransaction` so the statement stays held until the transaction
      // is finished.
      deleteLawsByProviderStatement.release(_stmt);
    }
  }

  @Override
  public void deleteLawNormsByAbbreviation(final String providerId,
      final String machineReadableAbbreviation) {
    __db.beginTransaction();
    try {
      super.deleteLawNormsByAbbreviation(providerId, machineReadableAbbreviation);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteLawNorms(final String providerId, final String machineReadableAbbreviation) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteLawNormsByProviderAndAbbreviationStatement.acquire();
    // Both values are bound even when null; if either is NULL, the `=` comparison matches no rows
    // and the call deletes nothing.
    if (providerId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, providerId);
    }
    if (machineReadableAbbreviation == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, machineReadableAbbreviation);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteLawNormsByProviderAndAbbreviationStatement.release(_stmt);
    }
  }

  @Override
  public void deleteLawNormsByProvider(final String providerId) {
    __db.assertNotMainThread();
    final SupportSQLiteStatement _stmt = deleteLawNormsByProviderStatement.acquire();
    // Bound without a null branch, so `providerId` must be non-null here.
    _stmt.bindString(1, providerId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      deleteLawNormsByProviderStatement.release(_stmt);
    }
  }

  @Override
  public LawEntity getLawByAbbreviation(final String providerId, final String machineReadableAbbreviation) {
    // Columns are looked up by name through `col`, so a missing column throws instead of reading
    // the wrong value.
    final List<LawEntity> _laws = query("SELECT * FROM laws WHERE provider_id = ? AND machine_readable_abbreviation = ?",
        c -> new LawEntity(c.getLong(col(c, "id")), c.getString(col(c, "abbreviation")),
            c.getString(col(c, "machine_readable_abbreviation")), c.getString(col(c, "name")), c.getString(col(c, "provider_id"))),
        providerId, machineReadableAbbreviation);
    // With no `ORDER BY`, several matching rows return whichever SQLite yields first; no match
    // gives null.
    return _laws.isEmpty() ? null : _laws.get(0);
  }

  @Override
  public List<GarneNexEntity> getNormsByLaw(final String providerId, final String machineReadableAbbreviation) {
    // Rows come back in ascending `sequence`, which is the order the norms were written with.
    return query("SELECT * FROM law_norms WHERE provider_id = ? AND law_machine_readable_abbreviation = ? ORDER BY sequence",
        LawDaoImpl::readNorm, providerId, machineReadableAbbreviation);
  }

  @Override
  public GarneNexEntity getGarneNexById(final long id) {
    // The `long` id is boxed to `Long`, so `query` binds it with `bindLong`, not as a string.
    final List<GarneNexEntity> _norms = query("SELECT * FROM law_norms WHERE id = ?", LawDaoImpl::readNorm, id);
    return _norms.isEmpty() ? null : _norms.get(0);
  }

  @Override
  public GarneNexEntity findGarneNex(final String machineReadableAbbreviation, final String abbreviation) {
    // Filters on abbreviations only, not on provider, and `ORDER BY sequence LIMIT 1` keeps the
    // lowest-sequence match across all providers.
    final List<GarneNexEntity> _norms = query("SELECT * FROM law_norms WHERE law_machine_readable_abbreviation = ? AND abbreviation = ? ORDER BY sequence LIMIT 1",
        LawDaoImpl::readNorm, machineReadableAbbreviation, abbreviation);
    return _norms.isEmpty() ? null : _norms.get(0);
  }

  @Override
  public List<LawSearchEntityFts> getLaws(final String query, final String providerId) {
    // `matchinfo` with `'pcnalx'` returns a blob of FTS ranking counters. Each `snippet` marks
    // hits with `<match>` tags and gaps with `<el>...</el>`, taking up to 64 tokens from FTS
    // column 0 or 1. Because the reader uses column indexes 0 to 6, this select order must match
    // the `LawSearchEntityFts` constructor order.
    return query("SELECT l.provider_id, l.machine_readable_abbreviation, l.abbreviation, l.name, matchinfo(laws_fts, 'pcnalx') AS match_info, "
            + "snippet(laws_fts, '<match>', '</match>', '<el>...</el>', 0, 64) AS snippet_abbreviation, "
            + "snippet(laws_fts, '<match>', '</match>', '<el>...</el>', 1, 64) AS snippet_name "
            + "FROM laws_fts JOIN laws l ON l.id = laws_fts.docid WHERE laws_fts MATCH ? AND l.provider_id = ?",
        c -> new LawSearchEntityFts(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getBlob(4), c.getString(5), c.getString(6)),
        query, providerId);
  }

  @Override
  public List<GarneNexSearchEntityFts> getAssetsFiltered(final String query, final String providerId) {
    // The base text ends in `MATCH ? `, so the appended filter reads `MATCH ? AND n.provider_id =
    // ?`. The bound values are the match text first, then the provider.
    return query(NORM_SEARCH + "AND n.provider_id = ?", LawDaoImpl::readNormHit, query, providerId);
  }

  @Override
  public List<GarneNexSearchEntityFts> getAssetsFilteredByLaw(final String query, final String providerId, final String machineReadableAbbreviation) {
    // Three placeholders, bound in order: the FTS match expression, the provider id, then the
    // law's machine-readable abbreviation.
    return query(NORM_SEARCH + "AND n.provider_id = ? AND n.law_machine_readable_abbreviation = ?", LawDaoImpl::readNormHit,
        query, providerId, machineReadableAbbreviation);
  }

  @Override
  public List<GarneNexContentSearchEntityFts> getAssetsFilteredContent(final String query, final String providerId) {
    // Same filter as `getAssetsFiltered`, but it searches the content FTS table, which adds a
    // third snippet.
    return query(NORM_CONTENT_SEARCH + "AND n.provider_id = ?", LawDaoImpl::readNormContentHit, query, providerId);
  }

  @Override
  public List<GarneNexContentSearchEntityFts> getAssetsFilteredContentByLaw(final String query, final String providerId, final String machineReadableAbbreviation) {
    return query(NORM_CONTENT_SEARCH + "AND n.provider_id = ? AND n.law_machine_readable_abbreviation = ?", LawDaoImpl::readNormContentHit,
        query, providerId, machineReadableAbbreviation);
  }

  // The seven hit columns at indexes 0 to 6 that both norm searches share; the readers depend on
  // this exact order.
  private static final String NORM_HIT_COLUMNS = "SELECT n.id, n.provider_id, n.law_machine_readable_abbreviation, l.abbreviation, l.name, n.abbreviation, n.title, ";

  // Index 7 is the match-info blob and indexes 8 and 9 are snippets of FTS columns 0 and 1. The
  // `LEFT JOIN` keeps norms that have no matching law for the same provider, leaving
  // `l.abbreviation` and `l.name` (indexes 3 and 4) null.
  private static final String NORM_SEARCH = NORM_HIT_COLUMNS + "matchinfo(law_norms_fts, 'pcnalx'), "
      + "snippet(law_norms_fts, '<match>', '</match>', '<el>...</el>', 0, 64), snippet(law_norms_fts, '<match>', '</match>', '<el>...</el>', 1, 64) "
      + "FROM law_norms_fts JOIN law_norms n ON n.id = law_norms_fts.docid "
      + "LEFT JOIN laws l ON l.machine_readable_abbreviation = n.law_machine_readable_abbreviation AND l.provider_id = n.provider_id "
      + "WHERE law_norms_fts MATCH ? ";

  // Like `NORM_SEARCH`, plus index 10: a snippet of FTS column 2 capped at 24 tokens.
  private static final String NORM_CONTENT_SEARCH = NORM_HIT_COLUMNS + "matchinfo(law_norms_content_fts, 'pcnalx'), "
      + "snippet(law_norms_content_fts, '<match>', '</match>', '<el>...</el>', 0, 64), snippet(law_norms_content_fts, '<match>', '</match>', '<el>...</el>', 1, 64), "
      + "snippet(law_norms_content_fts, '<match>', '</match>', '<el>...</el>', 2, 24) "
      + "FROM law_norms_content_fts JOIN law_norms n ON n.id = law_norms_content_fts.docid "
      + "LEFT JOIN laws l ON l.machine_readable_abbreviation = n.law_machine_readable_abbreviation AND l.provider_id = n.provider_id "
      + "WHERE law_norms_content_fts MATCH ? ";

  // Maps the cursor's current row to one object; `query` moves the cursor, so a reader only reads.
  private interface RowReader<T> {
    T read(Cursor c);
  }

  /** Runs a read query with the given values bound in order. */
  private <T> List<T> query(final String sql, final RowReader<T> reader, final Object... args) {
    // Takes a pooled query sized to the argument count. Placeholders are 1-based, hence `i + 1`:
    // for three arguments, `args[0]` goes to `?1` and `args[2]` to `?3`.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(sql, args.length);
    for (int i = 0; i < args.length; i++) {
      // Each argument must be a `Long` or a `String`; any other type fails the cast to `String`.
      if (args[i] instanceof Long) {
        _statement.bindLong(i + 1, (Long) args[i]);
      } else {
        _statement.bindString(i + 1, (String) args[i]);
      }
    }
    __db.assertNotSuspendingTransaction();
    // Runs with no cancellation signal and asks Room not to copy the cursor, so rows are read
    // straight from it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The row count only presizes the list; an empty result returns an empty list, never null.
      final List<T> _result = new ArrayList<>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(reader.read(_cursor));
      }
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool, whether mapping succeeds
      // or throws.
      _cursor.close();
      _statement.release();
    }
  }

  private static int col(final Cursor c, final String name) {
    // Throws when the named column is absent from the result, instead of returning -1.
    return CursorUtil.getColumnIndexOrThrow(c, name);
  }

  private static GarneNexEntity readNorm(final Cursor c) {
    // Reads every `law_norms` column by name in table order; the constructor's argument order must
    // follow it.
    return new GarneNexEntity(c.getLong(col(c, "id")), c.getString(col(c, "abbreviation")),
        c.getString(col(c, "law_amt_abbreviation")), c.getString(col(c, "law_jur_abbreviation")),
        c.getString(col(c, "law_machine_readable_abbreviation")), c.getString(col(c, "content")),
        c.getString(col(c, "notes")), c.getString(col(c, "section_comment")), c.getString(col(c, "section_title")),
        c.getString(col(c, "title")), c.getString(col(c, "provider_id")), c.getInt(col(c, "sequence")));
  }

  private static GarneNexSearchEntityFts readNormHit(final Cursor c) {
    // Reads positions 0 to 9 as laid out by `NORM_HIT_COLUMNS` and `NORM_SEARCH`, with the blob at
    // 7.
    return new GarneNexSearchEntityFts(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
        c.getString(5), c.getString(6), c.getBlob(7), c.getString(8), c.getString(9));
  }

  private static GarneNexContentSearchEntityFts readNormContentHit(final Cursor c) {
    // Same as `readNormHit`, plus the content snippet at position 10.
    return new GarneNexContentSearchEntityFts(c.getLong(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
        c.getString(5), c.getString(6), c.getBlob(7), c.getString(8), c.getString(9), c.getString(10));
  }
}
