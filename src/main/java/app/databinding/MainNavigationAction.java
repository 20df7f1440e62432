/*
 * Packs the arguments of one navigation action into a Bundle, and compares, hashes and prints
 * them. The constructor stores garneNexIdentifier in the private map, and the getters read from
 * that map. equals, hashCode, toString and getArguments all go through those getters or the map's
 * keys. Every other argument reads as null, or as false for isNorm, and getArguments writes those
 * defaults explicitly.
 */
package app.databinding;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable;

import androidx.navigation.NavDirections;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Directions for R.id.action_global_brateVikFragment. Each argument is either absent from the map
 * or present with a value, possibly null.
 */
public class MainNavigationAction implements NavDirections {
    /**
     * Only garneNexIdentifier is ever put here. providerId, machineReadableAbbreviation, normKey
     * and normTitle read as null, and isNorm reads as false.
     */
    private final HashMap arguments = new HashMap();

    public MainNavigationAction(@NonNull GarneNexIdentifierParcelable garneNexIdentifier) {
        if (garneNexIdentifier == null) {
            throw new IllegalArgumentException("Argument \"garneNexIdentifier\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("garneNexIdentifier", garneNexIdentifier);
        }
    }

    /**
     * Checks six arguments in order, garneNexIdentifier through normTitle. Each is tested first
     * for key presence and then for its value through the getter, and the method stops with false
     * at the first difference. The action id is not compared, because the getClass test already
     * fixes it.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            MainNavigationAction that = (MainNavigationAction)object;
            if (this.arguments.containsKey("garneNexIdentifier") != that.arguments.containsKey("garneNexIdentifier")) {
                return false;
            } else if (this.getGarneNexIdentifier() != null ? this.getGarneNexIdentifier().equals(that.getGarneNexIdentifier()) : that.getGarneNexIdentifier() == null) {
                if (this.arguments.containsKey("providerId") != that.arguments.containsKey("providerId")) {
                    return false;
                } else if (this.getProviderId() != null ? this.getProviderId().equals(that.getProviderId()) : that.getProviderId() == null) {
                    if (this.arguments.containsKey("machineReadableAbbreviation") != that.arguments.containsKey("machineReadableAbbreviation")) {
                        return false;
                    } else if (this.getMachineReadableAbbreviation() != null ? this.getMachineReadableAbbreviation().equals(that.getMachineReadableAbbreviation()) : that.getMachineReadableAbbreviation() == null) {
                        if (this.arguments.containsKey("isNorm") != that.arguments.containsKey("isNorm")) {
                            return false;
                        } else if (this.isNorm() != that.isNorm()) {
                            return false;
                        } else if (this.arguments.containsKey("normKey") != that.arguments.containsKey("normKey")) {
                            return false;
                        } else if (this.getNormKey() != null ? this.getNormKey().equals(that.getNormKey()) : that.getNormKey() == null) {
                            if (this.arguments.containsKey("normTitle") != that.arguments.containsKey("normTitle")) {
                                return false;
                            } else if (this.getNormTitle() != null ? this.getNormTitle().equals(that.getNormTitle()) : that.getNormTitle() == null) {
                                return true;
                            } else {
                                return false;
                            }
                        } else {
                            return false;
                        }
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Returns a newly built Bundle on each call, so edits to it do not reach this object.
     */
    @Nullable
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("garneNexIdentifier")) {
            GarneNexIdentifierParcelable garneNexIdentifier = (GarneNexIdentifierParcelable)this.arguments.get("garneNexIdentifier");
            // Only a non-null value whose declared type is not Parcelable takes the Serializable
            // route. Every other case goes through putParcelable.
            if (!Parcelable.class.isAssignableFrom(GarneNexIdentifierParcelable.class) && garneNexIdentifier != null) {
                // A type that is neither Parcelable nor Serializable cannot go into a Bundle, so
                // this throws UnsupportedOperationException and writes nothing for the argument.
                if (!Serializable.class.isAssignableFrom(GarneNexIdentifierParcelable.class)) {
                    throw new UnsupportedOperationException((new StringBuilder()).append(GarneNexIdentifierParcelable.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                }

                __outBundle.putSerializable("garneNexIdentifier", (Serializable)((Serializable)Serializable.class.cast(garneNexIdentifier)));
            } else {
                __outBundle.putParcelable("garneNexIdentifier", (Parcelable)((Parcelable)Parcelable.class.cast(garneNexIdentifier)));
            }
        }

        // Despite its name, this one String variable carries each string argument below in turn.
        String providerId;
        // Missing keys are still written, as null, so the receiving side always finds providerId.
        if (this.arguments.containsKey("providerId")) {
            providerId = (String)this.arguments.get("providerId");
            __outBundle.putString("providerId", providerId);
        } else {
            __outBundle.putString("providerId", (String)null);
        }

        if (this.arguments.containsKey("machineReadableAbbreviation")) {
            providerId = (String)this.arguments.get("machineReadableAbbreviation");
            __outBundle.putString("machineReadableAbbreviation", providerId);
        } else {
            __outBundle.putString("machineReadableAbbreviation", (String)null);
        }

        // An absent key is written as false, which matches what isNorm() returns for it.
        if (this.arguments.containsKey("isNorm")) {
            boolean isNorm = (Boolean)this.arguments.get("isNorm");
            __outBundle.putBoolean("isNorm", isNorm);
        } else {
            __outBundle.putBoolean("isNorm", false);
        }

        if (this.arguments.containsKey("normKey")) {
            providerId = (String)this.arguments.get("normKey");
            __outBundle.putString("normKey", providerId);
        } else {
            __outBundle.putString("normKey", (String)null);
        }

        if (this.arguments.containsKey("normTitle")) {
            providerId = (String)this.arguments.get("normTitle");
            __outBundle.putString("normTitle", providerId);
        } else {
            __outBundle.putString("normTitle", (String)null);
        }

        return __outBundle;
    }

    /**
     * Picks the navigation action these directions trigger. hashCode mixes this id in as well.
     */
    @Override
    public int getActionId() {
        return R.id.action_global_brateVikFragment;
    }

    @NonNull
    public GarneNexIdentifierParcelable getGarneNexIdentifier() {
        return (GarneNexIdentifierParcelable)this.arguments.get("garneNexIdentifier");
    }

    @Nullable
    public String getProviderId() {
        return (String)this.arguments.get("providerId");
    }

    @Nullable
    public String getMachineReadableAbbreviation() {
        return (String)this.arguments.get("machineReadableAbbreviation");
    }

    public boolean isNorm() {
        Boolean isNorm = (Boolean)this.arguments.get("isNorm");
        // An unset argument counts as false
        return isNorm != null && isNorm;
    }

    @Nullable
    public String getNormKey() {
        return (String)this.arguments.get("normKey");
    }

    @Nullable
    public String getNormTitle() {
        return (String)this.arguments.get("normTitle");
    }

    /**
     * Combines the six arguments and the action id with a multiplier of 31, counting null and
     * false as 0, in int arithmetic that wraps on overflow. With only garneNexIdentifier set (hash
     * g), the result is 31^7 + 31^6*g + actionId, modulo 2^32. Absent and null values hash alike,
     * which the hashCode contract allows.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getGarneNexIdentifier() != null ? this.getGarneNexIdentifier().hashCode() : 0);
        result = 31 * result + (this.getProviderId() != null ? this.getProviderId().hashCode() : 0);
        result = 31 * result + (this.getMachineReadableAbbreviation() != null ? this.getMachineReadableAbbreviation().hashCode() : 0);
        result = 31 * result + (this.isNorm() ? 1 : 0);
        result = 31 * result + (this.getNormKey() != null ? this.getNormKey().hashCode() : 0);
        result = 31 * result + (this.getNormTitle() != null ? this.getNormTitle().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    /**
     * Produces a single line such as
     * ActionGlobalBrateVikFragment(actionId=<id>){garneNexIdentifier=..., providerId=null, ...,
     * isNorm=false, ...}.
     */
    @Override
    public String toString() {
        return (new StringBuilder()).append("ActionGlobalBrateVikFragment(actionId=").append(this.getActionId()).append("){").append("garneNexIdentifier=").append(this.getGarneNexIdentifier()).append(", providerId=").append(this.getProviderId()).append(", machineReadableAbbreviation=").append(this.getMachineReadableAbbreviation()).append(", isNorm=").append(this.isNorm()).append(", normKey=").append(this.getNormKey()).append(", normTitle=").append(this.getNormTitle()).append("}").toString();
    }
}
