/*
 * Wires the app's Dagger object graph by hand. It keeps three roots passed to Builder (a Context,
 * the Lawdroid application and a Logger), creates every provider once in initialize(), and fills
 * the fields of the application, activities, fragments and a system service in its inject methods.
 * Services and DAOs are cached per component. View-model providers are instead collected in a map
 * keyed by class, which a single shared ViewModelFactory reads. The order of assignments in
 * initialize() matters, because each provider captures the field values assigned before it.
 */
package app.di.providers;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.view.WindowManager;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.activities.IntroActivity;
import de.drasatia.lawdroid.fragments.billing.BillingFragment;
import de.drasatia.lawdroid.fragments.law.view.BrateVikFragment;
import de.drasatia.lawdroid.systemServices.BackupExportSystemService;
import de.drasatia.lawdroid.core.api.ILawdroidApiService;
import de.drasatia.lawdroid.core.data.IZennoTorDownloadService;
import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase;
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase;
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel;

import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.WorkManager;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import app.backup.BackupCreator;
import app.backup.BackupService2;
import app.backup.export.BackupExportConfigurationDialogFragment;
import app.intro.PrivacyFragment;
import app.ixvitix.factory.GarneNexFragment;
import h.a.a.a.e.g.BackupConfiguration;
import app.android.main.ui.backup.config.BackupConfigurationFactory;
import app.android.main.ui.backup.export.BackupExportConfigViewModelFactory;
import de.drasatia.lawdroid.fragments.backup.export.BackupExportConfigurationDialogFragmentViewModel;
import app.android.main.ui.backup.BackupViewModelFactory;
import app.backup.ui.BackupFragmentViewModel;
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

import javax.inject.Provider;

public final class LawdroidComponent implements AppComponent {

  /**
   * This is the same Logger object that bindLoggerImplProvider wraps, and the inject methods
   * assign it directly instead of going through that provider.
   */
  public final Logger logger;

  /**
   * The provider fields are assigned in initialize(), which the constructor calls, so they are
   * non-null once construction returns.
   */
  public Provider<Context> appContextProvider;

  public Provider<AppSettings> appSettingsProvider;

  public Provider<ZennoTorDatabase> zennoTorDatabaseProvider;

  public Provider<SupportSQLiteOpenHelper> bindOpenHelperFactoryProvider;

  public Provider<LawProviderRegistry> lawProviderRegistryProvider;

  public Provider<UserPreferencesDatabase> bindUserPreferencesDatabaseProvider;

  public Provider<HistoryDao> historyDaoProvider;

  public Provider<Logger> bindLoggerImplProvider;

  /**
   * Holds the IBillingService built by LawProviderServiceProvider. inject(Lawdroid),
   * inject(BillingFragment) and the billing view model all receive this same cached instance.
   */
  public Provider<IBillingService> apiCacheProvider;

  /**
   * Holds a LocalBroadcastManager that LocalBroadcastManagerFactory obtains and SingleCheck keeps.
   */
  public Provider<LocalBroadcastManager> sharedPrefsProvider;

  public Provider<WorkManager> workManagerProvider;

  public Provider<BackupExportConfigurationDialogFragmentViewModel> provideBackupExportConfigViewModelProvider;

  public Provider<ContentResolver> contentResolverProvider;

  public Provider<BackupService2> provideDatabaseProvider;

  public Provider<BackupFragmentViewModel> provideBackupViewModelProvider;

  public Provider<BackupConfiguration> provideBackupConfigurationViewModelProvider;

  public Provider<BillingFragmentViewModel> provideBillingViewModelProvider;

  public Provider<FavoriteDao> provideFavoriteDaoProvider;

  public Provider<LabelDao> labelDaoProvider;

  public Provider<SearchService> provideSearchServiceImplProvider;

  public Provider<DashboardOverviewFragmentViewModel> provideDashboardOverviewFragmentViewModelProvider;

