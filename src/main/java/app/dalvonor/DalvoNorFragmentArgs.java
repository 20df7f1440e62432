/*
 * Reads a navigation destination's arguments from a Bundle into a map and exposes them through
 * typed getters. fromBundle requires categoryUniqueName first and then categoryName to be present
 * and non-null, and throws IllegalArgumentException otherwise; providerId is optional. equals and
 * hashCode follow the map's contents, comparing both which keys are present and their values.
 */
package app.dalvonor;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class DalvoNorFragmentArgs implements NavArgs {
    /**
     * Keys are the argument names and values are the argument Strings; providerId may map to null.
     */
    public final HashMap values = new HashMap();

    public static DalvoNorFragmentArgs fromBundle(Bundle bundle) {
        String categoryUniqueName;
        String categoryName;
        String providerId;
        DalvoNorFragmentArgs __result = new DalvoNorFragmentArgs();
        // Sets the loader the bundle uses when it unparcels its contents.
        bundle.setClassLoader(DalvoNorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("categoryUniqueName")) {
            categoryUniqueName = bundle.getString("categoryUniqueName");
            if (categoryUniqueName == null) {
                throw new IllegalArgumentException("Argument \"categoryUniqueName\" is marked as non-null but was passed a null value.");
            }
            __result.values.put("categoryUniqueName", categoryUniqueName);
            if (bundle.containsKey("categoryName")) {
                categoryName = bundle.getString("categoryName");
                if (categoryName == null) {
                    throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
                }
                __result.values.put("categoryName", categoryName);
                // When providerId is absent the key is still stored with a null value, so every
                // instance built here holds all three keys.
                if (bundle.containsKey("providerId")) {
                    providerId = bundle.getString("providerId");
                    __result.values.put("providerId", providerId);
                } else {
                    __result.values.put("providerId", null);
                }
                return __result;
            }
            throw new IllegalArgumentException("Required argument \"categoryName\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"categoryUniqueName\" is missing and does not have an android:defaultValue");
    }

    /**
     * Returns null on a default-constructed instance, since its map is then empty.
     */
    public String getCategoryUniqueName() {
        return (String) this.values.get("categoryUniqueName");
    }

    public String getCategoryName() {
        return (String) this.values.get("categoryName");
    }

    public String getProviderId() {
        return (String) this.values.get("providerId");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || DalvoNorFragmentArgs.class != object.getClass()) {
            return false;
        }
        DalvoNorFragmentArgs that = (DalvoNorFragmentArgs) object;
        // Key presence is checked apart from the value: an instance from fromBundle without
        // providerId stores that key with null, so it differs from a default-constructed instance
        // whose map lacks the key, even though both getters return null.
        if (this.values.containsKey("categoryUniqueName") != that.values.containsKey("categoryUniqueName")) {
            return false;
        }
        if (getCategoryUniqueName() != null ? getCategoryUniqueName().equals(that.getCategoryUniqueName()) : that.getCategoryUniqueName() == null) {
            if (this.values.containsKey("categoryName") != that.values.containsKey("categoryName")) {
                return false;
            }
            if (getCategoryName() != null ? getCategoryName().equals(that.getCategoryName()) : that.getCategoryName() == null) {
                if (this.values.containsKey("providerId") != that.values.containsKey("providerId")) {
                    return false;
                }
                if (getProviderId() == null) {
                    if (that.getProviderId() != null) {
                        return false;
                    }
                } else if (!getProviderId().equals(that.getProviderId())) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int result;
        int result2;
        if (getCategoryUniqueName() != null) {
            result = getCategoryUniqueName().hashCode();
        } else {
            result = 0;
        }
        if (getCategoryName() != null) {
            result2 = getCategoryName().hashCode();
        } else {
            result2 = 0;
        }
        // Starts from 31 and folds in each field with multiplier 31, counting null as 0; with all
        // three null the result is (31*31+0)*31+0 = 29791.
        return ((((result + 31) * 31) + result2) * 31) + (getProviderId() != null ? getProviderId().hashCode() : 0);
    }

    @Override
    public String toString() {
        return "DalvoNorFragmentArgs{categoryUniqueName=" + getCategoryUniqueName() + ", categoryName=" + getCategoryName() + ", providerId=" + getProviderId() + "}";
    }
}
