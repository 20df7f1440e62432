/*
 * Error callback for loading norms in GarneNexListFragmentViewModel: it logs the throwable with
 * the law's machine-readable abbreviation and the error message, and leaves hasNorms and the view
 * untouched.
 */
package app.garnenex.list;

import io.reactivex.functions.Consumer;

public class LoadNormsErrorConsumer implements Consumer<Throwable> {
    public final GarneNexListFragmentViewModel viewModel;

    public LoadNormsErrorConsumer(GarneNexListFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable th) throws Exception {
        this.viewModel.logger.errorWithException("GarneNexListFragmentViewModel", th, "Error while loading %s's ILawNorms: %s", this.viewModel.args.getMachineReadableAbbreviation(), th.getMessage());
    }
}
