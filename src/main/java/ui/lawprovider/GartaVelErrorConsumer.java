package ui.lawprovider;

import h0.a.w.e;

/**
 * Only logs a failed provider load; the listener is not told, so the view gets no error callback.
 */
public class GartaVelErrorConsumer implements e<Throwable> {
    public final LawProviderGridListViewModel viewModel;

    public GartaVelErrorConsumer(LawProviderGridListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(Throwable throwable) throws Exception {
        viewModel.logger.errorWithException("LawProviderGridListFragmentViewModel", throwable,"Error while loading information of all available law providers");
    }
}
