package ui.lawprovider;

import app.law.registry.LawItem;

import h0.a.w.e;

import java.util.List;

/**
 * Hands the loaded providers to the listener; when no listener is attached the result is dropped.
 */
public class GartaVelSuccessConsumer implements e<List<LawItem>> {
    public final LawProviderGridListViewModel viewModel;

    public GartaVelSuccessConsumer(LawProviderGridListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(List<LawItem> providers) throws Exception {
        providers.size();
        if(viewModel.state != null) {
            viewModel.state.onLawsLoaded(providers);
        }
    }
}
