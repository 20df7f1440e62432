/*
 * Rebuilds a destination's seven navigation arguments from a Bundle and serves them through typed
 * getters over one shared map. fromBundle is the only code that fills the map: it writes all seven
 * keys, requires only lawDisplayName, and stores null, or false for isNorm, for any other absent
 * key. An instance from the no-argument constructor has an empty map. Its getters then return
 * null, while isNorm, along with hashCode and toString, throws on unboxing. equals and hashCode
 * cover all seven values.
 */
package app.law.list;

import android.os.Bundle;
import android.os.Parcelable;

import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Arguments for {@link IxviTix}
 */
public class IxviTixArgs implements androidx.navigation.NavArgs {

    /**
     * Maps each argument name to its value; being a raw map, it hands back Object, so each getter
     * casts to the argument's type.
     */
    public final HashMap values;

    public IxviTixArgs() {
        values = new HashMap<>();
    }

    public static IxviTixArgs fromBundle(Bundle bundle) {
        IxviTixArgs _args = new IxviTixArgs();
        // Sets the app's class loader before any read, so that unparceling a custom Parcelable
        // such as the identifier can find its class when the bundle came from a Parcel.
        bundle.setClassLoader(IxviTixArgs.class.getClassLoader());
        if (bundle.containsKey("garneNexIdentifier")) {
            GarneNexIdentifierParcelable garneNexIdentifier;
            // Both tests look at the declared class, not at the stored object. bundle.get returns
            // whatever is under the key, including null, and a value of another type fails at the
            // cast with ClassCastException.
            if (Parcelable.class.isAssignableFrom(GarneNexIdentifierParcelable.class) || Serializable.class.isAssignableFrom(GarneNexIdentifierParcelable.class)) {
                garneNexIdentifier = (GarneNexIdentifierParcelable) bundle.get("garneNexIdentifier");
            } else {
                throw new UnsupportedOperationException(GarneNexIdentifierParcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
            _args.values.put("garneNexIdentifier", garneNexIdentifier);
        } else {
            // An absent identifier is stored as null rather than left out, so getGarneNexIdentifier
            // returns null instead of failing.
            _args.values.put("garneNexIdentifier", null);
        }
        // This is the only required argument: a missing key throws, but a key present with a null
        // value passes and is stored as null.
        if (bundle.containsKey("lawDisplayName")) {
            String lawDisplayName;
            lawDisplayName = bundle.getString("lawDisplayName");
            _args.values.put("lawDisplayName", lawDisplayName);
        } else {
            throw new IllegalArgumentException("Required argument \"lawDisplayName\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("providerId")) {
            String providerId;
            providerId = bundle.getString("providerId");
            _args.values.put("providerId", providerId);
        } else {
            _args.values.put("providerId", null);
        }
        if (bundle.containsKey("machineReadableAbbreviation")) {
            String machineReadableAbbreviation;
            machineReadableAbbreviation = bundle.getString("machineReadableAbbreviation");
            _args.values.put("machineReadableAbbreviation", machineReadableAbbreviation);
        } else {
            _args.values.put("machineReadableAbbreviation", null);
        }
        if (bundle.containsKey("isNorm")) {
            boolean isNorm;
            // Bundle.getBoolean returns false rather than throwing when the stored value is not a
            // boolean.
            isNorm = bundle.getBoolean("isNorm");
            _args.values.put("isNorm", isNorm);
        } else {
            // Stored as a Boolean false rather than null, so isNorm can unbox it on every instance
            // fromBundle returns.
            _args.values.put("isNorm", false);
        }
        if (bundle.containsKey("normKey")) {
            String normKey;
            normKey = bundle.getString("normKey");
            _args.values.put("normKey", normKey);
        } else {
            _args.values.put("normKey", null);
        }
        if (bundle.containsKey("normTitle")) {
            String normTitle;
            normTitle = bundle.getString("normTitle");
            _args.values.put("normTitle", normTitle);
        } else {
            _args.values.put("normTitle", null);
        }
        return _args;
    }

    public boolean isNorm() {
        // Unboxes the stored Boolean, so it throws NullPointerException when the map has no isNorm
        // entry, as after the no-argument constructor.
        return (Boolean) values.get("isNorm");
    }

    public String getLawDisplayName() {
        return (String) values.get("lawDisplayName");
    }

    public GarneNexIdentifierParcelable getGarneNexIdentifier() {
        return (GarneNexIdentifierParcelable) values.get("garneNexIdentifier");
    }

    public String getMachineReadableAbbreviation() {
        return (String) values.get("machineReadableAbbreviation");
    }

    public String getNormKey() {
        return (String) values.get("normKey");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || IxviTixArgs.class != object.getClass()) {
            return false;
        }
        IxviTixArgs that = (IxviTixArgs) object;
        // Every fromBundle result holds all seven keys, so these presence checks only differ when
        // one side was built some other way; the first mismatch returns false.
        if (values.containsKey("garneNexIdentifier") != that.values.containsKey("garneNexIdentifier")) {
            return false;
        }
        if (getGarneNexIdentifier() != null ? !getGarneNexIdentifier().equals(that.getGarneNexIdentifier()) : that.getGarneNexIdentifier() != null) {
            return false;
        }
        if (values.containsKey("lawDisplayName") != that.values.containsKey("lawDisplayName")) {
            return false;
        }
        if (getLawDisplayName() != null ? !getLawDisplayName().equals(that.getLawDisplayName()) : that.getLawDisplayName() != null) {
            return false;
        }
        if (values.containsKey("providerId") != that.values.containsKey("providerId")) {
            return false;
        }
        if (getProviderId() != null ? !getProviderId().equals(that.getProviderId()) : that.getProviderId() != null) {
            return false;
        }
        if (values.containsKey("machineReadableAbbreviation") != that.values.containsKey("machineReadableAbbreviation")) {
            return false;
        }
        if (getMachineReadableAbbreviation() != null ? !getMachineReadableAbbreviation().equals(that.getMachineReadableAbbreviation()) : that.getMachineReadableAbbreviation() != null) {
            return false;
        }
        if (values.containsKey("isNorm") != that.values.containsKey("isNorm")) {
            return false;
        }
        // Compared with != because the flag comes back as a primitive boolean, with no null case
        // to handle.
        if (isNorm() != that.isNorm()) {
            return false;
        }
        if (values.containsKey("normKey") != that.values.containsKey("normKey")) {
            return false;
        }
        if (getNormKey() != null ? !getNormKey().equals(that.getNormKey()) : that.getNormKey() != null) {
            return false;
        }
        if (values.containsKey("normTitle") != that.values.containsKey("normTitle")) {
            return false;
        }
        if (getNormTitle() != null ? !getNormTitle().equals(that.getNormTitle()) : that.getNormTitle() != null) {
            return false;
        }
        return true;
    }

    public String getNormTitle() {
        return (String) values.get("normTitle");
    }

    public String getProviderId() {
        return (String) values.get("providerId");
    }

    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (getGarneNexIdentifier() != null ? getGarneNexIdentifier().hashCode() : 0);
        result = 31 * result + (getLawDisplayName() != null ? getLawDisplayName().hashCode() : 0);
        result = 31 * result + (getProviderId() != null ? getProviderId().hashCode() : 0);
        result = 31 * result + (getMachineReadableAbbreviation() != null ? getMachineReadableAbbreviation().hashCode() : 0);
        // Booleans contribute 1 or 0. Worked example: with lawDisplayName "a" (hash 97) and every
        // other value null or false, result runs 31, 1058, 32798, 1016738, 31518878, 977085218,
        // then wraps past the int range to 224870686.
        result = 31 * result + (isNorm() ? 1 : 0);
        result = 31 * result + (getNormKey() != null ? getNormKey().hashCode() : 0);
        result = 31 * result + (getNormTitle() != null ? getNormTitle().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Calls isNorm, so it needs the isNorm entry just as hashCode does.
        return "IxviTixArgs{"
                + "garneNexIdentifier=" + getGarneNexIdentifier()
                + ", lawDisplayName=" + getLawDisplayName()
                + ", providerId=" + getProviderId()
                + ", machineReadableAbbreviation=" + getMachineReadableAbbreviation()
                + ", isNorm=" + isNorm()
                + ", normKey=" + getNormKey()
                + ", normTitle=" + getNormTitle()
                + "}";
    }
}
