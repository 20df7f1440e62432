package de.drasatia.lawdroid.core.data.persistence;

import android.content.Context;

import app.data.dao.LawDaoImpl;
import app.data.dao.LawEntityDao;

import e0.z.f;
import e0.z.i;
import e0.z.n.e;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Declares the schema of `laws`, `law_norms` and their three FTS4 indexes, and validates an
 * existing database against it.
 */
public final class ZennoTorDatabase_Impl extends ZennoTorDatabase {
  public volatile LawEntityDao lawDao;

  @Override
  public e0.b0.a.c a(final e0.z.a configuration) {
    final i _openHelper = new i(configuration, new i.a(4) {
      @Override
      public void a(
          final e0.b0.a.b db) {
        final e0.b0.a.f.a _db = (e0.b0.a.f.a) db;
        _db.f.execSQL("CREATE TABLE IF NOT EXISTS `laws` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `abbreviation` TEXT, `machine_readable_abbreviation` TEXT NOT NULL, `name` TEXT, `provider_id` TEXT NOT NULL)");
        // Unique index: inserting a second row with the same machine_readable_abbreviation fails
        // with a constraint error unless the insert uses a conflict strategy.
        _db.f.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_laws_machine_readable_abbreviation_unique` ON `laws` (`machine_readable_abbreviation`)");
        // Composite lookup index. Its leading column is the same as the unique index's, so queries
        // filtering on both abbreviation and provider_id can use it.
        _db.f.execSQL("CREATE INDEX IF NOT EXISTS `idx_laws_machine_readable_abbreviation_provider_id` ON `laws` (`machine_readable_abbreviation`, `provider_id`)");
        _db.f.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `laws_fts` USING FTS4(`abbreviation` TEXT, `name` TEXT, content=`laws`)");
        // The four triggers keep an external-content FTS4 table (content=`laws`) in step with its
        // base table, since such an index is never updated on its own. The BEFORE UPDATE trigger
        // removes the old index entry while OLD still holds the indexed values, and the AFTER
        // UPDATE trigger re-adds it from NEW. Dropping either half leaves searches matching stale
        // or missing rows.
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_BEFORE_UPDATE BEFORE UPDATE ON `laws` BEGIN DELETE FROM `laws_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_BEFORE_DELETE BEFORE DELETE ON `laws` BEGIN DELETE FROM `laws_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_AFTER_UPDATE AFTER UPDATE ON `laws` BEGIN INSERT INTO `laws_fts`(`docid`, `abbreviation`, `name`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`name`); END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_AFTER_INSERT AFTER INSERT ON `laws` BEGIN INSERT INTO `laws_fts`(`docid`, `abbreviation`, `name`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`name`); END");
        _db.f.execSQL("CREATE TABLE IF NOT EXISTS `law_norms` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `abbreviation` TEXT, `law_amt_abbreviation` TEXT, `law_jur_abbreviation` TEXT, `law_machine_readable_abbreviation` TEXT NOT NULL, `content` TEXT, `notes` TEXT, `section_comment` TEXT, `section_title` TEXT, `title` TEXT, `provider_id` TEXT NOT NULL, `sequence` INTEGER NOT NULL)");
        _db.f.execSQL("CREATE INDEX IF NOT EXISTS `idx_law_norms_abbreviation` ON `law_norms` (`abbreviation`)");
        _db.f.execSQL("CREATE INDEX IF NOT EXISTS `idx_law_norms_law_machine_readable_abbreviation` ON `law_norms` (`law_machine_readable_abbreviation`, `provider_id`)");
        _db.f.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `law_norms_fts` USING FTS4(`abbreviation` TEXT, `title` TEXT, content=`law_norms`)");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_BEFORE_UPDATE BEFORE UPDATE ON `law_norms` BEGIN DELETE FROM `law_norms_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_BEFORE_DELETE BEFORE DELETE ON `law_norms` BEGIN DELETE FROM `law_norms_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_AFTER_UPDATE AFTER UPDATE ON `law_norms` BEGIN INSERT INTO `law_norms_fts`(`docid`, `abbreviation`, `title`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`); END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_AFTER_INSERT AFTER INSERT ON `law_norms` BEGIN INSERT INTO `law_norms_fts`(`docid`, `abbreviation`, `title`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`); END");
        // A second FTS4 index over `law_norms`, adding `content`. Each index has its own trigger
        // set, so one row change updates both `law_norms_fts` and `law_norms_content_fts`. Their
        // docids both follow the rowid of `law_norms`.
        _db.f.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `law_norms_content_fts` USING FTS4(`abbreviation` TEXT, `title` TEXT, `content` TEXT, content=`law_norms`)");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_BEFORE_UPDATE BEFORE UPDATE ON `law_norms` BEGIN DELETE FROM `law_norms_content_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_BEFORE_DELETE BEFORE DELETE ON `law_norms` BEGIN DELETE FROM `law_norms_content_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_AFTER_UPDATE AFTER UPDATE ON `law_norms` BEGIN INSERT INTO `law_norms_content_fts`(`docid`, `abbreviation`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`, NEW.`content`); END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_AFTER_INSERT AFTER INSERT ON `law_norms` BEGIN INSERT INTO `law_norms_content_fts`(`docid`, `abbreviation`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`, NEW.`content`); END");
        _db.f.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the first string passed after the delegate below. If the schema
        // statements change without both being updated together, the stored and expected
        // identities disagree.
        _db.f.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '418811ba2ef3bb4fd3d67825dcade4c5')");
      }

      @Override
      public void b(
          final e0.b0.a.b db) {
        final e0.b0.a.f.a _db = (e0.b0.a.f.a) db;
        // SQLite drops a table's triggers along with the table, so the sync triggers need no
        // separate DROP. The FTS virtual tables are dropped by name as well.
        _db.f.execSQL("DROP TABLE IF EXISTS `laws`");
        _db.f.execSQL("DROP TABLE IF EXISTS `laws_fts`");
        _db.f.execSQL("DROP TABLE IF EXISTS `law_norms`");
        _db.f.execSQL("DROP TABLE IF EXISTS `law_norms_fts`");
        _db.f.execSQL("DROP TABLE IF EXISTS `law_norms_content_fts`");
        if (ZennoTorDatabase_Impl.this.g != null) {
          final int _size = ZennoTorDatabase_Impl.this.g.size();
          // The callbacks have nothing to do here; a null callback is still rejected.
          for (int _i = 0; _i < _size; _i++) {
            if (ZennoTorDatabase_Impl.this.g.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void c(
          final e0.b0.a.b db) {
        if (ZennoTorDatabase_Impl.this.g != null) {
          final int _size = ZennoTorDatabase_Impl.this.g.size();
          // The callbacks have nothing to do here; a null callback is still rejected.
          for (int _i = 0; _i < _size; _i++) {
            if (ZennoTorDatabase_Impl.this.g.get(_i) == null) {
              throw null;
            }
          }
        }
      }

      @Override
      public void d(
          final e0.b0.a.b db) {
        ZennoTorDatabase_Impl.this.a_4 = db;
        ZennoTorDatabase_Impl.this.d.a(db);
        // Each callback is called in list order with the opened database. A null entry here throws
        // a NullPointerException.
        if (ZennoTorDatabase_Impl.this.g != null) {
          final int _size = ZennoTorDatabase_Impl.this.g.size();
          for (int _i = 0; _i < _size; _i++) {
            ZennoTorDatabase_Impl.this.g.get(_i).a(db);
          }
        }
      }

      @Override
      public void e(
          final e0.b0.a.b db) {
        final e0.b0.a.f.a _db = (e0.b0.a.f.a) db;
        // These repeat the sync triggers from table creation. IF NOT EXISTS makes a repeat run a
        // no-op, so calling this on a database that already has them is harmless. Any trigger
        // change must be made here and in the creation block alike.
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_BEFORE_UPDATE BEFORE UPDATE ON `laws` BEGIN DELETE FROM `laws_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_BEFORE_DELETE BEFORE DELETE ON `laws` BEGIN DELETE FROM `laws_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_AFTER_UPDATE AFTER UPDATE ON `laws` BEGIN INSERT INTO `laws_fts`(`docid`, `abbreviation`, `name`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`name`); END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_laws_fts_AFTER_INSERT AFTER INSERT ON `laws` BEGIN INSERT INTO `laws_fts`(`docid`, `abbreviation`, `name`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`name`); END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_BEFORE_UPDATE BEFORE UPDATE ON `law_norms` BEGIN DELETE FROM `law_norms_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_BEFORE_DELETE BEFORE DELETE ON `law_norms` BEGIN DELETE FROM `law_norms_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_AFTER_UPDATE AFTER UPDATE ON `law_norms` BEGIN INSERT INTO `law_norms_fts`(`docid`, `abbreviation`, `title`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`); END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_fts_AFTER_INSERT AFTER INSERT ON `law_norms` BEGIN INSERT INTO `law_norms_fts`(`docid`, `abbreviation`, `title`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`); END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_BEFORE_UPDATE BEFORE UPDATE ON `law_norms` BEGIN DELETE FROM `law_norms_content_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_BEFORE_DELETE BEFORE DELETE ON `law_norms` BEGIN DELETE FROM `law_norms_content_fts` WHERE `docid`=OLD.`rowid`; END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_AFTER_UPDATE AFTER UPDATE ON `law_norms` BEGIN INSERT INTO `law_norms_content_fts`(`docid`, `abbreviation`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`, NEW.`content`); END");
        _db.f.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_law_norms_content_fts_AFTER_INSERT AFTER INSERT ON `law_norms` BEGIN INSERT INTO `law_norms_content_fts`(`docid`, `abbreviation`, `title`, `content`) VALUES (NEW.`rowid`, NEW.`abbreviation`, NEW.`title`, NEW.`content`); END");
      }

      @Override
      public void f(
          final e0.b0.a.b db) {
        final e0.b0.a.b _db = db;
        e0.z.n.b.a(_db);
      }

      // Checks the live schema against the expected one, table by table, in the order laws,
      // laws_fts, law_norms, law_norms_fts, law_norms_content_fts. The first mismatch returns a
      // failed result naming the entity with the expected and found descriptions. Only a full
      // match returns a successful result with a null message.
      @Override
      public i.b g(
          final e0.b0.a.b db) {
        final HashMap<String, e.a> _columnsLaws = new HashMap<String, e.a>(5);
        _columnsLaws.put("id", new e.a("id", "INTEGER", true, 1, null, 1));
        _columnsLaws.put("abbreviation", new e.a("abbreviation", "TEXT", false, 0, null, 1));
        _columnsLaws.put("machine_readable_abbreviation", new e.a("machine_readable_abbreviation", "TEXT", true, 0, null, 1));
        _columnsLaws.put("name", new e.a("name", "TEXT", false, 0, null, 1));
        _columnsLaws.put("provider_id", new e.a("provider_id", "TEXT", true, 0, null, 1));
        final HashSet<e.b> _foreignKeysLaws = new HashSet<e.b>(0);
        final HashSet<e.d> _indicesLaws = new HashSet<e.d>(2);
        // The flag marks the index unique. It must match the UNIQUE in the CREATE INDEX above, or
        // validation reports a mismatch.
        _indicesLaws.add(new e.d("idx_laws_machine_readable_abbreviation_unique", true, Arrays.asList("machine_readable_abbreviation")));
        _indicesLaws.add(new e.d("idx_laws_machine_readable_abbreviation_provider_id", false, Arrays.asList("machine_readable_abbreviation", "provider_id")));
        final e _infoLaws = new e("laws", _columnsLaws, _foreignKeysLaws, _indicesLaws);
        final e _existingLaws = e.a(db, "laws");
        // Any difference in column type, nullability, primary key position or index set makes this
        // comparison fail.
        if (! _infoLaws.equals(_existingLaws)) {
          return new i.b(false, "laws(de.drasatia.lawdroid.core.data.entities.zennotor.LawEntity).\n"
                  + " Expected:\n" + _infoLaws + "\n"
                  + " Found:\n" + _existingLaws);
        }
        final HashSet<String> _columnsLawsFts = new HashSet<String>(3);
        _columnsLawsFts.add("abbreviation");
        _columnsLawsFts.add("name");
        // FTS tables are compared by column set plus this exact CREATE statement, so the text must
        // match the one used at creation character for character.
        final e0.z.n.c _ftsInfoLawsFts = new e0.z.n.c("laws_fts", _columnsLawsFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `laws_fts` USING FTS4(`abbreviation` TEXT, `name` TEXT, content=`laws`)");
        final e0.z.n.c _existingLawsFts = e0.z.n.c.a(db, "laws_fts");
        if (! _ftsInfoLawsFts.equals(_existingLawsFts)) {
          return new i.b(false, "laws_fts(de.drasatia.lawdroid.core.data.entities.zennotor.LawEntityFts).\n"
                  + " Expected:\n" + _ftsInfoLawsFts + "\n"
                  + " Found:\n" + _existingLawsFts);
        }
        final HashMap<String, e.a> _columnsLawNorms = new HashMap<String, e.a>(12);
        _columnsLawNorms.put("id", new e.a("id", "INTEGER", true, 1, null, 1));
        _columnsLawNorms.put("abbreviation", new e.a("abbreviation", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("law_amt_abbreviation", new e.a("law_amt_abbreviation", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("law_jur_abbreviation", new e.a("law_jur_abbreviation", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("law_machine_readable_abbreviation", new e.a("law_machine_readable_abbreviation", "TEXT", true, 0, null, 1));
        _columnsLawNorms.put("content", new e.a("content", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("notes", new e.a("notes", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("section_comment", new e.a("section_comment", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("section_title", new e.a("section_title", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("title", new e.a("title", "TEXT", false, 0, null, 1));
        _columnsLawNorms.put("provider_id", new e.a("provider_id", "TEXT", true, 0, null, 1));
        _columnsLawNorms.put("sequence", new e.a("sequence", "INTEGER", true, 0, null, 1));
        final HashSet<e.b> _foreignKeysLawNorms = new HashSet<e.b>(0);
        final HashSet<e.d> _indicesLawNorms = new HashSet<e.d>(2);
        _indicesLawNorms.add(new e.d("idx_law_norms_abbreviation", false, Arrays.asList("abbreviation")));
        _indicesLawNorms.add(new e.d("idx_law_norms_law_machine_readable_abbreviation", false, Arrays.asList("law_machine_readable_abbreviation", "provider_id")));
        final e _infoLawNorms = new e("law_norms", _columnsLawNorms, _foreignKeysLawNorms, _indicesLawNorms);
        final e _existingLawNorms = e.a(db, "law_norms");
        if (! _infoLawNorms.equals(_existingLawNorms)) {
          return new i.b(false, "law_norms(de.drasatia.lawdroid.core.data.entities.zennotor.GarneNexEntity).\n"
                  + " Expected:\n" + _infoLawNorms + "\n"
                  + " Found:\n" + _existingLawNorms);
        }
        final HashSet<String> _columnsLawNormsFts = new HashSet<String>(3);
        _columnsLawNormsFts.add("abbreviation");
        _columnsLawNormsFts.add("title");
        final e0.z.n.c _ftsInfoLawNormsFts = new e0.z.n.c("law_norms_fts", _columnsLawNormsFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `law_norms_fts` USING FTS4(`abbreviation` TEXT, `title` TEXT, content=`law_norms`)");
        final e0.z.n.c _existingLawNormsFts = e0.z.n.c.a(db, "law_norms_fts");
        if (! _ftsInfoLawNormsFts.equals(_existingLawNormsFts)) {
          return new i.b(false, "law_norms_fts(de.drasatia.lawdroid.core.data.entities.zennotor.GarneNexEntityFts).\n"
                  + " Expected:\n" + _ftsInfoLawNormsFts + "\n"
                  + " Found:\n" + _existingLawNormsFts);
        }
        final HashSet<String> _columnsLawNormsContentFts = new HashSet<String>(4);
        _columnsLawNormsContentFts.add("abbreviation");
        _columnsLawNormsContentFts.add("title");
        _columnsLawNormsContentFts.add("content");
        final e0.z.n.c _ftsInfoLawNormsContentFts = new e0.z.n.c("law_norms_content_fts", _columnsLawNormsContentFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `law_norms_content_fts` USING FTS4(`abbreviation` TEXT, `title` TEXT, `content` TEXT, content=`law_norms`)");
        final e0.z.n.c _existingLawNormsContentFts = e0.z.n.c.a(db, "law_norms_content_fts");
        if (! _ftsInfoLawNormsContentFts.equals(_existingLawNormsContentFts)) {
          return new i.b(false, "law_norms_content_fts(de.drasatia.lawdroid.core.data.entities.zennotor.GarneNexContentEntityFts).\n"
                  + " Expected:\n" + _ftsInfoLawNormsContentFts + "\n"
                  + " Found:\n" + _existingLawNormsContentFts);
        }
        return new i.b(true, null);
      }
    }, "418811ba2ef3bb4fd3d67825dcade4c5", "43b017388b9b49f9bcdd50c354a5c389");
    final Context _context = configuration.b;
    final String _name = configuration.c;
    // A null context is rejected before any helper is built. The name may be null.
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    final e0.b0.a.c.b _sqliteConfig = new e0.b0.a.c.b(_context, _name, _openHelper, false);
    final e0.b0.a.c _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public f d() {
    // Maps each FTS table to its content table. Both norm indexes point to `law_norms`, so a
    // change there concerns all three of `law_norms`, `law_norms_fts` and `law_norms_content_fts`.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(3);
    _shadowTablesMap.put("laws_fts", "laws");
    _shadowTablesMap.put("law_norms_fts", "law_norms");
    _shadowTablesMap.put("law_norms_content_fts", "law_norms");
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The tables listed here are the ones this object is given. A new table needs adding here too.
    return new f(this, _shadowTablesMap, _viewTables, "laws","laws_fts","law_norms","law_norms_fts","law_norms_content_fts");
  }

  /**
   * Lazily creates a single LawDaoImpl. The volatile field lets the unlocked read see a fully
   * built instance.
   */
  @Override
  public LawEntityDao lawDao() {
    if (lawDao != null) {
      return lawDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads racing past the first check still
        // create only one instance.
        if(lawDao == null) {
          lawDao = new LawDaoImpl(this);
        }
        return lawDao;
      }
    }
  }


}
