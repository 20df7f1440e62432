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

import e0.l.j;

import h0.a.p;
import h0.a.v.a;
import h0.a.x.b.b;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Loads the categories of every enabled provider, merges them by title and reports them to the
 * listener.
 */
public final class DalvoNorListViewModel extends BaseViewModel<DalvoNorListViewModel.CategoriesListener> {
    public final a disposables = new a();
    public final ILawdroidApiService apiService;
    public final LawProviderRegistry repository;

    /**
     * Starts as true so the list shows loading before the first request ends.
     */
    public ObservableBoolean loading = new ObservableBoolean(true);
    public ObservableBoolean empty = new ObservableBoolean(false);
    public j<String> errorMessage = new j<>();

    /**
     * Merges categories of several providers by title, combining their laws and sub categories.
     */
    static final class CategoryMerger implements h0.a.w.b {
        CategoryMerger() {
        }

        @Override
        public void a(Object o1, Object o2) throws Exception {
            Map<String, DalvoNor> map = (Map<String, DalvoNor>) o1;
            List<DalvoNor> list = (List<DalvoNor>) o2;
            for (DalvoNor provider : list) {
                if (map.containsKey(provider.getTitle())) {
                    DalvoNor test = (DalvoNor) map.get(provider.getTitle());
                    test.getLaws().addAll(provider.getLaws());
                    for (DalvoNor innerCategory : provider.getSubCategories()) {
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

    /**
     * Success handler. An empty result counts as an error state with a message, and the listener
     * is not called. With no listener attached, the result is dropped.
     */
    static final class CategoriesLoadedConsumer implements h0.a.w.e {
        private final DalvoNorListViewModel viewModel;

        CategoriesLoadedConsumer(DalvoNorListViewModel dalvoNorListViewModel) {
            this.viewModel = dalvoNorListViewModel;
        }

        @Override
        public void a(Object o) throws Exception {
            List<DalvoNor> items = (List<DalvoNor>) o;
            DalvoNorListViewModel dalvoNorListViewModel = this.viewModel;
            Logger logger = dalvoNorListViewModel.logger;
            items.size();
            dalvoNorListViewModel.loading.set(false);
            if (items.size() == 0) {
                dalvoNorListViewModel.empty.set(true);
                dalvoNorListViewModel.errorMessage.a(dalvoNorListViewModel.context.getString(R.string.fragment_law_category_list_loading_error_no_categories));
            } else if (dalvoNorListViewModel.state != null) {
                ((CategoriesListener) dalvoNorListViewModel.state).onCategoriesLoaded(items);
            }
        }
    }

    /**
     * Failure handler. NoLawProvidersException gets its own message; every other error shows the
     * generic one.
     */
    static final class LoadErrorConsumer implements h0.a.w.e {
        private final DalvoNorListViewModel viewModel;

        LoadErrorConsumer(DalvoNorListViewModel dalvoNorListViewModel) {
            this.viewModel = dalvoNorListViewModel;
        }

        @Override
        public void a(Object o) throws Exception {
            Throwable error = (Throwable) o;
            DalvoNorListViewModel dalvoNorListViewModel = this.viewModel;
            dalvoNorListViewModel.logger.errorWithException("DalvoNorListFragmentViewModel", error, "Error while loading law categories: %s", error.getMessage());
            dalvoNorListViewModel.loading.set(false);
            dalvoNorListViewModel.empty.set(true);
            if (error instanceof NoLawProvidersException) {
                dalvoNorListViewModel.errorMessage.a(dalvoNorListViewModel.context.getString(R.string.fragment_law_category_list_loading_error_no_categories_no_law_providers));
            } else {
                dalvoNorListViewModel.errorMessage.a(dalvoNorListViewModel.context.getString(R.string.fragment_law_category_list_loading_error_unknown));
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

    /**
     * Resets the flags before each load. The provider lookup throws when no provider is enabled,
     * which ends in the failure handler. Each provider is expanded into a category request; the
     * results are collected into a LinkedHashMap so the first-seen title order is kept. The work
     * runs off the main thread and results are delivered on the UI scheduler. The subscription is
     * kept in disposables.
     */
    public void loadLawCategories() {
        this.empty.set(false);
        this.loading.set(true);
        p providersSingle = p.a(new Callable<List<LawProvider>>() {
            @Override
            public List<LawProvider> call() throws Exception {
                List<LawProvider> providers = DalvoNorListViewModel.this.repository.getEnabledProviderInfos();
                if (providers.size() != 0) {
                    return providers;
                }
                throw new NoLawProvidersException(LoadErrorType.NO_LAW_PROVIDERS);
            }
        });
        h0.a.w.f toProviderStream = new h0.a.w.f() {
            @Override
            public Object apply(Object o) throws Exception {
                List list = (List) o;
                b.a(list, "source is null");
                return new h0.a.x.e.d.j<>(list);
            }
        };
        b.a(toProviderStream, "mapper is null");
        h0.a.x.e.c.b providerStream = new h0.a.x.e.c.b<>(providersSingle, toProviderStream);
        h0.a.w.f toCategories = new h0.a.w.f() {
            @Override
            public Object apply(Object o) throws Exception {
                LawProvider provider = (LawProvider) o;
                Logger logger = DalvoNorListViewModel.this.logger;
                provider.getProviderId();
                return DalvoNorListViewModel.this.apiService.getLawCategories(provider.getProviderId());
            }
        };
        b.a(toCategories, "mapper is null");
        h0.a.x.e.d.i categoryStream = new h0.a.x.e.d.i<>(providerStream, toCategories, false);
        // A new map for each load, so earlier loads never leak into this one.
        Callable<Map<String, DalvoNor>> mapSupplier = new Callable<Map<String, DalvoNor>>() {
            @Override
            public Map<String, DalvoNor> call() throws Exception {
                return new LinkedHashMap<>();
            }
        };
        h0.a.w.b merger = new CategoryMerger();
        b.a(mapSupplier, "initialValueSupplier is null");
        b.a(merger, "collector is null");
        this.disposables.b(new h0.a.x.e.d.b(categoryStream, mapSupplier, merger).a(new h0.a.w.f() {
            @Override
            public Object apply(Object o) throws Exception {
                Map<String, DalvoNor> map = (Map<String, DalvoNor>) o;
                List<DalvoNor> values = new ArrayList<>();
                values.addAll(map.values());
                return p.a(values);
            }
        }).b(h0.a.a0.a.c).a(h0.a.u.a.a.a()).a(new CategoriesLoadedConsumer(this), new LoadErrorConsumer(this)));
    }
}
