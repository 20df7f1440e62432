/*
 * Defines the SQLite schema behind a law table and a law norm table, each searched through FTS4
 * indexes, and wires it into Room. Room's open helper calls the delegate to create the tables on a
 * fresh file, to check the live schema on open, and to drop and restore the FTS sync triggers
 * around migrations. onOpen then hands the database to the invalidation tracker, which maps each
 * FTS table to its content table. The one DAO is built lazily against this instance, and
 * clearAllTables empties both base tables in one transaction.
 */
package de.drasatia.lawdroid.core.data.persistence;

import android.content.Context;

import app.data.dao.LawDaoImpl;
import app.data.dao.LawEntityDao;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class ZennoTorDatabase_Impl extends ZennoTorDatabase {
  /**
   * Cached DAO instance; volatile so that the unlocked read in lawEntityDao sees an object fully
   * built under the lock.
   */
  public volatile LawEntityDao lawDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration configuration) {
    // Delegate version 4 is the schema version Room compares with the file's stored version to
    // choose between create, migrate and plain open. The first string after the delegate is the
    // identity hash the helper checks against room_master_table, so it must equal the literal
    // written in createAllTables.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        final SupportSQLiteDatabase _db = db;
        // id autoincrements, and only machine_readable_abbreviation and provider_id are NOT NULL;
        // onValidateSchema below must describe exactly these columns and nullabilities.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `laws` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `abbreviation` TEXT, `machine_readable_abbreviation` TEXT NOT NULL, `name` TEXT, `provider_id` TEXT NOT NULL)");
        // Unique on the abbreviation alone, not per provider, so a second law with the same
        // machine-readable abbreviation fails with a constraint error unless the insert names a
        // conflict clause.
        _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_laws_machine_readable_abbreviation_unique` ON `laws` (`machine_readable_abbreviation`)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_laws_machine_readable_abbreviation_provider_id` ON `laws` (`machine_readable_abbreviation`, `provider_id`)");
        // External-content FTS4 table: it keeps only the search index and reads abbreviation and
        // name back from laws by matching docid to laws.rowid, so it holds no copy of the text.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `laws_fts` USING FTS4(`abbreviation` TEXT, `name` TEXT, content=`laws`)");
        // The BEFORE triggers remove the old index entry while the old row still exists in laws.
        // An external-content FTS4 delete needs those old values to find the terms to remove, so
        // running it after the change would leave stale terms.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_BEFORE_UPDATE BEFORE UPDATE ON `laws` BEGIN DELETE FROM `laws_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_BEFORE_DELETE BEFORE DELETE ON `laws` BEGIN DELETE FROM `laws_fts` WHERE `docid`=OLD.`rowid`; END");
        // The AFTER triggers index the row under its rowid once the new values exist, so an update
        // becomes a delete of the old entry followed by an insert of the new one.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_AFTER_UPDATE AFTER UPDATE ON `laws` BEGIN INSERT INTO `laws_fts`(`docid`, `abbreviation`, `name`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`name`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_AFTER_INSERT AFTER INSERT ON `laws` BEGIN INSERT INTO `laws_fts`(`docid`, `abbreviation`, `name`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`name`); END");
        // sequence is the only NOT NULL integer besides id, so every norm insert must supply it
        // along with the law abbreviation and provider.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `law_norms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `abbreviation` TEXT, `law_amt_abbreviation` TEXT, `law_jur_abbreviation` TEXT, `law_machine_readable_abbreviation` TEXT NOT NULL, `content` TEXT, `notes` TEXT, `section_comment` TEXT, `section_title` TEXT, `title` TEXT, `provider_id` TEXT NOT NULL, `sequence` INTEGER NOT NULL)");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_law_norms_abbreviation` ON `law_norms` (`abbreviation`)");
        // Despite its name this index covers the abbreviation plus provider_id, and validation
        // expects exactly that column pair in that order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_law_norms_law_machine_readable_abbreviation` ON `law_norms` (`law_machine_readable_abbreviation`, `provider_id`)");
        // law_norms feeds two FTS tables. This one indexes only abbreviation and title.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `law_norms_fts` USING FTS4(`abbreviation` TEXT, `title` TEXT, content=`law_norms`)");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_BEFORE_UPDATE BEFORE UPDATE ON `law_norms` BEGIN DELETE FROM `law_norms_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_BEFORE_DELETE BEFORE DELETE ON `law_norms` BEGIN DELETE FROM `law_norms_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_AFTER_UPDATE AFTER UPDATE ON `law_norms` BEGIN INSERT INTO `law_norms_fts`(`docid`, `abbreviation`, `title`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_AFTER_INSERT AFTER INSERT ON `law_norms` BEGIN INSERT INTO `law_norms_fts`(`docid`, `abbreviation`, `title`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`); END");
        // A second index over the same rows that adds the body text. Every write to law_norms
        // therefore fires both trigger sets, and both indexes change together.
        _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `law_norms_content_fts` USING FTS4(`abbreviation` TEXT, `title` TEXT, `content` TEXT, content=`law_norms`)");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_BEFORE_UPDATE BEFORE UPDATE ON `law_norms` BEGIN DELETE FROM `law_norms_content_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_BEFORE_DELETE BEFORE DELETE ON `law_norms` BEGIN DELETE FROM `law_norms_content_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_AFTER_UPDATE AFTER UPDATE ON `law_norms` BEGIN INSERT INTO `law_norms_content_fts`(`docid`, `abbreviation`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`, NEW.`content`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_AFTER_INSERT AFTER INSERT ON `law_norms` BEGIN INSERT INTO `law_norms_content_fts`(`docid`, `abbreviation`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`, NEW.`content`); END");
        // Room reads row 42 of this table on open and compares identity_hash with the hash given
        // to the helper. A mismatch means the file was built for another schema, so this literal
        // and the helper's first hash must stay identical.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '418811ba2ef3bb4fd3d67825dcade4c5')");
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        final SupportSQLiteDatabase _db = db;
        // Dropping laws and law_norms also drops their sync triggers, because SQLite removes a
        // table's triggers together with the table.
        _db.execSQL("DROP TABLE IF EXISTS `laws`");
        _db.execSQL("DROP TABLE IF EXISTS `laws_fts`");
        _db.execSQL("DROP TABLE IF EXISTS `law_norms`");
        _db.execSQL("DROP TABLE IF EXISTS `law_norms_fts`");
        _db.execSQL("DROP TABLE IF EXISTS `law_norms_content_fts`");
        if (ZennoTorDatabase_Impl.this.mCallbacks != null) {
          final int _size = ZennoTorDatabase_Impl.this.mCallbacks.size();
          // The callbacks have nothing to do here; a null callback is still rejected.
          for (int _i = 0; _i < _size; _i++) {
            if (ZennoTorDatabase_Impl.this.mCallbacks.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        if (ZennoTorDatabase_Impl.this.mCallbacks != null) {
          final int _size = ZennoTorDatabase_Impl.this.mCallbacks.size();
          // The callbacks have nothing to do here; a null callback is still rejected.
          for (int _i = 0; _i < _size; _i++) {
            if (ZennoTorDatabase_Impl.this.mCallbacks.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        // The database is stored and the tracker initialised before any callback runs, so a
        // callback's onOpen can already query and be observed.
        ZennoTorDatabase_Impl.this.mDatabase = db;
        ZennoTorDatabase_Impl.this.internalInitInvalidationTracker(db);
        if (ZennoTorDatabase_Impl.this.mCallbacks != null) {
          final int _size = ZennoTorDatabase_Impl.this.mCallbacks.size();
          // Callbacks are told about the open in list order, each with the same database.
          for (int _i = 0; _i < _size; _i++) {
            ZennoTorDatabase_Impl.this.mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
        final SupportSQLiteDatabase _db = db;
        // Restores the twelve sync triggers removed in onPreMigrate, four per FTS table, with the
        // same statements as createAllTables; a trigger changed there must be changed here too.
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_BEFORE_UPDATE BEFORE UPDATE ON `laws` BEGIN DELETE FROM `laws_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_BEFORE_DELETE BEFORE DELETE ON `laws` BEGIN DELETE FROM `laws_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_AFTER_UPDATE AFTER UPDATE ON `laws` BEGIN INSERT INTO `laws_fts`(`docid`, `abbreviation`, `name`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`name`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_AFTER_INSERT AFTER INSERT ON `laws` BEGIN INSERT INTO `laws_fts`(`docid`, `abbreviation`, `name`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`name`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_BEFORE_UPDATE BEFORE UPDATE ON `law_norms` BEGIN DELETE FROM `law_norms_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_BEFORE_DELETE BEFORE DELETE ON `law_norms` BEGIN DELETE FROM `law_norms_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_AFTER_UPDATE AFTER UPDATE ON `law_norms` BEGIN INSERT INTO `law_norms_fts`(`docid`, `abbreviation`, `title`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_AFTER_INSERT AFTER INSERT ON `law_norms` BEGIN INSERT INTO `law_norms_fts`(`docid`, `abbreviation`, `title`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_BEFORE_UPDATE BEFORE UPDATE ON `law_norms` BEGIN DELETE FROM `law_norms_content_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_BEFORE_DELETE BEFORE DELETE ON `law_norms` BEGIN DELETE FROM `law_norms_content_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_AFTER_UPDATE AFTER UPDATE ON `law_norms` BEGIN INSERT INTO `law_norms_content_fts`(`docid`, `abbreviation`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`, NEW.`content`); END");
        _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_AFTER_INSERT AFTER INSERT ON `law_norms` BEGIN INSERT INTO `law_norms_content_fts`(`docid`, `abbreviation`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`, NEW.`content`); END");
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        final SupportSQLiteDatabase _db = db;
        // Removes the room_fts_content_sync triggers so that rows rewritten by a migration do not
        // touch the FTS indexes in between; onPostMigrate puts them back, and a migration that
        // changes indexed text has to update the index itself.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // Builds the expected shape of each table in turn and compares it with what is read from
        // the open file. The first mismatch returns a failure naming the entity with both
        // descriptions, and the tables after it are not checked.
        final HashMap<String, TableInfo.Column> _columnsLaws = new HashMap<String, TableInfo.Column>(5);
        // The values after the type give not-null and primary-key position. id is not null and the
        // first and only key column, and every other column uses position 0.
        _columnsLaws.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLaws.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, 1));
        _columnsLaws.put("machine_readable_abbreviation", new TableInfo.Column("machine_readable_abbreviation", "TEXT", true, 0, null, 1));
        _columnsLaws.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsLaws.put("provider_id", new TableInfo.Column("provider_id", "TEXT", true, 0, null, 1));
        // No foreign keys are expected, so adding one to the table without adding it here fails
        // validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysLaws = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLaws = new HashSet<TableInfo.Index>(2);
        _indicesLaws.add(new TableInfo.Index("idx_laws_machine_readable_abbreviation_unique", true, Arrays.asList("machine_readable_abbreviation")));
        _indicesLaws.add(new TableInfo.Index("idx_laws_machine_readable_abbreviation_provider_id", false, Arrays.asList("machine_readable_abbreviation", "provider_id")));
        // Equality covers columns, foreign keys and indices, so renaming or reordering an index
        // alone is enough to fail.
        final TableInfo _infoLaws = new TableInfo("laws", _columnsLaws, _foreignKeysLaws, _indicesLaws);
        final TableInfo _existingLaws = TableInfo.read(db, "laws");
        if (! _infoLaws.equals(_existingLaws)) {
          return new RoomOpenHelper.ValidationResult(false, "laws(de.drasatia.lawdroid.core.data.entities.zennotor.LawEntity).\n"
                  + " Expected:\n" + _infoLaws + "\n"
                  + " Found:\n" + _existingLaws);
        }
        final HashSet<String> _columnsLawsFts = new HashSet<String>(3);
        _columnsLawsFts.add("abbreviation");
        _columnsLawsFts.add("name");
        // FtsTableInfo compares the column set and the options parsed from this CREATE statement,
        // so the content= option of the live table must match as well.
        final FtsTableInfo _ftsInfoLawsFts = new FtsTableInfo("laws_fts", _columnsLawsFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `laws_fts` USING FTS4(`abbreviation` TEXT, `name` TEXT, content=`laws`)");
        final FtsTableInfo _existingLawsFts = FtsTableInfo.read(db, "laws_fts");
        if (! _ftsInfoLawsFts.equals(_existingLawsFts)) {
          return new RoomOpenHelper.ValidationResult(false, "laws_fts(de.drasatia.lawdroid.core.data.entities.zennotor.LawEntityFts).\n"
                  + " Expected:\n" + _ftsInfoLawsFts + "\n"
                  + " Found:\n" + _existingLawsFts);
        }
        final HashMap<String, TableInfo.Column> _columnsLawNorms = new HashMap<String, TableInfo.Column>(12);
        _columnsLawNorms.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsLawNorms.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("law_amt_abbreviation", new TableInfo.Column("law_amt_abbreviation", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("law_jur_abbreviation", new TableInfo.Column("law_jur_abbreviation", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("law_machine_readable_abbreviation", new TableInfo.Column("law_machine_readable_abbreviation", "TEXT", true, 0, null, 1));
        _columnsLawNorms.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("notes", new TableInfo.Column("notes", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("section_comment", new TableInfo.Column("section_comment", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("section_title", new TableInfo.Column("section_title", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("provider_id", new TableInfo.Column("provider_id", "TEXT", true, 0, null, 1));
        _columnsLawNorms.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLawNorms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLawNorms = new HashSet<TableInfo.Index>(2);
        _indicesLawNorms.add(new TableInfo.Index("idx_law_norms_abbreviation", false, Arrays.asList("abbreviation")));
        _indicesLawNorms.add(new TableInfo.Index("idx_law_norms_law_machine_readable_abbreviation", false, Arrays.asList("law_machine_readable_abbreviation", "provider_id")));
        final TableInfo _infoLawNorms = new TableInfo("law_norms", _columnsLawNorms, _foreignKeysLawNorms, _indicesLawNorms);
        final TableInfo _existingLawNorms = TableInfo.read(db, "law_norms");
        if (! _infoLawNorms.equals(_existingLawNorms)) {
          // The entity named in each message is only for the error text; the comparison uses the
          // table name alone.
          return new RoomOpenHelper.ValidationResult(false, "law_norms(de.drasatia.lawdroid.core.data.entities.zennotor.GarneNexEntity).\n"
                  + " Expected:\n" + _infoLawNorms + "\n"
                  + " Found:\n" + _existingLawNorms);
        }
        final HashSet<String> _columnsLawNormsFts = new HashSet<String>(3);
        _columnsLawNormsFts.add("abbreviation");
        _columnsLawNormsFts.add("title");
        final FtsTableInfo _ftsInfoLawNormsFts = new FtsTableInfo("law_norms_fts", _columnsLawNormsFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `law_norms_fts` USING FTS4(`abbreviation` TEXT, `title` TEXT, content=`law_norms`)");
        final FtsTableInfo _existingLawNormsFts = FtsTableInfo.read(db, "law_norms_fts");
        if (! _ftsInfoLawNormsFts.equals(_existingLawNormsFts)) {
          return new RoomOpenHelper.ValidationResult(false, "law_norms_fts(de.drasatia.lawdroid.core.data.entities.zennotor.GarneNexEntityFts).\n"
                  + " Expected:\n" + _ftsInfoLawNormsFts + "\n"
                  + " Found:\n" + _existingLawNormsFts);
        }
        // Three columns here against two in law_norms_fts: the body text is what separates the two
        // indexes.
        final HashSet<String> _columnsLawNormsContentFts = new HashSet<String>(4);
        _columnsLawNormsContentFts.add("abbreviation");
        _columnsLawNormsContentFts.add("title");
        _columnsLawNormsContentFts.add("content");
        final FtsTableInfo _ftsInfoLawNormsContentFts = new FtsTableInfo("law_norms_content_fts", _columnsLawNormsContentFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `law_norms_content_fts` USING FTS4(`abbreviation` TEXT, `title` TEXT, `content` TEXT, content=`law_norms`)");
        final FtsTableInfo _existingLawNormsContentFts = FtsTableInfo.read(db, "law_norms_content_fts");
        if (! _ftsInfoLawNormsContentFts.equals(_existingLawNormsContentFts)) {
          return new RoomOpenHelper.ValidationResult(false, "law_norms_content_fts(de.drasatia.lawdroid.core.data.entities.zennotor.GarneNexContentEntityFts).\n"
                  + " Expected:\n" + _ftsInfoLawNormsContentFts + "\n"
                  + " Found:\n" + _existingLawNormsContentFts);
        }
        // Reached only when all five tables matched, which lets Room finish opening the database.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "418811ba2ef3bb4fd3d67825dcade4c5", "43b017388b9b49f9bcdd50c354a5c389");
    final Context _context = configuration.context;
    final String _name = configuration.name;
    // The context is required to build the SQLite configuration below, so a missing context fails
    // here, before any file is touched.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The Room open helper is set as the SQLite callback, so create, upgrade and open events from
    // the factory's helper all run through the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(_context).name(_name).callback(_openHelper).build();
    // The factory in the configuration decides which SQLite helper implementation actually opens
    // the file.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Maps each FTS table to its content table, so observers of laws_fts or either norm index are
    // notified when laws or law_norms change, since the triggers write the FTS tables indirectly.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(3);
    _shadowTablesMap.put("laws_fts", "laws");
    _shadowTablesMap.put("law_norms_fts", "law_norms");
    _shadowTablesMap.put("law_norms_content_fts", "law_norms");
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // All five tables are tracked. The view map is empty because the schema defines no views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "laws","laws_fts","law_norms","law_norms_fts","law_norms_content_fts");
  }

  @Override
  public LawEntityDao lawEntityDao() {
    // Fast path without locking once the DAO exists.
    if (lawDao != null) {
      return lawDao;
    } else {
      synchronized(this) {
        // Second check under the lock, so two threads that both passed the first check still
        // create only one LawDaoImpl for this database.
        if(lawDao == null) {
          lawDao = new LawDaoImpl(this);
        }
        return lawDao;
      }
    }
  }

  /** Empties both tables; the sync triggers empty the three FTS indexes with them. */
  @Override
  public void clearAllTables() {
    // Runs before the database is opened, so a call from the main thread fails when the base class
    // disallows it, without starting a transaction.
    super.assertNotMainThread();
    // Getting the writable database may open the file, which runs the open-helper delegate above
    // on first use.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction, so the two tables and their FTS indexes are emptied
      // together or not at all.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `laws`");
      _db.execSQL("DELETE FROM `law_norms`");
      super.setTransactionSuccessful();
    } finally {
      // In finally so the transaction always ends; if setTransactionSuccessful was not reached,
      // the deletes are rolled back.
      super.endTransaction();
    }
  }
}
