package app.law.legacy;

import de.drasatia.lawdroid.core.data.legacy.Law;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<Law>}.
 */
public class LawsAltFromContextHolder extends f0.e.e.d0.a<ArrayList<Law>> {
    /**
     * The holder argument is ignored; only the captured list type matters.
     */
    public LawsAltFromContextHolder(ContextHolder holder) {
    }
}
