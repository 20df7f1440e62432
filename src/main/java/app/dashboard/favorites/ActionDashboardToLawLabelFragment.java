/*
 * Describes navigation from the dashboard overview to the label screen. It stores the label id,
 * writes it into the argument Bundle under labelModelId, and reports the navigation action id.
 */
package app.dashboard.favorites;

import android.os.Bundle;

import de.drasatia.lawdroid.at.R;

import androidx.navigation.NavDirections;

import java.util.HashMap;

public class ActionDashboardToLawLabelFragment implements NavDirections {
    public final HashMap values = new HashMap();

    public ActionDashboardToLawLabelFragment(long labelModelId, EmptyNavigationArgs emptyNavigationArgs) {
        values.put("labelModelId", Long.valueOf(labelModelId));
    }

    public long getLabelModelId() {
        return (Long) values.get("labelModelId");
    }

    @Override
    public Bundle getArguments() {
        Bundle __result = new Bundle();
        if (values.containsKey("labelModelId")) {
            long labelModelId = (Long) values.get("labelModelId");
            // Written as a Bundle long so LawLabelFragmentArgs.fromBundle can read it back with
            // getLong under the same key.
            __result.putLong("labelModelId", labelModelId);
        }
        return __result;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ActionDashboardToLawLabelFragment.class != object.getClass()) {
            return false;
        }
        ActionDashboardToLawLabelFragment that = (ActionDashboardToLawLabelFragment) object;
        if (values.containsKey("labelModelId") != that.values.containsKey("labelModelId")) {
            return false;
        }
        if (getLabelModelId() != that.getLabelModelId()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Mixes the folded id hash with the action id. For example, id 5 gives (31 + 5) * 31 =
        // 1116, plus the action id.
        return ((1 * 31) + ((int) (getLabelModelId() ^ (getLabelModelId() >>> 32)))) * 31 + R.id.action_dashboardOverviewFragment_to_lawLabelFragment;
    }

    public String toString() {
        return "ActionDashboardOverviewFragmentToLawLabelFragment(actionId=" + R.id.action_dashboardOverviewFragment_to_lawLabelFragment + "){labelModelId=" + getLabelModelId() + "}";
    }

    @Override
    public int getActionId() {
        // The navigation controller uses this id to pick the destination action; the arguments
        // come from getArguments.
        return R.id.action_dashboardOverviewFragment_to_lawLabelFragment;
    }
}
