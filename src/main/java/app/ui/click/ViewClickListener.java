package app.ui.click;

import android.view.View;

import app.databinding2.FragmentBrateVikBinding;
import app.law.identifier.GarneNexIdentifier;
import app.bratevik.viewmodel.BrateVikFragmentViewModel;

/**
 * Handles a click by reloading the items of the target's view model with a null identifier;
 * position is stored but not read here.
 */
public final class ViewClickListener implements View.OnClickListener {
    public interface ClickTarget {

    }

    /* holds the view model that is reset on click */
    public final ClickTarget target;

    public final int position;
    /**
     * Initialize.
     *
     * @param target   the object holding the view model
     * @param position the position passed by the caller
     */
    public ViewClickListener(final ClickTarget target, final int position) {
        this.target = target;
        this.position = position;
    }

    @Override
    public void onClick(final View v) {
        // The target must be a FragmentBrateVikBinding, or the cast throws ClassCastException; a
        // null view model leaves the click without effect.
        final BrateVikFragmentViewModel vm = ((FragmentBrateVikBinding) target).viewModel;
        if (vm != null) {
            vm.loadItems((GarneNexIdentifier) null);
        }
    }

}
