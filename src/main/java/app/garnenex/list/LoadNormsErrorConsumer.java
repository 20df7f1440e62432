package app.garnenex.list;

import h0.a.w.e;

/**
 * Logs failures of loading the law's norms, tagged with the law's machine-readable abbreviation.
 */
public class LoadNormsErrorConsumer implements e {
    public final GarneNexListFragmentViewModel viewModel;

    public LoadNormsErrorConsumer(GarneNexListFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        this.viewModel.logger.errorWithException("GarneNexListFragmentViewModel", th, "Error while loading %s's ILawNorms: %s", this.viewModel.args.getMachineReadableAbbreviation(), th.getMessage());
    }
}
