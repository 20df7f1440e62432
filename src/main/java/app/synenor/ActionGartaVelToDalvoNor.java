/*
 * Carries the arguments for a navigation action that opens one law category, identified by its
 * unique name and display name, with an optional provider id. The constructor fills the two
 * required keys, and getArguments copies the map into a Bundle. equals, hashCode and toString read
 * the same map through the getters.
 */
package app.synenor;

import android.os.Bundle;

import de.drasatia.lawdroid.at.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ActionGartaVelToDalvoNor implements NavDirections {
    public final HashMap arguments;

    public ActionGartaVelToDalvoNor(String categoryUniqueName, String categoryName, EmptyArgs emptyArgs) {
        this.arguments = new HashMap();
        // The unique name is checked first, so when both arguments are null the exception names
        // the unique name; a built instance always holds both keys with non-null strings.
        if (categoryUniqueName != null) {
            this.arguments.put("categoryUniqueName", categoryUniqueName);
            if (categoryName != null) {
                this.arguments.put("categoryName", categoryName);
                return;
            }
            throw new IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.");
        }
        throw new IllegalArgumentException("Argument \"categoryUniqueName\" is marked as non-null but was passed a null value.");
    }

    public String getCategoryName() {
        return (String) this.arguments.get("categoryName");
    }

    public String getCategoryUniqueName() {
        return (String) this.arguments.get("categoryUniqueName");
    }

    @Override
    public Bundle getArguments() {
        // The two required keys are copied only when present, which after the constructor they
        // always are; providerId is always written, as null when absent, so the receiving side
        // finds it either way.
        Bundle __result = new Bundle();
        if (this.arguments.containsKey("categoryUniqueName")) {
            __result.putString("categoryUniqueName", (String) this.arguments.get("categoryUniqueName"));
        }
        if (this.arguments.containsKey("categoryName")) {
            __result.putString("categoryName", (String) this.arguments.get("categoryName"));
        }
        if (this.arguments.containsKey("providerId")) {
            __result.putString("providerId", (String) this.arguments.get("providerId"));
        } else {
            __result.putString("providerId", null);
        }
        return __result;
    }

    @Override
    public int getActionId() {
        // Resource id of the navigation action; it is also folded into hashCode and printed by
        // toString.
        return R.id.action_dalvoNorListFragment_to_dalvoNorFragment;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionGartaVelToDalvoNor.class != object.getClass()) {
            return false;
        }
        ActionGartaVelToDalvoNor that = (ActionGartaVelToDalvoNor) object;
        // For each of the three keys, compares key presence first and then the value, with null
        // equal only to null.
        if (this.arguments.containsKey("categoryUniqueName") != that.arguments.containsKey("categoryUniqueName")) {
            return false;
        }
        if (getCategoryUniqueName() != null) {
            if (!getCategoryUniqueName().equals(that.getCategoryUniqueName())) {
                return false;
            }
        } else if (that.getCategoryUniqueName() != null) {
            return false;
        }
        if (this.arguments.containsKey("categoryName") != that.arguments.containsKey("categoryName")) {
            return false;
        }
        if (getCategoryName() != null) {
            if (!getCategoryName().equals(that.getCategoryName())) {
                return false;
            }
        } else if (that.getCategoryName() != null) {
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
        return true;
    }

    @Override
    public int hashCode() {
        int i;
        if (getCategoryUniqueName() != null) {
            i = getCategoryUniqueName().hashCode();
        } else {
            i = 0;
        }
        // Starts at 31 plus the unique name's hash, then for each later term multiplies by 31 and
        // adds that term's hash, with null adding 0, and ends with the action id; key presence is
        // not hashed.
        int result = ((((i + 31) * 31) + (getCategoryName() != null ? getCategoryName().hashCode() : 0)) * 31) + (getProviderId() != null ? getProviderId().hashCode() : 0);
        return (result * 31) + R.id.action_dalvoNorListFragment_to_dalvoNorFragment;
    }

    @Override
    public String toString() {
        return "ActionDalvoNorListFragmentToDalvoNorFragment(actionId=" + R.id.action_dalvoNorListFragment_to_dalvoNorFragment + "){categoryUniqueName=" + getCategoryUniqueName() + ", categoryName=" + getCategoryName() + ", providerId=" + getProviderId() + "}";
    }

    /**
     * Returns null both when the key is absent and when it holds null; the constructor never sets
     * it.
     */
    public String getProviderId() {
        return (String) this.arguments.get("providerId");
    }
}
