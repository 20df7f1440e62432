/*
 * Error callback for norm filtering in GarneNexListFragmentViewModel: it logs the throwable and
 * its message through the view model's logger and changes no UI state.
 */
package app.garnenex.list;

import io.reactivex.functions.Consumer;

public class FilterNormsErrorConsumer implements Consumer<Throwable> {
    public final GarneNexListFragmentViewModel viewModel;

    public FilterNormsErrorConsumer(GarneNexListFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable th) throws Exception {
        this.viewModel.logger.errorWithException("GarneNexListFragmentViewModel", th, "Error while filtering law norms: %s", th.getMessage());
    }
}
