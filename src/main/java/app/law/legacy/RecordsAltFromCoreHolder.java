package app.law.legacy;

import data.storage.LawEntry;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<LawEntry>}.
 */
public class RecordsAltFromCoreHolder extends f0.e.e.d0.a<ArrayList<LawEntry>> {
    /**
     * The holder argument is ignored; the subclass exists only for its generic type.
     */
    public RecordsAltFromCoreHolder(CoreHolder holder) {
    }
}
