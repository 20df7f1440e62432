package app.di.providers;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.WindowManager;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.core.api.ILawdroidApiService;
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService;
import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase;
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase;
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel;

import f0.e.b.c.f.a.ha1;

import app.backup.BackupCreator;
import app.backup.BackupService;
import h.a.a.a.e.g.BackupConfiguration;
import h.a.a.a.e.g.LocalDataFactory;
import app.backup.export.BackupExportConfigViewModel;
import app.backup.export.ServiceFactory;
import app.backup.ui.BackupViewModel;
import app.backup.ui.LawRepositoryFactory;
import app.billing.IBillingService;
import app.billing.ui.BillingFragmentViewModel;
import app.android.main.ui.billing.BillingViewModelFactory;
import app.core.EventRelay;
import app.dashboard.favorites.DashboardOverviewViewModelFactory;
import app.data.search.SearchService;
import app.format.date.DateFormatter;
import app.analytics.AnalyticsTracker;
import app.law.legacy.Refreshable;
import app.law.list.LawDependenciesFactory;
import app.law.list.IxviTixViewModel;
import app.law.registry.LawProviderRegistry;
import app.law.remote.LawProvider;
import app.law.remote.TrendingLawsSource;
import app.ixvitix.factory.LawAssetsListDependenciesFactory;
import app.ixvitix.factory.GarneNexFragmentViewModel;
import app.gartavel.GartaVelViewModel;
import app.gartavel.GarneNexViewModelFactory;
import app.garnenex.pager.GarneNexListFactory;
import app.garnenex.pager.GarneNexPagerViewModel;
import app.bratevik.viewmodel.BrateVikFragmentViewModel;
import app.bratevik.viewmodel.BrateVikModelFactory;
import app.log.Logger;
import app.search.SearchSettingsViewModelFactory;
import app.search.SearchViewModel;
import app.settings.AppSettings;
import app.store.dao.FavoriteDao;
import app.store.dao.HistoryDao;
import app.store.dao.LabelDao;
import app.store.dao.BrateVikDao;
import app.store.dao.QuicklistDao;
import intro.fragment.IntroFragmentRegistry;

import java.util.Map;

/**
 * Root dependency graph of the app. Every provider field is wired once in initialize, and the
 * order of wiring matters because each factory captures the provider fields it is given at that
 * moment.
 */
public final class LawdroidComponent implements AppComponent {

  public final Logger loggerProvider;

  public i0.a.a<Context> appContextProvider;

  public i0.a.a<AppSettings> httpCacheProvider;

  public i0.a.a<ZennoTorDatabase> zennoTorDatabaseProvider;

  public i0.a.a<e0.b0.a.c> bindOpenHelperFactoryProvider;

  public i0.a.a<LawProviderRegistry> bindLawProviderRegistryProvider;

  public i0.a.a<UserPreferencesDatabase> bindUserPreferencesDatabaseProvider;

  public i0.a.a<HistoryDao> historyDaoProvider;

  public i0.a.a<Logger> bindLoggerImplProvider;

  public i0.a.a<IBillingService> apiCacheProvider;

  public i0.a.a<e0.t.a.a> sharedPrefsProvider;

  public i0.a.a<e0.h0.u> workManagerProvider;

  public i0.a.a<BackupExportConfigViewModel> provideBackupExportConfigViewModelProvider;

  public i0.a.a<ContentResolver> contentResolverProvider;

  public i0.a.a<BackupService> provideDatabaseProvider;

  public i0.a.a<BackupViewModel> provideBackupViewModelProvider;

  public i0.a.a<BackupConfiguration> provideBackupConfigurationViewModelProvider;

  public i0.a.a<BillingFragmentViewModel> provideBillingViewModelProvider;

  public i0.a.a<FavoriteDao> provideFavoriteDaoProvider;

  public i0.a.a<LabelDao> provideLabelDaoProvider;

