/*
 * Navigation callback for the dashboard overview: step 0 opens the favorite list and step 1 the
 * law label list, each through a global action on the nav controller found from the stored
 * fragment.
 */
package unnamed;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DashboardNavigationLambda extends Lambda<Unit> implements Function0<Unit> {
    public final int step;
    public final Object fragment;

    @Override
    public Unit invoke() {
        // Any step other than 0 or 1 throws a NullPointerException, since throwing null raises
        // one.
        if (this.step != 0) {
            if (this.step != 1) {
                throw null;
            }
            NavHostFragment.findNavController((DashboardOverviewFragment)this.fragment).navigate(new ActionOnlyNavDirections(R.id.action_global_lawLabelListFragment));
            return Unit.INSTANCE;
        }
        NavHostFragment.findNavController((DashboardOverviewFragment)this.fragment).navigate(new ActionOnlyNavDirections(R.id.action_global_favoriteListFragment));
        return Unit.INSTANCE;
    }

    public DashboardNavigationLambda(int step, Object obj) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.step = step;
        this.fragment = obj;
    }
}
