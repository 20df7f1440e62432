package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import data.storage.LawEntry;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<LawEntry>}.
 */
public class RecordsFromCoreHolder extends TypeToken<ArrayList<LawEntry>> {
    /**
     * The holder argument is unused; only the captured list type matters.
     */
    public RecordsFromCoreHolder(CoreHolder holder) {
    }
}
