package app.dalvonor;

import android.content.Context;
import android.util.Pair;

import androidx.databinding.ObservableBoolean;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.api.ILawdroidApiService;
import de.drasatia.lawdroid.core.data.entities.CategoryLaw;
import de.drasatia.lawdroid.core.data.entities.DalvoNor;

import e0.l.j;

import app.download.BrateVikModelBase;
import app.law.entity.LawEntity;
import app.law.provider.LawProvider;
import app.law.registry.LawItem;
import app.law.registry.LawProviderRegistry;
import app.log.Logger;
import app.settings.AppSettings;

import h0.a.p;
import h0.a.t;
import h0.a.w.f;
import h0.a.x.e.d.i;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Loads one category across one or all law providers and flattens it into rows of laws and
 * subcategory headers.
 */
public final class DalvoNorFragmentViewModel extends BrateVikModelBase<DalvoNorFragmentViewModel.DalvoNorView> {
    public final LawProviderRegistry repository;
    public String categoryUniqueName;
    public final ILawdroidApiService apiService;
    public final h0.a.v.a disposables3;
    public j<String> categoryName;
    public ObservableBoolean loading;
    public ObservableBoolean showError;
    public j<String> errorMessage;

    public interface DalvoNorView {
        void onCategoryLoadedWithLaws(DalvoNorItems dalvoNorLawItems, LawItem providerId);

        void onCategoryLoaded(DalvoNorItems dalvoNorLawItems);
    }

    public enum LoadErrorType {
        NO_LAW_PROVIDERS
    }

    /**
     * Carries no message; the error consumer tells this case apart only by its type.
     */
    public static final class DalvoNorLoadException extends RuntimeException {
        public DalvoNorLoadException(LoadErrorType errorCode) {
        }
    }

    public static final class DalvoNorTree {
        public String title;
        public final List<LawEntity> laws;
        public final List<DalvoNorTree> subCategories;

        public DalvoNorTree() {
            this.laws = new ArrayList();
            this.subCategories = new ArrayList();
        }
    }

    public static final class DalvoNorItems {
        public final List<Object> items;

        /**
         * The name is not stored; only the items list is kept.
         */
        public DalvoNorItems(String name) {
            this.items = new ArrayList();
        }
    }

    public DalvoNorFragmentViewModel(Context context, LawProviderRegistry repository, ILawdroidApiService apiService, AppSettings settings, Logger logger) {
        super(context, logger, repository, settings);
        this.disposables3 = new h0.a.v.a();
        this.categoryName = new j();
        this.loading = new ObservableBoolean(false);
        this.showError = new ObservableBoolean(false);
        this.errorMessage = new j();
        this.repository = repository;
        this.apiService = apiService;
    }

