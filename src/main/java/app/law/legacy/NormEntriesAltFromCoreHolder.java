/*
 * Holds ArrayList<GarneNexEntry> as a runtime Type, which the TypeToken constructor reads from
 * this class's generic superclass.
 */
package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import de.drasatia.lawdroid.core.data.legacy.GarneNexEntry;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<GarneNexEntry>}.
 */
public class NormEntriesAltFromCoreHolder extends TypeToken<ArrayList<GarneNexEntry>> {
    public NormEntriesAltFromCoreHolder(CoreHolder holder) {
    }
}
