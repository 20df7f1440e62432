/*
 * Yields the Type ArrayList<LawLabel> from its generic superclass, so Gson deserializes LawLabel
 * elements rather than untyped maps.
 */
package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import de.drasatia.lawdroid.core.data.legacy.LawLabel;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<LawLabel>}.
 */
public class LabelsFromServiceBundle extends TypeToken<ArrayList<LawLabel>> {
    public LabelsFromServiceBundle(ServiceBundle bundle) {
    }
}
