/*
 * Passes a loaded provider list on to the view model's listener.
 */
package ui.lawprovider;

import app.law.registry.LawItem;

import io.reactivex.functions.Consumer;

import java.util.List;

public class GartaVelSuccessConsumer implements Consumer<List<LawItem>> {
    public final LawProviderGridListViewModel viewModel;

    public GartaVelSuccessConsumer(LawProviderGridListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(List<LawItem> providers) throws Exception {
        providers.size();
        // The listener is optional; with no listener attached, the loaded list is dropped.
        if(viewModel.state != null) {
            viewModel.state.onLawsLoaded(providers);
        }
    }
}
