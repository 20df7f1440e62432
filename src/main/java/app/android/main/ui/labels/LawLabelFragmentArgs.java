/*
 * Holds the label screen's navigation argument. fromBundle reads the required long labelModelId
 * into the values map, and the getter, equality, hash and text form all read it back from there.
 * This is the same key that ActionDashboardToLawLabelFragment writes into its argument Bundle.
 */
package app.android.main.ui.labels;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LawLabelFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static LawLabelFragmentArgs fromBundle(Bundle bundle) {
        LawLabelFragmentArgs __result = new LawLabelFragmentArgs();
        // Set before reading so the Bundle unmarshals its contents with this app's class loader.
        bundle.setClassLoader(LawLabelFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("labelModelId")) {
            long labelModelId = bundle.getLong("labelModelId");
            // Stored boxed as a Long; getLabelModelId unboxes it again.
            __result.values.put("labelModelId", labelModelId);
            return __result;
        }
        throw new IllegalArgumentException("Required argument \"labelModelId\" is missing and does not have an android:defaultValue");
    }

    public long getLabelModelId() {
        return (Long) this.values.get("labelModelId");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LawLabelFragmentArgs.class != object.getClass()) {
            return false;
        }
        LawLabelFragmentArgs that = (LawLabelFragmentArgs) object;
        if (this.values.containsKey("labelModelId") != that.values.containsKey("labelModelId")) {
            return false;
        }
        if (getLabelModelId() != that.getLabelModelId()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Folds the 64-bit id into an int by XORing its high and low halves. For example, id
        // 0x100000002 gives 1 ^ 2 = 3, so the hash is 31 + 3 = 34.
        return (1 * 31) + ((int) (getLabelModelId() ^ (getLabelModelId() >>> 32)));
    }

    public String toString() {
        return new StringBuilder("LawLabelFragmentArgs{labelModelId=").append(getLabelModelId()).append("}").toString();
    }
}
