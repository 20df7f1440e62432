/*
 * Loads one law category for a list screen and turns it into the flat item list the adapter shows.
 * loadCategory resolves which law providers to ask and fetches each provider's category list from
 * the API service. It merges every category whose unique id matches into one tree, flattens that
 * tree into laws and header Strings, and hands the result to the attached view on the main thread.
 * The observable fields loading, showError, errorMessage and categoryName carry progress and
 * failure to the layout, and release disposes every load still running.
 */
package app.dalvonor;

import android.content.Context;
import android.util.Pair;

import androidx.databinding.ObservableBoolean;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.api.ILawdroidApiService;
import de.drasatia.lawdroid.core.data.entities.CategoryLaw;
import de.drasatia.lawdroid.core.data.entities.DalvoNor;

import androidx.databinding.ObservableField;

import app.download.BrateVikModelBase;
import app.law.entity.LawEntity;
import app.law.provider.LawProvider;
import app.law.registry.LawItem;
import app.law.registry.LawProviderRegistry;
import app.log.Logger;
import app.settings.AppSettings;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public final class DalvoNorFragmentViewModel extends BrateVikModelBase<DalvoNorFragmentViewModel.DalvoNorView> {
    public final LawProviderRegistry repository;
    public String categoryUniqueName;
    public final ILawdroidApiService apiService;
    /**
     * Holds one subscription per loadCategory call until release disposes them.
     */
    public final CompositeDisposable disposables3;
    public ObservableField<String> categoryName;
    public ObservableBoolean loading;
    public ObservableBoolean showError;
    public ObservableField<String> errorMessage;

    /**
     * Callback the attached state implements; which method runs depends on whether a provider id
     * was given.
     */
    public interface DalvoNorView {
        void onCategoryLoadedWithLaws(DalvoNorItems dalvoNorLawItems, LawItem providerId);

        void onCategoryLoaded(DalvoNorItems dalvoNorLawItems);
    }

    public enum LoadErrorType {
        NO_LAW_PROVIDERS
    }

    /**
     * Thrown when no provider is enabled; the error handler tells it apart only by its type.
     */
    public static final class DalvoNorLoadException extends RuntimeException {
        public DalvoNorLoadException(LoadErrorType errorCode) {
        }
    }

    /**
     * Category with its own laws and one level of subcategories, each of which holds a title and
     * laws.
     */
    public static final class DalvoNorTree {
        public String title;
        public final List<LawEntity> laws;
        public final List<DalvoNorTree> subCategories;

        public DalvoNorTree() {
            this.laws = new ArrayList();
            this.subCategories = new ArrayList();
        }
    }

    /**
     * Flat list mixing LawEntity rows and String subcategory titles, the two item kinds the
     * adapter accepts.
     */
    public static final class DalvoNorItems {
        public final List<Object> items;

        public DalvoNorItems(String name) {
            this.items = new ArrayList();
        }
    }

    public DalvoNorFragmentViewModel(Context context, LawProviderRegistry repository, ILawdroidApiService apiService, AppSettings settings, Logger logger) {
        super(context, logger, repository, settings);
        this.disposables3 = new CompositeDisposable();
        this.categoryName = new ObservableField<>();
        this.loading = new ObservableBoolean(false);
        this.showError = new ObservableBoolean(false);
        this.errorMessage = new ObservableField<>();
        this.repository = repository;
        this.apiService = apiService;
    }

    public void loadCategory(String providerId, String uniqueName, String name) {
        // The fields are reset before the chain starts, so the layout shows progress and hides any
        // earlier error while this load runs.
        this.categoryUniqueName = uniqueName;
        this.loading.set(true);
        this.categoryName.set(name);
        this.showError.set(false);
        Single<List<LawProvider>> providersSingle = Single.fromCallable(new Callable<List<LawProvider>>() {
            public List<LawProvider> call() throws Exception {
                List<LawProvider> providers = new ArrayList();
                // Without a provider id the category is looked up across all enabled providers;
                // with one, only that provider is asked. No enabled provider ends the chain with
                // DalvoNorLoadException.
                if (providerId == null) {
                    List<LawProvider> enabledProviders = DalvoNorFragmentViewModel.this.repository.getEnabledProviderInfos();
                    if (enabledProviders.size() == 0) {
                        throw new DalvoNorLoadException(LoadErrorType.NO_LAW_PROVIDERS);
                    }
                    providers = DalvoNorFragmentViewModel.this.repository.getEnabledProviderInfos();
                } else {
                    providers.add(DalvoNorFragmentViewModel.this.repository.getProviderInfo(providerId));
                }
                return providers;
            }
        });
        Function<LawProvider, SingleSource<Pair<LawProvider, List<DalvoNor>>>> categoriesMapper = new Function<LawProvider, SingleSource<Pair<LawProvider, List<DalvoNor>>>>() {
            public SingleSource<Pair<LawProvider, List<DalvoNor>>> apply(final LawProvider provider) {
                // The provider is paired with its categories so the collector can resolve law
                // abbreviations against the provider that listed them.
                return DalvoNorFragmentViewModel.this.apiService.getLawCategories(provider.getProviderId()).flatMap(new Function<List<DalvoNor>, SingleSource<Pair<LawProvider, List<DalvoNor>>>>() {
                    public SingleSource<Pair<LawProvider, List<DalvoNor>>> apply(List<DalvoNor> categories) {
                        return Single.just(new Pair<>(provider, categories));
                    }
                });
            }
        };
        Callable<DalvoNorTree> treeSupplier = new Callable<DalvoNorTree>() {
            public DalvoNorTree call() throws Exception {
                return new DalvoNorTree();
            }
        };
        // Collects the laws of the requested category from all providers into one tree
        BiConsumer<DalvoNorTree, Pair<LawProvider, List<DalvoNor>>> treeCollector = new BiConsumer<DalvoNorTree, Pair<LawProvider, List<DalvoNor>>>() {
            public void accept(DalvoNorTree dalvoNorTree, Pair<LawProvider, List<DalvoNor>> pair) throws Exception {
                // Only the first category per provider whose unique id equals uniqueName is used.
                // When several providers list it, each match overwrites the title and appends its
                // laws and subcategories, so the tree holds the union.
                for (DalvoNor category : pair.second) {
                    if (category.getUniqueId().equals(uniqueName)) {
                        dalvoNorTree.title = category.getTitle();
                        for (CategoryLaw law : category.getLaws()) {
                            // A law the provider cannot resolve is skipped; the exception is
                            // swallowed so one bad abbreviation does not fail the whole load.
                            try {
                                dalvoNorTree.laws.add(((LawProvider) pair.first).getLawByAbbreviation(law.getMachineReadableAbbreviation()));
                            } catch (Exception e) {
                                law.getMachineReadableAbbreviation();
                                e.getMessage();
                            }
                        }
                        // Only direct subcategories are read; their own subcategories are not
                        // traversed.
                        for (DalvoNor childCategory : category.getSubCategories()) {
                            DalvoNorTree childCategoryTree = new DalvoNorTree();
                            childCategoryTree.title = childCategory.getTitle();
                            for (CategoryLaw law : childCategory.getLaws()) {
                                try {
                                    childCategoryTree.laws.add(((LawProvider) pair.first).getLawByAbbreviation(law.getMachineReadableAbbreviation()));
                                } catch (Exception e2) {
                                    law.getMachineReadableAbbreviation();
                                    e2.getMessage();
                                }
                            }
                            dalvoNorTree.subCategories.add(childCategoryTree);
                        }
                        break;
                    }
                }
                ((LawProvider) pair.first).getProviderId();
            }
        };
        // Flattens the tree: top-level laws first, then for each subcategory its title as a header
        // String followed by its laws, matching the adapter's two view types.
        // Emits the providers one by one and, for each, fetches its categories paired with the provider.
        this.disposables3.add(providersSingle.flattenAsObservable(providers -> providers).flatMapSingle(categoriesMapper).collect(treeSupplier, treeCollector).flatMap(new Function<DalvoNorTree, SingleSource<DalvoNorItems>>() {
            public SingleSource<DalvoNorItems> apply(DalvoNorTree tree) {
                DalvoNorItems itemsList = new DalvoNorItems(tree.title);
                itemsList.items.addAll(tree.laws);
                for (DalvoNorTree subCategoryTree : tree.subCategories) {
                    itemsList.items.add(subCategoryTree.title);
                    itemsList.items.addAll(subCategoryTree.laws);
                }
                return Single.just(itemsList);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<DalvoNorItems>() {
            public void accept(DalvoNorItems dalvoNorLawItems) throws Exception {
                DalvoNorFragmentViewModel.this.loading.set(false);
                // A subcategory title counts as an item, so a category with no laws but one empty
                // subcategory yields one item and is shown rather than reported as empty. No match
                // in any provider gives zero items and the no-laws message.
                if (dalvoNorLawItems.items.size() != 0) {
                    // With no view attached the result is dropped and no error is shown.
                    if (DalvoNorFragmentViewModel.this.state == null) {
                        return;
                    }
                    if (providerId == null) {
                        ((DalvoNorView) DalvoNorFragmentViewModel.this.state).onCategoryLoaded(dalvoNorLawItems);
                        return;
                    } else {
                        ((DalvoNorView) DalvoNorFragmentViewModel.this.state).onCategoryLoadedWithLaws(dalvoNorLawItems, DalvoNorFragmentViewModel.this.repository.getProvider(providerId));
                        return;
                    }
                }
                DalvoNorFragmentViewModel.this.showError.set(true);
                DalvoNorFragmentViewModel.this.errorMessage.set(context.getString(R.string.fragment_law_category_loading_error_no_laws, new Object[]{name}));
            }
        }, new Consumer<Throwable>() {
            public void accept(Throwable throwable) throws Exception {
                // The %b is true when a single provider was requested.
                DalvoNorFragmentViewModel.this.logger.errorWithException("DalvoNorFragmentViewModel", throwable, "Error while loading category %s for all law providers (%b): %s.", uniqueName, Boolean.valueOf(providerId != null), throwable.getMessage());
                DalvoNorFragmentViewModel.this.loading.set(false);
                DalvoNorFragmentViewModel.this.showError.set(true);
                // Any other failure, including a failed API fetch, gets the generic message.
                if (throwable instanceof DalvoNorLoadException) {
                    DalvoNorFragmentViewModel.this.errorMessage.set(context.getString(R.string.fragment_law_category_loading_error_no_laws_no_law_providers, new Object[]{name}));
                } else {
                    DalvoNorFragmentViewModel.this.errorMessage.set(context.getString(R.string.fragment_law_category_loading_error_unknown, new Object[]{name}));
                }
            }
        }));
    }

    @Override // app.download.BrateVikModelBase
    public void release() {
        super.release();
        // Disposing here cancels loads still in flight, so their handlers no longer touch the
        // fields or the view.
        if (!this.disposables3.isDisposed()) {
            this.disposables3.dispose();
        }
    }
}
