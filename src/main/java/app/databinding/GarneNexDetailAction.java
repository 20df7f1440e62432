/*
 * Packs the arguments of one navigation action into a Bundle, and compares, hashes and prints
 * them. The constructor fills the private map and the getters read from it. getArguments, equals,
 * hashCode and toString all work through those getters or the map's keys. Arguments never put in
 * the map read as null, or as false for isNorm. getArguments writes those defaults explicitly for
 * every key except garneNexIdentifier and lawDisplayName.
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
 * Directions for R.id.action_global_ixviTix. Each argument is either absent from the map or
 * present with a value, possibly null, and equals tells the two states apart.
 */
public class GarneNexDetailAction implements NavDirections {
    /**
     * The constructor puts only garneNexIdentifier and lawDisplayName here, and no method writes to
     * it later. The other getters therefore return null or false.
     */
    private final HashMap arguments = new HashMap();

    public GarneNexDetailAction(@NonNull GarneNexIdentifierParcelable garneNexIdentifier, @Nullable String lawDisplayName) {
        if (garneNexIdentifier == null) {
            throw new IllegalArgumentException("Argument \"garneNexIdentifier\" is marked as non-null but was passed a null value.");
        } else {
            this.arguments.put("garneNexIdentifier", garneNexIdentifier);
            this.arguments.put("lawDisplayName", lawDisplayName);
        }
    }

    /**
     * Walks the seven arguments in a fixed order, garneNexIdentifier through normTitle. For each
     * one it checks key presence first and then the value through the getter, and it returns false
     * at the first mismatch. The action id is not compared, because the getClass test already ties
     * both objects to the same id.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && this.getClass() == object.getClass()) {
            GarneNexDetailAction that = (GarneNexDetailAction)object;
            if (this.arguments.containsKey("garneNexIdentifier") != that.arguments.containsKey("garneNexIdentifier")) {
                return false;
            } else if (this.getGarneNexIdentifier() != null ? this.getGarneNexIdentifier().equals(that.getGarneNexIdentifier()) : that.getGarneNexIdentifier() == null) {
                if (this.arguments.containsKey("lawDisplayName") != that.arguments.containsKey("lawDisplayName")) {
                    return false;
                } else if (this.getLawDisplayName() != null ? this.getLawDisplayName().equals(that.getLawDisplayName()) : that.getLawDisplayName() == null) {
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
        } else {
            return false;
        }
    }

    /**
     * Builds a new Bundle on each call, so changing the returned Bundle does not change this
     * object.
     */
    @Nullable
    @Override
    public Bundle getArguments() {
        Bundle __outBundle = new Bundle();
        if (this.arguments.containsKey("garneNexIdentifier")) {
            GarneNexIdentifierParcelable garneNexIdentifier = (GarneNexIdentifierParcelable)this.arguments.get("garneNexIdentifier");
            // Picks the Bundle method from the declared type. putSerializable is used only when
            // GarneNexIdentifierParcelable is not a Parcelable and the value is non-null. Every
            // other case, including a null value, goes to putParcelable.
            if (!Parcelable.class.isAssignableFrom(GarneNexIdentifierParcelable.class) && garneNexIdentifier != null) {
                // A type that is neither Parcelable nor Serializable cannot be stored, so this
                // throws UnsupportedOperationException instead of writing the argument.
                if (!Serializable.class.isAssignableFrom(GarneNexIdentifierParcelable.class)) {
                    throw new UnsupportedOperationException((new StringBuilder()).append(GarneNexIdentifierParcelable.class.getName()).append(" must implement Parcelable or Serializable or must be an Enum.").toString());
                }

                __outBundle.putSerializable("garneNexIdentifier", (Serializable)((Serializable)Serializable.class.cast(garneNexIdentifier)));
            } else {
                __outBundle.putParcelable("garneNexIdentifier", (Parcelable)((Parcelable)Parcelable.class.cast(garneNexIdentifier)));
            }
        }

        // Despite its name, this one String variable holds each string argument below in turn, not
        // only the providerId value.
        String providerId;
        if (this.arguments.containsKey("lawDisplayName")) {
            providerId = (String)this.arguments.get("lawDisplayName");
            __outBundle.putString("lawDisplayName", providerId);
        }

        // Unlike lawDisplayName, a missing providerId is still written, as null, so the receiving
        // side finds the key either way.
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

        // An absent key is written as false, the same value isNorm() reports for it.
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
     * Selects which navigation action these directions trigger. hashCode also folds this id into
     * its result.
     */
    @Override
    public int getActionId() {
        return R.id.action_global_ixviTix;
    }

    @NonNull
    public GarneNexIdentifierParcelable getGarneNexIdentifier() {
        return (GarneNexIdentifierParcelable)this.arguments.get("garneNexIdentifier");
    }

    @Nullable
    public String getLawDisplayName() {
        return (String)this.arguments.get("lawDisplayName");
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
     * Combines the seven arguments and the action id with a multiplier of 31, counting null and
     * false as 0. The int arithmetic wraps on overflow. With only garneNexIdentifier (hash g) and
     * lawDisplayName (hash l) set, the result is 31^8 + 31^7*g + 31^6*l + actionId, modulo 2^32.
     * Absent and null values hash alike, so two objects that equals separates can share a hash,
     * which the hashCode contract allows.
     */
    @Override
    public int hashCode() {
        int result = 1;
        result = 31 * result + (this.getGarneNexIdentifier() != null ? this.getGarneNexIdentifier().hashCode() : 0);
        result = 31 * result + (this.getLawDisplayName() != null ? this.getLawDisplayName().hashCode() : 0);
        result = 31 * result + (this.getProviderId() != null ? this.getProviderId().hashCode() : 0);
        result = 31 * result + (this.getMachineReadableAbbreviation() != null ? this.getMachineReadableAbbreviation().hashCode() : 0);
        result = 31 * result + (this.isNorm() ? 1 : 0);
        result = 31 * result + (this.getNormKey() != null ? this.getNormKey().hashCode() : 0);
        result = 31 * result + (this.getNormTitle() != null ? this.getNormTitle().hashCode() : 0);
        result = 31 * result + this.getActionId();
        return result;
    }

    /**
     * Produces one line shaped like ActionGlobalIxviTix(actionId=<id>){garneNexIdentifier=...,
     * ..., normTitle=...}. Unset strings show as null and an unset isNorm shows as false.
     */
    @Override
    public String toString() {
        return (new StringBuilder()).append("ActionGlobalIxviTix(actionId=").append(this.getActionId()).append("){").append("garneNexIdentifier=").append(this.getGarneNexIdentifier()).append(", lawDisplayName=").append(this.getLawDisplayName()).append(", providerId=").append(this.getProviderId()).append(", machineReadableAbbreviation=").append(this.getMachineReadableAbbreviation()).append(", isNorm=").append(this.isNorm()).append(", normKey=").append(this.getNormKey()).append(", normTitle=").append(this.getNormTitle()).append("}").toString();
    }
}
