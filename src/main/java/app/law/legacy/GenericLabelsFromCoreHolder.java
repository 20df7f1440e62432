/*
 * Captures ArrayList<LawLabelGeneric<LawEntry>> as a runtime Type through the generic superclass,
 * so Gson can rebuild such lists despite erasure.
 */
package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import de.drasatia.lawdroid.core.data.legacy.LawLabelGeneric;
import data.storage.LawEntry;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<LawLabelGeneric<LawEntry>>}.
 */
public class GenericLabelsFromCoreHolder extends TypeToken<ArrayList<LawLabelGeneric<LawEntry>>> {
    public GenericLabelsFromCoreHolder(CoreHolder holder) {
    }
}
