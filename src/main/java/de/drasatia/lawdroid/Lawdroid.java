package de.drasatia.lawdroid;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;

import androidx.core.graphics.drawable.IconCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.drasatia.lawdroid.activities.MainActivity;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase;
import de.drasatia.lawdroid.receiver.LawdroidBootCompletedAppStartedBroadcastReceiver;

import e0.b.k.m;
import e0.t.a.a;
import e0.v.b;

import com.android.billingclient.api.Purchase;
import f0.e.b.c.a.l;
import f0.e.e.q;
import f0.e.e.s;
import f0.e.e.t;

import app.billing.IBillingService;
import app.law.registry.LawItem;
import app.law.registry.GartaVelEntry;
import app.law.registry.LawProviderRegistry;
import app.download2.FileDownloader;
import app.download2.SimpleFileDownloader;
import app.law.identifier.GarneNexIdentifier;
import app.law.identifier.GarneNexIdentifierImpl;
import app.data.dao.LawEntityDao;
import app.law.provider.LawProvider;
import app.android.common.core.law.provider.MirrorLawProvider;
import app.android.common.core.law.provider.adapter.LawProviderAdapter;
import app.store.dao.HistoryDao;
import app.settings.AppSettings;
import app.core.CountryCode;
import app.core.TextConstants;
import app.di.providers.AppComponent;
import app.android.common.di.DaggerLawdroidComponent;
import app.log.AndroidLogger;
import app.log.Logger;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The lawdroid application extension.
 */
public final class Lawdroid extends b {

    /**
     * The default region
     */
    public final static CountryCode defaultRegion = CountryCode.AT;


    /**
     * The lawdroid logging system
     */
    public Logger logger;

    /**
     * The local room database for storing downloaded law
     * data.
     */
    public ZennoTorDatabase database;

    /**
     * The app settings provider
     */
    public AppSettings settings;

    /**
     * The provider of law instances
     */
    public LawProviderRegistry providerRegistry;

    /**
     * The billing client
     */
    public IBillingService billingClient;

    /**
     * The history syncer
     */
    public HistoryDao settingsSyncer;

    /**
     * The broadcast manager for the app start broadcast
     */
    public a broadcastManager;

    /**
     * The dependency injection component
     */
    public AppComponent appComponent;

    static {
        // initial night mode until the settings are applied
        m.c(2);
    }


    /**
     * Creates the law providers from the bundled mirror list
     */
    public static final class ProviderFactory {
        /**
         * The application context
         */
        public final Context context;

        /**
         * The data source handed to the law providers
         */
        public final LawEntityDao dataSource;


        public ProviderFactory(final Context context, final LawEntityDao dataSource) {
            this.context = context;
            this.dataSource = dataSource;
        }

