package data.storage;

import android.content.Context;

import app.log.Logger;

import de.drasatia.lawdroid.core.data.legacy.LawLabelGeneric;

import java.lang.reflect.Type;
import java.util.ArrayList;

/**
 * Specialized data store for labels.
 */
public final class LabelStore<T extends LawLabelGeneric> extends DataStore<T> {

    /**
     * Creates a new label store - utility specialization of the DataStore class.
     */
    public LabelStore(Context activityContext, Logger source, String keyBase, String preferencesName, Type itemType) {
        super(activityContext, source, keyBase, preferencesName, "labels", itemType);
    }

    @Override
    public void save() {
        // before saving the labels
        // go through them and check if any contain entries
        int count = this.items.size();
        // Labels whose garneNexEntries list is empty are dropped from memory too, not only from
        // what gets stored.
        ArrayList<T> nonEmptyLabels = new ArrayList();
        // select all not empty labels
        for (int i = 0; i < this.items.size(); i++)
            if (this.items.get(i).garneNexEntries.size() > 0)
                nonEmptyLabels.add(this.items.get(i));

        // assign back storage
        this.items = nonEmptyLabels;
        String.format("Removed %s %s because they were emtpy", count - nonEmptyLabels.size(), this.name);
        // Called after filtering so that only non-empty labels are written.
        super.save();
    }
}
