/*
 * Gson type token that captures ArrayList<Law>, letting the legacy favorites list be deserialized
 * generically.
 */
package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import de.drasatia.lawdroid.core.data.legacy.Law;

import java.util.ArrayList;

public class GartaVelTypeToken extends TypeToken<ArrayList<Law>> {
    public GartaVelTypeToken(UpgradeContext upgradeContext) {
    }
}
