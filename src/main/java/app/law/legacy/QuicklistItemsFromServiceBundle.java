/*
 * Supplies ArrayList<GarneNexQuicklistItem> as a runtime Type from the generic superclass, letting
 * Gson build typed quicklist item lists from JSON.
 */
package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import de.drasatia.lawdroid.core.data.legacy.GarneNexQuicklistItem;

import java.util.ArrayList;

/**
 * Captures the generic type {@code ArrayList<GarneNexQuicklistItem>}.
 */
public class QuicklistItemsFromServiceBundle extends TypeToken<ArrayList<GarneNexQuicklistItem>> {
    public QuicklistItemsFromServiceBundle(ServiceBundle bundle) {
    }
}
