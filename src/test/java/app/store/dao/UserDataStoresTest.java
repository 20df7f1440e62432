/*
 * Tests the user data DAOs as the DI providers build them, over the database
 * UserPreferencesDatabaseProvider opens for the application. Each DAO provider gets
 * this::database, which builds the database and keeps it in a field so close() can close it and
 * tests can reach its raw DAOs. Every store call goes through io(), which runs it on a single
 * worker thread and waits for its result. The tests cover the history limit and switch, label
 * deletion, favourite round trips, a title change seen across stores, quick-list toggling,
 * ordering of law-view items and migration of a hand-written version-1 schema.
 */
package app.store.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.database.sqlite.SQLiteDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.di.providers.BrateVikDaoProvider;
import app.di.providers.FavoriteDaoProvider;
import app.di.providers.HistoryDaoProvider;
import app.di.providers.LabelDaoProvider;
import app.di.providers.QuickListDaoProvider;
import app.di.providers.UserPreferencesDatabaseProvider;
import app.law.entity.LawEntity;
import app.law.entries.FavoriteItem;
import app.law.entries.GarneNex;
import app.law.entries.HistoryItem;
import app.law.entries.ItemRef;
import app.law.entries.Label;
import app.law.entries.SortedItem;
import app.law.registry.ResourceIds;
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase;

/** The user data stores over Lawdroid.db, built by the app's DI providers. */
@RunWith(RobolectricTestRunner.class)
public class UserDataStoresTest {

    /**
     * A single thread runs submitted calls one at a time, in submission order.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();
    private Application app;
    private UserPreferencesDatabase database;

    @Before
    public void open() {
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void close() {
        // The field stays null when a test never built a database.
        if (database != null) {
            database.close();
        }
        io.shutdown();
    }

    private UserPreferencesDatabase database() {
        // Keeping the database in the field lets close() close it and lets tests call its DAOs
        // directly.
        database = (UserPreferencesDatabase) new UserPreferencesDatabaseProvider(() -> app).get();
        return database;
    }

    /** Room refuses the main thread, so store calls run where the app runs them: off it. */
    private <T> T io(final Callable<T> call) throws Exception {
        // get() blocks until the call finishes and rethrows its failure wrapped in an
        // ExecutionException.
        return io.submit(call).get();
    }

    private static GarneNex norm(final String key) {
        // Every norm belongs to law abgb of provider at_at; key 7 becomes variant 7 with title §
        // 7, and two calls with one key give equal values, which the quick-list and law-view tests
        // compare with.
        return new GarneNex(new LawEntity(1, "ABGB", "abgb", "Allgemeines bürgerliches Gesetzbuch", "at_at"), key, "§ " + key);
    }

    @Test
    public void historyKeepsTheNewestEntriesWhileEnabled() throws Exception {
        final HistoryDao history = (HistoryDao) new HistoryDaoProvider(this::database).get();
        history.setHistoryMaxEntries(2);
        for (final String key : new String[]{"1", "2", "3"}) {
            io(() -> { history.addHistory(norm(key)); return null; });
            Thread.sleep(5);
        }
        // History is switched off before the fourth add, so that entry is not stored.
        history.setHistoryEnabled(false);
        io(() -> { history.addHistory(norm("4")); return null; });

        final List<String> keys = new ArrayList<>();
        for (final HistoryItem item : io(history::getHistory)) {
            keys.add(item.getItem().variant);
        }
        // With a limit of two, the first of the three adds is dropped and the disabled fourth is
        // not kept, leaving 2 then 3.
        assertEquals(List.of("2", "3"), keys);
    }

    @Test
    public void labelWithItemsCanBeDeleted() throws Exception {
        final LabelDao labels = (LabelDao) new LabelDaoProvider(this::database).get();
        final Label label = new Label("Miete");
        io(() -> {
            labels.insertLabel(label);
            // label.id is read after insertLabel in the same call.
            labels.addLabelItem(label.id, norm("1"));
            return null;
        });
        assertTrue(io(() -> labels.hasLabelItem(label, norm("1"))));
        // The count comes from the raw DAO of the database the label provider built.
        assertEquals(1, (long) io(() -> database.userLabelEntryEntityDao().getLabelItemsCount(label.id)));

        // Deleting a label that still has items removes the label and leaves the norm with no
        // label.
        io(() -> { labels.deleteLabel(label.id); return null; });

        assertTrue(io(labels::getLabels).isEmpty());
        assertFalse(io(() -> labels.hasLabel(norm("1"))));
    }

