package app.law.legacy;

import de.drasatia.lawdroid.core.data.legacy.LawLabelGeneric;
import data.storage.LawEntry;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<LawLabelGeneric<LawEntry>>}.
 */
public class GenericLabelsFromCoreHolder extends f0.e.e.d0.a<ArrayList<LawLabelGeneric<LawEntry>>> {
    /**
     * The holder argument is unused; the nested type argument is kept whole, with LawEntry as the
     * label's parameter.
     */
    public GenericLabelsFromCoreHolder(CoreHolder holder) {
    }
}