        /**
         * Reads mirrors.json and builds one provider per known id, keyed by its list entry in
         * insertion order. Throws IllegalStateException if the file cannot be opened or any mirror
         * URL is malformed.
         */
        public Map<LawItem, LawProvider> createProviders(FileDownloader fileDownloader, Logger logger) {
            // preserve the ordering of the providers
            final Map<LawItem, LawProvider> map = new LinkedHashMap<>();

            Map<String, List<URL>> mirrorsByProviderId = new HashMap<>();

            InputStream inputStream = null;
            try {
                // The assets copy is tried first; the class loader resource is only a fallback
                // when the asset cannot be opened.
                inputStream = this.context.getAssets().open("mirrors.json");
            } catch (IOException ignored) {
            }
            if (inputStream == null) {
                try {
                    inputStream = this.context.getClassLoader().getResourceAsStream("mirrors.json");
                } catch (Exception ignored) {
                }
            }

            if (inputStream == null) {
                throw new IllegalStateException("Cannot load mirrors.json");
            }

            // Each array element must be an object with an "id" string and a "mirrors" array of
            // URL strings. A repeated id replaces the earlier entry.
            for (final q jsonProvider : t.a(new InputStreamReader(inputStream)).g()) {
                final s providerObject = jsonProvider.h();
                final String providerId = providerObject.a("id").l();
                final List<URL> urlArr = new ArrayList<>();
                for (final q curElement : providerObject.a("mirrors").g()) {
                    final String curUrlString = curElement.l();
                    try {
                        final URL url = new URL(curUrlString);
                        urlArr.add(url);
                    } catch (Exception ex) {
                        // One bad URL aborts the whole factory, not just that provider.
                        throw new IllegalStateException(String.format("Error while parsing url %s", curUrlString), ex);
                    }
                }

                mirrorsByProviderId.put(providerId, urlArr);
            }

            // create the providers manually
            final MirrorLawProvider atAtProvider = new MirrorLawProvider("at_at", mirrorsByProviderId.get("at_at"), fileDownloader);
            // The logger is set on both the provider and its download provider, because neither
            // receives it through the constructor.
            atAtProvider.logger = logger;
            atAtProvider.downloadProvider.logger = logger;
            final MirrorLawProvider euPlProvider = new MirrorLawProvider("eu_pl", mirrorsByProviderId.get("eu_pl"), fileDownloader);
            euPlProvider.logger = logger;
            euPlProvider.downloadProvider.logger = logger;
            final MirrorLawProvider euSlProvider = new MirrorLawProvider("eu_sl", mirrorsByProviderId.get("eu_sl"), fileDownloader);
            euSlProvider.logger = logger;
            euSlProvider.downloadProvider.logger = logger;

            // add the providers to the map
            map.put(new GartaVelEntry(   "at_at",
                                        "AT",
                                        this.context.getString(R.string.law_provider_at_at),
                                        this.context.getString(R.string.law_provider_at_at),
                                        this.context.getString(R.string.law_provider_at_at_contents),
                                        null,
                                        false,
                                        true),
                     new LawProviderAdapter(atAtProvider, this.dataSource, logger));

            map.put(new GartaVelEntry(   "eu_pl",
                                        "EU",
                                        this.context.getString(R.string.law_provider_eu_pl),
                                        this.context.getString(R.string.law_provider_eu_pl),
                                        this.context.getString(R.string.law_provider_eu_pl_contents),
                                        this.context.getString(R.string.law_provider_eu_pl_copyright),
                                        false,
                                        true),
                     new LawProviderAdapter(euPlProvider, this.dataSource, logger));

            // eu_sl differs from the other two entries only in its seventh argument, which is true
            // here.
            map.put(new GartaVelEntry(   "eu_sl",
                                        "EU",
                                        this.context.getString(R.string.law_provider_eu_sl),
                                        this.context.getString(R.string.law_provider_eu_sl),
                                        this.context.getString(R.string.law_provider_eu_sl_contents),
                                        this.context.getString(R.string.law_provider_eu_sl_copyright),
                                        true,
                                        true),
                     new LawProviderAdapter(euSlProvider, this.dataSource, logger));

            return map;
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs right after the base context is attached, before onCreate.
        e0.v.a.b(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Logging must be configured first because the component builder and the downloader both
        // take this logger.
        configureLogging();

        // initialize Android ads
        l.a(this, getString(R.string.ad_id_app));

        // initialize the dependency injection components
        final DaggerLawdroidComponent.Builder componentBuilder =
                (DaggerLawdroidComponent.Builder) DaggerLawdroidComponent.builder();
        componentBuilder.setContext(this.getApplicationContext());
        componentBuilder.setLawdroid(this);
        componentBuilder.setLogger(logger);
        // The component is built with this instance, so injected fields are only filled once
        // inject below runs.
        this.appComponent = componentBuilder.build();

        // initialize primary dagger injection
        ((DaggerLawdroidComponent) this.appComponent).inject(this);

        // initialize a file downloader
        final HashMap<String, String> clientProperties = new HashMap<>();
        clientProperties.put(TextConstants.INSTANCE.getClientNameKey(), "Lawdroid Android App");
        // The version string is sent to the servers as is and is not read from the package.
        clientProperties.put(TextConstants.INSTANCE.getClientVersionKey(), "1.9.2 AT");
        clientProperties.put(TextConstants.INSTANCE.getPlatformKey(), "Android");
        clientProperties.put(TextConstants.INSTANCE.getExtraKey(), TextConstants.INSTANCE.getExtraValue());
        final FileDownloader simpleDownloader = new SimpleFileDownloader(logger, clientProperties);

        // get all the initialized law providers from the factory
        final Map<LawItem, LawProvider> providers =
                new ProviderFactory(
                        this,
                        this.database.lawEntityDao())
                    .createProviders(simpleDownloader, logger);

        // register all providers from the factory with their immutable meta information
        for(final Map.Entry<LawItem, LawProvider> pair : providers.entrySet()) {
            // Providers are registered in the factory's map order.
            providerRegistry.registerProvider(pair.getKey(), pair.getValue());
        }

        // initialize local storage folders for the providers
        for(final LawProvider provider : providerRegistry.getAllProviders()) {
            try {
                final File filesPath = this.getExternalFilesDir(null);
                // getExternalFilesDir returns null when external storage is unavailable.
                if (filesPath == null) {
                    throw new IllegalStateException("Cannot initialize storage. GetExternalFilesDir() returned null.");
                }

                provider.initialize(
                        new File(
                                filesPath.getAbsolutePath() + File.separator + "zennotor_" + provider.getProviderId())
                );
            } catch (Exception ex) {
                // A failure only logs, so the loop moves on to the next provider and the app still
                // starts.
                logger.errorWithException(Lawdroid.class.getSimpleName(), ex, "Initial storage initialization failed: %s", ex.getMessage());
            }
        }

        // apply the history settings from the app settings
        applySettings();
        // update the app shortcuts in the app menu
        updateShortcuts();
        // switch night mode to the initial state if necessary
        applyNightMode();
        // create notification channels
        createNotificationChannels();
        // reconfigure telemetry depending on initial state
        configureTelemetry();
        // query existing purchases
        queryPurchases();
        // shortcut compat handling for the application context
        e0.i.e.b.c.a(this);

        final IntentFilter appStartedFilter = new IntentFilter();
        appStartedFilter.addAction("de.drasatia.lawdroid.ACTION_APP_STARTED");
        // The receiver is registered before the broadcast is sent so that it receives this start
        // event.
        broadcastManager.a(new LawdroidBootCompletedAppStartedBroadcastReceiver(), appStartedFilter);
        broadcastManager.a(new Intent("de.drasatia.lawdroid.ACTION_APP_STARTED"));
    }

    /**
     * Collection is only ever switched on here. A disabled setting leaves whatever state the SDKs
     * already have.
     */
    public final void configureTelemetry() {
        final boolean isAnalyticsEnabled = this.settings.isAnalyticsEnabled();
        final boolean isCrashlyticsEnabled = this.settings.isCrashlyticsEnabled();

        // enable firebase analytics if necessary
        if(isAnalyticsEnabled) {
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        }

        // enable crashlytics if necessary
        if(isCrashlyticsEnabled) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }
    }

