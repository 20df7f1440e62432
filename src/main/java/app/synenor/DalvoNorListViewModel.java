/*
 * Loads law categories from every enabled law provider, merges them by title and hands the merged
 * list to a listener held in the base class's state field. loadLawCategories reads the providers
 * and fetches each one's categories on an I/O thread. It folds the results with CategoryMerger and
 * delivers them on the main thread to CategoriesLoadedConsumer or LoadErrorConsumer. The
 * observable loading, empty and errorMessage fields carry the screen state that those consumers
 * update.
 */
package app.synenor;

import android.content.Context;

import androidx.databinding.ObservableBoolean;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.api.ILawdroidApiService;
import de.drasatia.lawdroid.core.data.entities.DalvoNor;

import app.download.BaseViewModel;

import app.law.provider.LawProvider;

import app.law.registry.LawProviderRegistry;

import app.log.Logger;

import androidx.databinding.ObservableField;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

public final class DalvoNorListViewModel extends BaseViewModel<DalvoNorListViewModel.CategoriesListener> {
    /**
     * Holds the subscription of each load; every loadLawCategories call adds another.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final ILawdroidApiService apiService;
    public final LawProviderRegistry repository;

    /**
     * Starts true so the screen shows loading before the first load finishes.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    public ObservableBoolean empty = new ObservableBoolean(false);
    public ObservableField<String> errorMessage = new ObservableField<>();

    /**
     * Merges categories of several providers by title, combining their laws and sub categories.
     */
    static final class CategoryMerger implements BiConsumer<Map<String, DalvoNor>, List<DalvoNor>> {
        CategoryMerger() {
        }

        @Override
        public void accept(Map<String, DalvoNor> map, List<DalvoNor> list) throws Exception {
            for (DalvoNor provider : list) {
                // Categories are matched by exact title. The first one seen for a title is kept in
                // the map, and later ones are merged into it by changing its lists in place.
                // Example: provider A gives "Tax" with law a and provider B gives "Tax" with law
                // b, so the map holds A's "Tax" with laws a and b.
                if (map.containsKey(provider.getTitle())) {
                    DalvoNor test = (DalvoNor) map.get(provider.getTitle());
                    test.getLaws().addAll(provider.getLaws());
                    for (DalvoNor innerCategory : provider.getSubCategories()) {
                        // Sub categories are matched with indexOf, that is by DalvoNor's equals;
                        // an unmatched one is appended, and a matched one has its laws appended to
                        // the kept one.
                        int index = test.getSubCategories().indexOf(innerCategory);
                        if (index == -1) {
                            test.getSubCategories().add(innerCategory);
                        } else {
                            ((DalvoNor) test.getSubCategories().get(index)).getLaws().addAll(innerCategory.getLaws());
                        }
                    }
                } else {
                    map.put(provider.getTitle(), provider);
                }
            }
        }
    }

    static final class CategoriesLoadedConsumer implements Consumer<List<DalvoNor>> {
        private final DalvoNorListViewModel viewModel;

        CategoriesLoadedConsumer(DalvoNorListViewModel dalvoNorListViewModel) {
            this.viewModel = dalvoNorListViewModel;
        }

        @Override
        public void accept(List<DalvoNor> items) throws Exception {
            DalvoNorListViewModel dalvoNorListViewModel = this.viewModel;
            Logger logger = dalvoNorListViewModel.logger;
            items.size();
            dalvoNorListViewModel.loading.set(false);
            // An empty result ends loading with the no-categories message; a non-empty one goes to
            // the listener only if one is set, and is otherwise dropped.
            if (items.size() == 0) {
                dalvoNorListViewModel.empty.set(true);
                dalvoNorListViewModel.errorMessage.set(dalvoNorListViewModel.context.getString(R.string.fragment_law_category_list_loading_error_no_categories));
            } else if (dalvoNorListViewModel.state != null) {
                ((CategoriesListener) dalvoNorListViewModel.state).onCategoriesLoaded(items);
            }
        }
    }

    static final class LoadErrorConsumer implements Consumer<Throwable> {
        private final DalvoNorListViewModel viewModel;

