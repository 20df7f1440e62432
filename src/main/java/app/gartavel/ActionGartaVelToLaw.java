/*
 * Carries the arguments for one navigation action to the law screen and turns them into a Bundle
 * for the navigation library. The arguments live in a public map keyed by argument name. The
 * constructor stores only the identifier and the display name. The other five keys (provider id,
 * abbreviation, norm flag, norm key, norm title) are filled only if other code puts them into the
 * map. getArguments, equals, hashCode and toString all read through the same map and getters, so
 * both a key's presence and its value matter.
 */
package app.gartavel;

import android.os.Bundle;
import android.os.Parcelable;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable;

import java.io.Serializable;
import java.util.HashMap;

public class ActionGartaVelToLaw implements androidx.navigation.NavDirections {
    /**
     * Holds raw values, so a key can be present with a null value; equals treats that differently
     * from an absent key.
     */
    public final HashMap arguments;

    /**
     * Only garneNexIdentifier is required; lawDisplayName may be null but its key is always stored.
     * emptyArgs is never read.
     */
    public ActionGartaVelToLaw(GarneNexIdentifierParcelable garneNexIdentifier, String lawDisplayName, GartaVelEmptyArgs emptyArgs) {
        this.arguments = new HashMap();
        // The identifier is checked first, and a null one throws before any key is stored, so a
        // built instance always holds both the identifier key and the display name key.
        if (garneNexIdentifier != null) {
            this.arguments.put("garneNexIdentifier", garneNexIdentifier);
            this.arguments.put("lawDisplayName", lawDisplayName);
            return;
        }
        throw new IllegalArgumentException("Argument \"garneNexIdentifier\" is marked as non-null but was passed a null value.");
    }

    public boolean isNorm() {
        return ((Boolean) this.arguments.get("isNorm")).booleanValue();
    }

    public String getLawDisplayName() {
        return (String) this.arguments.get("lawDisplayName");
    }

    /**
     * Casts whatever the map holds under the key; an absent key yields null.
     */
    public GarneNexIdentifierParcelable getGarneNexIdentifier() {
        return (GarneNexIdentifierParcelable) this.arguments.get("garneNexIdentifier");
    }

