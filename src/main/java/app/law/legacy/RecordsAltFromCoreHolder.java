/*
 * Carries ArrayList<LawEntry> as a runtime Type from the superclass, so Gson can rebuild typed
 * LawEntry lists.
 */
package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import data.storage.LawEntry;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<LawEntry>}.
 */
public class RecordsAltFromCoreHolder extends TypeToken<ArrayList<LawEntry>> {
    public RecordsAltFromCoreHolder(CoreHolder holder) {
    }
}
