/*
 * Records the Type ArrayList<Law> in the TypeToken superclass so Gson can produce Law elements
 * instead of generic maps.
 */
package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import de.drasatia.lawdroid.core.data.legacy.Law;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<Law>}.
 */
public class LawsFromContextHolder extends TypeToken<ArrayList<Law>> {
    public LawsFromContextHolder(ContextHolder holder) {
    }
}