  public i0.a.a<SearchService> provideSearchServiceImplProvider;

  public i0.a.a<DashboardOverviewFragmentViewModel> provideDashboardOverviewFragmentViewModelProvider;

  public i0.a.a<ILawdroidApiService> bindLawdroidApiServiceProvider;

  public i0.a.a<LawProvider> bindLawProviderProvider;

  public i0.a.a<ConnectivityManager> providesConnectivityManagerProvider;

  public i0.a.a<IZennoTorDownloadService> bindZennoTorDownloadServiceProvider;

  public i0.a.a<IxviTixViewModel> provideIxviTixViewModelProvider;

  public i0.a.a<TrendingLawsSource> provideTrendingLawsSourceProvider;

  public i0.a.a<GartaVelViewModel> provideGartaVelViewModelProvider;

  public i0.a.a<QuicklistDao> provideQuickListDaoProvider;

  public i0.a.a<Resources> providesResourcesProvider;

  public i0.a.a<GarneNexFragmentViewModel> bindGarneNexFragmentViewModelProvider;

  public i0.a.a<GarneNexPagerViewModel> provideGarneNexPagerViewModelProvider;

  public i0.a.a<BrateVikDao> provideBrateVikDaoProvider;

  public i0.a.a<BrateVikFragmentViewModel> provideBrateVikFragmentViewModelProvider;

  public i0.a.a<SearchViewModel> provideSearchViewModelProvider;

  public i0.a.a<Map<Class<? extends e0.r.h0_2>,i0.a.a<e0.r.h0_2>>> mapOfClassOfAndProviderOfExtendsViewModelProvider;

  public i0.a.a<ViewModelFactory> bindViewModelFactoryProvider;

  public i0.a.a<BackupCreator> backupCreatorProvider;

  public i0.a.a<AnalyticsTracker> provideAnalyticsTrackerProvider;

  public i0.a.a<NotificationManager> bindNotificationServiceProvider;

  public i0.a.a<WindowManager> providesWindowManagerProvider;

  public i0.a.a<Lawdroid> bindLawdroidProvider;

  public i0.a.a<Refreshable> bindsRefreshableProvider;

  public i0.a.a<DateFormatter> dateFormatterImplProvider;

  public i0.a.a<EventRelay> provideEventRelayProvider;

  public i0.a.a<IntroFragmentRegistry> bindFragmentRegistryProvider;

