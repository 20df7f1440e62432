/*
 * Two resets for a BrateVikFragmentViewModel chosen by step; a step other than 0 or 1 throws a
 * NullPointerException.
 */
package unnamed;

import app.log.Logger;
import app.bratevik.viewmodel.BrateVikEventNoItems;
import app.bratevik.viewmodel.BrateVikFragmentViewModel;

import io.reactivex.functions.Action;

/**
 * Step 0 deletes all items of the view provider; step 1 clears the view state so the screen shows no items.
 */
public final class ResetStateAction implements Action {
    public final int step;
    public final Object model;

    @Override
    public void run() {
        int i = this.step;
        if (i == 0) {
            ((BrateVikFragmentViewModel) this.model).userBrateVikProvider.clearBrateVik();
        } else if (i == 1) {
            BrateVikFragmentViewModel brateVikFragmentViewModel = (BrateVikFragmentViewModel) this.model;
            // Observers of the three values set below see no items, and clearing initialized marks
            // the model as not set up.
            Logger logger = brateVikFragmentViewModel.getLogger();
            brateVikFragmentViewModel.areBrateVikItemsAvailable.setValue(false);
            ((BrateVikFragmentViewModel) this.model).brateVikItems.setValue(new BrateVikFragmentViewModel.BrateVikItemsResult());
            ((BrateVikFragmentViewModel) this.model).events.setValue(new BrateVikEventNoItems());
            ((BrateVikFragmentViewModel) this.model).initialized = false;
        } else {
            throw null;
        }
    }

    public ResetStateAction(int step, Object obj) {
        this.step = step;
        this.model = obj;
    }
}
