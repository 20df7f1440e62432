/*
 * Carries ArrayList<Law> as a runtime Type, taken from the superclass type argument, for use with
 * Gson's fromJson.
 */
package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import de.drasatia.lawdroid.core.data.legacy.Law;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<Law>}.
 */
public class LawsAltFromContextHolder extends TypeToken<ArrayList<Law>> {
    public LawsAltFromContextHolder(ContextHolder holder) {
    }
}
