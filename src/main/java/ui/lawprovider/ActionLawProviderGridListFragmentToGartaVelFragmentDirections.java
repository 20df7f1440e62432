/*
 * Builds the navigation action from the provider grid list to the GartaVel screen, carrying one
 * required string, initialLawProviderId. The factory passes it to the private constructor, which
 * throws IllegalArgumentException on null and stores it in the arguments map. getArguments copies
 * it into a Bundle and getActionId names the action. equals compares the stored id, and hashCode
 * combines it with the action id.
 */
package ui.lawprovider;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import de.drasatia.lawdroid.at.R;

import java.util.HashMap;

public class ActionLawProviderGridListFragmentToGartaVelFragmentDirections {
    private ActionLawProviderGridListFragmentToGartaVelFragmentDirections() {
    }

    /**
     * This is the static entry point; the constructor is private, so callers must come through
     * here, and a null id fails at once.
     */
    @NonNull
    public static ActionLawProviderGridListFragmentToGartaVelFragment actionLawProviderGridListFragmentToGartaVelFragment(
            @NonNull String initialLawProviderId) {
        return new ActionLawProviderGridListFragmentToGartaVelFragment(initialLawProviderId);
    }

    public static class ActionLawProviderGridListFragmentToGartaVelFragment implements NavDirections {
        public final HashMap arguments = new HashMap();

        private ActionLawProviderGridListFragmentToGartaVelFragment(
                @NonNull String initialLawProviderId) {
            // This is a runtime guard, because @NonNull is only an annotation; the put below is
            // reached only with a non-null id.
            if (initialLawProviderId == null) {
                throw new IllegalArgumentException("Argument \"initialLawProviderId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("initialLawProviderId", initialLawProviderId);
        }

        @NonNull
        @Override
        public Bundle getArguments() {
            // The guard always passes after construction, so the Bundle carries the id under the
            // same key the arguments map uses.
            Bundle __result = new Bundle();
            if (arguments.containsKey("initialLawProviderId")) {
                String initialLawProviderId = (String) arguments.get("initialLawProviderId");
                __result.putString("initialLawProviderId", initialLawProviderId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.action_lawProviderGridListFragment_to_gartaVelFragment;
        }

        @SuppressWarnings("unchecked")
        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || ActionLawProviderGridListFragmentToGartaVelFragment.class != object.getClass()) {
                return false;
            }
            ActionLawProviderGridListFragmentToGartaVelFragment that = (ActionLawProviderGridListFragmentToGartaVelFragment) object;
            if (arguments.containsKey("initialLawProviderId") != that.arguments
                    .containsKey("initialLawProviderId")) {
                return false;
            }
            if (getInitialLawProviderId() != null ? !getInitialLawProviderId().equals(that.getInitialLawProviderId()) : that.getInitialLawProviderId() != null) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Starts at 1 and folds in the id's hash, or 0 if null, then the action id. An id "a"
            // (hash 97) gives 31 + 97 = 128, then 31 × 128 = 3968 plus the action id.
            result = 31 * result + (getInitialLawProviderId() != null ? getInitialLawProviderId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionLawProviderGridListFragmentToGartaVelFragment(actionId=" + getActionId() + "){"
                    + "initialLawProviderId=" + getInitialLawProviderId()
                    + "}";
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getInitialLawProviderId() {
            return (String) arguments.get("initialLawProviderId");
        }
    }
}
