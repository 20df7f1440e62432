/*
 * Handles a failed provider load by logging the throwable through the view model's logger under a
 * fixed tag. It changes no state and does not notify the listener.
 */
package ui.lawprovider;

import io.reactivex.functions.Consumer;

public class GartaVelErrorConsumer implements Consumer<Throwable> {
    public final LawProviderGridListViewModel viewModel;

    public GartaVelErrorConsumer(LawProviderGridListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        viewModel.logger.errorWithException("LawProviderGridListFragmentViewModel", throwable,"Error while loading information of all available law providers");
    }
}