    public void loadCategory(String providerId, String uniqueName, String name) {
        this.categoryUniqueName = uniqueName;
        this.loading.a(true);
        this.categoryName.a(name);
        this.showError.a(false);
        p providersSingle = p.a((Callable) new Callable<List<LawProvider>>() {
            public List<LawProvider> call() throws Exception {
                List<LawProvider> providers = new ArrayList();
                // A null providerId means every enabled provider; having none fails with
                // NO_LAW_PROVIDERS so the UI can show a specific message.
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
        // Emit the providers of the list one by one
        f toObservable = (f<List, h0.a.j>) h0.a.j::a;
        h0.a.x.b.b.a(toObservable, "mapper is null");
        // Turns the single provider list into a stream emitting each provider on its own.
        h0.a.x.e.c.b providerObservable = new h0.a.x.e.c.b<>(providersSingle, toObservable);
        f categoriesMapper = new f<LawProvider, t<Pair<LawProvider, List<DalvoNor>>>>() {
            public t<Pair<LawProvider, List<DalvoNor>>> a(final LawProvider provider) {
                return DalvoNorFragmentViewModel.this.apiService.getLawCategories(provider.getProviderId()).a(new f<List<DalvoNor>, t<Pair<LawProvider, List<DalvoNor>>>>() {
                    public t<Pair<LawProvider, List<DalvoNor>>> a(List<DalvoNor> categories) {
                        return p.a(new Pair(provider, categories));
                    }
                });
            }
        };
        h0.a.x.b.b.a(categoriesMapper, "mapper is null");
        // For each provider, fetches its categories and pairs them with the provider so later
        // steps know whom to ask for laws.
        i providerCategories = new i<>(providerObservable, categoriesMapper, false);
        Callable treeSupplier = new Callable<DalvoNorTree>() {
            public DalvoNorTree call() throws Exception {
                return new DalvoNorTree();
            }
        };
        // Collects the laws of the requested category from all providers into one tree
        h0.a.w.b treeCollector = new h0.a.w.b<DalvoNorTree, Pair<LawProvider, List<DalvoNor>>>() {
            public void a(DalvoNorTree dalvoNorTree, Pair<LawProvider, List<DalvoNor>> pair) throws Exception {
                for (DalvoNor category : pair.second) {
                    // Only the first category whose unique id matches is used per provider; laws
                    // from several providers add to the same tree, and a later provider's title
                    // overwrites an earlier one.
                    if (category.getUniqueId().equals(uniqueName)) {
                        dalvoNorTree.title = category.getTitle();
                        for (CategoryLaw law : category.getLaws()) {
                            try {
                                // A law the provider cannot resolve is skipped so one missing law
                                // does not fail the whole category.
                                dalvoNorTree.laws.add(((LawProvider) pair.first).getLawByAbbreviation(law.getMachineReadableAbbreviation()));
                            } catch (Exception e) {
                                law.getMachineReadableAbbreviation();
                                e.getMessage();
                            }
                        }
                        // Only one level of subcategories is taken; deeper nesting is not walked.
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
        h0.a.x.b.b.a(treeSupplier, "initialValueSupplier is null");
        h0.a.x.b.b.a(treeCollector, "collector is null");
        // Flattens the tree: top-level laws first, then for each subcategory its title as a header
        // String followed by its laws, matching the adapter's two view types.
        this.disposables3.b(new h0.a.x.e.d.b(providerCategories, treeSupplier, treeCollector).a((f) new f<DalvoNorTree, t<DalvoNorItems>>() {
            public t<DalvoNorItems> a(DalvoNorTree tree) {
                DalvoNorItems itemsList = new DalvoNorItems(tree.title);
                itemsList.items.addAll(tree.laws);
                for (DalvoNorTree subCategoryTree : tree.subCategories) {
                    itemsList.items.add(subCategoryTree.title);
                    itemsList.items.addAll(subCategoryTree.laws);
                }
                return p.a(itemsList);
            }
        }).b(h0.a.a0.a.c).a(h0.a.u.a.a.a()).a(new h0.a.w.e<DalvoNorItems>() {
            public void a(DalvoNorItems dalvoNorLawItems) throws Exception {
                DalvoNorFragmentViewModel.this.loading.a(false);
                // An empty result is shown as an error naming the category rather than as an empty
                // list.
                if (dalvoNorLawItems.items.size() != 0) {
                    if (DalvoNorFragmentViewModel.this.state == null) {
                        return;
                    }
                    // With a fixed provider the view also receives that provider; otherwise it
                    // gets only the items.
                    if (providerId == null) {
                        ((DalvoNorView) DalvoNorFragmentViewModel.this.state).onCategoryLoaded(dalvoNorLawItems);
                        return;
                    } else {
                        ((DalvoNorView) DalvoNorFragmentViewModel.this.state).onCategoryLoadedWithLaws(dalvoNorLawItems, DalvoNorFragmentViewModel.this.repository.getProvider(providerId));
                        return;
                    }
                }
                DalvoNorFragmentViewModel.this.showError.a(true);
                DalvoNorFragmentViewModel.this.errorMessage.a(context.getString(R.string.fragment_law_category_loading_error_no_laws, new Object[]{name}));
            }
        }, new h0.a.w.e<Throwable>() {
            public void a(Throwable throwable) throws Exception {
                DalvoNorFragmentViewModel.this.logger.errorWithException("DalvoNorFragmentViewModel", throwable, "Error while loading category %s for all law providers (%b): %s.", uniqueName, Boolean.valueOf(providerId != null), throwable.getMessage());
                DalvoNorFragmentViewModel.this.loading.a(false);
                DalvoNorFragmentViewModel.this.showError.a(true);
                // The no-providers case gets its own message; every other failure shows the
                // generic one.
                if (throwable instanceof DalvoNorLoadException) {
                    DalvoNorFragmentViewModel.this.errorMessage.a(context.getString(R.string.fragment_law_category_loading_error_no_laws_no_law_providers, new Object[]{name}));
                } else {
                    DalvoNorFragmentViewModel.this.errorMessage.a(context.getString(R.string.fragment_law_category_loading_error_unknown, new Object[]{name}));
                }
            }
        }));
    }

    @Override // app.download.BrateVikModelBase
    public void release() {
        super.release();
        if (!this.disposables3.g) {
            this.disposables3.e();
        }
    }
}