  private LawdroidComponent(Context arg0TypeParameterParam, Lawdroid arg1TypeParameterParam,
      Logger loggerProviderParam) {
    this.loggerProvider = loggerProviderParam;

    initialize(arg0TypeParameterParam, arg1TypeParameterParam, loggerProviderParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Context arg0TypeParameterParam, final Lawdroid arg1TypeParameterParam,
      final Logger loggerProviderParam) {
    // Instances passed to the builder are wrapped as constant providers (g0.a.d.a), so get()
    // always returns that same object.
    this.appContextProvider = g0.a.d.a(arg0TypeParameterParam);
    // Providers wrapped with g0.a.b.a hand out one shared instance per component, while those
    // wrapped with g0.a.f.a may build a new object on each get().
    this.httpCacheProvider = g0.a.b.a(new ConfigProvider(appContextProvider));
    this.zennoTorDatabaseProvider = g0.a.b.a(new ZennoTorDatabaseProvider(appContextProvider));
    // The open helper factory is derived from the law data database provider, so that provider
    // must already be assigned here. Wiring them in the other order would capture a null field.
    this.bindOpenHelperFactoryProvider =
        g0.a.f.a(new ZennoTorOpenHelperProvider(zennoTorDatabaseProvider));
    // The registry has no dependencies, so the shared factory instance is wrapped directly instead
    // of being constructed here.
    this.bindLawProviderRegistryProvider =
        g0.a.b.a(DefaultServiceFactory.InstanceHolder.instance);
    this.bindUserPreferencesDatabaseProvider =
        g0.a.b.a(new UserPreferencesDatabaseProvider(appContextProvider));
    this.historyDaoProvider = g0.a.b.a(new HistoryDaoProvider(bindUserPreferencesDatabaseProvider));
    this.bindLoggerImplProvider = g0.a.d.a(loggerProviderParam);
    this.apiCacheProvider = g0.a.b.a(new LawProviderServiceProvider(appContextProvider,
        bindLoggerImplProvider));
    this.sharedPrefsProvider = g0.a.f.a(new LocalBroadcastManagerFactory(appContextProvider));
    this.workManagerProvider = g0.a.f.a(new WorkManagerFactory(appContextProvider));
    // View model factories are not wrapped in a caching provider, so each get() may create a fresh
    // view model. The owning screen decides the view model's lifetime, not this component.
    this.provideBackupExportConfigViewModelProvider =
        new ServiceFactory(bindLoggerImplProvider);
    this.contentResolverProvider = g0.a.f.a(new ContentResolverFactory(appContextProvider));
    this.provideDatabaseProvider = g0.a.b.a(new BackupServiceProvider(appContextProvider,
        contentResolverProvider,
        bindLoggerImplProvider));
    this.provideBackupViewModelProvider = new LawRepositoryFactory(provideDatabaseProvider, bindLoggerImplProvider);
    this.provideBackupConfigurationViewModelProvider =
        new LocalDataFactory(bindLoggerImplProvider);
    this.provideBillingViewModelProvider = new BillingViewModelFactory(httpCacheProvider,
        bindLoggerImplProvider,
        apiCacheProvider);
    this.provideFavoriteDaoProvider = g0.a.b.a(new FavoriteDaoProvider(bindUserPreferencesDatabaseProvider));
    this.provideLabelDaoProvider = g0.a.b.a(new LabelDaoProvider(bindUserPreferencesDatabaseProvider));
    this.provideSearchServiceImplProvider = g0.a.b.a(new LawLoggerFactory(bindLawProviderRegistryProvider,
        bindLoggerImplProvider));
    this.provideDashboardOverviewFragmentViewModelProvider =
        new DashboardOverviewViewModelFactory(bindLawProviderRegistryProvider,
            httpCacheProvider,
            provideFavoriteDaoProvider,
            provideLabelDaoProvider,
            provideSearchServiceImplProvider,
            bindLoggerImplProvider);
    this.bindLawdroidApiServiceProvider = g0.a.b.a(new ApiServiceProvider(appContextProvider, bindLoggerImplProvider));
    this.bindLawProviderProvider = g0.a.b.a(new LabelListBinding(bindLawdroidApiServiceProvider,
        bindLawProviderRegistryProvider,
        bindLoggerImplProvider));
    this.providesConnectivityManagerProvider =
        g0.a.f.a(new ConnectivityServiceProvider(appContextProvider));
    this.bindZennoTorDownloadServiceProvider =
        g0.a.b.a(new LawProviderServiceFactory(providesConnectivityManagerProvider,
            bindLawProviderRegistryProvider,
            httpCacheProvider,
            bindLoggerImplProvider));
    // Every argument must be assigned above this point. A provider field that is still null here
    // would be captured as null and fail only later, when the view model is requested.
    this.provideIxviTixViewModelProvider =
        new LawDependenciesFactory(provideSearchServiceImplProvider,
            provideFavoriteDaoProvider,
            provideLabelDaoProvider,
            bindLawProviderProvider,
            providesConnectivityManagerProvider,
            httpCacheProvider,
            bindLawProviderRegistryProvider,
            bindZennoTorDownloadServiceProvider,
            historyDaoProvider,
            bindLoggerImplProvider);
    this.provideTrendingLawsSourceProvider = g0.a.b.a(new LawApiFactory(bindLawdroidApiServiceProvider,
        bindLawProviderRegistryProvider,
        bindLoggerImplProvider));
    this.provideGartaVelViewModelProvider =
        new GarneNexViewModelFactory(provideTrendingLawsSourceProvider,
            provideSearchServiceImplProvider,
            providesConnectivityManagerProvider,
            httpCacheProvider,
            bindLawProviderRegistryProvider,
            bindZennoTorDownloadServiceProvider,
            historyDaoProvider,
            bindLoggerImplProvider);
    this.provideQuickListDaoProvider = g0.a.b.a(new QuickListDaoProvider(bindUserPreferencesDatabaseProvider));
    this.providesResourcesProvider = g0.a.f.a(new ResourcesFactory(appContextProvider));
    this.bindGarneNexFragmentViewModelProvider =
        new LawAssetsListDependenciesFactory(bindLawProviderRegistryProvider,
            provideFavoriteDaoProvider,
            provideLabelDaoProvider,
            provideQuickListDaoProvider,
            historyDaoProvider,
            httpCacheProvider,
            providesResourcesProvider,
            bindLoggerImplProvider);
    this.provideGarneNexPagerViewModelProvider =
        new GarneNexListFactory(provideFavoriteDaoProvider,
            provideLabelDaoProvider,
            provideQuickListDaoProvider,
            bindLawProviderRegistryProvider,
            providesConnectivityManagerProvider,
            httpCacheProvider,
            bindZennoTorDownloadServiceProvider,
            historyDaoProvider,
            bindLoggerImplProvider);
    this.provideBrateVikDaoProvider = g0.a.b.a(new BrateVikDaoProvider(bindUserPreferencesDatabaseProvider));
    this.provideBrateVikFragmentViewModelProvider =
        new BrateVikModelFactory(provideBrateVikDaoProvider,
            bindLawProviderRegistryProvider,
            httpCacheProvider,
            bindZennoTorDownloadServiceProvider,
            bindLoggerImplProvider,
            providesConnectivityManagerProvider,
            historyDaoProvider);
    this.provideSearchViewModelProvider =
        new SearchSettingsViewModelFactory(bindLoggerImplProvider,
            bindLawProviderRegistryProvider,
            provideSearchServiceImplProvider,
            httpCacheProvider);
    // The map lets the generic view model factory look up a creator by class. The capacity of 11
    // matches the number of put calls below, so it must be updated whenever an entry is added or
    // removed.
    this.mapOfClassOfAndProviderOfExtendsViewModelProvider =
        g0.a.e.<Class<? extends e0.r.h0_2>,e0.r.h0_2>builder(11)
        .put(BackupExportConfigViewModel.class, (i0.a.a) provideBackupExportConfigViewModelProvider)
        .put(BackupViewModel.class, (i0.a.a) provideBackupViewModelProvider)
        .put(BackupConfiguration.class, (i0.a.a) provideBackupConfigurationViewModelProvider)
        .put(BillingFragmentViewModel.class, (i0.a.a) provideBillingViewModelProvider)
        .put(DashboardOverviewFragmentViewModel.class, (i0.a.a) provideDashboardOverviewFragmentViewModelProvider)
        .put(IxviTixViewModel.class, (i0.a.a) provideIxviTixViewModelProvider)
        .put(GartaVelViewModel.class, (i0.a.a) provideGartaVelViewModelProvider)
        .put(GarneNexFragmentViewModel.class, (i0.a.a) bindGarneNexFragmentViewModelProvider)
        .put(GarneNexPagerViewModel.class, (i0.a.a) provideGarneNexPagerViewModelProvider)
        .put(BrateVikFragmentViewModel.class, (i0.a.a) provideBrateVikFragmentViewModelProvider)
        .put(SearchViewModel.class, (i0.a.a) provideSearchViewModelProvider)
        .build();
    // This must come after the map is built, because the factory provider captures the map
    // provider field.
    this.bindViewModelFactoryProvider =
        g0.a.b.a(new ViewModelFactoryProvider(mapOfClassOfAndProviderOfExtendsViewModelProvider));
    this.backupCreatorProvider = g0.a.b.a(new BackupImportExportServiceProvider(bindLawProviderRegistryProvider,
        provideBrateVikDaoProvider,
        provideFavoriteDaoProvider,
        historyDaoProvider,
        provideQuickListDaoProvider,
        provideLabelDaoProvider,
        bindLoggerImplProvider));
    this.provideAnalyticsTrackerProvider = g0.a.b.a(new FirebaseAnalyticsFactory(
        appContextProvider, httpCacheProvider, bindLoggerImplProvider));
    this.bindNotificationServiceProvider = g0.a.f.a(new NotificationServiceProvider(appContextProvider));
    this.providesWindowManagerProvider = g0.a.f.a(new WindowServiceProvider(appContextProvider));
    // The application object itself becomes a constant provider. The refreshable built next uses
    // it together with the stores it depends on.
    this.bindLawdroidProvider = g0.a.d.a(arg1TypeParameterParam);
    this.bindsRefreshableProvider = g0.a.b.a(new LawdroidFactory(bindLawdroidProvider,
        bindLawProviderRegistryProvider,
        provideFavoriteDaoProvider,
        historyDaoProvider,
        provideLabelDaoProvider,
        provideQuickListDaoProvider,
        bindLoggerImplProvider));
    this.dateFormatterImplProvider = g0.a.b.a(FeatureProvider.InstanceHolder.INSTANCE);
    this.provideEventRelayProvider = g0.a.b.a(UpdateCheckerProvider.InstanceHolder.INSTANCE);
    this.bindFragmentRegistryProvider = g0.a.b.a(new IntroFragmentProvider(appContextProvider,
        bindLoggerImplProvider));
  }

  @Override
  public void inject(Lawdroid application) {
    // This fills the application's fields in the order shown. Each get() on a cached provider
    // returns the same instance that other components receive.
    application.settings = httpCacheProvider.get();
    // obtained for its side effect only, the result is not stored
    bindOpenHelperFactoryProvider.get();
    application.database = zennoTorDatabaseProvider.get();
    application.providerRegistry = bindLawProviderRegistryProvider.get();
    application.settingsSyncer = historyDaoProvider.get();
    application.billingClient = apiCacheProvider.get();
    application.broadcastManager = sharedPrefsProvider.get();
    // obtained for its side effect only, the result is not stored
    workManagerProvider.get();
  }

  /**
   * All three setters reject null immediately, and build() checks that each value was set before
   * the component is created.
   */
  public static final class Builder implements AppComponent.Builder {

    public Context arg0TypeParameter;

    public Lawdroid arg1TypeParameter;

    public Logger loggerProvider;

    @Override
    public AppComponent.Builder setContext(Context arg0TypeParameterParam) {
      if (arg0TypeParameterParam == null) {
        throw new NullPointerException();
      }
      this.arg0TypeParameter = arg0TypeParameterParam;
      return this;
    }

    @Override
    public AppComponent.Builder setLawdroid(Lawdroid arg1TypeParameterParam) {
      if (arg1TypeParameterParam == null) {
        throw new NullPointerException();
      }
      this.arg1TypeParameter = arg1TypeParameterParam;
      return this;
    }

    @Override
    public AppComponent.Builder setLogger(Logger loggerProviderParam) {
      if (loggerProviderParam == null) {
        throw new NullPointerException();
      }
      this.loggerProvider = loggerProviderParam;
      return this;
    }

    @Override
    public AppComponent build() {
      // These checks make build() fail if a setter was never called, so an absent value is caught
      // at build time rather than on first use.
      ha1.a(arg0TypeParameter, Context.class);
      ha1.a(arg1TypeParameter, Lawdroid.class);
      ha1.a(loggerProvider, Logger.class);
      return new LawdroidComponent(arg0TypeParameter, arg1TypeParameter, loggerProvider);
    }
  }
}
