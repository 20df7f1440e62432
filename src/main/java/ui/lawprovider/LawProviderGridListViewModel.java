/*
 * Holds what a provider grid list needs for loading: the registry to query, a container for its Rx
 * subscriptions, and the listener type that receives the loaded provider list.
 */
package ui.lawprovider;

import android.content.Context;

import app.download.BaseViewModel;
import app.law.registry.LawItem;
import app.law.registry.LawProviderRegistry;
import app.log.Logger;

import java.util.List;

public final class LawProviderGridListViewModel extends BaseViewModel<LawProviderGridListViewModel.Listener> {
    public final LawProviderRegistry lawRepository;
    public final io.reactivex.disposables.CompositeDisposable disposables;

    public LawProviderGridListViewModel(Context context, LawProviderRegistry lawRepository, final Logger logger) {
        super(context, logger);

        this.lawRepository = lawRepository;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    /**
     * GartaVelSuccessConsumer calls onLawsLoaded through the inherited state field.
     */
    public interface Listener {
        void onLawsLoaded(List<LawItem> laws);
    }
}
