/*
 * Reads a navigation destination's arguments from a Bundle into a map keyed by argument name and
 * hands them out through typed getters that cast each stored value back. fromBundle fills all six
 * keys, storing null, or false for isNorm, where the bundle lacks one, so an instance it builds
 * never has an absent key. equals, hashCode and toString all go through the same getters, so two
 * instances read from bundles with equal values compare equal and hash alike.
 */
package app.bratevik.viewmodel;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Navigation arguments of the law view fragment, kept in a map by argument name.
 */
public class BrateVikFragmentArgs implements NavArgs {
    /**
     * Raw map: every argument is stored as an Object and cast back by its getter, so a value of
     * another type under a key fails with ClassCastException only when that getter runs.
     */
    public final HashMap values = new HashMap();

    public static BrateVikFragmentArgs fromBundle(Bundle bundle) {
        Class clazz = BrateVikFragmentArgs.class;
        // The instance starts with an empty map; the branches below add each key, so getters
        // called on it before this method returns would find nothing.
        BrateVikFragmentArgs __result = new BrateVikFragmentArgs();
        // Setting the class loader first lets the bundle unparcel GarneNexIdentifierParcelable;
        // without it, reading that custom type can fail with a class-not-found error.
        bundle.setClassLoader(clazz.getClassLoader());
        if (bundle.containsKey("garneNexIdentifier")) {
            // This check is fixed at build time by the type itself, so the throw below runs only
            // if GarneNexIdentifierParcelable stops being Parcelable or Serializable.
            if (Parcelable.class.isAssignableFrom(GarneNexIdentifierParcelable.class) || Serializable.class.isAssignableFrom(GarneNexIdentifierParcelable.class)) {
                // Bundle.get returns an Object, so a value of another type stored under this key
                // makes this cast throw ClassCastException.
                GarneNexIdentifierParcelable garneNexIdentifier = (GarneNexIdentifierParcelable) bundle.get("garneNexIdentifier");
                __result.values.put("garneNexIdentifier", garneNexIdentifier);
            } else {
                throw new UnsupportedOperationException(GarneNexIdentifierParcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            // A missing key is stored as null rather than left out, so containsKey is true for
            // every key in an instance built here.
            __result.values.put("garneNexIdentifier", null);
        }
        if (bundle.containsKey("providerId")) {
            String providerId = bundle.getString("providerId");
            __result.values.put("providerId", providerId);
        } else {
            __result.values.put("providerId", null);
        }
        if (bundle.containsKey("machineReadableAbbreviation")) {
            String machineReadableAbbreviation = bundle.getString("machineReadableAbbreviation");
            __result.values.put("machineReadableAbbreviation", machineReadableAbbreviation);
        } else {
            __result.values.put("machineReadableAbbreviation", null);
        }
        if (bundle.containsKey("isNorm")) {
            boolean isNorm = bundle.getBoolean("isNorm");
            __result.values.put("isNorm", isNorm);
        } else {
            // The false default matters because isNorm() unboxes the stored value, and unboxing a
            // null would throw NullPointerException.
            __result.values.put("isNorm", false);
        }
        if (bundle.containsKey("normKey")) {
            String normKey = bundle.getString("normKey");
            __result.values.put("normKey", normKey);
        } else {
            __result.values.put("normKey", null);
        }
        if (bundle.containsKey("normTitle")) {
            String normTitle = bundle.getString("normTitle");
            __result.values.put("normTitle", normTitle);
        } else {
            __result.values.put("normTitle", null);
        }
        return __result;
    }

    public boolean isNorm() {
        // The cast unboxes the stored Boolean; it works only on a map filled by fromBundle, which
        // always stores true or false here.
        return (boolean) this.values.get("isNorm");
    }

    public GarneNexIdentifierParcelable getGarneNexIdentifier() {
        return (GarneNexIdentifierParcelable) this.values.get("garneNexIdentifier");
    }

    public String getMachineReadableAbbreviation() {
        return (String) this.values.get("machineReadableAbbreviation");
    }

    public String getNormKey() {
        return (String) this.values.get("normKey");
    }

    public String getNormTitle() {
        return (String) this.values.get("normTitle");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && BrateVikFragmentArgs.class == object.getClass()) {
            BrateVikFragmentArgs that = (BrateVikFragmentArgs) object;
            // For two instances from fromBundle these presence checks always agree, so the value
            // comparisons that follow decide the result.
            if (this.values.containsKey("garneNexIdentifier") != that.values.containsKey("garneNexIdentifier")) {
                return false;
            }
            // Null-safe comparison: equal when both values are null, or when the first is non-null
            // and equals the second.
            if (getGarneNexIdentifier() != null ? !getGarneNexIdentifier().equals(that.getGarneNexIdentifier()) : that.getGarneNexIdentifier() != null) {
                return false;
            }
            if (this.values.containsKey("providerId") != that.values.containsKey("providerId")) {
                return false;
            }
            if (getProviderId() != null ? !getProviderId().equals(that.getProviderId()) : that.getProviderId() != null) {
                return false;
            }
            if (this.values.containsKey("machineReadableAbbreviation") != that.values.containsKey("machineReadableAbbreviation")) {
                return false;
            }
            if (getMachineReadableAbbreviation() != null ? !getMachineReadableAbbreviation().equals(that.getMachineReadableAbbreviation()) : that.getMachineReadableAbbreviation() != null) {
                return false;
            }
            if (this.values.containsKey("isNorm") != that.values.containsKey("isNorm")) {
                return false;
            }
            if (isNorm() != that.isNorm()) {
                return false;
            }
            if (this.values.containsKey("normKey") != that.values.containsKey("normKey")) {
                return false;
            }
            if (getNormKey() != null ? !getNormKey().equals(that.getNormKey()) : that.getNormKey() != null) {
                return false;
            }
            if (this.values.containsKey("normTitle") != that.values.containsKey("normTitle")) {
                return false;
            }
            if (getNormTitle() != null ? !getNormTitle().equals(that.getNormTitle()) : that.getNormTitle() != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    public String getProviderId() {
        return (String) this.values.get("providerId");
    }

    /**
     * Hash of the six values in a fixed order, each step multiplying by 31 and adding the next
     * value's hash, or 0 for null; with every value null and isNorm false the result is 31^6 =
     * 887503681, and isNorm true adds 31^2 = 961, giving 887504642.
     */
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getGarneNexIdentifier() != null ? getGarneNexIdentifier().hashCode() : 0);
        result = 31 * result + (getProviderId() != null ? getProviderId().hashCode() : 0);
        result = 31 * result + (getMachineReadableAbbreviation() != null ? getMachineReadableAbbreviation().hashCode() : 0);
        result = 31 * result + (isNorm() ? 1 : 0);
        result = 31 * result + (getNormKey() != null ? getNormKey().hashCode() : 0);
        result = 31 * result + (getNormTitle() != null ? getNormTitle().hashCode() : 0);
        return result;
    }

    /**
     * Absent values print as null, since string concatenation turns a null reference into the text
     * "null".
     */
    public String toString() {
        return "BrateVikFragmentArgs{"
                + "garneNexIdentifier=" + getGarneNexIdentifier()
                + ", providerId=" + getProviderId()
                + ", machineReadableAbbreviation=" + getMachineReadableAbbreviation()
                + ", isNorm=" + isNorm()
                + ", normKey=" + getNormKey()
                + ", normTitle=" + getNormTitle()
                + "}";
    }
}
