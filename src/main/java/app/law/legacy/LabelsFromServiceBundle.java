package app.law.legacy;

import de.drasatia.lawdroid.core.data.legacy.LawLabel;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<LawLabel>}.
 */
public class LabelsFromServiceBundle extends f0.e.e.d0.a<ArrayList<LawLabel>> {
    /**
     * The bundle argument is unused; the subclass exists only for its generic type.
     */
    public LabelsFromServiceBundle(ServiceBundle bundle) {
    }
}
