package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import de.drasatia.lawdroid.core.data.legacy.GarneNexQuicklistItem;

import java.util.ArrayList;

/**
 * Tells Gson the generic type ArrayList<GarneNexQuicklistItem> for the quicklist store.
 */
public class QuicklistItemTypeToken extends TypeToken<ArrayList<GarneNexQuicklistItem>> {
    public QuicklistItemTypeToken(UpgradeContext upgradeContext) {
    }
}