        LoadErrorConsumer(DalvoNorListViewModel dalvoNorListViewModel) {
            this.viewModel = dalvoNorListViewModel;
        }

        @Override
        public void accept(Throwable error) throws Exception {
            DalvoNorListViewModel dalvoNorListViewModel = this.viewModel;
            dalvoNorListViewModel.logger.errorWithException("DalvoNorListFragmentViewModel", error, "Error while loading law categories: %s", error.getMessage());
            dalvoNorListViewModel.loading.set(false);
            dalvoNorListViewModel.empty.set(true);
            // Both error paths mark the list empty; only a missing-providers failure gets its own
            // message, and every other error gets the generic one.
            if (error instanceof NoLawProvidersException) {
                dalvoNorListViewModel.errorMessage.set(dalvoNorListViewModel.context.getString(R.string.fragment_law_category_list_loading_error_no_categories_no_law_providers));
            } else {
                dalvoNorListViewModel.errorMessage.set(dalvoNorListViewModel.context.getString(R.string.fragment_law_category_list_loading_error_unknown));
            }
        }
    }

    public interface CategoriesListener {
        void onCategoriesLoaded(List<DalvoNor> list);
    }

    public enum LoadErrorType {
        NO_LAW_PROVIDERS
    }

    public static final class NoLawProvidersException extends RuntimeException {
        public NoLawProvidersException(LoadErrorType type) {
        }
    }

    public DalvoNorListViewModel(Context context, LawProviderRegistry repository, ILawdroidApiService apiService, Logger logger) {
        super(context, logger);
        this.repository = repository;
        this.apiService = apiService;
    }

    public void loadLawCategories() {
        // Resets the two flags first, so a repeated load clears a previous empty state and shows
        // loading again.
        this.empty.set(false);
        this.loading.set(true);
        Single<List<LawProvider>> providersSingle = Single.fromCallable(new Callable<List<LawProvider>>() {
            @Override
            public List<LawProvider> call() throws Exception {
                List<LawProvider> providers = DalvoNorListViewModel.this.repository.getEnabledProviderInfos();
                // Having no enabled providers fails the whole stream with NoLawProvidersException,
                // which LoadErrorConsumer turns into its own message.
                if (providers.size() != 0) {
                    return providers;
                }
                throw new NoLawProvidersException(LoadErrorType.NO_LAW_PROVIDERS);
            }
        });
        Function<LawProvider, SingleSource<List<DalvoNor>>> toCategories = new Function<LawProvider, SingleSource<List<DalvoNor>>>() {
            @Override
            public SingleSource<List<DalvoNor>> apply(LawProvider provider) throws Exception {
                Logger logger = DalvoNorListViewModel.this.logger;
                provider.getProviderId();
                // One categories request per provider; flatMapSingle subscribes to all of them at
                // once, and a failure of any one request fails the whole load.
                return DalvoNorListViewModel.this.apiService.getLawCategories(provider.getProviderId());
            }
        };
        Callable<Map<String, DalvoNor>> mapSupplier = new Callable<Map<String, DalvoNor>>() {
            @Override
            public Map<String, DalvoNor> call() throws Exception {
                // A LinkedHashMap keeps titles in the order they first arrive. flatMapSingle emits
                // results as requests complete, so that order follows response timing rather than
                // the provider list.
                return new LinkedHashMap<>();
            }
        };
        // The chain emits each provider, fetches its categories, folds all the lists into one map
        // and turns the map's values into a list. subscribeOn runs this work on the I/O scheduler,
        // and observeOn moves both consumers to the main thread, where they set the observable
        // fields.
        this.disposables.add(providersSingle.flattenAsObservable(providers -> providers).flatMapSingle(toCategories).collect(mapSupplier, new CategoryMerger()).flatMap(new Function<Map<String, DalvoNor>, SingleSource<List<DalvoNor>>>() {
            @Override
            public SingleSource<List<DalvoNor>> apply(Map<String, DalvoNor> map) throws Exception {
                List<DalvoNor> values = new ArrayList<>();
                values.addAll(map.values());
                return Single.just(values);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CategoriesLoadedConsumer(this), new LoadErrorConsumer(this)));
    }
}
