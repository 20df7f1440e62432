/*
 * Implements the Room database for the user-preferences store: seven SQLite tables, how they are
 * created, dropped, checked and cleared, and a lazily built DAO for each. Room calls
 * createOpenHelper once to build the SQLite helper. The RoomOpenHelper delegate inside it creates
 * the tables on a fresh file and drops them on a destructive migration. On every open it turns on
 * foreign keys and starts invalidation tracking, and after a migration it compares the schema on
 * disk with the expected TableInfo. createInvalidationTracker names the same seven tables, so
 * observers learn of writes to them. Every table except labels points at law_norm_items through
 * law_norm_id, and label_items also points at labels, so clearAllTables must empty the child
 * tables before their parents.
 */
package de.drasatia.lawdroid.core.data.persistence;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.marker.FavoriteDaoImpl;
import app.data.marker.HistoryDaoImpl;
import app.data.marker.LabelDaoImpl;
import app.data.marker.LabelItemDaoImpl;
import app.data.marker.GarneNexDaoImpl;
import app.data.marker.QuicklistDaoImpl;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserFavoriteEntityDao;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserHistoryEntityDao;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserLabelEntityDao;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserLabelEntryEntityDao;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserGarneNexEntityDao;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserBrateVikItemEntityDao;
import de.drasatia.lawdroid.core.data.entities.userpreferences.dao.UserQuickListEntityDao;
import app.data.marker.ViewItemDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

/**
 * Concrete subclass of UserPreferencesDatabase. The table names, columns and indices in
 * createAllTables, onValidateSchema and createInvalidationTracker must agree with each other, or
 * opening the database fails validation or misses change notifications.
 */
public final class UserPreferencesDatabase_Impl extends UserPreferencesDatabase {
    /**
     * Caches filled by the DAO getters below. They are volatile so the unsynchronized first read
     * in each getter sees either null or a fully constructed DAO, never a half-built one.
     */
    public volatile UserFavoriteEntityDao _userFavoriteEntityDao;
    public volatile UserHistoryEntityDao _userHistoryEntityDao;
    public volatile UserLabelEntityDao _userLabelEntityDao;
    public volatile UserLabelEntryEntityDao _userLabelItemEntityDao;
    public volatile UserGarneNexEntityDao _userGarneNexEntityDao;
    public volatile UserBrateVikItemEntityDao _userBrateVikItemEntityDao;
    public volatile UserQuickListEntityDao _userQuicklistEntityDao;

