/*
 * Provides ArrayList<GarneNexEntry> as a Type for Gson, since only a subclass with a concrete type
 * argument keeps the element type at runtime.
 */
package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import de.drasatia.lawdroid.core.data.legacy.GarneNexEntry;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<GarneNexEntry>}.
 */
public class NormEntriesAltFromServiceBundle extends TypeToken<ArrayList<GarneNexEntry>> {
    public NormEntriesAltFromServiceBundle(ServiceBundle bundle) {
    }
}
