/*
 * Exposes ArrayList<LawLabel> as a full generic Type through the superclass, which a plain
 * ArrayList.class would lose to erasure.
 */
package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import de.drasatia.lawdroid.core.data.legacy.LawLabel;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<LawLabel>}.
 */
public class LabelsFromCoreHolder extends TypeToken<ArrayList<LawLabel>> {
    public LabelsFromCoreHolder(CoreHolder holder) {
    }
}
