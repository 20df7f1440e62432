/*
 * Builds the navigation action from the provider grid list to the provider screen, with one
 * required string, providerId. The factory calls the private constructor, which throws
 * IllegalArgumentException on null and stores the id in the arguments map. getArguments copies it
 * into a Bundle. equals compares the stored id, while hashCode combines it with the action id.
 */
package ui.lawprovider;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.drasatia.lawdroid.at.R;

import java.util.HashMap;

public class ActionLawProviderGridListFragmentToLawProviderFragmentDirections {
    private ActionLawProviderGridListFragmentToLawProviderFragmentDirections() {
    }

    @NonNull
    public static ActionLawProviderGridListFragmentToLawProviderFragment actionLawProviderGridListFragmentToLawProviderFragment(
            @NonNull String providerId) {
        return new ActionLawProviderGridListFragmentToLawProviderFragment(providerId);
    }

    public static class ActionLawProviderGridListFragmentToLawProviderFragment implements NavDirections {
        /**
         * Holds the single providerId entry. getArguments and getProviderId use the same literal
         * key, so all three places must change together.
         */
        public final HashMap arguments = new HashMap();

        private ActionLawProviderGridListFragmentToLawProviderFragment(@NonNull String providerId) {
            // Checked at run time because the @NonNull annotation alone lets a null through.
            if (providerId == null) {
                throw new IllegalArgumentException("Argument \"providerId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("providerId", providerId);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("providerId")) {
                String providerId = (String) arguments.get("providerId");
                __result.putString("providerId", providerId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_lawProviderGridListFragment_to_lawProviderFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            // The getClass comparison means only this exact class can compare equal.
            if (object == null || ActionLawProviderGridListFragmentToLawProviderFragment.class != object.getClass()) {
                return false;
            }
            ActionLawProviderGridListFragmentToLawProviderFragment that = (ActionLawProviderGridListFragmentToLawProviderFragment) object;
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
            // For providerId "a" (hash 97): 31 × 1 + 97 = 128, then 31 × 128 = 3968 plus the
            // action id on the next line. A null id contributes 0.
            result = 31 * result + (getProviderId() != null ? getProviderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLawProviderGridListFragmentToLawProviderFragment(actionId=" + getActionId() + "){"
                    + "providerId=" + getProviderId()
                    + "}";
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getProviderId() {
            return (String) arguments.get("providerId");
        }
    }
}
