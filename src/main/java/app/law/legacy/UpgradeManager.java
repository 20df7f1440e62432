/*
 * Migrates the app's stored data one scheme version at a time, from the version recorded in
 * preferences up to the version given by an integer resource. The constructor resolves the
 * external storage paths, looks up the gii provider for DE, and reads the current version from the
 * additional-settings preferences. For DE, a missing value is replaced by scheme 5 and written
 * back at once. refresh() runs exactly one switch case per call. Each case reads one generation of
 * stores, files or directories, writes the next one, and raises currentSchemeVersion by one.
 * refresh() then calls itself until the latest version is reached, and only then writes that
 * version to preferences. isEmpty() reports whether such an upgrade is still pending.
 */
package app.law.legacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;

import app.log.Logger;
import de.drasatia.lawdroid.at.R;
import app.res.prefs.PrefResourceIds;
import app.core.CountryCode;
import app.law.registry.LawProviderRegistry;
import app.download2.DirectoryCleaner;
import app.law.entries.FavoriteItem;
import app.law.entries.HistoryItem;
import app.law.entries.ItemRef;
import app.law.entries.Label;
import app.law.entries.LabelItem;
import app.law.entries.GarneNex;
import app.law.provider.LawProvider;
import app.store.dao.FavoriteDao;
import app.store.dao.HistoryDao;
import app.store.dao.LabelDao;
import app.store.dao.QuicklistDao;
import data.storage.DataStore;
import data.storage.LabelStore;
import data.storage.ZennoTorFiles;
import data.storage.LawEntry;
import de.drasatia.lawdroid.core.data.legacy.Law;
import de.drasatia.lawdroid.core.data.legacy.LawLabel;
import de.drasatia.lawdroid.core.data.legacy.LawLabelGeneric;
import de.drasatia.lawdroid.core.data.legacy.GarneNexEntry;
import de.drasatia.lawdroid.core.data.legacy.GarneNexQuicklistItem;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles bigger internal changes from previous versions
 */
public final class UpgradeManager implements Refreshable {
    public final Context context;
    /**
     * Country the data belongs to. Only DE gets a gii provider and the -1 default for a missing
     * scheme version; every other code defaults to the latest version.
     */
    public final CountryCode dataSource;
    public final Logger logger;
    /**
     * Provider registered under "gii", looked up only when dataSource is DE and null otherwise.
     * Case 5 calls populateData on it after moving the law files.
     */
    public final LawProvider giiLawStore;
    public final FavoriteDao favoritesDao;
    public final HistoryDao historyDao;
    public final LabelDao labelsDao;
    public final QuicklistDao quicklistDao;
    /**
     * Stays null when either external directory could not be resolved in the constructor. Cases 0
     * and 1 read its jsonDir, binaryDir and files directly.
     */
    public ZennoTorFiles storagePaths;
    /**
     * Scheme the stored data is currently in. Each switch case in refresh sets it one higher, and
     * the stopping test compares it against latestSchemeVersion.
     */
    public int currentSchemeVersion = 0;
    /**
     * Target scheme, read from the data_scheme_version integer resource in the constructor and
     * persisted once refresh has reached it.
     */
    public int latestSchemeVersion = 0;