  public Provider<ILawdroidApiService> apiServiceProvider;

  public Provider<LawProvider> bindLawProviderProvider;

  public Provider<ConnectivityManager> connectivityManagerProvider;

  public Provider<IZennoTorDownloadService> bindZennoTorDownloadServiceProvider;

  public Provider<IxviTixViewModel> provideIxviTixViewModelProvider;

  public Provider<TrendingLawsSource> trendingLawsSourceProvider;

  public Provider<GartaVelViewModel> provideGartaVelViewModelProvider;

  public Provider<QuicklistDao> provideQuickListDaoProvider;

  public Provider<Resources> providesResourcesProvider;

  public Provider<GarneNexFragmentViewModel> bindGarneNexFragmentViewModelProvider;

  public Provider<GarneNexPagerViewModel> provideGarneNexPagerViewModelProvider;

  public Provider<BrateVikDao> brateVikDaoProvider;

  public Provider<BrateVikFragmentViewModel> provideBrateVikFragmentViewModelProvider;

  public Provider<SearchViewModel> provideSearchViewModelProvider;

  /**
   * The view-model classes map to their providers here, and ViewModelFactoryProvider passes this
   * map into ViewModelFactory.
   */
  public Provider<Map<Class<? extends ViewModel>,Provider<ViewModel>>> mapOfClassOfAndProviderOfExtendsViewModelProvider;

  public Provider<ViewModelFactory> viewModelFactoryProvider;

  public Provider<BackupCreator> backupCreatorProvider;

  public Provider<AnalyticsTracker> analyticsTrackerProvider;

  public Provider<NotificationManager> notificationManagerProvider;

  public Provider<WindowManager> windowManagerProvider;

  public Provider<Lawdroid> bindLawdroidProvider;

  public Provider<Refreshable> refreshableProvider;

  public Provider<DateFormatter> dateFormatterImplProvider;

  public Provider<EventRelay> eventRelayProvider;

  public Provider<IntroFragmentRegistry> bindFragmentRegistryProvider;

  /**
   * The constructor is private, so instances come from Builder.build(), which has already checked
   * that none of the three arguments is null. The logger field is set before initialize() runs.
   */
  private LawdroidComponent(Context arg0TypeParameterParam, Lawdroid arg1TypeParameterParam,
      Logger loggerProviderParam) {
    this.logger = loggerProviderParam;

    initialize(arg0TypeParameterParam, arg1TypeParameterParam, loggerProviderParam);
  }

  public static AppComponent.Builder builder() {
    return new Builder();
  }

