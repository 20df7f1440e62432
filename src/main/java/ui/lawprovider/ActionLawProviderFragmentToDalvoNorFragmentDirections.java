/*
 * Builds the navigation action that leads from the law provider screen to the DalvoNor screen,
 * carrying three required strings. The static factory hands them to the private constructor, which
 * rejects nulls and stores each one in the arguments map under its own name. getArguments copies
 * that map into a Bundle for the navigation library and getActionId names the action. equals
 * compares the three stored strings, and hashCode combines them with the action id.
 */
package ui.lawprovider;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.drasatia.lawdroid.at.R;

import java.util.HashMap;

public class ActionLawProviderFragmentToDalvoNorFragmentDirections {
    private ActionLawProviderFragmentToDalvoNorFragmentDirections() {
    }

    /**
     * This is the only way to obtain the directions object from outside, since its constructor is
     * private; a null argument throws IllegalArgumentException here.
     */
    @NonNull
    public static ActionLawProviderFragmentToDalvoNorFragment actionLawProviderFragmentToDalvoNorFragment(
            @NonNull String categoryUniqueName, @NonNull String categoryName,
            @NonNull String providerId) {
        return new ActionLawProviderFragmentToDalvoNorFragment(categoryUniqueName, categoryName, providerId);
    }

    public static class ActionLawProviderFragmentToDalvoNorFragment implements NavDirections {
        /**
         * Keyed by argument name. The constructor, getArguments and the getters all use the same
         * literal keys, so renaming one means changing every place. The map is public and raw, so
         * other code can still change its entries.
         */
        public final HashMap arguments = new HashMap();

        private ActionLawProviderFragmentToDalvoNorFragment(@NonNull String categoryUniqueName,
                @NonNull String categoryName, @NonNull String providerId) {
            // Each null check runs before its put, so a null stops construction with
            // IllegalArgumentException. The check is needed because @NonNull does not stop a null
            // at run time.
            if (categoryUniqueName == null) {
                throw new IllegalArgumentException("Argument \"categoryUniqueName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categoryUniqueName", categoryUniqueName);
            if (categoryName == null) {
                throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("categoryName", categoryName);
            if (providerId == null) {
                throw new IllegalArgumentException("Argument \"providerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("providerId", providerId);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // The containsKey guards copy only keys that exist. After construction all three do,
            // so the Bundle holds three strings under the same names.
            Bundle __result = new Bundle();
            if (arguments.containsKey("categoryUniqueName")) {
                String categoryUniqueName = (String) arguments.get("categoryUniqueName");
                __result.putString("categoryUniqueName", categoryUniqueName);
            }
            if (arguments.containsKey("categoryName")) {
                String categoryName = (String) arguments.get("categoryName");
                __result.putString("categoryName", categoryName);
            }
            if (arguments.containsKey("providerId")) {
                String providerId = (String) arguments.get("providerId");
                __result.putString("providerId", providerId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_lawProviderFragment_to_dalvoNorFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // This is an exact class match rather than instanceof, so a subclass instance is never
            // equal.
            if (object == null || ActionLawProviderFragmentToDalvoNorFragment.class != object.getClass()) {
                return false;
            }
            ActionLawProviderFragmentToDalvoNorFragment that = (ActionLawProviderFragmentToDalvoNorFragment) object;
            // Presence of the key is compared first, then its value with a null-safe check; the
            // same pair repeats for each of the three arguments.
            if (arguments.containsKey("categoryUniqueName") != that.arguments
                    .containsKey("categoryUniqueName")) {
                return false;
            }
            if (getCategoryUniqueName() != null ? !getCategoryUniqueName()
                    .equals(that.getCategoryUniqueName()) : that.getCategoryUniqueName() != null) {
                return false;
            }
            if (arguments.containsKey("categoryName") != that.arguments.containsKey("categoryName")) {
                return false;
            }
            if (getCategoryName() != null ? !getCategoryName().equals(that.getCategoryName())
                    : that.getCategoryName() != null) {
                return false;
            }
            if (arguments.containsKey("providerId") != that.arguments.containsKey("providerId")) {
                return false;
            }
            if (getProviderId() != null ? !getProviderId().equals(that.getProviderId()) : that.getProviderId() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Each step multiplies the running total by 31 before adding the next value's hash,
            // with 0 for null, so order matters. Starting at 1, a first value hashing to 5 gives
            // 31 + 5 = 36 before the next step. The action id is folded in last.
            result = 31 * result + (getCategoryUniqueName() != null ? getCategoryUniqueName().hashCode() : 0);
            result = 31 * result + (getCategoryName() != null ? getCategoryName().hashCode() : 0);
            result = 31 * result + (getProviderId() != null ? getProviderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLawProviderFragmentToDalvoNorFragment(actionId=" + getActionId() + "){"
                    + "categoryUniqueName=" + getCategoryUniqueName()
                    + ", categoryName=" + getCategoryName()
                    + ", providerId=" + getProviderId()
                    + "}";
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCategoryUniqueName() {
            return (String) arguments.get("categoryUniqueName");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getCategoryName() {
            return (String) arguments.get("categoryName");
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProviderId() {
            return (String) arguments.get("providerId");
        }
    }
}