    public final void applyNightMode() {
        // 2 turns night mode on, 1 turns it off; the static initializer starts with 2 until this
        // runs.
        final int nightModeMode = this.settings.isNightMode() ? 2 : 1;

        // switch mode to the initial state
        m.c(nightModeMode);
    }

    public final void createNotificationChannels() {
        // Notification channels exist only from Android O; older versions skip this step.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            final NotificationManager mNotificationManager =
                    (NotificationManager) this.getSystemService(NOTIFICATION_SERVICE);

            final String channelName_autoUpdate = this.getString(R.string.not_channel_auto_update);
            final String channelName_backupImport = this.getString(R.string.not_channel_backup_import);
            final String channelName_backupExport = this.getString(R.string.not_channel_backup_export);

            final List<NotificationChannel> channelList = new ArrayList<>();

            NotificationChannel newNotificationChannel;

            newNotificationChannel =
                    new NotificationChannel(
                            NotificationChannelType.AUTO_UPDATE.getChannelId(),
                            channelName_autoUpdate,
                            NotificationManager.IMPORTANCE_LOW);
            channelList.add(newNotificationChannel);

            newNotificationChannel =
                    new NotificationChannel(
                            NotificationChannelType.BACKUP_IMPORT.getChannelId(),
                            channelName_backupImport,
                            NotificationManager.IMPORTANCE_DEFAULT);
            channelList.add(newNotificationChannel);

            newNotificationChannel =
                    new NotificationChannel(
                            NotificationChannelType.BACKUP_EXPORT.getChannelId(),
                            channelName_backupExport,
                            NotificationManager.IMPORTANCE_DEFAULT);
            channelList.add(newNotificationChannel);

            // Creating a channel that already exists does not reset the importance a user chose
            // for it.
            mNotificationManager.createNotificationChannels(channelList);
        }
    }

