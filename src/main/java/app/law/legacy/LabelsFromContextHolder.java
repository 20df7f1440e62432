/*
 * Supplies the runtime type ArrayList<LawLabel>, read from the generic superclass, for Gson calls
 * that need the element type.
 */
package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import de.drasatia.lawdroid.core.data.legacy.LawLabel;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<LawLabel>}.
 */
public class LabelsFromContextHolder extends TypeToken<ArrayList<LawLabel>> {
    public LabelsFromContextHolder(ContextHolder holder) {
    }
}
