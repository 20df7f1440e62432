/*
 * Reads the provider screen's single required argument, providerId, back out of a navigation
 * Bundle. fromBundle throws IllegalArgumentException when the key is missing or holds null.
 * Otherwise it stores the id in the arguments map, which getProviderId, equals and hashCode read.
 * An instance made with the public constructor has an empty map, so its getProviderId returns
 * null.
 */
package ui.lawprovider;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class LawProviderFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public LawProviderFragmentArgs() {
    }

    @NonNull
    public static LawProviderFragmentArgs fromBundle(@NonNull Bundle bundle) {
        LawProviderFragmentArgs __result = new LawProviderFragmentArgs();
        bundle.setClassLoader(LawProviderFragmentArgs.class.getClassLoader());
        // There are two separate failures. A missing key throws from the else branch, while a key
        // that is present with a null value throws from the inner check.
        if (bundle.containsKey("providerId")) {
            String providerId;
            providerId = bundle.getString("providerId");
            if (providerId == null) {
                throw new IllegalArgumentException("Argument \"providerId\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("providerId", providerId);
        } else {
            throw new IllegalArgumentException("Required argument \"providerId\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @NonNull
    public String getProviderId() {
        return (String) arguments.get("providerId");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || LawProviderFragmentArgs.class != object.getClass()) {
            return false;
        }
        LawProviderFragmentArgs that = (LawProviderFragmentArgs) object;
        if (arguments.containsKey("providerId") != that.arguments.containsKey("providerId")) {
            return false;
        }
        if (getProviderId() != null ? !getProviderId().equals(that.getProviderId())
                : that.getProviderId() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // For providerId "a" (hash 97) the result is 31 × 1 + 97 = 128. Unlike the directions
        // classes, no action id is mixed in.
        result = 31 * result + (getProviderId() != null ? getProviderId().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "LawProviderFragmentArgs{"
                + "providerId=" + getProviderId()
                + "}";
    }
}