    /**
     * Builds the helper that opens the database file named in config, wiring in the schema
     * delegate below. The helper does not run createAllTables or a migration until a database is
     * first requested from it.
     */
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The delegate carries schema version 6 and is followed by two hashes: the identity hash,
        // which createAllTables also stores in room_master_table, and the legacy hash.
        // RoomOpenHelper compares the stored hash with these on open to detect a schema that
        // changed without a version bump.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(6) {  // version
            // Runs only on a brand-new database file, or after dropAllTables during a destructive
            // migration. IF NOT EXISTS keeps each statement harmless if the table or index is
            // already there.
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // favorite_items points at law_norm_items before that table exists. SQLite accepts
                // this because it resolves foreign key parents only when rows are written, not at
                // CREATE time.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite_items` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "`law_norm_id` TEXT NOT NULL, " +
                        "FOREIGN KEY(`law_norm_id`) REFERENCES `law_norm_items`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");

                // Each child table gets a plain index on law_norm_id, so foreign key checks and
                // lookups by law norm do not scan the child table. onValidateSchema expects each
                // index under exactly these names.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_favorite_items_law_norm_id` ON `favorite_items` (`law_norm_id`)");

                _db.execSQL("CREATE TABLE IF NOT EXISTS `history_items` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "`law_norm_id` TEXT NOT NULL, " +
                        "`date` TEXT NOT NULL, " +
                        "FOREIGN KEY(`law_norm_id`) REFERENCES `law_norm_items`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");

                _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_history_items_law_norm_id` ON `history_items` (`law_norm_id`)");

                // label_items has no surrogate id. The composite key (label_id, law_norm_id) lets
                // a norm carry a given label only once, while one norm can carry many labels. Only
                // law_norm_id gets a separate index; label_id is covered as the leading column of
                // the primary key.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `label_items` (" +
                        "`label_id` INTEGER NOT NULL, " +
                        "`law_norm_id` TEXT NOT NULL, " +
                        "PRIMARY KEY(`label_id`, `law_norm_id`), " +
                        "FOREIGN KEY(`label_id`) REFERENCES `labels`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , " +
                        "FOREIGN KEY(`law_norm_id`) REFERENCES `law_norm_items`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");

                _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_label_items_law_norm_id` ON `label_items` (`law_norm_id`)");

                _db.execSQL("CREATE TABLE IF NOT EXISTS `labels` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "`title` TEXT NOT NULL)");

                // The unique index rejects a second label with the same title. An INSERT of a
                // duplicate title fails with a constraint error unless the DAO chooses another
                // conflict strategy.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `idx_labels_title` ON `labels` (`title`)");

                // Parent table for every law_norm_id column. Its key is the TEXT id, so unlike the
                // other tables it has no AUTOINCREMENT rowid alias, and callers must supply the id
                // themselves.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `law_norm_items` (" +
                        "`id` TEXT NOT NULL, " +
                        "`abbreviation` TEXT, " +
                        "`abbreviation_machine` TEXT NOT NULL, " +
                        "`name` TEXT NOT NULL, " +
                        "`is_norm` INTEGER NOT NULL, " +
                        "`norm_key` TEXT, " +
                        "`norm_title` TEXT, " +
                        "`date` TEXT NOT NULL, " +
                        "`provider_id` TEXT NOT NULL, " +
                        "PRIMARY KEY(`id`))");

                // The `order` column is quoted with backticks everywhere because ORDER is an SQL
                // keyword.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `law_view_items` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "`law_norm_id` TEXT NOT NULL, " +
                        "`order` INTEGER NOT NULL, " +
                        "FOREIGN KEY(`law_norm_id`) REFERENCES `law_norm_items`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");

                _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_law_view_items_law_norm_id` ON `law_view_items` (`law_norm_id`)");

                _db.execSQL("CREATE TABLE IF NOT EXISTS `quicklist_items` (" +
                        "`id` INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "`law_norm_id` TEXT NOT NULL, " +
                        "FOREIGN KEY(`law_norm_id`) REFERENCES `law_norm_items`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");

                _db.execSQL("CREATE INDEX IF NOT EXISTS `idx_quicklist_items_law_norm_id` ON `quicklist_items` (`law_norm_id`)");

                // Room's bookkeeping table. It holds a single row whose hash RoomOpenHelper reads
                // back on later opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");

                // Row id 42 is the fixed key Room uses for its single master row. INSERT OR
                // REPLACE overwrites any earlier hash instead of failing on the existing key. The
                // string must match the identity hash passed to RoomOpenHelper below.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'eec856af984abf72042b133faa698fc9')");

            }

            // Called by Room when a missing migration path is allowed to fall back to destroying
            // data. It drops all seven tables and then tells each registered callback.
            // createAllTables runs afterwards to rebuild the tables empty.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `favorite_items`");
                _db.execSQL("DROP TABLE IF EXISTS `history_items`");
                _db.execSQL("DROP TABLE IF EXISTS `label_items`");
                _db.execSQL("DROP TABLE IF EXISTS `labels`");
                _db.execSQL("DROP TABLE IF EXISTS `law_norm_items`");
                _db.execSQL("DROP TABLE IF EXISTS `law_view_items`");
                _db.execSQL("DROP TABLE IF EXISTS `quicklist_items`");
                // mCallbacks holds the callbacks registered when the database was built. It may be
                // null when none were added, hence the guard here and in onCreate and onOpen.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables on a new file and only forwards the event, so callbacks
            // can seed the empty tables.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            // Runs on every open, after any creation or migration. It must come before callers use
            // mDatabase or the invalidation tracker.
            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                mDatabase = _db;
                // SQLite leaves foreign key enforcement off on each new connection, so it has to
                // be switched on at every open. Once on, deleting a law_norm_items or labels row
                // that a child row still references fails, because every constraint here is NO
                // ACTION.
                _db.execSQL("PRAGMA foreign_keys = ON");
                // Creates the tracking table and triggers that let the InvalidationTracker from
                // createInvalidationTracker notice writes to the seven observed tables.
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Before any migration runs, removes the triggers Room uses to keep full-text search
            // tables in sync, so the migration steps can alter tables freely.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Intentionally empty: no work is needed after a migration beyond the schema check in
            // onValidateSchema.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            // Called after migrations. For each table it builds the expected TableInfo from the
            // entity definitions, reads the actual one from the database, and returns a failed
            // result naming the first table that differs, with both descriptions. RoomOpenHelper
            // treats that failure as a broken migration.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // TableInfo.Column takes name, type, not-null flag, primary-key position, default
                // value and origin. Position 0 means not part of the key. The id column is
                // nullable here because the DDL declares INTEGER PRIMARY KEY AUTOINCREMENT without
                // NOT NULL, and the expectation has to match what SQLite reports.
                final HashMap<String, TableInfo.Column> _columnsFavoriteItems = new HashMap<String, TableInfo.Column>(2);
                _columnsFavoriteItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFavoriteItems.put("law_norm_id", new TableInfo.Column("law_norm_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFavoriteItems = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysFavoriteItems.add(new TableInfo.ForeignKey("law_norm_items", "NO ACTION", "NO ACTION", Arrays.asList("law_norm_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesFavoriteItems = new HashSet<TableInfo.Index>(1);
                _indicesFavoriteItems.add(new TableInfo.Index("idx_favorite_items_law_norm_id", false, Arrays.asList("law_norm_id")));
                final TableInfo _infoFavoriteItems = new TableInfo("favorite_items", _columnsFavoriteItems, _foreignKeysFavoriteItems, _indicesFavoriteItems);
                final TableInfo _existingFavoriteItems = TableInfo.read(_db, "favorite_items");
                // equals compares column sets, foreign keys and indices. A missing table also
                // fails here, because TableInfo.read then returns a table with no columns.
                if (!_infoFavoriteItems.equals(_existingFavoriteItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "favorite_items(de.drasatia.lawdroid.core.data.entities.userpreferences.UserFavoriteEntity).\n"
                            + " Expected:\n" + _infoFavoriteItems + "\n"
                            + " Found:\n" + _existingFavoriteItems);
                }
                final HashMap<String, TableInfo.Column> _columnsHistoryItems = new HashMap<String, TableInfo.Column>(3);
                _columnsHistoryItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryItems.put("law_norm_id", new TableInfo.Column("law_norm_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsHistoryItems.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryItems = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysHistoryItems.add(new TableInfo.ForeignKey("law_norm_items", "NO ACTION", "NO ACTION", Arrays.asList("law_norm_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesHistoryItems = new HashSet<TableInfo.Index>(1);
                _indicesHistoryItems.add(new TableInfo.Index("idx_history_items_law_norm_id", false, Arrays.asList("law_norm_id")));
                final TableInfo _infoHistoryItems = new TableInfo("history_items", _columnsHistoryItems, _foreignKeysHistoryItems, _indicesHistoryItems);
                final TableInfo _existingHistoryItems = TableInfo.read(_db, "history_items");
                if (!_infoHistoryItems.equals(_existingHistoryItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "history_items(de.drasatia.lawdroid.core.data.entities.userpreferences.UserHistoryEntity).\n"
                            + " Expected:\n" + _infoHistoryItems + "\n"
                            + " Found:\n" + _existingHistoryItems);
                }
                // The composite key shows up as positions 1 and 2. label_id is the first column of
                // PRIMARY KEY(`label_id`, `law_norm_id`) and law_norm_id the second, and swapping
                // them in the DDL would fail this check.
                final HashMap<String, TableInfo.Column> _columnsLabelItems = new HashMap<String, TableInfo.Column>(2);
                _columnsLabelItems.put("label_id", new TableInfo.Column("label_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabelItems.put("law_norm_id", new TableInfo.Column("law_norm_id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLabelItems = new HashSet<TableInfo.ForeignKey>(2);
                _foreignKeysLabelItems.add(new TableInfo.ForeignKey("labels", "NO ACTION", "NO ACTION", Arrays.asList("label_id"), Arrays.asList("id")));
                _foreignKeysLabelItems.add(new TableInfo.ForeignKey("law_norm_items", "NO ACTION", "NO ACTION", Arrays.asList("law_norm_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesLabelItems = new HashSet<TableInfo.Index>(1);
                _indicesLabelItems.add(new TableInfo.Index("idx_label_items_law_norm_id", false, Arrays.asList("law_norm_id")));
                final TableInfo _infoLabelItems = new TableInfo("label_items", _columnsLabelItems, _foreignKeysLabelItems, _indicesLabelItems);
                final TableInfo _existingLabelItems = TableInfo.read(_db, "label_items");
                if (!_infoLabelItems.equals(_existingLabelItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "label_items(de.drasatia.lawdroid.core.data.entities.userpreferences.UserLabelItemEntity).\n"
                            + " Expected:\n" + _infoLabelItems + "\n"
                            + " Found:\n" + _existingLabelItems);
                }
                // labels has no foreign keys, so its set stays empty.
                final HashMap<String, TableInfo.Column> _columnsLabels = new HashMap<String, TableInfo.Column>(2);
                _columnsLabels.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsLabels.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysLabels = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesLabels = new HashSet<TableInfo.Index>(1);
                // The true flag marks idx_labels_title as unique, matching CREATE UNIQUE INDEX. A
                // plain index of the same name would not compare equal.
                _indicesLabels.add(new TableInfo.Index("idx_labels_title", true, Arrays.asList("title")));
                final TableInfo _infoLabels = new TableInfo("labels", _columnsLabels, _foreignKeysLabels, _indicesLabels);
                final TableInfo _existingLabels = TableInfo.read(_db, "labels");
                if (!_infoLabels.equals(_existingLabels)) {
                    return new RoomOpenHelper.ValidationResult(false, "labels(de.drasatia.lawdroid.core.data.entities.userpreferences.UserLabelEntity).\n"
                            + " Expected:\n" + _infoLabels + "\n"
                            + " Found:\n" + _existingLabels);
                }
                // The variables here are named for GarneNex, but the table checked is
                // law_norm_items, which the failure message ties to UserGarneNexEntity. All nine
                // columns are listed, and only id is a key (position 1, not null).
                final HashMap<String, TableInfo.Column> _columnsGarneNexItems = new HashMap<String, TableInfo.Column>(9);
                _columnsGarneNexItems.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarneNexItems.put("abbreviation", new TableInfo.Column("abbreviation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarneNexItems.put("abbreviation_machine", new TableInfo.Column("abbreviation_machine", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarneNexItems.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarneNexItems.put("is_norm", new TableInfo.Column("is_norm", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarneNexItems.put("norm_key", new TableInfo.Column("norm_key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarneNexItems.put("norm_title", new TableInfo.Column("norm_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarneNexItems.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGarneNexItems.put("provider_id", new TableInfo.Column("provider_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGarneNexItems = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGarneNexItems = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGarneNexItems = new TableInfo("law_norm_items", _columnsGarneNexItems, _foreignKeysGarneNexItems, _indicesGarneNexItems);
                final TableInfo _existingGarneNexItems = TableInfo.read(_db, "law_norm_items");
                if (!_infoGarneNexItems.equals(_existingGarneNexItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "law_norm_items(de.drasatia.lawdroid.core.data.entities.userpreferences.UserGarneNexEntity).\n"
                            + " Expected:\n" + _infoGarneNexItems + "\n"
                            + " Found:\n" + _existingGarneNexItems);
                }
                // These expectations describe law_view_items, which the message ties to
                // UserBrateVikItemEntity, including the quoted `order` column.
                final HashMap<String, TableInfo.Column> _columnsBrateVikItems = new HashMap<String, TableInfo.Column>(3);
                _columnsBrateVikItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBrateVikItems.put("law_norm_id", new TableInfo.Column("law_norm_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsBrateVikItems.put("order", new TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysBrateVikItems = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysBrateVikItems.add(new TableInfo.ForeignKey("law_norm_items", "NO ACTION", "NO ACTION", Arrays.asList("law_norm_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesBrateVikItems = new HashSet<TableInfo.Index>(1);
                _indicesBrateVikItems.add(new TableInfo.Index("idx_law_view_items_law_norm_id", false, Arrays.asList("law_norm_id")));
                final TableInfo _infoBrateVikItems = new TableInfo("law_view_items", _columnsBrateVikItems, _foreignKeysBrateVikItems, _indicesBrateVikItems);
                final TableInfo _existingBrateVikItems = TableInfo.read(_db, "law_view_items");
                if (!_infoBrateVikItems.equals(_existingBrateVikItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "law_view_items(de.drasatia.lawdroid.core.data.entities.userpreferences.UserBrateVikItemEntity).\n"
                            + " Expected:\n" + _infoBrateVikItems + "\n"
                            + " Found:\n" + _existingBrateVikItems);
                }
                final HashMap<String, TableInfo.Column> _columnsQuicklistItems = new HashMap<String, TableInfo.Column>(2);
                _columnsQuicklistItems.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsQuicklistItems.put("law_norm_id", new TableInfo.Column("law_norm_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysQuicklistItems = new HashSet<TableInfo.ForeignKey>(1);
                _foreignKeysQuicklistItems.add(new TableInfo.ForeignKey("law_norm_items", "NO ACTION", "NO ACTION", Arrays.asList("law_norm_id"), Arrays.asList("id")));
                final HashSet<TableInfo.Index> _indicesQuicklistItems = new HashSet<TableInfo.Index>(1);
                _indicesQuicklistItems.add(new TableInfo.Index("idx_quicklist_items_law_norm_id", false, Arrays.asList("law_norm_id")));
                final TableInfo _infoQuicklistItems = new TableInfo("quicklist_items", _columnsQuicklistItems, _foreignKeysQuicklistItems, _indicesQuicklistItems);
                final TableInfo _existingQuicklistItems = TableInfo.read(_db, "quicklist_items");
                if (!_infoQuicklistItems.equals(_existingQuicklistItems)) {
                    return new RoomOpenHelper.ValidationResult(false, "quicklist_items(de.drasatia.lawdroid.core.data.entities.userpreferences.UserQuickListEntity).\n"
                            + " Expected:\n" + _infoQuicklistItems + "\n"
                            + " Found:\n" + _existingQuicklistItems);
                }
                // A success result is returned only after all seven tables have matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "eec856af984abf72042b133faa698fc9", "0d38eb41feec51c81dae7a606b4992aa");
        // With a null config.name the framework helper opens an in-memory database. Otherwise it
        // opens the named file in the app's database directory.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name)
                .callback(_openCallback)
                .build();
        // The factory comes from the Room builder configuration. RoomOpenHelper reaches SQLite
        // only through the helper it returns.
        final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    /**
     * Builds the tracker that RoomDatabase uses to notify observers, such as LiveData or Flow
     * queries, when these tables change.
     */
    @Override
    public InvalidationTracker createInvalidationTracker() {
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
        final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
        // Both maps are empty because the schema has no FTS shadow tables and no database views.
        // Only the seven names listed here are tracked, so a new table must be added both here and
        // in createAllTables.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "favorite_items","history_items","label_items","labels","law_norm_items","law_view_items","quicklist_items");
    }

    /**
     * Deletes every row from all seven tables in one transaction, then reclaims disk space.
     */
    @Override
    public void clearAllTables() {
        // Throws if called on the main thread, unless the database builder allowed main-thread
        // queries.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // Children first, as every foreign key is ON DELETE NO ACTION.
            super.beginTransaction();
            // With foreign keys on, deleting law_norm_items or labels first would fail while child
            // rows still point at them.
            _db.execSQL("DELETE FROM `favorite_items`");
            _db.execSQL("DELETE FROM `history_items`");
            _db.execSQL("DELETE FROM `label_items`");
            _db.execSQL("DELETE FROM `law_view_items`");
            _db.execSQL("DELETE FROM `quicklist_items`");
            _db.execSQL("DELETE FROM `labels`");
            _db.execSQL("DELETE FROM `law_norm_items`");
            // Without this mark, endTransaction rolls all the deletes back.
            super.setTransactionSuccessful();
        } finally {
            // Runs even after a failed delete, so the transaction is never left open.
            super.endTransaction();
            // A full checkpoint copies write-ahead-log pages back into the main file before VACUUM
            // compacts it. The returned cursor is closed at once because only the side effect is
            // wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction. When the caller had an outer transaction
            // open, the vacuum is therefore skipped, and the deletes stay pending inside it.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Double-checked lazy creation, repeated in every getter below. The fast path reads the
     * volatile field without locking, and only the first callers race for the lock. The DAO
     * receives this database so its queries run on the same connection pool and invalidation
     * tracker.
     */
    @Override
    public UserFavoriteEntityDao userFavoriteEntityDao() {
        if (_userFavoriteEntityDao != null) {
            return _userFavoriteEntityDao;
        } else {
            // The lock is the database instance itself, which all seven getters share. Creating
            // one DAO briefly blocks the others, which is harmless because each creation happens
            // once.
            synchronized(this) {
                // Checked again inside the lock because another thread may have created the DAO
                // between the unlocked read and entering the block. Without it two instances could
                // be built and one would be lost.
                if(_userFavoriteEntityDao == null) {
                    _userFavoriteEntityDao = new FavoriteDaoImpl(this);
                }
                return _userFavoriteEntityDao;
            }
        }
    }

    @Override
    public UserHistoryEntityDao userHistoryEntityDao() {
        if (_userHistoryEntityDao != null) {
            return _userHistoryEntityDao;
        } else {
            synchronized(this) {
                if(_userHistoryEntityDao == null) {
                    _userHistoryEntityDao = new HistoryDaoImpl(this);
                }
                return _userHistoryEntityDao;
            }
        }
    }

    @Override
    public UserLabelEntityDao userLabelEntityDao() {
        if (_userLabelEntityDao != null) {
            return _userLabelEntityDao;
        } else {
            synchronized(this) {
                if(_userLabelEntityDao == null) {
                    _userLabelEntityDao = new LabelDaoImpl(this);
                }
                return _userLabelEntityDao;
            }
        }
    }

    /**
     * The getter's name says label entry, but its field says label item and it builds
     * LabelItemDaoImpl. All three refer to the same DAO, backed by the label_items table.
     */
    @Override
    public UserLabelEntryEntityDao userLabelEntryEntityDao() {
        if (_userLabelItemEntityDao != null) {
            return _userLabelItemEntityDao;
        } else {
            synchronized(this) {
                if(_userLabelItemEntityDao == null) {
                    _userLabelItemEntityDao = new LabelItemDaoImpl(this);
                }
                return _userLabelItemEntityDao;
            }
        }
    }

    /**
     * Returns the DAO for the law_norm_items table, built as GarneNexDaoImpl.
     */
    @Override
    public UserGarneNexEntityDao userGarneNexEntityDao() {
        if (_userGarneNexEntityDao != null) {
            return _userGarneNexEntityDao;
        } else {
            synchronized(this) {
                if(_userGarneNexEntityDao == null) {
                    _userGarneNexEntityDao = new GarneNexDaoImpl(this);
                }
                return _userGarneNexEntityDao;
            }
        }
    }

    /**
     * The interface is UserBrateVikItemEntityDao, but the instance built is ViewItemDaoImpl. It is
     * the DAO for law_view_items, cached in _userBrateVikItemEntityDao.
     */
    @Override
    public UserBrateVikItemEntityDao userBrateVikItemEntityDao() {
        if (_userBrateVikItemEntityDao != null) {
            return _userBrateVikItemEntityDao;
        } else {
            synchronized(this) {
                if(_userBrateVikItemEntityDao == null) {
                    _userBrateVikItemEntityDao = new ViewItemDaoImpl(this);
                }
                return _userBrateVikItemEntityDao;
            }
        }
    }

    /**
     * Same pattern for quicklist_items. Once set, the cached DAO is reused for the lifetime of
     * this database instance.
     */
    @Override
    public UserQuickListEntityDao userQuickListEntityDao() {
        if (_userQuicklistEntityDao != null) {
            return _userQuicklistEntityDao;
        } else {
            synchronized(this) {
                if(_userQuicklistEntityDao == null) {
                    _userQuicklistEntityDao = new QuicklistDaoImpl(this);
                }
                return _userQuicklistEntityDao;
            }
        }
    }
}
