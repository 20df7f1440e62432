/*
 * Carries the two navigation arguments of the law assets list dialog in the values map: a non-null
 * identifier parcelable and a display name. fromBundle requires both keys and checks the
 * identifier first, so a Bundle missing both reports the identifier. Equality and hashing compare
 * both values null-safely.
 */
package app.assets.list;

import android.os.Bundle;
import android.os.Parcelable;

import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class LawAssetsListDialogFragmentArgs implements NavArgs {
    public final HashMap values = new HashMap();

    public static LawAssetsListDialogFragmentArgs fromBundle(Bundle bundle) {
        LawAssetsListDialogFragmentArgs __result = new LawAssetsListDialogFragmentArgs();
        // The class loader is set first so the parcelable identifier can be rebuilt from the
        // Bundle.
        bundle.setClassLoader(LawAssetsListDialogFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("garneNexIdentifier")) {
            // Both checks are on fixed classes, so this throws only if GarneNexIdentifierParcelable
            // implements neither Parcelable nor Serializable.
            if (!Parcelable.class.isAssignableFrom(GarneNexIdentifierParcelable.class) && !Serializable.class.isAssignableFrom(GarneNexIdentifierParcelable.class)) {
                throw new UnsupportedOperationException(GarneNexIdentifierParcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            // If the value stored under this key has another type, the cast throws
            // ClassCastException.
            GarneNexIdentifierParcelable garneNexIdentifier = (GarneNexIdentifierParcelable) bundle.get("garneNexIdentifier");
            // The key may be present but hold null; that is rejected here, unlike the display
            // name.
            if (garneNexIdentifier == null) {
                throw new IllegalArgumentException("Argument \"garneNexIdentifier\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("garneNexIdentifier", garneNexIdentifier);
            if (bundle.containsKey("lawDisplayName")) {
                // Only the key's presence is required. getString can still return null, and that
                // null is stored as is.
                String lawDisplayName = bundle.getString("lawDisplayName");
                __result.values.put("lawDisplayName", lawDisplayName);
                return __result;
            }
            // Reached when the identifier is valid but the display name key is absent.
            throw new IllegalArgumentException("Required argument \"lawDisplayName\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"garneNexIdentifier\" is missing and does not have an android:defaultValue");
    }

    /**
     * Both getters return null for a key that was never put into values.
     */
    public String getLawDisplayName() {
        return (String) this.values.get("lawDisplayName");
    }

    public GarneNexIdentifierParcelable getGarneNexIdentifier() {
        return (GarneNexIdentifierParcelable) this.values.get("garneNexIdentifier");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LawAssetsListDialogFragmentArgs.class != object.getClass()) {
            return false;
        }
        LawAssetsListDialogFragmentArgs that = (LawAssetsListDialogFragmentArgs) object;
        // Key presence is compared before the values because an absent key and a stored null both
        // read back as null.
        if (this.values.containsKey("garneNexIdentifier") != that.values.containsKey("garneNexIdentifier")) {
            return false;
        }
        if (getGarneNexIdentifier() != null) {
            if (!getGarneNexIdentifier().equals(that.getGarneNexIdentifier())) {
                return false;
            }
        } else if (that.getGarneNexIdentifier() != null) {
            return false;
        }
        if (this.values.containsKey("lawDisplayName") != that.values.containsKey("lawDisplayName")) {
            return false;
        }
        if (getLawDisplayName() != null) {
            if (!getLawDisplayName().equals(that.getLawDisplayName())) {
                return false;
            }
        } else if (that.getLawDisplayName() != null) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines both hashes as 31 * (31 + h1) + h2, counting null as 0. For example, hashes 10
        // and 3 give 41 * 31 + 3 = 1274.
        return ((((1 * 31) + (getGarneNexIdentifier() != null ? getGarneNexIdentifier().hashCode() : 0)) * 31) + (getLawDisplayName() != null ? getLawDisplayName().hashCode() : 0));
    }

    public String toString() {
        return new StringBuilder("LawAssetsListDialogFragmentArgs{garneNexIdentifier=").append(getGarneNexIdentifier()).append(", lawDisplayName=").append(getLawDisplayName()).append("}").toString();
    }
}