    public final void applySettings() {
        this.settingsSyncer.setHistoryEnabled(this.settings.isHistoryEnabled());
        this.settingsSyncer.setHistoryMaxEntries(this.settings.getHistoryMaxEntries());
    }

    public final void configureLogging() {
        logger = new AndroidLogger();
        logger.setTraceEnabled(false);
        logger.setFileEnabled(false);
        logger.setErrorEnabled(true);
        logger.setConsoleEnabled(true);
    }

    public final void handlePurchases(final List<? extends Purchase> purchases) {
        for(final Purchase nextPurchase : purchases) {
            // Only the no-ads subscription marks a pending settings change; other products are
            // ignored.
            if (nextPurchase.getSkus().contains("lawdroid_sub_no_ads")) {
                this.settings.setPendingChange(true);
            }
        }
    }

    public final void queryPurchases() {
        try {
            // Both subscriptions and one-time purchases are queried, each with its own listener.
            for (final String nextType : new String[]{"subs", "inapp"}) {
                this.billingClient.queryPurchases(nextType, new IBillingService.BillingListener() {
                    @Override
                    public void onPurchasesUpdated(List<Purchase> purchases) {
                        purchases.size();
                        Lawdroid.this.handlePurchases(purchases);
                    }

                    @Override
                    public void onDetailsError(int responseCode, String message) {
                    }

                    @Override
                    public void onConnectionError(int responseCode, String message) {
                        Lawdroid.this.logger.errorFormat("Lawdroid", "Error while connecting billing client: %d, %s", responseCode, message);
                    }
                });
            }
        } catch(Exception ex) {
            logger.errorWithException("Lawdroid", ex, "Error while querying for in-app purchases.");
        }

        // The listener is set even when the queries above threw, so later purchases are still
        // handled.
        this.billingClient.addListener(purchases -> {
            purchases.size();
            Lawdroid.this.handlePurchases(purchases);
        });
    }

    public final void updateShortcuts() {
        // ShortcutManager was added in Android 7.1 (API 25).
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N_MR1) {
            // we need Android 7.1 Nougat for shortcuts
            return;
        }

        final ShortcutManager shortcutManager = this.getSystemService(ShortcutManager.class);
        final List<ShortcutInfo> infoList = new ArrayList<>();

        // update pinnable law shortcuts
        final List<ShortcutInfo> shortcuts = shortcutManager.getPinnedShortcuts();

        final List<e0.i.e.b.a> shortcutsCompat = new ArrayList<>();

