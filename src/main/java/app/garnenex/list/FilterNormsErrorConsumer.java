package app.garnenex.list;

import h0.a.w.e;

/**
 * Logs failures while filtering norms; the filter text itself is not included.
 */
public class FilterNormsErrorConsumer implements e {
    public final GarneNexListFragmentViewModel viewModel;

    public FilterNormsErrorConsumer(GarneNexListFragmentViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Object obj) throws Exception {
        Throwable th = (Throwable) obj;
        this.viewModel.logger.errorWithException("GarneNexListFragmentViewModel", th, "Error while filtering law norms: %s", th.getMessage());
    }
}