    @Override
    public Bundle getArguments() {
        // Every optional key is written even when it is absent from the map, with null or false as
        // the default, so the receiving side can read each key without checking for it first; the
        // two constructor keys are written only when present.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("garneNexIdentifier")) {
            GarneNexIdentifierParcelable garneNexIdentifier = (GarneNexIdentifierParcelable) this.arguments.get("garneNexIdentifier");
            // The type test is on the declared class, not on the value, so the branch is the same
            // for all instances; a null identifier also takes the Parcelable branch and is stored
            // as a null Parcelable.
            if (Parcelable.class.isAssignableFrom(GarneNexIdentifierParcelable.class) || garneNexIdentifier == null) {
                __result.putParcelable("garneNexIdentifier", (Parcelable) Parcelable.class.cast(garneNexIdentifier));
            } else if (Serializable.class.isAssignableFrom(GarneNexIdentifierParcelable.class)) {
                __result.putSerializable("garneNexIdentifier", (Serializable) Serializable.class.cast(garneNexIdentifier));
            } else {
                throw new UnsupportedOperationException(GarneNexIdentifierParcelable.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("lawDisplayName")) {
            __result.putString("lawDisplayName", (String) this.arguments.get("lawDisplayName"));
        }
        if (this.arguments.containsKey("providerId")) {
            __result.putString("providerId", (String) this.arguments.get("providerId"));
        } else {
            __result.putString("providerId", null);
        }
        if (this.arguments.containsKey("machineReadableAbbreviation")) {
            __result.putString("machineReadableAbbreviation", (String) this.arguments.get("machineReadableAbbreviation"));
        } else {
            __result.putString("machineReadableAbbreviation", null);
        }
        if (this.arguments.containsKey("isNorm")) {
            __result.putBoolean("isNorm", ((Boolean) this.arguments.get("isNorm")).booleanValue());
        } else {
            __result.putBoolean("isNorm", false);
        }
        if (this.arguments.containsKey("normKey")) {
            __result.putString("normKey", (String) this.arguments.get("normKey"));
        } else {
            __result.putString("normKey", null);
        }
        if (this.arguments.containsKey("normTitle")) {
            __result.putString("normTitle", (String) this.arguments.get("normTitle"));
        } else {
            __result.putString("normTitle", null);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // Resource id of the navigation action; it is also mixed into hashCode and printed by
        // toString.
        return R.id.action_gartaVelFragment_to_ixviTix;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionGartaVelToLaw.class != object.getClass()) {
            return false;
        }
        ActionGartaVelToLaw that = (ActionGartaVelToLaw) object;
        // Each key is compared in two steps: first whether the key is present in both maps, then
        // the values, with null equal only to null; the first mismatch returns false.
        if (this.arguments.containsKey("garneNexIdentifier") != that.arguments.containsKey("garneNexIdentifier")) {
            return false;
        }
        if (getGarneNexIdentifier() != null) {
            if (!getGarneNexIdentifier().equals(that.getGarneNexIdentifier())) {
                return false;
            }
        } else if (that.getGarneNexIdentifier() != null) {
            return false;
        }
        if (this.arguments.containsKey("lawDisplayName") != that.arguments.containsKey("lawDisplayName")) {
            return false;
        }
        if (getLawDisplayName() != null) {
            if (!getLawDisplayName().equals(that.getLawDisplayName())) {
                return false;
            }
        } else if (that.getLawDisplayName() != null) {
            return false;
        }
        if (this.arguments.containsKey("providerId") != that.arguments.containsKey("providerId")) {
            return false;
        }
        if (getProviderId() != null) {
            if (!getProviderId().equals(that.getProviderId())) {
                return false;
            }
        } else if (that.getProviderId() != null) {
            return false;
        }
        if (this.arguments.containsKey("machineReadableAbbreviation") != that.arguments.containsKey("machineReadableAbbreviation")) {
            return false;
        }
        if (getMachineReadableAbbreviation() != null) {
            if (!getMachineReadableAbbreviation().equals(that.getMachineReadableAbbreviation())) {
                return false;
            }
        } else if (that.getMachineReadableAbbreviation() != null) {
            return false;
        }
        if (this.arguments.containsKey("isNorm") != that.arguments.containsKey("isNorm")) {
            return false;
        }
        // The norm flag is compared as a primitive after unboxing, not by reference.
        if (isNorm() != that.isNorm()) {
            return false;
        }
        if (this.arguments.containsKey("normKey") != that.arguments.containsKey("normKey")) {
            return false;
        }
        if (getNormKey() != null) {
            if (!getNormKey().equals(that.getNormKey())) {
                return false;
            }
        } else if (that.getNormKey() != null) {
            return false;
        }
        if (this.arguments.containsKey("normTitle") != that.arguments.containsKey("normTitle")) {
            return false;
        }
        if (getNormTitle() != null) {
            if (!getNormTitle().equals(that.getNormTitle())) {
                return false;
            }
        } else if (that.getNormTitle() != null) {
            return false;
        }
        return true;
    }

    public String getMachineReadableAbbreviation() {
        return (String) this.arguments.get("machineReadableAbbreviation");
    }

    public String getNormKey() {
        return (String) this.arguments.get("normKey");
    }

    public String getNormTitle() {
        return (String) this.arguments.get("normTitle");
    }

    @Override
    public int hashCode() {
        int i;
        // Folds the seven argument values in the same order as equals, multiplying by 31 before
        // each new term and ending with the action id. A null value adds 0, and the flag adds 1 or
        // 0. Key presence is not hashed, which stays consistent with equals because instances that
        // are equal there hold equal values.
        if (getGarneNexIdentifier() != null) {
            i = getGarneNexIdentifier().hashCode();
        } else {
            i = 0;
        }
        int result = ((((i + 31) * 31) + (getLawDisplayName() != null ? getLawDisplayName().hashCode() : 0)) * 31) + (getProviderId() != null ? getProviderId().hashCode() : 0);
        int i3 = (((((result * 31) + (getMachineReadableAbbreviation() != null ? getMachineReadableAbbreviation().hashCode() : 0)) * 31) + (isNorm() ? 1 : 0)) * 31) + (getNormKey() != null ? getNormKey().hashCode() : 0);
        int i4 = (i3 * 31) + (getNormTitle() != null ? getNormTitle().hashCode() : 0);
        return (i4 * 31) + R.id.action_gartaVelFragment_to_ixviTix;
    }

    public String getProviderId() {
        return (String) this.arguments.get("providerId");
    }

    @Override
    public String toString() {
        // Builds the text from the getters, so absent string keys print as null.
        return "ActionGartaVelFragmentToIxviTix(actionId=" + R.id.action_gartaVelFragment_to_ixviTix + "){garneNexIdentifier=" + getGarneNexIdentifier() + ", lawDisplayName=" + getLawDisplayName() + ", providerId=" + getProviderId() + ", machineReadableAbbreviation=" + getMachineReadableAbbreviation() + ", isNorm=" + isNorm() + ", normKey=" + getNormKey() + ", normTitle=" + getNormTitle() + "}";
    }
}
