/*
 * Wraps the registry's getAllProviders call in a Callable, so it runs when and where the caller
 * schedules it; any exception it throws passes to the caller.
 */
package ui.lawprovider;

import app.law.registry.LawItem;

import java.util.List;
import java.util.concurrent.Callable;

public class GartaVelCallable implements Callable<List<LawItem>> {
    public final LawProviderGridListViewModel viewModel;

    public GartaVelCallable(LawProviderGridListViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public List<LawItem> call() throws Exception {
        return viewModel.lawRepository.getAllProviders();
    }
}
