/*
 * Declares the contract for turning a backup document into a list of per-provider PreferenceBackup
 * objects and back, together with the value types around it. PreferenceBackupConfiguration carries
 * six include flags through a Parcel. PreferenceBackup groups six mutable lists under one provider
 * id. The PreferenceBackup*Item and PreferenceBackupLabel classes describe single laws,
 * abbreviation/normKey entries and labels. BackupImportResult maps handled items to an OmitReason
 * and unimportable ones to a FailReason. Nothing here does I/O; implementations of parse and
 * serialize supply the document format.
 */
package de.drasatia.lawdroid.core.backup.schemas;

import android.os.Parcel;
import android.os.Parcelable;

import app.backup.entities.BackupBrateVikItem;
import app.backup.entities.BackupGarneNexItem;
import app.backup.entities.BackupHistoryItem;
import app.backup.entities.BackupLabel;
import app.backup.entities.BackupLawItem;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface IPreferenceBackupCreatorParser {

    /**
     * Reads one backup per provider from a document of this parser's schema version.
     */
    List<PreferenceBackup> parse(InputStream inputStream);

    /**
     * Writes the backups as one document of this parser's schema version.
     */
    String serialize(List<PreferenceBackup> preferenceBackups);

    /**
     * Preference backup custom configuration per backup run.
     */
    public final static class PreferenceBackupConfiguration implements Parcelable {
        /**
         * All six flags start false, so a configuration built with the no-argument constructor
         * selects nothing until a setter or a direct field assignment turns categories on.
         */
        public boolean includeFavorites;

        public boolean includeOpenedLawsLawNorms;

        public boolean includeLabels;

        public boolean includeHistory;

        public boolean includeQuickList;

        public boolean includeDownloadedLaws;

        public boolean isIncludeFavorites() {
            return includeFavorites;
        }

        public boolean isIncludeLabels() {
            return includeLabels;
        }

        public boolean isIncludeHistory() {
            return includeHistory;
        }

        public boolean isIncludeQuickList() {
            return includeQuickList;
        }

        public boolean isIncludeDownloadedLaws() {
            return includeDownloadedLaws;
        }

        public void setIncludeFavorites(boolean v) { this.includeFavorites = v; }

        public void setIncludeLabels(boolean v) {
            this.includeLabels = v;
        }

        public void setIncludeHistory(boolean v) {
            this.includeHistory = v;
        }

        public void setIncludeQuickList(boolean v) {
            this.includeQuickList = v;
        }

        public void setIncludeDownloadedLaws(boolean v) {
            this.includeDownloadedLaws = v;
        }

        public boolean isIncludeOpenedLawsLawNorms() {
            return includeOpenedLawsLawNorms;
        }

        public void setIncludeOpenedLawsLawNorms(boolean v) {
            this.includeOpenedLawsLawNorms = v;
        }

        public PreferenceBackupConfiguration() {
        }

        /**
         * Handed to the backup services as an intent extra: the six flags in field order.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The array order is the wire contract: index 0 favorites, 1 opened laws/norms, 2
            // labels, 3 history, 4 quick list, 5 downloaded laws. createFromParcel reads the same
            // indices, so a new flag has to be appended at the same position in both places, or
            // every later flag shifts.
            dest.writeBooleanArray(new boolean[]{includeFavorites, includeOpenedLawsLawNorms, includeLabels, includeHistory, includeQuickList, includeDownloadedLaws});
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<PreferenceBackupConfiguration> CREATOR = new Creator<PreferenceBackupConfiguration>() {
            @Override
            public PreferenceBackupConfiguration createFromParcel(Parcel in) {
                // createBooleanArray reads back the length-prefixed array that writeBooleanArray
                // wrote; a parcel holding fewer than six entries makes the indexed reads below
                // throw ArrayIndexOutOfBoundsException.
                boolean[] b = in.createBooleanArray();
                PreferenceBackupConfiguration c = new PreferenceBackupConfiguration();
                c.includeFavorites = b[0];
                c.includeOpenedLawsLawNorms = b[1];
                c.includeLabels = b[2];
                c.includeHistory = b[3];
                c.includeQuickList = b[4];
                c.includeDownloadedLaws = b[5];
                return c;
            }

            @Override
            public PreferenceBackupConfiguration[] newArray(int size) {
                return new PreferenceBackupConfiguration[size];
            }
        };
    }

    /**
     * One provider's backup. The provider id is fixed at construction. The six list references are
     * final, but the lists themselves are mutable ArrayLists that start empty, so callers fill
     * them with add rather than replacing them.
     */
    final class PreferenceBackup {
        public final String lawProviderId;

        public final List<BackupLawItem> downloadedLaws;
        public final List<BackupGarneNexItem> favorites;
        public final List<BackupGarneNexItem> quicklist;
        public final List<BackupHistoryItem> history;
        public final List<BackupLabel> labels;
        public final List<BackupBrateVikItem> openedLawsLawNorms;

        public PreferenceBackup(String lawProviderId) {
            this.lawProviderId = lawProviderId;
            this.downloadedLaws = new ArrayList<>();
            this.favorites = new ArrayList<>();
            this.quicklist = new ArrayList<>();
            this.history = new ArrayList<>();
            this.labels = new ArrayList<>();
            this.openedLawsLawNorms = new ArrayList<>();
        }

        public String getLawProviderId() {
            return lawProviderId;
        }

        /**
         * The getters return the live lists rather than copies, so additions made through them
         * change this backup and the result of isEmpty.
         */
        public List<BackupLawItem> getDownloadedLaws() {
            return downloadedLaws;
        }

        public List<BackupGarneNexItem> getFavorites() {
            return favorites;
        }

        public List<BackupGarneNexItem> getQuicklist() {
            return quicklist;
        }

        public List<BackupHistoryItem> getHistory() {
            return history;
        }

        public List<BackupLabel> getLabels() {
            return labels;
        }

        public List<BackupBrateVikItem> getOpenedLawsLawNorms() {
            return openedLawsLawNorms;
        }

        /**
         * True only when all six lists are empty; the provider id is ignored.
         */
        public boolean isEmpty() {
            return downloadedLaws.size() == 0 && favorites.size() == 0 && quicklist.size() == 0 && history.size() == 0 && labels.size() == 0 && openedLawsLawNorms.size() == 0;
        }
    }

    final class PreferenceBackupLawItem {
        public final String abbreviation;

        public PreferenceBackupLawItem(String abbreviation) {
            this.abbreviation = abbreviation;
        }

        public String getAbbreviation() {
            return abbreviation;
        }
    }

    /**
     * Base entry holding an abbreviation plus an optional normKey; favorites, quick list, label
     * items and history entries all use this shape.
     */
    class PreferenceBackupGarneNexItem {
        public final String abbreviation;
        public final String normKey;

        /**
         * A law-only item has a null normKey, so isGarneNex is false.
         */
        public PreferenceBackupGarneNexItem(String abbreviation) {
            this.abbreviation = abbreviation;
            this.normKey = null;
        }

        /**
         * normKey is stored exactly as given, including null.
         */
        public PreferenceBackupGarneNexItem(String abbreviation, String normKey) {
            this.abbreviation = abbreviation;
            this.normKey = normKey;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getNormKey() {
            return normKey;
        }

        /**
         * Example: normKey "5" gives true, while null or an empty string gives false; this
         * separates abbreviation-only entries from ones that carry a norm key.
         */
        public boolean isGarneNex() {
            return this.normKey != null && this.normKey.length() > 0;
        }

        @Override
        public String toString() {
            // With a null normKey the output ends in the literal text null; for example,
            // abbreviation "ABC" gives "ABC null".
            return String.format("%s %s", this.abbreviation, this.normKey);
        }
    }

    /**
     * The items list is kept by reference exactly as passed in, so later changes the caller makes
     * to that list show up in this label.
     */
    final class PreferenceBackupLabel {
        public final String name;
        public final List<PreferenceBackupGarneNexItem> items;

        public PreferenceBackupLabel(String name, List<PreferenceBackupGarneNexItem> items) {
            this.name = name;
            this.items = items;
        }

        public List<PreferenceBackupGarneNexItem> getItems() {
            return items;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * History entry: the abbreviation/normKey pair of the base class plus a Date. Both
     * constructors mirror the base-class ones, so the abbreviation-only form leaves normKey null
     * and isGarneNex false.
     */
    final class PreferenceBackupHistoryItem extends PreferenceBackupGarneNexItem {
        public final Date date;

        public PreferenceBackupHistoryItem(Date date, String abbreviation) {
            super(abbreviation);
            this.date = date;
        }

        public PreferenceBackupHistoryItem(Date date, String abbreviation, String normKey) {
            super(abbreviation, normKey);
            this.date = date;
        }

        public Date getDate() {
            return date;
        }
    }

    /**
     * Outcome of importing one provider's backup. For downloaded laws, favorites, history and the
     * quick list, one map holds the items that were handled, valued NONE when taken or
     * ALREADY_EXISTS when skipped, and a second map holds the items that could not be imported,
     * valued with their FailReason. Labels are only gathered in a list here.
     */
    final static class BackupImportResult {
        /**
         * Despite its name, this holds the handled downloaded laws with their OmitReason; the
         * failed ones go to failedDownloadedLaws.
         */
        public final Map<PreferenceBackupLawItem, OmitReason> downloadedLaws;
        public final Map<PreferenceBackupLawItem, FailReason> failedDownloadedLaws;
        public final String lawProviderId;
        public final Map<PreferenceBackupGarneNexItem, OmitReason> importedFavorites;
        public final Map<PreferenceBackupGarneNexItem, FailReason> failedFavorites;
        public final Map<PreferenceBackupHistoryItem, OmitReason> importedHistoryItems;
        public final Map<PreferenceBackupHistoryItem, FailReason> failedHistoryItems;
        public final Map<PreferenceBackupGarneNexItem, OmitReason> importedQuickListItems;
        public final Map<PreferenceBackupGarneNexItem, FailReason> failedQuickListItem;
        public final List<PreferenceBackupLabel> labels;

        /**
         * Every map is a HashMap, so iteration order does not follow backup order. The key classes
         * do not override equals or hashCode, so two items with the same abbreviation are separate
         * keys.
         */
        public BackupImportResult(String lawProviderId) {
            this.lawProviderId = lawProviderId;
            this.downloadedLaws = new HashMap<>();
            this.failedDownloadedLaws = new HashMap<>();
            this.importedFavorites = new HashMap<>();
            this.failedFavorites = new HashMap<>();
            this.importedHistoryItems = new HashMap<>();
            this.failedHistoryItems = new HashMap<>();
            this.importedQuickListItems = new HashMap<>();
            this.failedQuickListItem = new HashMap<>();
            this.labels = new ArrayList<>();
        }

        public Map<PreferenceBackupLawItem, FailReason> getFailedDownloadedLaws() {
            return failedDownloadedLaws;
        }

        public Map<PreferenceBackupGarneNexItem, FailReason> getFailedFavorites() {
            return failedFavorites;
        }

        public Map<PreferenceBackupHistoryItem, FailReason> getFailedHistoryItems() {
            return failedHistoryItems;
        }

        public Map<PreferenceBackupGarneNexItem, FailReason> getFailedQuickListItem() {
            return failedQuickListItem;
        }

        public Map<PreferenceBackupLawItem, OmitReason> getDownloadedLaws() {
            return downloadedLaws;
        }

        public Map<PreferenceBackupGarneNexItem, OmitReason> getImportedFavorites() {
            return importedFavorites;
        }

        public Map<PreferenceBackupHistoryItem, OmitReason> getImportedHistoryItems() {
            return importedHistoryItems;
        }

        public Map<PreferenceBackupGarneNexItem, OmitReason> getImportedQuickListItems() {
            return importedQuickListItems;
        }

        public List<PreferenceBackupLabel> getLabels() {
            return labels;
        }

        public String getLawProviderId() {
            return lawProviderId;
        }

        /**
         * Per-label counterpart of the item maps. failed starts false and changes only through
         * setFailed or the public field, independently of whether failedLabelItems has entries.
         */
        public final static class LabelImportResult {
            public final PreferenceBackupLabel label;
            public final Map<PreferenceBackupGarneNexItem, OmitReason> importedLabelItems;
            public final Map<PreferenceBackupGarneNexItem, FailReason> failedLabelItems;
            public boolean failed = false;

            public LabelImportResult(PreferenceBackupLabel label) {
                this.label = label;
                this.importedLabelItems = new HashMap<>();
                this.failedLabelItems = new HashMap<>();
            }

            public Map<PreferenceBackupGarneNexItem, FailReason> getFailedLabelItems() {
                return failedLabelItems;
            }

            public Map<PreferenceBackupGarneNexItem, OmitReason> getImportedLabelItems() {
                return importedLabelItems;
            }

            public PreferenceBackupLabel getLabel() {
                return label;
            }

            public boolean isFailed() {
                return failed;
            }

            public void setFailed(boolean failed) {
                this.failed = failed;
            }
        }

        public enum FailReason {
            /** Indicates any generic error while importing this item */
            GENERIC,
            /** Indicates that the associated law could not be found.  */
            LAW_NOT_FOUND,
            /**
             * Indicates that the associated law norm could not be found.
             */
            LAW_NORM_NOT_FOUND
        }

        public enum OmitReason {
            /**
             * Indicates that the item is not omitted.
             */
            NONE,
            /**
             * Indicates that the item already exists and therefore is skipped.
             */
            ALREADY_EXISTS
        }
    }
}
