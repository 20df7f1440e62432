package de.drasatia.lawdroid.core.data.legacy;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class LawLabelGeneric<T extends Law> {
    /**
     * The title of the label
     */
    @Expose
    @SerializedName("title")
    public String title;

    /**
     * List of all laws belonging to this label
     */
    @Expose
    @SerializedName("garneNexEntries")
    public List<T> garneNexEntries = new ArrayList<>();

    /**
     * Tries to add this item to the label.
     *
     * @param item the item to add
     * @return whether this item was added or not
     */
    public boolean addItem(T item) {
        boolean isPresent = false;
        for (T entry : garneNexEntries) {
            if (entry.equals(item)) {
                isPresent = true;
                break;
            }
        }
        if (!isPresent) {
            garneNexEntries.add(item);
            return true;
        }

        return false;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof LawLabelGeneric) {
            LawLabelGeneric temp = (LawLabelGeneric) obj;
            return this.title.equals(temp.title);
        }
        return false;
    }
}