    /**
     * Reads everything refresh and isEmpty need: storage paths, target version and current
     * version. The caller must still call refresh to perform any migration.
     */
    public UpgradeManager(final Context context, final LawProviderRegistry registry,
                          final FavoriteDao favorites, final HistoryDao history,
                          final LabelDao labels, final QuicklistDao quicklist,
                          final CountryCode dataSource, final Logger logger) {
        this.context = context;
        // The registry is asked for "gii" only for DE, so other data sources never touch that
        // provider here.
        if (dataSource == CountryCode.DE) {
            giiLawStore = registry.getProviderInfo("gii");
        } else {
            giiLawStore = null;
        }
        this.favoritesDao = favorites;
        this.historyDao = history;
        this.labelsDao = labels;
        this.quicklistDao = quicklist;
        this.dataSource = dataSource;
        this.logger = logger;

        // Android returns null for these when shared storage is unavailable, so both results are
        // checked before they are used.
        final File path = this.context.getExternalFilesDir(null);
        final File cachePath = this.context.getExternalCacheDir();
        // Both directories are needed because ZennoTorFiles takes the files path and the cache path
        // together.
        if (path != null && cachePath != null) {
            // Built only when both directories exist. ZennoTorFiles takes the files path and the
            // cache path as strings.
            storagePaths = new ZennoTorFiles(logger, path.toString(), cachePath.toString());
        } else {
            // Construction continues after these errors with storagePaths left null, so the
            // version logic below still runs.
            logger.errorFormat("UpgradeManager", "Could not retrieve, externalFilesDir or externalCacheDir");
            logger.errorFormat("UpgradeManager", "UpgradeManager will not work.");
            logger.errorFormat("UpgradeManager", "Storage failure.");
        }

        // Target version comes from resources, so shipping a higher resource value is what
        // triggers new upgrade steps.
        latestSchemeVersion = this.context.getResources().getInteger(R.integer.data_scheme_version);
        final SharedPreferences additionalData = this.context.getSharedPreferences(this.context.getString(PrefResourceIds.pref_app_additional_settings),
                Context.MODE_PRIVATE);
        // For DE a missing preference yields the sentinel -1. For other sources a missing value
        // defaults to latestSchemeVersion, so a fresh install there starts with no pending
        // upgrade.
        if(dataSource == CountryCode.DE) {
            currentSchemeVersion = additionalData.getInt(this.context.getString(R.string.pref_data_scheme_version), -1);
        } else {
            currentSchemeVersion = additionalData.getInt(this.context.getString(R.string.pref_data_scheme_version), latestSchemeVersion);
        }
        // -1 means no version was stored. It is treated as scheme 5 and written right away, so the
        // next start reads 5 instead of the sentinel again. Example: a DE install with no stored
        // value ends up with current 5, and refresh runs only case 5 if the latest version is 6.
        if(currentSchemeVersion == -1) {
            // initialize the data scheme version
            final int VERSION = 5;
            // Setting the field as well as the preference makes the same instance's refresh and
            // isEmpty see 5 immediately.
            currentSchemeVersion = VERSION;
            final SharedPreferences prefs = context.getSharedPreferences(this.context
                    .getString(R.string.pref_app_additional_settings), Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            editor.putInt(context.getString(R.string.pref_data_scheme_version), VERSION);
            // apply() commits to memory at once and writes to disk in the background, so the
            // constructor does not block on I/O.
            editor.apply();
        }
    }

    /**
     * Refreshes the data to the latest scheme, upgrading incrementally through each version.
     *
     * Each version-specific data scheme has its own upgrading strategy which is defined separately.
     */
    @Override
    public void refresh() {
        // Each call performs one step only. Reaching the latest version relies on the recursive
        // call at the end of this method.
        int schemeVersion = currentSchemeVersion;
        switch (schemeVersion) {
            // Scheme 0 to 1: rewrites stored download URLs in the favorites, labels and quicklist
            // stores, then empties and recreates the JSON and binary data directories.
            case 0: {
                // Upgrade: rewrite the stored download URLs and recreate the data directories
                final UpgradeContext upgrader = new UpgradeContext(logger, context, storagePaths);

                // rewrite the download URLs of the legacy favorites
                final DataStore<Law> legacyFavoritesStore = new DataStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(R.string.pref_favorites_key),
                        upgrader.context.getString(
                                R.string.pref_favorites_file
                        ),
                        "favorites",
                        new GartaVelTypeToken(upgrader).getType()
                );
                // Iterating a copy keeps the loop independent of the store's own list while remove
                // and add below change the store.
                final ArrayList<Law> favorites = new ArrayList<>(legacyFavoritesStore.getItems(true));
                if (favorites.size() > 0) {
                    String search;
                    String replace;

                    for (final Law favorite : favorites) {
                        // Builds the absolute legacy URL for this law. Example:
                        // abbreviationMachine "bgb" gives search ending in "/bgb/xml.zip" and
                        // replace "bgb/bgb.zip". A downloadUrl equal to search becomes
                        // "bgb/bgb.zip", and URLs not containing search stay unchanged.
                        search = String.format("http://www.gesetze-im-internet.de/%s/xml.zip", favorite.abbreviationMachine);
                        replace = String.format("%s/%s.zip", favorite.abbreviationMachine, favorite.abbreviationMachine);

                        String url = favorite.downloadUrl;
                        // String.replace substitutes every literal occurrence, with no regular
                        // expression involved. A downloadUrl that is null here would throw a
                        // NullPointerException.
                        url = url.replace(search, replace);
                        favorite.downloadUrl = url;

                        // Removing and re-adding puts the changed object into the store in place
                        // of the stored entry, relying on the store to match the two.
                        legacyFavoritesStore.remove(favorite);
                        legacyFavoritesStore.add(favorite);
                    }

                    // Saved once after all favorites are rewritten; an empty store is left
                    // untouched and not saved.
                    legacyFavoritesStore.save();
                }

                // rewrite the download URLs of the laws in the legacy labels
                final LabelStore<LawLabelGeneric> legacyLabelsStore = new LabelStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getResources().getString(
                                R.string.pref_law_labels_key
                        ),
                        upgrader.context.getResources().getString(R.string.pref_law_labels_file),
                        new LawLabelTypeToken(upgrader).getType()
                );
                // Labels are processed like favorites, but each label's contained laws are
                // rewritten instead of a single URL.
                final ArrayList<LawLabelGeneric> labels = new ArrayList<>(legacyLabelsStore.getItems(true));
                if (labels.size() > 0) {
                    String search;
                    String replace;

                    for (LawLabelGeneric label : labels) {
                        // garneNexEntries is copied so the rebuilt list can replace it without
                        // iterating the list being swapped out.
                        final ArrayList<Law> laws = new ArrayList<>(label.garneNexEntries);

                        final ArrayList<Law> newLaws = new ArrayList<>();
                        if (laws.size() > 0) {
                            for (final Law law : laws) {
                                search = String.format("http://www.gesetze-im-internet.de/%s/xml.zip", law.abbreviationMachine);
                                replace = String.format("%s/%s.zip", law.abbreviationMachine,
                                        law.abbreviationMachine);

                                String url = law.downloadUrl;
                                url = url.replace(search, replace);
                                law.downloadUrl = url;

                                // Every law is kept, rewritten or not, so the label keeps all of
                                // its entries in the same order.
                                newLaws.add(law);
                            }
                        }
                        // add now converted Laws
                        label.garneNexEntries = newLaws;
                        // update
                        legacyLabelsStore.remove(label);
                        legacyLabelsStore.add(label);
                    }
                    // persist updates
                    legacyLabelsStore.save();
                }

                // rewrite the download URLs of the legacy quicklist items
                final DataStore<GarneNexQuicklistItem> legacyQuicklistStore = new DataStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_law_norm_quicklist_key
                        ),
                        upgrader.context.getString(
                                R.string.pref_law_norm_quicklist_file
                        ),
                        "quicklist items",
                        new QuicklistItemTypeToken(upgrader).getType()
                );
                // The quicklist items hold a Law each. The same URL rewrite is applied to that
                // nested law.
                final ArrayList<GarneNexQuicklistItem> quicklistItems = new ArrayList<>(legacyQuicklistStore.getItems(true));
                if (quicklistItems.size() > 0) {
                    String downloadUrlSearchString;
                    String downloadUrlReplacementString;
                    for (final GarneNexQuicklistItem item : quicklistItems) {
                        // law refers to the item's own Law, so the changes below already modify
                        // the item; the later assignment stores the same object back.
                        final Law law = item.law;
                        downloadUrlSearchString =
                                String.format("http://www.gesetze-im-internet.de/%s/xml.zip", law.abbreviationMachine);
                        downloadUrlReplacementString =
                                String.format("%s/%s.zip", law.abbreviationMachine, law.abbreviationMachine);

                        // replace URL in Law object
                        String url = law.downloadUrl;
                        url = url.replace(downloadUrlSearchString, downloadUrlReplacementString);
                        law.downloadUrl = url;
                        item.law = law;
                        // remove old and store new
                        legacyQuicklistStore.remove(item);
                        legacyQuicklistStore.add(item);
                    }
                    legacyQuicklistStore.save();
                }
                // clear and recreate the data directories
                try {
                    // Both directories are deleted before createDirectories. Any IOException is
                    // swallowed, so the scheme still advances even if the cleanup fails partway.
                    upgrader.storagePaths.deleteRecursively(new File(upgrader.storagePaths.jsonDir));
                    upgrader.storagePaths.deleteRecursively(new File(upgrader.storagePaths.binaryDir));
                    upgrader.storagePaths.createDirectories();
                } catch (final IOException ignored) {
                }