  /**
   * The unchecked warning comes from the raw Provider casts used when filling the view-model map.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Context arg0TypeParameterParam, final Lawdroid arg1TypeParameterParam,
      final Logger loggerProviderParam) {
    // Instances passed to the builder are wrapped as constant providers (InstanceFactory), so get()
    // always returns that same object.
    this.appContextProvider = InstanceFactory.create(arg0TypeParameterParam);
    // Providers wrapped with DoubleCheck hand out one shared instance per component, while those
    // wrapped with SingleCheck keep their first object without locking.
    this.appSettingsProvider = DoubleCheck.provider(new ConfigProvider(appContextProvider));
    // DoubleCheck builds the database on the first get() and keeps it. The open-helper provider
    // below receives this provider rather than a database, so creating the helper does not force
    // the database to be built any earlier.
    this.zennoTorDatabaseProvider = DoubleCheck.provider(new ZennoTorDatabaseProvider(appContextProvider));
    this.bindOpenHelperFactoryProvider =
        SingleCheck.provider(new ZennoTorOpenHelperProvider(zennoTorDatabaseProvider));
    // The factory instance has no dependencies. DoubleCheck still makes the registry a single
    // object per component, and many later providers receive it.
    this.lawProviderRegistryProvider =
        DoubleCheck.provider(DefaultServiceFactory.InstanceHolder.INSTANCE);
    this.bindUserPreferencesDatabaseProvider =
        DoubleCheck.provider(new UserPreferencesDatabaseProvider(appContextProvider));
    // Each DAO provider (history, favorites, labels, quick list, BrateVik) is built from the
    // shared user-preferences database provider, so all of them draw on one database instance.
    this.historyDaoProvider = DoubleCheck.provider(new HistoryDaoProvider(bindUserPreferencesDatabaseProvider));
    // Factories that take a Provider<Logger> receive this wrapper. It returns the same Logger held
    // in the logger field.
    this.bindLoggerImplProvider = InstanceFactory.create(loggerProviderParam);
    this.apiCacheProvider = DoubleCheck.provider(new LawProviderServiceProvider(appContextProvider,
        bindLoggerImplProvider));
    this.sharedPrefsProvider = SingleCheck.provider(new LocalBroadcastManagerFactory(appContextProvider));
    this.workManagerProvider = SingleCheck.provider(new WorkManagerFactory(appContextProvider));
    // View-model providers like this one are not wrapped in DoubleCheck or SingleCheck, so every
    // get() reaches the factory itself instead of a cached object.
    this.provideBackupExportConfigViewModelProvider =
        new BackupExportConfigViewModelFactory(bindLoggerImplProvider);
    this.contentResolverProvider = SingleCheck.provider(new ContentResolverFactory(appContextProvider));
    // This single BackupService2 is shared by BackupViewModelFactory on the next line and by
    // inject(BackupExportSystemService).
    this.provideDatabaseProvider = DoubleCheck.provider(new BackupServiceProvider(appContextProvider,
        contentResolverProvider,
        bindLoggerImplProvider));
    this.provideBackupViewModelProvider = new BackupViewModelFactory(provideDatabaseProvider, bindLoggerImplProvider);
    this.provideBackupConfigurationViewModelProvider =
        new BackupConfigurationFactory(bindLoggerImplProvider);
    // The billing view model gets the same cached IBillingService provider that the application
    // and BillingFragment use.
    this.provideBillingViewModelProvider = new BillingViewModelFactory(appSettingsProvider,
        bindLoggerImplProvider,
        apiCacheProvider);
    this.provideFavoriteDaoProvider = DoubleCheck.provider(new FavoriteDaoProvider(bindUserPreferencesDatabaseProvider));
    this.labelDaoProvider = DoubleCheck.provider(new LabelDaoProvider(bindUserPreferencesDatabaseProvider));
    this.provideSearchServiceImplProvider = DoubleCheck.provider(new LawLoggerFactory(lawProviderRegistryProvider,
        bindLoggerImplProvider));
    this.provideDashboardOverviewFragmentViewModelProvider =
        new DashboardOverviewViewModelFactory(lawProviderRegistryProvider,
            appSettingsProvider,
            provideFavoriteDaoProvider,
            labelDaoProvider,
            provideSearchServiceImplProvider,
            bindLoggerImplProvider);
    // Because of DoubleCheck, ApiServiceProvider.get() runs once. LawApiClientFactory and
    // LawApiFactory therefore share one Retrofit service and its HTTP cache.
    this.apiServiceProvider = DoubleCheck.provider(new ApiServiceProvider(appContextProvider, bindLoggerImplProvider));
    this.bindLawProviderProvider = DoubleCheck.provider(new LawApiClientFactory(apiServiceProvider,
        lawProviderRegistryProvider,
        bindLoggerImplProvider));
    this.connectivityManagerProvider =
        SingleCheck.provider(new ConnectivityServiceProvider(appContextProvider));
    // This one download service goes to the IxviTix, GartaVel, GarneNex pager and BrateVik
    // view-model factories.
    this.bindZennoTorDownloadServiceProvider =
        DoubleCheck.provider(new LawProviderServiceFactory(connectivityManagerProvider,
            lawProviderRegistryProvider,
            appSettingsProvider,
            bindLoggerImplProvider));
    // The factory reads bindLawProviderProvider, connectivityManagerProvider,
    // bindZennoTorDownloadServiceProvider and historyDaoProvider at construction. If this
    // assignment moved above bindLawProviderProvider, the factory would capture null for that
    // provider.
    this.provideIxviTixViewModelProvider =
        new LawDependenciesFactory(provideSearchServiceImplProvider,
            provideFavoriteDaoProvider,
            labelDaoProvider,
            bindLawProviderProvider,
            connectivityManagerProvider,
            appSettingsProvider,
            lawProviderRegistryProvider,
            bindZennoTorDownloadServiceProvider,
            historyDaoProvider,
            bindLoggerImplProvider);
    // It takes the same cached apiServiceProvider as bindLawProviderProvider, so trending laws and
    // law lookups go through one HTTP client.
    this.trendingLawsSourceProvider = DoubleCheck.provider(new LawApiFactory(apiServiceProvider,
        lawProviderRegistryProvider,
        bindLoggerImplProvider));
    this.provideGartaVelViewModelProvider =
        new GarneNexViewModelFactory(trendingLawsSourceProvider,
            provideSearchServiceImplProvider,
            connectivityManagerProvider,
            appSettingsProvider,
            lawProviderRegistryProvider,
            bindZennoTorDownloadServiceProvider,
            historyDaoProvider,
            bindLoggerImplProvider);
    this.provideQuickListDaoProvider = DoubleCheck.provider(new QuickListDaoProvider(bindUserPreferencesDatabaseProvider));
    // SingleCheck keeps the first Resources object it gets from the context. Only the GarneNex
    // fragment view model receives it.
    this.providesResourcesProvider = SingleCheck.provider(new ResourcesFactory(appContextProvider));
    this.bindGarneNexFragmentViewModelProvider =
        new LawAssetsListDependenciesFactory(lawProviderRegistryProvider,
            provideFavoriteDaoProvider,
            labelDaoProvider,
            provideQuickListDaoProvider,
            historyDaoProvider,
            appSettingsProvider,
            providesResourcesProvider,
            bindLoggerImplProvider);
    this.provideGarneNexPagerViewModelProvider =
        new GarneNexListFactory(provideFavoriteDaoProvider,
            labelDaoProvider,
            provideQuickListDaoProvider,
            lawProviderRegistryProvider,
            connectivityManagerProvider,
            appSettingsProvider,
            bindZennoTorDownloadServiceProvider,
            historyDaoProvider,
            bindLoggerImplProvider);
    // The BrateVik DAO is assigned here, after the view models that don't use it and before
    // BrateVikModelFactory and the backup creator, which both take it.
    this.brateVikDaoProvider = DoubleCheck.provider(new BrateVikDaoProvider(bindUserPreferencesDatabaseProvider));
    this.provideBrateVikFragmentViewModelProvider =
        new BrateVikModelFactory(brateVikDaoProvider,
            lawProviderRegistryProvider,
            appSettingsProvider,
            bindZennoTorDownloadServiceProvider,
            bindLoggerImplProvider,
            connectivityManagerProvider,
            historyDaoProvider);
    this.provideSearchViewModelProvider =
        new SearchSettingsViewModelFactory(bindLoggerImplProvider,
            lawProviderRegistryProvider,
            provideSearchServiceImplProvider,
            appSettingsProvider);
    // builder(11) sizes the map for exactly the eleven put() calls. The raw (Provider) casts are
    // needed because, for example, Provider<BillingFragmentViewModel> is not a Provider<ViewModel>
    // under Java generics.
    this.mapOfClassOfAndProviderOfExtendsViewModelProvider =
        MapProviderFactory.<Class<? extends ViewModel>,ViewModel>builder(11)
        .put(BackupExportConfigurationDialogFragmentViewModel.class, (Provider) provideBackupExportConfigViewModelProvider)
        .put(BackupFragmentViewModel.class, (Provider) provideBackupViewModelProvider)
        .put(BackupConfiguration.class, (Provider) provideBackupConfigurationViewModelProvider)
        .put(BillingFragmentViewModel.class, (Provider) provideBillingViewModelProvider)
        .put(DashboardOverviewFragmentViewModel.class, (Provider) provideDashboardOverviewFragmentViewModelProvider)
        .put(IxviTixViewModel.class, (Provider) provideIxviTixViewModelProvider)
        .put(GartaVelViewModel.class, (Provider) provideGartaVelViewModelProvider)
        .put(GarneNexFragmentViewModel.class, (Provider) bindGarneNexFragmentViewModelProvider)
        .put(GarneNexPagerViewModel.class, (Provider) provideGarneNexPagerViewModelProvider)
        .put(BrateVikFragmentViewModel.class, (Provider) provideBrateVikFragmentViewModelProvider)
        .put(SearchViewModel.class, (Provider) provideSearchViewModelProvider)
        .build();
    // DoubleCheck makes this factory a single object, so BillingFragment, BrateVikFragment,
    // GarneNexFragment and the backup export dialog all share one ViewModelFactory.
    this.viewModelFactoryProvider =
        DoubleCheck.provider(new ViewModelFactoryProvider(mapOfClassOfAndProviderOfExtendsViewModelProvider));
    // The backup creator receives the law registry and five DAO providers (BrateVik, favorites,
    // history, quick list, labels). These are the same cached instances the fragments and view
    // models see.
    this.backupCreatorProvider = DoubleCheck.provider(new BackupImportExportServiceProvider(lawProviderRegistryProvider,
        brateVikDaoProvider,
        provideFavoriteDaoProvider,
        historyDaoProvider,
        provideQuickListDaoProvider,
        labelDaoProvider,
        bindLoggerImplProvider));
    // Analytics gets the settings provider as well as the context and logger. One tracker instance
    // goes to BrateVikFragment, GarneNexFragment and BackupExportSystemService.
    this.analyticsTrackerProvider = DoubleCheck.provider(new FirebaseAnalyticsFactory(
        appContextProvider, appSettingsProvider, bindLoggerImplProvider));
    this.notificationManagerProvider = SingleCheck.provider(new NotificationServiceProvider(appContextProvider));
    this.windowManagerProvider = SingleCheck.provider(new WindowServiceProvider(appContextProvider));
    // This wraps the application object passed to Builder. LawdroidFactory below builds
    // Refreshable from it, so Refreshable depends on the same object that inject(Lawdroid) fills.
    this.bindLawdroidProvider = InstanceFactory.create(arg1TypeParameterParam);
    this.refreshableProvider = DoubleCheck.provider(new LawdroidFactory(bindLawdroidProvider,
        lawProviderRegistryProvider,
        provideFavoriteDaoProvider,
        historyDaoProvider,
        labelDaoProvider,
        provideQuickListDaoProvider,
        bindLoggerImplProvider));
    this.dateFormatterImplProvider = DoubleCheck.provider(FeatureProvider.InstanceHolder.INSTANCE);
    // Both the date formatter and the event relay come from factories with no dependencies.
    // DoubleCheck gives BrateVikFragment and GarneNexFragment the same EventRelay object.
    this.eventRelayProvider = DoubleCheck.provider(UpdateCheckerProvider.InstanceHolder.INSTANCE);
    this.bindFragmentRegistryProvider = DoubleCheck.provider(new IntroFragmentProvider(appContextProvider,
        bindLoggerImplProvider));
  }

  @Override
  public Logger getLogger() {
    return logger;
  }

  @Override
  public void inject(Lawdroid application) {
    // DoubleCheck and SingleCheck providers create their object on the first get(). So, unless
    // something requested them earlier, this method is where the settings, ZennoTor database,
    // registry, history DAO, billing service and broadcast manager are first built, in this order.
    application.settings = appSettingsProvider.get();
    // obtained for its side effect only, the result is not stored
    bindOpenHelperFactoryProvider.get();
    application.database = zennoTorDatabaseProvider.get();
    application.providerRegistry = lawProviderRegistryProvider.get();
    // settingsSyncer receives the HistoryDao instance from historyDaoProvider, the same one that
    // the view models and BrateVikFragment get.
    application.settingsSyncer = historyDaoProvider.get();
    application.billingClient = apiCacheProvider.get();
    application.broadcastManager = sharedPrefsProvider.get();
    // obtained for its side effect only, the result is not stored
    workManagerProvider.get();
  }

  @Override
  public void inject(IntroActivity activity) {
    // The activity gets the shared settings and the component's own Logger object rather than a
    // new one.
    activity.lawdroidConfiguration = appSettingsProvider.get();
    activity.logger = logger;
  }

  @Override
  public void inject(PrivacyFragment fragment) {
    fragment.logger = logger;
  }

  @Override
  public void inject(BillingFragment fragment) {
    // This is the same IBillingService object that inject(Lawdroid) assigned to
    // application.billingClient.
    fragment.billingService = apiCacheProvider.get();
    fragment.viewModelFactory = viewModelFactoryProvider.get();
    fragment.logger = logger;
  }

  @Override
  public void inject(BrateVikFragment fragment) {
    // The connectivity and window managers come from SingleCheck providers, and every other field
    // comes from a DoubleCheck provider or the stored logger. Repeated injections therefore reuse
    // the same objects.
    fragment.connectivityManager = connectivityManagerProvider.get();
    fragment.lawdroidConfiguration = appSettingsProvider.get();
    fragment.eventBus = eventRelayProvider.get();
    fragment.lawProviderService = lawProviderRegistryProvider.get();
    fragment.userBrateVikProvider = brateVikDaoProvider.get();
    fragment.userHistoryProvider = historyDaoProvider.get();
    fragment.trackingService = analyticsTrackerProvider.get();
    fragment.windowManager = windowManagerProvider.get();
    fragment.viewModelFactory = viewModelFactoryProvider.get();
    fragment.logger = logger;
  }

  @Override
  public void inject(GarneNexFragment fragment) {
    // Unlike BrateVikFragment, this fragment gets only the event relay, settings, analytics and
    // the view-model factory.
    fragment.eventBus = eventRelayProvider.get();
    fragment.lawdroidConfiguration = appSettingsProvider.get();
    fragment.trackingService = analyticsTrackerProvider.get();
    fragment.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(BackupExportConfigurationDialogFragment fragment) {
    // The dialog receives only the shared factory, which creates its view model through the map
    // entry for BackupExportConfigurationDialogFragmentViewModel.
    fragment.viewModelFactory = viewModelFactoryProvider.get();
  }

  @Override
  public void inject(BackupExportSystemService service) {
    service.logger = logger;
    // backupService is the BackupService2 instance that BackupViewModelFactory also uses, so the
    // system service and the backup screen work on one object.
    service.backupService = provideDatabaseProvider.get();
    service.backupImportExportService = backupCreatorProvider.get();
    service.trackingService = analyticsTrackerProvider.get();
    service.notificationManager = notificationManagerProvider.get();
  }

  /**
   * Collects the three roots. Each setter rejects null at once, build() rejects any root that was
   * never set, and calling a setter again overwrites the earlier value.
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
      // The roots are checked in the order Context, Lawdroid, Logger, and build() fails on the
      // first one that is unset. Each call creates a new component with its own set of cached
      // instances.
      Preconditions.checkBuilderRequirement(arg0TypeParameter, Context.class);
      Preconditions.checkBuilderRequirement(arg1TypeParameter, Lawdroid.class);
      Preconditions.checkBuilderRequirement(loggerProvider, Logger.class);
      return new LawdroidComponent(arg0TypeParameter, arg1TypeParameter, loggerProvider);
    }
  }
}
