package de.drasatia.lawdroid.core.upgrade.legacy;

import c.e.e.a.a_2;
import c.e.e.a.c_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Entries are kept in insertion order and the list allows no duplicates only as far as addItem is
 * used; setGarneNexEntries and the returned live list bypass that check.
 */
public class LawLabelGeneric<T extends Law> {

    @a_2 @c_2("title")
    public String title;

    /**
     * laws
     */
    @a_2 @c_2("garneNexEntries")
    public List<T> garneNexEntries = new ArrayList<>();

    /**
     * @return the Title of this LawLabel
     */
    public String getTitle() {
        return title;
    }

    public void setTitle(String first) {
        this.title = first;
    }

    /**
     * add item to the laws
     *
     * @param item
     *         GarneNexEntry to add
     * @return true if successfully added, else false
     */
    public boolean addItem(T item) {
        boolean success = false;
        // Duplicate test uses the entry's own equals, so for GarneNexEntry two entries with the
        // same machine abbreviation and norm state count as one even if names differ.
        if (!containsItem(item)) {
            garneNexEntries.add(item);
            success = true;
        }
        return success;
    }

    /**
     * @return the amount of items this LawLabel has
     */
    public int getItemsCount() {
        return garneNexEntries.size();
    }

    /**
     * @param item
     *         GarneNexEntry to check for
     * @return true if item was found, false otherwise
     */
    public boolean containsItem(T item) {
        boolean success = false;
        // Linear scan, so adding n items costs on the order of n squared comparisons.
        for (T entry : garneNexEntries) {
            if (entry.equals(item)) {
                success = true;
                break;
            }
        }
        return success;
    }

    /**
     * @return the list of laws
     */
    public List<T> getGarneNexEntries() {
        return garneNexEntries;
    }

    public void setGarneNexEntries(List<T> garneNexEntries) {
        this.garneNexEntries = garneNexEntries;
    }

    @Override
    public boolean equals(Object o) {
        if(o instanceof LawLabelGeneric){
            // Labels compare by title alone; a null title throws here. hashCode is not overridden,
            // so hash-based collections will not treat equal labels as one.
            return getTitle().equals(((LawLabelGeneric)o).getTitle());
        }

        return false;
    }
}