                // Moves refresh on to case 1 through the recursion below.
                currentSchemeVersion = 1;
                String.format("Upgraded to scheme %s", currentSchemeVersion);
                break;
            }
            // Scheme 1 to 2: moves the old data directory from shared storage into the JSON
            // directory of storagePaths, deletes the JSON and binary files, and recreates the
            // directories.
            case 1: {
                // Upgrade: Store files correctly in the external files directory
                // get the files
                final Logger logger = this.logger;

                // This step needs the paths resolved in the constructor; if they were unavailable,
                // the exception raised here is caught and logged by the catch block below.
                final ZennoTorFiles oldPathSet = storagePaths;

                File oldPath = null;
                // if the device is not mounted, the external data directory is lost
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    oldPath = new File(Environment.getExternalStorageDirectory().toString() + "/Android/data/de.drasatia.lawdroid/data");
                }

                final File targetDir = new File(oldPathSet.jsonDir);

                try {
                    if (oldPath != null) {
                        // File.renameTo reports failure by returning false rather than throwing,
                        // so a move that cannot be done leaves the old directory where it was.
                        oldPath.renameTo(targetDir);
                    }

                    final boolean ok;
                    // ok records whether the JSON file existed and was deleted; it is false when
                    // the file was absent.
                    if (oldPathSet.jsonFile.exists()) {
                        ok = oldPathSet.jsonFile.delete();
                    } else {
                        ok = false;
                    }

                    // binaryFile is deleted whenever it exists, whatever the value of ok.
                    if (oldPathSet.binaryFile.exists()) {
                        if (ok) {
                            oldPathSet.binaryFile.delete();
                        } else {
                            oldPathSet.binaryFile.delete();
                        }
                    }
                    // recreate dirs
                    oldPathSet.createDirectories();
                } catch (final Exception ignored) {
                    // Any failure in this step is logged with the target scheme number, and the
                    // version still advances to 2.
                    logger.errorFormat("OneToTwoUpgrader", "An error occurred during upgrading to scheme %s.", currentSchemeVersion + 1);
                }

                currentSchemeVersion = 2;
                String.format("Upgraded to scheme %s", currentSchemeVersion);
                break;
            }
            // Scheme 2 to 3: converts legacy Law favorites and labels into GarneNexEntry-based
            // stores, saves them, then clears the legacy stores.
            case 2: {
                // Convert legacy Law favorites and labels to norm entries (scheme 2 to 3)
                final ContextHolder upgrader = new ContextHolder(logger, context);
                // load and convert favorites
                final DataStore<GarneNexEntry> newFavoritesStore = new DataStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_favorites_key_3
                        ),
                        upgrader.context.getString(
                                R.string.pref_favorites_file_3
                        ),
                        "favorites",
                        new NormEntriesFromContextHolder(upgrader).getType()
                );
                final LabelStore<LawLabelGeneric> newLabelStore = new LabelStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_law_labels_key_3
                        ),
                        upgrader.context.getString(
                                R.string.pref_law_labels_file_3
                        ),
                        new LabelsFromContextHolder(upgrader).getType()
                );
                // The legacy stores are raw types, so the loops below cast their items to
                // List<Law> and List<LawLabelGeneric>.
                final DataStore legacyFavoritesStore = new DataStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_favorites_key
                        ),
                        upgrader.context.getString(
                                R.string.pref_favorites_file
                        ),
                        "favorites",
                        new LawsFromContextHolder(upgrader).getType()
                );
                final LabelStore legacyLabels = new LabelStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getResources().getString(
                                R.string.pref_law_labels_key
                        ),
                        upgrader.context.getResources().getString(
                                R.string.pref_law_labels_file
                        ),
                        new LawsAltFromContextHolder(upgrader).getType()
                );

                // for each favorite
                for (final Law item : (List<Law>) legacyFavoritesStore.getItems(true)) {
                    // Each legacy Law becomes a GarneNexEntry. Removing an equal entry first keeps
                    // one copy, so repeating the step replaces entries instead of duplicating
                    // them.
                    final GarneNexEntry normEntry = new GarneNexEntry(item);
                    if (newFavoritesStore.contains(normEntry)) {
                        newFavoritesStore.remove(normEntry);
                    }
                    newFavoritesStore.add(normEntry);
                }
                // for each label
                for (final LawLabelGeneric item : (List<LawLabelGeneric>) legacyLabels.getItems(true)) {
                    // Builds a new LawLabel with the same title, holding the legacy laws converted
                    // to GarneNexEntry.
                    final LawLabelGeneric label = new LawLabel();
                    label.title = item.title;
                    for (final Object law : item.garneNexEntries) {
                        // Each legacy entry is cast to Law. A label holding any other type throws
                        // ClassCastException and ends refresh.
                        label.addItem(new GarneNexEntry((Law) law));
                    }
                    // Same replace-if-present pattern as the favorites, matched by the label
                    // store's contains.
                    if (newLabelStore.contains(label)) {
                        newLabelStore.remove(label);
                    }
                    newLabelStore.add(label);
                }
                // persist upgrade
                newFavoritesStore.save();
                newLabelStore.save();
                // delete old data
                legacyFavoritesStore.clear(true);
                // Clearing the legacy stores after the new stores are saved means this step has
                // nothing left to convert if it runs again.
                legacyLabels.clear(true);
                // increment scheme
                currentSchemeVersion = 3;
                String.format("Upgraded to scheme %s", currentSchemeVersion);
                break;
            }
            // Scheme 3 to 4: converts LawEntry favorites, labels and history from the
            // second-generation stores into GarneNexEntry stores, using toNormEntry to carry the
            // norm fields.
            case 3: {
                // Move the data to the new stores (scheme 3 to 4)
                final CoreHolder upgrader = new CoreHolder(logger, context);
                // make all necessary data stores available
                final DataStore<GarneNexEntry> newFavoritesStore = new DataStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_favorites_key_3
                        ),
                        upgrader.context.getString(
                                R.string.pref_favorites_file_3
                        ),
                        "favorites",
                        new NormEntriesFromCoreHolder(upgrader).getType()
                );
                final LabelStore<LawLabelGeneric> newLabelStore = new LabelStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_law_labels_key_3
                        ),
                        upgrader.context.getString(
                                R.string.pref_law_labels_file_3
                        ),
                        new LabelsFromCoreHolder(upgrader).getType()
                );
                // History gets its own new store here; it was not part of earlier steps.
                final DataStore<GarneNexEntry> newHistoryStore = new DataStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_history_key_2
                        ),
                        upgrader.context.getString(
                                R.string.pref_history_file_2
                        ),
                        "history entries",
                        new NormEntriesAltFromCoreHolder(upgrader).getType()
                );

                // old data
                final DataStore<LawEntry> legacyFavoritesStore = new DataStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_favorites_key_2
                        ),
                        upgrader.context.getString(
                                R.string.pref_favorites_file_2
                        ),
                        "favorites",
                        new RecordsFromCoreHolder(upgrader).getType()
                );
                // Legacy labels are opened as a DataStore, not a LabelStore as in the previous
                // steps.
                final DataStore<LawLabelGeneric> legacyLabels = new DataStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_law_labels_key_2
                        ),
                        upgrader.context.getString(
                                R.string.pref_law_labels_file_2
                        ),
                        "favorites",
                        new GenericLabelsFromCoreHolder(upgrader).getType()
                );
                final DataStore<LawEntry> legacyHistoryStore = new DataStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_history_key
                        ),
                        upgrader.context.getString(
                                R.string.pref_history_file
                        ),
                        "history entries",
                        new RecordsAltFromCoreHolder(upgrader).getType()
                );
                // iterate the legacy favorites
                for (final LawEntry item : legacyFavoritesStore.getItems(true)) {
                    // toNormEntry copies normKey and normTitle only when the legacy isNorm string
                    // parses as true.
                    final GarneNexEntry normEntry = toNormEntry(item);
                    if (newFavoritesStore.contains(normEntry)) {
                        // Removing an equal entry first means a favorite present in both
                        // generations ends up once, in its converted form.
                        newFavoritesStore.remove(normEntry);
                    }
                    newFavoritesStore.add(normEntry);
                }
                // for each label
                for (final LawLabelGeneric item : legacyLabels.getItems(true)) {
                    // The new label carries the title; the loop below adds the converted legacy
                    // entries to it.
                    final LawLabelGeneric newLabel = new LawLabel();
                    // Only the title is carried over directly; the entries are added one by one in
                    // the loop below.
                    newLabel.title = item.title;

                    for (final Object entry : item.garneNexEntries) {
                        // Label entries are stored as Object and cast to LawEntry; a different
                        // element type throws ClassCastException.
                        final LawEntry legacyEntry = (LawEntry) entry;
                        newLabel.addItem(toNormEntry(legacyEntry));
                    }
                    // update
                    if (newLabelStore.contains(newLabel)) {
                        newLabelStore.remove(newLabel);
                    }
                    // Labels are replaced as a whole, so a label with the same identity in the new
                    // store loses its former entries.
                    newLabelStore.add(newLabel);
                }

                // iterate the legacy history entries
                for (final LawEntry item : legacyHistoryStore.getItems(true)) {
                    // History entries go through the same conversion and replace-if-present
                    // handling as favorites.
                    final GarneNexEntry normEntry = toNormEntry(item);
                    if (newHistoryStore.contains(normEntry)) {
                        newHistoryStore.remove(normEntry);
                    }
                    // Converted history entries are added in the order the legacy store returns
                    // them.
                    newHistoryStore.add(normEntry);
                }
                // persist new favorites
                newFavoritesStore.save();
                // persist new labels
                newLabelStore.save();
                // persist new history entries
                newHistoryStore.save();
                // drop legacy favorites
                legacyFavoritesStore.clear(true);
                // drop legacy labels
                legacyLabels.clear(true);
                // drop legacy history entries
                legacyHistoryStore.clear(true);
                // increment scheme
                currentSchemeVersion = 4;
                // All three new stores are saved before any legacy store is cleared, so a failure
                // while saving keeps the legacy data for a later attempt.
                String.format("Upgraded to scheme %s", currentSchemeVersion);
                break;
            }
            // Scheme 4 to 5: imports the third-generation favorites, history, quicklist and labels
            // into the DAOs. The shared-preference stores are left as they are here.
            case 4: {
                // Import the legacy data into the database (scheme 4 to 5)
                final ServiceBundle upgrader = new ServiceBundle(logger, context, favoritesDao, historyDao, labelsDao, quicklistDao);
                // convert old favorites
                final DataStore<GarneNexEntry> legacyFavoritesStore = new DataStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_favorites_key_3
                        ),
                        upgrader.context.getString(
                                R.string.pref_favorites_file_3
                        ),
                        "favorites",
                        new NormEntriesFromServiceBundle(upgrader).getType()
                );

                // isNorm decides whether the norm key and title are passed to GarneNex; for other
                // entries both are null.
                for (final GarneNexEntry item : legacyFavoritesStore.getItems(true)) {
                    try {
                        if (item.isNorm) {
                            upgrader.favoritesDao.insertFavorite(new FavoriteItem(new GarneNex(item, item.normKey, item.normTitle)));
                        } else {
                            upgrader.favoritesDao.insertFavorite(new FavoriteItem(new GarneNex(item, null, null)));
                        }
                        String.format("Successfully imported favorite %s into the database.", item.toString());
                    } catch (final RuntimeException e) {
                        // A RuntimeException from one insert is logged and the loop continues, so
                        // one bad favorite does not stop the remaining imports.
                        upgrader.logger.errorWithException("FourToFiveUpgrader", e, "Error while inserting favorite %s into the database: %s",
                                item.toString(), e.getCause());
                    }
                }

                // convert old history items
                final DataStore<GarneNexEntry> legacyHistoryStore = new DataStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_history_key_2
                        ),
                        upgrader.context.getString(
                                R.string.pref_history_file_2
                        ),
                        "history entries",
                        new NormEntriesAltFromServiceBundle(upgrader).getType()
                );

                // History items are imported the same way as favorites, each through its own try
                // block.
                for (final GarneNexEntry item : legacyHistoryStore.getItems(true)) {
                    try {
                        if (item.isNorm) {
                            upgrader.historyDao.saveHistoryItem(new HistoryItem(new GarneNex(item, item.normKey, item.normTitle)));
                        } else {
                            upgrader.historyDao.saveHistoryItem(new HistoryItem(new GarneNex(item, null, null)));
                        }
                        String.format("Successfully imported history item %s into the database.", item.toString());
                    } catch (final RuntimeException e) {
                        // A failed history insert is logged and skipped; the step still reaches
                        // scheme 5.
                        upgrader.logger.errorWithException("FourToFiveUpgrader", e, "Error while inserting history item %s into the database.",
                                item.toString(), e.getCause());
                    }
                }

                // convert old quicklist items
                final DataStore<GarneNexQuicklistItem> legacyQuicklistStore = new DataStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_law_norm_quicklist_key
                        ),
                        upgrader.context.getString(
                                R.string.pref_law_norm_quicklist_file
                        ),
                        "Quicklist entries",
                        new QuicklistItemsFromServiceBundle(upgrader).getType()
                );

                // Quicklist items always get a null norm key and title, whatever their law holds.
                for (final GarneNexQuicklistItem item : legacyQuicklistStore.getItems(true)) {
                    try {
                        // Each item is wrapped as an ItemRef around a GarneNex built from the
                        // item's law.
                        upgrader.quicklistDao.insertQuicklistItem(new ItemRef(new GarneNex(item.law, null, null)));
                        String.format("Successfully imported quicklist item %s into the database.", (Object) null);
                    } catch (final RuntimeException e) {
                        upgrader.logger.errorWithException("FourToFiveUpgrader", e, "Error while inserting quicklist item %s into the database.",
                                null, e.getCause());
                    }
                }

                // convert old labels
                final LabelStore<LawLabel> legacyLabelsStore = new LabelStore<>(
                        upgrader.context,
                        upgrader.logger,
                        upgrader.context.getString(
                                R.string.pref_law_labels_key_3
                        ),
                        upgrader.context.getString(
                                R.string.pref_law_labels_file_3
                        ),
                        new LabelsFromServiceBundle(upgrader).getType()
                );

                // Each label is inserted first, then its entries are attached under label.id as
                // read after insertLabel returns.
                for (final LawLabelGeneric item : legacyLabelsStore.getItems(true)) {
                    final Label label = new Label();
                    label.title = item.title;
                    // A failed label insert is logged, yet its entries are still inserted below
                    // under the label's id.
                    try {
                        upgrader.labelsDao.insertLabel(label);
                        String.format("Successfully imported label item %s into the database.", item.title);
                    } catch (final RuntimeException e) {
                        upgrader.logger.errorWithException("FourToFiveUpgrader", e, "Error while inserting label item item %s into the database.",
                                item.title, e.getCause());
                    }

                    // These inserts sit outside any try block, so a RuntimeException here, or a
                    // ClassCastException from the cast, ends refresh before the version advances.
                    for (final Object entry : item.garneNexEntries) {
                        final GarneNexEntry norm = (GarneNexEntry) entry;
                        // The same isNorm rule as for favorites picks whether key and title are
                        // passed to the label item.
                        if (norm.isNorm) {
                            upgrader.labelsDao.insertLabelItem(label.id, new LabelItem(new GarneNex(norm, norm.normKey, norm.normTitle)));
                        } else {
                            upgrader.labelsDao.insertLabelItem(label.id, new LabelItem(new GarneNex(norm, null, null)));
                        }
                    }
                }
                // increment scheme
                currentSchemeVersion = 5;
                String.format("Upgraded to scheme %s", currentSchemeVersion);
                break;
            }
            // Scheme 5 to 6: empties and deletes every legacy shared-preference file, moves the
            // zennotor law files into zennotor_gii, lets the gii provider rebuild its data, and
            // deletes remaining .dat files there.
            case 5: {
                // Upgrade: clear the legacy shared preferences and move the law data into the gii directory
                final String[] prefFiles = {
                        context.getString(R.string.pref_favorites_file),
                        context.getString(R.string.pref_favorites_file_2),
                        context.getString(R.string.pref_favorites_file_3),
                        context.getString(R.string.pref_law_labels_file),
                        context.getString(R.string.pref_law_labels_file_2),
                        context.getString(R.string.pref_law_labels_file_3),
                        context.getString(R.string.pref_law_norm_quicklist_file),
                        context.getString(R.string.pref_history_file),
                        context.getString(R.string.pref_history_file_2)
                };
                // Android keeps preference XML files in a shared_prefs directory next to the app's
                // files directory, so the path is built from the parent of getFilesDir.
                final String sharedPrefsDir = context.getFilesDir().getParent() + File.separator + "shared_prefs";
                for (final String prefFile : prefFiles) {
                    // Each preference set is emptied through the API first, then its XML file is
                    // removed from disk.
                    context.getSharedPreferences(prefFile, Context.MODE_PRIVATE).edit().clear().apply();
                    final File prefXml = new File(sharedPrefsDir, prefFile + ".xml");
                    // Failing to delete an existing file throws IllegalStateException. refresh
                    // ends before the version advances or is persisted, so the next run starts
                    // this step again.
                    if (prefXml.exists() && !prefXml.delete()) {
                        logger.errorFormat("Upgrader_v1_5_0", "Could not remove shared preferences file %s.",
                                prefXml.getAbsolutePath());
                        throw new IllegalStateException(String.format("Could not remove shared preferences file %s.",
                                prefXml.getAbsolutePath()));
                    }
                }

                // Both paths build on getExternalFilesDir(null); zennotor is the source and
                // zennotor_gii the destination.
                final File legacyLawDir = new File(context.getExternalFilesDir(null) + File.separator + "zennotor");
                final File giiLawDir = new File(context.getExternalFilesDir(null) + File.separator + "zennotor_gii");
                if (legacyLawDir.isDirectory()) {
                    // A failed mkdirs is only logged; the isDirectory check below then skips the
                    // move, and the step carries on.
                    if (!giiLawDir.isDirectory() && !giiLawDir.mkdirs()) {
                        logger.errorFormat("Upgrader_v1_5_0", "Could not create destination directory %s.",
                                giiLawDir.getAbsolutePath());
                    }
                    if (giiLawDir.isDirectory()) {
                        // move each file that does not exist in the destination yet
                        for (final File source : legacyLawDir.listFiles()) {
                            final File target = new File(giiLawDir + File.separator + source.getName());
                            if (!target.exists()) {
                                // renameTo returns false on failure, so a file that cannot be
                                // moved stays in place without stopping the loop.
                                source.renameTo(target);
                            }
                        }
                    }
                }
                // Runs after the move, so the provider sees the files just placed in the gii
                // directory.
                giiLawStore.populateData();
                // remove the remaining .dat files of the gii directory
                final DirectoryCleaner cleaner = new DirectoryCleaner(giiLawDir, false, new String[]{".dat"}, 0, 0);
                cleaner.logger = logger;
                cleaner.clean();
                // Sets scheme 6; the latest version in resources decides whether another step
                // follows.
                currentSchemeVersion = 6;
                String.format("Upgraded to scheme %s", currentSchemeVersion);
                break;
            }
            // Any other value, including versions at or above 6, leaves the data and
            // currentSchemeVersion unchanged.
            default: {
                // nothing to do
                break;
            }
        }

        // decide if we have to refresh again (upgrading a new version or no upgrade is needed)
        final boolean upgradeNeeded = (currentSchemeVersion < latestSchemeVersion);
        // Each call performs one step, then recurses while still below the target. Example:
        // current 3 with latest 6 runs cases 3, 4 and 5 across three calls, and the fourth call
        // writes 6.
        if (upgradeNeeded) {
            this.refresh();
        } else {
            // The version is persisted only here, after the last step. An interruption mid-chain
            // leaves the old stored value, and the next refresh starts from it.
            final SharedPreferences prefs = context.getSharedPreferences(this.context
                    .getString(R.string.pref_app_additional_settings), Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = prefs.edit();
            // Stores latestSchemeVersion rather than currentSchemeVersion; the two are equal
            // whenever the target was reached by stepping.
            editor.putInt(context.getString(R.string.pref_data_scheme_version), latestSchemeVersion);
            editor.apply();
        }

    }

    /**
     * Returns true while an upgrade is pending: the current version is non-negative and below the
     * latest. Example: current 3, latest 6 gives true; current 6 gives false; current -1 gives
     * false.
     */
    @Override
    public boolean isEmpty() {
        final boolean upgradeNeeded = (latestSchemeVersion > currentSchemeVersion) && currentSchemeVersion > -1;
        String.format("Upgrade needed: %s", upgradeNeeded);
        return upgradeNeeded;
    }

    // A legacy entry keeps its norm flag, key and title in the new store.
    private static GarneNexEntry toNormEntry(final LawEntry item) {
        // The GarneNexEntry is built from the whole legacy entry; the norm fields are then set
        // explicitly below.
        final GarneNexEntry entry = new GarneNexEntry(item);
        // The legacy flag is a string. Boolean.parseBoolean is true only for "true", ignoring
        // case, and false for null or anything else.
        entry.isNorm = Boolean.parseBoolean(item.isNorm);
        // Key and title are copied only for norms, so non-norm entries keep whatever the
        // GarneNexEntry constructor set.
        if (entry.isNorm) {
            entry.normKey = item.normKey;
            entry.normTitle = item.normTitle;
        }
        return entry;
    }
}
