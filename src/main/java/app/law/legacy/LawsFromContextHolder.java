package app.law.legacy;

import de.drasatia.lawdroid.core.data.legacy.Law;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<Law>}.
 */
public class LawsFromContextHolder extends f0.e.e.d0.a<ArrayList<Law>> {
    /**
     * The holder argument is unused; the subclass exists only for its generic type.
     */
    public LawsFromContextHolder(ContextHolder holder) {
    }
}
