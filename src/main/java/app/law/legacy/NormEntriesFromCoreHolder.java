/*
 * Exposes ArrayList<GarneNexEntry> as a generic Type read from the superclass, which erasure would
 * strip from a class literal.
 */
package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import de.drasatia.lawdroid.core.data.legacy.GarneNexEntry;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<GarneNexEntry>}.
 */
public class NormEntriesFromCoreHolder extends TypeToken<ArrayList<GarneNexEntry>> {
    public NormEntriesFromCoreHolder(CoreHolder holder) {
    }
}