        // Pinned shortcuts that start LawActivity or BrateVikActivity directly are rewritten as
        // deep links to MainActivity. Only the first intent that converts is used per shortcut.
        for(final ShortcutInfo info : shortcuts) {
            // convert pinned law and law view shortcuts into deep link shortcuts
            for (final Intent intent : info.getIntents()) {
                // Checked first, so a class name containing both strings takes this branch.
                if(intent.getComponent().getClassName().contains("LawActivity")) {
                    if (intent.hasExtra("de.drasatia.lawdroid.zennoTor")
                            && intent.hasExtra("de.drasatia.lawdroid.lawDisplayName")
                        ) {

                        // identify a law
                        final String lawContents = intent.getStringExtra("de.drasatia.lawdroid.zennoTor");
                        final String lawDisplayName = intent.getStringExtra("de.drasatia.lawdroid.lawDisplayName");
                        final GarneNexIdentifier parsedLawIdent;
                        try {
                            // Shortcuts whose data is missing, cannot be parsed, or lacks a
                            // provider id or abbreviation are skipped and keep their old form.
                            parsedLawIdent = parseLaw(lawContents);
                            if (parsedLawIdent == null) {
                                continue;
                            }
                        } catch (final Exception ex) {
                            ex.getMessage();
                            continue;
                        }

                        final Uri myUri;
                        {
                            final Uri.Builder uriBuilder = new Uri.Builder().scheme("lawdroid").authority("law");
                            uriBuilder.appendQueryParameter("pi", parsedLawIdent.getProviderId());
                            uriBuilder.appendQueryParameter("ma", parsedLawIdent.getMachineReadableAbbreviation());
                            // Whole-law shortcuts always send in=false. The law view branch sends
                            // the parsed norm flag instead.
                            uriBuilder.appendQueryParameter("in", String.valueOf(false));
                            uriBuilder.appendQueryParameter("dn", lawDisplayName);
                            myUri = uriBuilder.build();
                        }

                        final IconCompat ccicon = IconCompat.createWithResource(this, R.mipmap.pinning_shortcut_law_icon);

                        // Reusing the pinned shortcut id makes the update replace that shortcut in
                        // place.
                        final e0.i.e.b.a.a_2 builder = new e0.i.e.b.a.a_2(this, info.getId());
                        builder.b(info.getShortLabel());
                        builder.a(info.getLongLabel());
                        builder.a(ccicon);
                        builder.a(new Intent(Intent.ACTION_VIEW, android.net.Uri.EMPTY, this, MainActivity.class)
                                .setData(myUri));

                        shortcutsCompat.add(builder.a());

                        break;
                    }
                } else if (intent.getComponent().getClassName().contains("BrateVikActivity")
                        && intent.hasExtra("BrateVikActivity.LAW_NORM_IDENTIFIER")
                    ) {
                    String garneNexIdentData = intent.getStringExtra("BrateVikActivity.LAW_NORM_IDENTIFIER");
                    final GarneNexIdentifier garneNexIdentifier;
                    try {
                        garneNexIdentifier = this.parseLaw(garneNexIdentData);
                        if(garneNexIdentifier == null) {
                            continue;
                        }
                    } catch (Exception ex) {
                        ex.getMessage();
                        continue;
                    }

                    final Uri myUri;
                    {
                        final Uri.Builder uriBuilder = new Uri.Builder().scheme("lawdroid").authority("law_view");
                        uriBuilder.appendQueryParameter("pi", garneNexIdentifier.getProviderId());
                        uriBuilder.appendQueryParameter("ma", garneNexIdentifier.getMachineReadableAbbreviation());
                        uriBuilder.appendQueryParameter("in", String.valueOf(garneNexIdentifier.isNorm()));
                        // nk and nt are left out when they are null, so the URI only carries the
                        // fields that are present.
                        if(garneNexIdentifier.getNormKey() != null) {
                            uriBuilder.appendQueryParameter("nk", garneNexIdentifier.getNormKey());
                        }
                        if(garneNexIdentifier.getNormTitle() != null) {
                            uriBuilder.appendQueryParameter("nt", garneNexIdentifier.getNormTitle());
                        }
                        myUri = uriBuilder.build();
                    }

                    final IconCompat ccicon = IconCompat.createWithResource(this, R.mipmap.pinning_shortcut_law_norm_icon);

                    final e0.i.e.b.a.a_2 builder = new e0.i.e.b.a.a_2(this, info.getId());
                    builder.b(info.getShortLabel());
                    builder.a(info.getLongLabel());
                    builder.a(ccicon);
                    builder.a(new Intent(Intent.ACTION_VIEW, android.net.Uri.EMPTY, this, MainActivity.class)
                            .setData(myUri));

                    shortcutsCompat.add(builder.a());

                    break;
                }
            }
        }

        // The update call is skipped when no pinned shortcut was converted.
        if(shortcutsCompat.size() > 0) {
            e0.i.e.b.c.a(this, shortcutsCompat);
        }

        Icon iconSearch;
        Icon iconBrateVik;
        Icon iconLaws;

