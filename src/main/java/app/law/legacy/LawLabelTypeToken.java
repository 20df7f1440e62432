/*
 * Gson type token that captures ArrayList<Law>, passed to the legacy label store during the scheme
 * 0 upgrade.
 */
package app.law.legacy;

import com.google.gson.reflect.TypeToken;

import de.drasatia.lawdroid.core.data.legacy.Law;

import java.util.ArrayList;

public class LawLabelTypeToken extends TypeToken<ArrayList<Law>> {
    public LawLabelTypeToken(UpgradeContext upgradeContext) {
    }
}