    @Test
    public void favouriteRoundTrips() throws Exception {
        final FavoriteDao favorites = (FavoriteDao) new FavoriteDaoProvider(this::database).get();
        final GarneNex norm = norm("7");

        // toggleFavorite returns true when it adds the norm and false when it removes it.
        assertTrue(io(() -> favorites.toggleFavorite(norm)));

        final List<FavoriteItem> stored = io(favorites::getFavoritesList);
        assertEquals(1, stored.size());
        final GarneNex read = stored.get(0).getItem();
        assertEquals(norm.id, read.id);
        assertEquals("ABGB", read.abbreviation);
        assertEquals("§ 7", read.variantName);
        assertEquals("at_at", read.providerId);
        // The stored creation time reads back unchanged.
        assertEquals(norm.createdAt, read.createdAt);
        assertTrue(read.isNorm());

        assertFalse(io(() -> favorites.toggleFavorite(norm)));
        assertTrue(io(favorites::load).isEmpty());
    }

    @Test
    public void aNormStoredAgainTakesItsNewTitle() throws Exception {
        final UserPreferencesDatabase db = database();
        // Both DAOs are built directly over one database, so the history add and the favourite
        // refer to the same stored norm.
        final FavoriteDao favorites = new FavoriteDao(db);
        io(() -> favorites.toggleFavorite(norm("7")));
        final GarneNex renamed = new GarneNex(new LawEntity(1, "ABGB", "abgb", "Allgemeines bürgerliches Gesetzbuch", "at_at"), "7", "§ 7 neu");
        io(() -> { new HistoryDao(db).addHistory(renamed); return null; });
        // The favourite read back carries the title from the later history add.
        assertEquals("§ 7 neu", io(favorites::getFavoritesList).get(0).getItem().variantName);
    }

    @Test
    public void quickListToggles() throws Exception {
        final QuicklistDao quicklist = (QuicklistDao) new QuickListDaoProvider(this::database).get();

        assertTrue(io(() -> quicklist.toggleQuickList(norm("3"))));
        assertTrue(io(() -> quicklist.isInQuickList(norm("3"))));
        final List<ItemRef> items = io(quicklist::getQuicklistItems);
        // Reading back gives a value equal to a freshly built norm with the same key.
        assertEquals(norm("3"), items.get(0).item);

        assertFalse(io(() -> quicklist.toggleQuickList(norm("3"))));
        assertFalse(io(() -> quicklist.isInQuickList(norm("3"))));
    }

    @Test
    public void lawViewItemsComeInTheirOrder() throws Exception {
        final BrateVikDao tabs = (BrateVikDao) new BrateVikDaoProvider(this::database).get();
        final SortedItem second = new SortedItem(norm("2"));
        second.setPosition(1);
        final SortedItem first = new SortedItem(norm("1"));
        // Added with position 1 first and 0 second, the items read back ordered by position, not
        // by insertion.
        first.setPosition(0);
        io(() -> {
            tabs.add(second);
            tabs.add(first);
            return null;
        });
        assertEquals(List.of(norm("1"), norm("2")), items(tabs));

        // moved to the front, then the other one closed
        second.setPosition(-1);
        // Position -1 sorts before 0, so this moves the item to the front.
        io(() -> { tabs.upsert(second); return null; });
        assertEquals(List.of(norm("2"), norm("1")), items(tabs));
        io(() -> { tabs.delete(first); return null; });
        assertEquals(List.of(norm("2")), items(tabs));
    }

    private List<GarneNex> items(final BrateVikDao tabs) throws Exception {
        final List<GarneNex> result = new ArrayList<>();
        for (final SortedItem item : io(tabs::getBrateVikItems)) {
            result.add(item.getItem());
        }
        return result;
    }

    @Test
    public void firstSchemaMigratesWithItsData() throws Exception {
        // The version-1 tables are created by hand at the database path the provider opens, from
        // the stored statement list.
        final SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("Lawdroid.db"), null);
        for (final String statement : app.getResources().getStringArray(ResourceIds.sql_user_data_statements_create_api_1)) {
            old.execSQL(statement);
        }
        old.execSQL("INSERT INTO law_norm_items (id, abbreviation_machine, name, is_norm, date) VALUES (?, ?, ?, ?, ?)",
                new Object[]{"bgb_1", "bgb", "Bürgerliches Gesetzbuch", 1, "2019-05-01T10:00:00.000Z"});
        old.execSQL("INSERT INTO labels (title) VALUES (?)", new Object[]{"Alt"});
        // The label row inserted just before is the table's first row and so has id 1.
        old.execSQL("INSERT INTO label_items (label_id, law_norm_id) VALUES (?, ?)", new Object[]{1, "bgb_1"});
        // With version 1 stored, Room runs its migrations when the provider opens this database.
        old.setVersion(1);
        old.close();

        final LabelDao labels = (LabelDao) new LabelDaoProvider(this::database).get();
        final List<Label> stored = io(labels::getLabels);
        assertEquals("Alt", stored.get(0).title);
        final GarneNex norm = io(() -> labels.getLabelItems(stored.get(0))).get(0).getItem();
        // The migrated norm, inserted without a provider column, reads back with provider id gii.
        assertEquals("gii", norm.providerId);
    }
}
