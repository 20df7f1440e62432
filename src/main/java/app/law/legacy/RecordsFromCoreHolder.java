package app.law.legacy;

import data.storage.LawEntry;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<LawEntry>}.
 */
public class RecordsFromCoreHolder extends f0.e.e.d0.a<ArrayList<LawEntry>> {
    /**
     * The holder argument is unused; only the captured list type matters.
     */
    public RecordsFromCoreHolder(CoreHolder holder) {
    }
}
