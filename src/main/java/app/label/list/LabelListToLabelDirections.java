/*
 * Navigation action from the label list to a single label, carrying the label's id as a long
 * argument under the key labelModelId. The id is held in a map and copied into a Bundle on
 * request. Equality and hashing depend on that id, and the action id is the same for every
 * instance.
 */
package app.label.list;

import android.os.Bundle;

import de.drasatia.lawdroid.at.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class LabelListToLabelDirections implements NavDirections {
    public final HashMap arguments;

    public LabelListToLabelDirections(long labelModelId) {
        this.arguments = new HashMap();
        this.arguments.put("labelModelId", Long.valueOf(labelModelId));
    }

    @Override
    public int getActionId() {
        return R.id.action_lawLabelListFragment_to_lawLabelFragment;
    }

    public long getLabelModelId() {
        return (Long) this.arguments.get("labelModelId");
    }

    @Override
    public Bundle getArguments() {
        Bundle result = new Bundle();
        if (this.arguments.containsKey("labelModelId")) {
            long labelModelId = (Long) this.arguments.get("labelModelId");
            result.putLong("labelModelId", labelModelId);
        }

        return result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        } else if (object != null && LabelListToLabelDirections.class == object.getClass()) {
            LabelListToLabelDirections that = (LabelListToLabelDirections) object;
            // Two instances are equal when both hold the id and the ids match; the constructor
            // always stores it.
            return this.arguments.containsKey("labelModelId") == that.arguments.containsKey("labelModelId") ? this.getLabelModelId() == that.getLabelModelId() : false;
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        byte result = 1;
        // Folds the 64-bit id into an int by XORing its high and low halves. For example, id 5
        // gives 31 + 5 = 36, and the result is 36 * 31 plus the action id.
        int result1 = 31 * result + (int)(this.getLabelModelId() ^ this.getLabelModelId() >>> 32);
        result1 = 31 * result1 + this.getActionId();
        return result1;
    }

    @Override
    public String toString() {
        String result = "ActionLawLabelListFragmentToLawLabelFragment(actionId=" + this.getActionId() + "){labelModelId=" + this.getLabelModelId() + "}";
        return result;
    }
}