        // Drawable icons are used before Android O, and mipmaps from O on.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.O) {
            iconSearch = Icon.createWithResource(this, R.drawable.app_shortcut_search_icon);
            iconBrateVik = Icon.createWithResource(this, R.drawable.app_shortcut_law_view_icon);
            iconLaws = Icon.createWithResource(this, R.drawable.app_shortcut_laws_icon);
        } else {
            iconSearch = Icon.createWithResource(this, R.mipmap.app_shortcut_search_icon);
            iconBrateVik = Icon.createWithResource(this, R.mipmap.app_shortcut_law_view_icon);
            iconLaws = Icon.createWithResource(this, R.mipmap.app_shortcut_laws_icon);
        }

        infoList.add(
                new ShortcutInfo.Builder(this, this.getString(R.string.app_shortcut_search_id))
                        .setLongLabel(this.getString(R.string.app_shortcut_search_label_long))
                        .setShortLabel(this.getString(R.string.app_shortcut_search_label_short))
                        .setIcon(iconSearch)
                        .setIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.EMPTY, this, MainActivity.class)
                                .setData(android.net.Uri.parse("lawdroid://search")))
                        .build()
        );

        infoList.add(
                new ShortcutInfo.Builder(this, getString(R.string.app_shortcut_law_view_id))
                        .setLongLabel(this.getString(R.string.app_shortcut_law_view_label_long))
                        .setShortLabel(this.getString(R.string.app_shortcut_law_view_label_short))
                        .setIcon(iconBrateVik)
                        .setIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.EMPTY, this, MainActivity.class)
                                .setData(android.net.Uri.parse("lawdroid://law_view")))
                        .build()
        );

        infoList.add(
                new ShortcutInfo.Builder(this, getString(R.string.app_shortcut_laws_id))
                        .setLongLabel(this.getString(R.string.app_shortcut_laws_label_long))
                        .setShortLabel(this.getString(R.string.app_shortcut_laws_label_short))
                        .setIcon(iconLaws)
                        .setIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.EMPTY, this, MainActivity.class)
                                .setData(android.net.Uri.parse("lawdroid://laws")))
                        .build()
        );

        // Adds or updates the three fixed dynamic shortcuts search, law_view and laws by their
        // resource ids.
        shortcutManager.addDynamicShortcuts(infoList);
    }

    /**
     * Reads a shortcut's JSON payload. Keys c, d, e, f and g are provider id, abbreviation, norm
     * flag, norm key and norm title. Returns null for null input or when the provider id or
     * abbreviation is missing or empty. Malformed JSON throws.
     */
    public final GarneNexIdentifier parseLaw(final String data) {
        if(data == null) {
            return null;
        }

        final GarneNexIdentifierImpl parsedLawId = new GarneNexIdentifierImpl();

        final s jsonObj = t.a(data).h();
        if(jsonObj.b("c")) {
            parsedLawId.setProviderId(jsonObj.a("c").l());
        } if(jsonObj.b("d")) {
            parsedLawId.setMachineReadableAbbreviation(jsonObj.a("d").l());
        } if(jsonObj.b("e")) {
            parsedLawId.setNorm(jsonObj.a("e").c());
        } if(jsonObj.b("f")) {
            parsedLawId.setNormKey(jsonObj.a("f").l());
        } if(jsonObj.b("g")) {
            parsedLawId.setNormTitle(jsonObj.a("g").l());
        }

        // make sure all fields are valid
        if(parsedLawId.getProviderId() == null || parsedLawId.getProviderId().isEmpty()
                || parsedLawId.getMachineReadableAbbreviation() == null || parsedLawId.getMachineReadableAbbreviation().isEmpty()) {
            return null;
        }

        return parsedLawId;
    }


    /**
     * Channel ids are fixed strings. Changing one makes a new channel and leaves the old one
     * registered on the device.
     */
    public enum NotificationChannelType {
        AUTO_UPDATE("auto_update"),
        BACKUP_IMPORT("backup_import"),
        BACKUP_EXPORT("backup_export");

        public String channelId;

        NotificationChannelType(final String channelId) {
            this.channelId = channelId;
        }

        public String getChannelId() {
            return this.channelId;
        }
    }

}
