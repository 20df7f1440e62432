package data.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import app.log.Logger;

import de.drasatia.lawdroid.core.data.serialization.DateSerializer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Base class for storing different data items to the app shared preferences.
 */
public class DataStore<T> {

    public final String name;
    public final Type itemType;
    public final Logger source;
    /**
     * Key prefix is combined with keyBase in the constructor; all items are kept as one JSON
     * string under this single key.
     */
    public String storageKey = "de.drasatia.lawdroid.";
    public final SharedPreferences preferences;
    public List<T> items;
    public boolean loaded = false;
    public final Gson gson;
    public final DateSerializer dateSerializer;

    /**
     * Creates a new store for which will access the data the shared preferences
     * with the given name.
     * @param preferencesName The name of the shared preferences to use.
     * @param itemType The type of items to store (required for de-serialization).
     */
    public DataStore(Context activityContext, Logger source, String keyBase, String preferencesName, String nameSuffix, Type itemType) {
        this.source = source;
        this.dateSerializer = new DateSerializer();
        GsonBuilder builder = new GsonBuilder()
                .registerTypeAdapter(Date.class, this.dateSerializer);
        // Must run before create() so the Gson instance picks up this builder setting.
        builder.excludeFieldsWithoutExposeAnnotation();
        this.gson = builder.create();
        this.storageKey += keyBase;
        // MODE_PRIVATE keeps the preferences file readable by this app alone.
        this.preferences = activityContext.getSharedPreferences(preferencesName, Context.MODE_PRIVATE);
        this.items = new ArrayList<>();
        this.name = nameSuffix;
        this.itemType = itemType;
        // load the items
        // automatically sets the "loaded" flag
        this.load();
    }

    /**
     * Loads the items from storage.
     */
    public void load() {
        String json = this.preferences.getString(this.storageKey, "");
        // With no stored JSON, items stays as the current list and loaded stays false, so
        // getItems(false) reads the preferences again each call.
        if (!json.isEmpty()) {
            // itemType must describe the whole list, for example a List<T> type token, not a
            // single T, or Gson yields the wrong shape.
            this.items = this.gson.fromJson(json, this.itemType);
            String.format("Loaded %s %s.", this.items.size(), this.name);
            this.loaded = true;
        }
    }

    /**
     * Stores the items to disk.
     */
    public void save() {
        final String serializedItems = this.gson.toJson(this.items);
        final SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(this.storageKey, serializedItems);
        // apply() writes asynchronously; a read right after may still see the old value on disk,
        // but not in memory.
        editor.apply();
        String.format("Saved %s %s.", this.items.size(), this.name);
    }

    /**
     * Removes the given item instance from the store list.
     * @param item The instance to remove.
     */
    public void remove(T item) {
        // get the position of the item to remove
        for (int i = 0; i < this.items.size(); i++) {
            T tmpItem = this.items.get(i);
            if (tmpItem.equals(item)) {
                // Only the first equal item is removed; the list never holds duplicates when
                // filled through add().
                this.items.remove(i);
                break;
            }
        }
    }

    /**
     * Adds the given item to the store list.
     * @return Returns the index where the item was added.
     */
    public int add(T item) {
        // check if item already exists
        if (!this.contains(item)) {
            // The duplicate check relies on T.equals and scans the list, so cost grows with the
            // item count.
            this.items.add(item);
            return this.items.size() - 1;
        } else
            return -1;
    }

    /**
     * Checks if the store list already contains the given item instance.
     * @param item The lable instance to check.
     * @return Returns true, if the item is already in the list, false otherwise.
     */
    public boolean contains(T item) {
        for (T item2 : this.items) {
            if (item2.equals(item))
                return true;
        }
        return false;
    }

    /**
     * Clears the internal list of items.
     * @param removePersistent If true, the items will be removed from the
     *                         app preferences as well.
     */
    public void clear(boolean removePersistent) {
        this.items.clear();
        if (removePersistent)
            this.save();
    }

    /**
     * Gets the list of the items.
     * @param reload indicates if the items should be reloaded.
     *               If false, the items will only be loaded from
     *               the store, if no items have been loaded yet.
     */
    public List<T> getItems(boolean reload) {
        // A reload throws away unsaved in-memory changes.
        if (reload || !this.loaded)
            this.load();
        return this.items;
    }
}
