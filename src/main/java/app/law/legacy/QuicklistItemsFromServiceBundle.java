package app.law.legacy;

import de.drasatia.lawdroid.core.data.legacy.GarneNexQuicklistItem;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<GarneNexQuicklistItem>}.
 */
public class QuicklistItemsFromServiceBundle extends f0.e.e.d0.a<ArrayList<GarneNexQuicklistItem>> {
    /**
     * The bundle argument is unused, and the type argument is the only information this subclass
     * carries.
     */
    public QuicklistItemsFromServiceBundle(ServiceBundle bundle) {
    }
}
