/*
 * Application subclass that wires the app together at process start. onCreate sets up logging,
 * builds and runs the dependency injection component, creates three law providers from the bundled
 * mirror list, registers them, and gives each provider its own external storage folder. It then
 * pushes stored settings into the history store, night mode, telemetry and notification channels.
 * It rewrites legacy pinned shortcuts into deep links, publishes three dynamic shortcuts, and
 * starts purchase queries whose results can flag a pending settings change. The injected fields
 * are shared by all of these steps, so injection must finish before any of them runs.
 */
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

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;
import androidx.work.Configuration;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.drasatia.lawdroid.activities.MainActivity;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase;
import de.drasatia.lawdroid.receiver.LawdroidBootCompletedAppStartedBroadcastReceiver;

import com.android.billingclient.api.Purchase;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import app.law.provider.LawProvider2;
import app.zennotor.sqlite.SQLiteLawProvider;
import app.store.dao.HistoryDao;
import app.settings.AppSettings;
import app.core.CountryCode;
import app.core.TextConstants;
import app.di.providers.AppComponent;
import app.di.providers.LawdroidComponent;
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
public final class Lawdroid extends MultiDexApplication implements Configuration.Provider {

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
    public LocalBroadcastManager broadcastManager;

    /**
     * The dependency injection component
     */
    public AppComponent appComponent;

    /**
     * The dependency injection component as the class whose members the callers read
     */
    public LawdroidComponent getAppComponent() {
        // The stored component is typed as AppComponent, so this downcast only succeeds because
        // onCreate stores the result of LawdroidComponent's builder. Calling this before onCreate
        // returns null.
        return (LawdroidComponent) this.appComponent;
    }

    static {
        // initial night mode until the settings are applied
        AppCompatDelegate.setDefaultNightMode(2);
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
         * Builds one SQLite-backed provider for each of the ids at_at, eu_pl and eu_sl, in that
         * fixed order. Each provider gets its mirror URLs from mirrors.json. The returned
         * LinkedHashMap keeps this insertion order, and onCreate registers the providers in it.
         */
        public Map<LawItem, LawProvider> createProviders(FileDownloader fileDownloader, Logger logger) {
            // preserve the ordering of the providers
            final Map<LawItem, LawProvider> map = new LinkedHashMap<>();

            // Maps a provider id to its parsed mirror URLs. If mirrors.json repeats an id, put
            // keeps only the last entry for it.
            Map<String, List<URL>> mirrorsByProviderId = new HashMap<>();

            // The mirror list is looked up in the APK assets first. Failures are swallowed here so
            // the class-loader resource can be tried as a fallback.
            InputStream inputStream = null;
            try {
                inputStream = this.context.getAssets().open("mirrors.json");
            } catch (IOException ignored) {
            }
            if (inputStream == null) {
                try {
                    inputStream = this.context.getClassLoader().getResourceAsStream("mirrors.json");
                } catch (Exception ignored) {
                }
            }

            // With neither source available, startup cannot continue: onCreate calls this factory
            // without a catch, so the exception ends application creation.
            if (inputStream == null) {
                throw new IllegalStateException("Cannot load mirrors.json");
            }

            // Expects a top-level JSON array of objects, each with a string "id" and an array
            // "mirrors" of URL strings. Any other shape makes Gson throw out of this method.
            for (final JsonElement jsonProvider : JsonParser.parseReader(new InputStreamReader(inputStream)).getAsJsonArray()) {
                final JsonObject providerObject = jsonProvider.getAsJsonObject();
                final String providerId = providerObject.get("id").getAsString();
                final List<URL> urlArr = new ArrayList<>();
                for (final JsonElement curElement : providerObject.get("mirrors").getAsJsonArray()) {
                    final String curUrlString = curElement.getAsString();
                    try {
                        final URL url = new URL(curUrlString);
                        urlArr.add(url);
                    } catch (Exception ex) {
                        // One malformed URL aborts the whole factory instead of skipping that
                        // mirror, and the cause is wrapped so the offending string appears in the
                        // message.
                        throw new IllegalStateException(String.format("Error while parsing url %s", curUrlString), ex);
                    }
                }

                mirrorsByProviderId.put(providerId, urlArr);
            }

            // create the providers manually
            final LawProvider2 atAtProvider = new LawProvider2("at_at", mirrorsByProviderId.get("at_at"), fileDownloader);
            // The same logger is set on both the provider and its file backup, so messages from
            // both layers go to the single logger built in configureLogging.
            atAtProvider.logger = logger;
            atAtProvider.fileBackup.Logger = logger;
            final LawProvider2 euPlProvider = new LawProvider2("eu_pl", mirrorsByProviderId.get("eu_pl"), fileDownloader);
            euPlProvider.logger = logger;
            euPlProvider.fileBackup.Logger = logger;
            final LawProvider2 euSlProvider = new LawProvider2("eu_sl", mirrorsByProviderId.get("eu_sl"), fileDownloader);
            euSlProvider.logger = logger;
            euSlProvider.fileBackup.Logger = logger;

            // add the providers to the map
            map.put(new GartaVelEntry(   "at_at",
                                        "AT",
                                        this.context.getString(R.string.law_provider_at_at),
                                        this.context.getString(R.string.law_provider_at_at),
                                        this.context.getString(R.string.law_provider_at_at_contents),
                                        null,
                                        false,
                                        true),
                     new SQLiteLawProvider(atAtProvider, this.dataSource, logger));

            map.put(new GartaVelEntry(   "eu_pl",
                                        "EU",
                                        this.context.getString(R.string.law_provider_eu_pl),
                                        this.context.getString(R.string.law_provider_eu_pl),
                                        this.context.getString(R.string.law_provider_eu_pl_contents),
                                        this.context.getString(R.string.law_provider_eu_pl_copyright),
                                        false,
                                        true),
                     new SQLiteLawProvider(euPlProvider, this.dataSource, logger));

            // This entry differs from the other two only in its seventh argument, true instead of
            // false, besides its id and string resources.
            map.put(new GartaVelEntry(   "eu_sl",
                                        "EU",
                                        this.context.getString(R.string.law_provider_eu_sl),
                                        this.context.getString(R.string.law_provider_eu_sl),
                                        this.context.getString(R.string.law_provider_eu_sl_contents),
                                        this.context.getString(R.string.law_provider_eu_sl_copyright),
                                        true,
                                        true),
                     new SQLiteLawProvider(euSlProvider, this.dataSource, logger));

            // The map keys carry the immutable metadata and the values are the providers that
            // serve that metadata. onCreate copies these pairs into the registry.
            return map;
        }
    }

    /**
     * WorkManager starts on demand with this configuration the first time the app asks for it.
     */
    @Override
    public Configuration getWorkManagerConfiguration() {
        // A default builder configuration applies WorkManager's stock settings with no custom
        // worker factory or executor.
        return new Configuration.Builder().build();
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installing MultiDex right after the base context is attached lets classes from secondary
        // dex files load on platforms without native multidex support.
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        // The order below matters: the logger must exist before the component builder receives it,
        // and injection must fill the fields before the database, registry, settings and billing
        // client are used.
        super.onCreate();

        // This assigns the logger field that is passed to the component builder, the downloader
        // and the providers, so it must run first.
        configureLogging();

        // initialize Android ads
        MobileAds.initialize(this, getString(R.string.ad_id_app));

        // initialize the dependency injection components
        final LawdroidComponent.Builder componentBuilder =
                (LawdroidComponent.Builder) LawdroidComponent.builder();
        componentBuilder.setContext(this.getApplicationContext());
        componentBuilder.setLawdroid(this);
        componentBuilder.setLogger(logger);
        // database, settings, providerRegistry, billingClient, settingsSyncer and broadcastManager
        // are never assigned in this class. They are only usable after the inject call that
        // follows fills them from this component.
        this.appComponent = componentBuilder.build();

        // initialize primary dagger injection
        ((LawdroidComponent) this.appComponent).inject(this);

        // initialize a file downloader
        final HashMap<String, String> clientProperties = new HashMap<>();
        // The property names come from TextConstants, while the values are fixed strings
        // identifying the app, its version and the platform. The downloader receives the whole
        // map.
        clientProperties.put(TextConstants.INSTANCE.decodeA(), "Lawdroid Android App");
        clientProperties.put(TextConstants.INSTANCE.decodeB(), "1.9.2 AT");
        clientProperties.put(TextConstants.INSTANCE.decodeC(), "Android");
        clientProperties.put(TextConstants.INSTANCE.decodeD(), TextConstants.INSTANCE.decodeE());
        // One downloader instance is shared by all three providers created in the factory.
        final FileDownloader simpleDownloader = new SimpleFileDownloader(logger, clientProperties);

        // get all the initialized law providers from the factory
        final Map<LawItem, LawProvider> providers =
                new ProviderFactory(
                        this,
                        this.database.lawEntityDao())
                    .createProviders(simpleDownloader, logger);

        // register all providers from the factory with their immutable meta information
        for(final Map.Entry<LawItem, LawProvider> pair : providers.entrySet()) {
            // Registration follows the factory's insertion order, so the registry receives at_at,
            // then eu_pl, then eu_sl.
            providerRegistry.registerProvider(pair.getKey(), pair.getValue());
        }

        // initialize local storage folders for the providers
        for(final LawProvider provider : providerRegistry.getAllProviderInfos()) {
            try {
                // The directory is looked up inside the loop, so every provider re-checks it. A
                // null result, for example when external storage is unavailable, fails only
                // through the catch below.
                final File filesPath = this.getExternalFilesDir(null);
                if (filesPath == null) {
                    throw new IllegalStateException("Cannot initialize storage. GetExternalFilesDir() returned null.");
                }

                // Each provider gets a subfolder named after its id. For example, provider at_at
                // uses <external files dir>/zennotor_at_at.
                provider.initialize(
                        new File(
                                filesPath.getAbsolutePath() + File.separator + "zennotor_" + provider.getProviderId())
                );
            } catch (Exception ex) {
                // A failure is logged and the loop continues, so one provider whose storage cannot
                // be initialized does not stop startup or the remaining providers.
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
        ShortcutManagerCompat.isRequestPinShortcutSupported(this);

        final IntentFilter appStartedFilter = new IntentFilter();
        appStartedFilter.addAction("de.drasatia.lawdroid.ACTION_APP_STARTED");
        // The receiver is registered before the broadcast is sent, because a receiver registered
        // afterwards would miss this one-time app-started intent.
        broadcastManager.registerReceiver(new LawdroidBootCompletedAppStartedBroadcastReceiver(), appStartedFilter);
        broadcastManager.sendBroadcast(new Intent("de.drasatia.lawdroid.ACTION_APP_STARTED"));
    }

    public final void configureTelemetry() {
        // Both flags are read from the injected settings, so this method needs injection to have
        // run.
        final boolean isAnalyticsEnabled = this.settings.isAnalyticsEnabled();
        final boolean isCrashlyticsEnabled = this.settings.isCrashlyticsEnabled();

        // enable firebase analytics if necessary
        if(isAnalyticsEnabled) {
            // Only the enabling direction is applied: a false setting makes no call here, so it
            // does not switch collection off.
            FirebaseAnalytics.getInstance(this).setAnalyticsCollectionEnabled(true);
        }

        // enable crashlytics if necessary
        if(isCrashlyticsEnabled) {
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }
    }

    public final void applyNightMode() {
        // The values are AppCompatDelegate's MODE_NIGHT_YES (2) and MODE_NIGHT_NO (1). The result
        // replaces the mode set in the static initializer once settings are available.
        final int nightModeMode = this.settings.isNightMode() ? 2 : 1;

        // switch mode to the initial state
        AppCompatDelegate.setDefaultNightMode(nightModeMode);
    }

    public final void createNotificationChannels() {
        // Notification channels exist only from API 26 on. Older versions skip this method
        // entirely and post notifications without a channel.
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
            // Auto-update uses low importance, while the two backup channels below use default
            // importance.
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

            // Calling this on every start is harmless, because an existing channel id is updated
            // rather than duplicated. The user's chosen importance is kept.
            mNotificationManager.createNotificationChannels(channelList);
        }
    }

    public final void applySettings() {
        // Copies the history switch and the maximum entry count from the settings into the history
        // store on each start.
        this.settingsSyncer.setHistoryEnabled(this.settings.isHistoryEnabled());
        this.settingsSyncer.setHistoryMaxEntries(this.settings.getHistoryMaxEntries());
    }

    public final void configureLogging() {
        // Only error and console output are enabled; trace and file output are switched off.
        logger = new AndroidLogger();
        logger.setTraceEnabled(false);
        logger.setFileEnabled(false);
        logger.setErrorEnabled(true);
        logger.setConsoleEnabled(true);
    }

    public final void handlePurchases(final List<? extends Purchase> purchases) {
        // Any purchase whose SKU list contains the no-ads subscription marks the settings as
        // having a pending change. Nothing here ever resets the flag, and several matching
        // purchases simply set it again.
        for(final Purchase nextPurchase : purchases) {
            if (nextPurchase.getSkus().contains("lawdroid_sub_no_ads")) {
                this.settings.setPendingChange(true);
            }
        }
    }

    public final void queryPurchases() {
        try {
            // Queries subscriptions first and then one-time in-app products. Both share one
            // listener type that forwards the results to handlePurchases.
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
            // An exception from the first query also skips the second, because both run inside the
            // same try block.
            logger.errorWithException("Lawdroid", ex, "Error while querying for in-app purchases.");
        }

        // Registering a listener after the initial queries makes later purchase updates pass
        // through the same handlePurchases logic.
        this.billingClient.addListener(purchases -> {
            purchases.size();
            Lawdroid.this.handlePurchases(purchases);
        });
    }

    public final void updateShortcuts() {
        // ShortcutManager exists from API 25 (N_MR1), so older versions get neither rewritten nor
        // dynamic shortcuts.
        if(android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.N_MR1) {
            // we need Android 7.1 Nougat for shortcuts
            return;
        }

        final ShortcutManager shortcutManager = this.getSystemService(ShortcutManager.class);
        final List<ShortcutInfo> infoList = new ArrayList<>();

        // update pinnable law shortcuts
        final List<ShortcutInfo> shortcuts = shortcutManager.getPinnedShortcuts();

        // Collects replacements for pinned shortcuts. Each replacement reuses the pinned
        // shortcut's id, so the update targets that existing pin.
        final List<ShortcutInfoCompat> shortcutsCompat = new ArrayList<>();

        // Pinned shortcuts that start LawActivity or BrateVikActivity directly are rewritten as
        // deep links to MainActivity. Only the first intent that converts is used per shortcut.
        for(final ShortcutInfo info : shortcuts) {
            // convert pinned law and law view shortcuts into deep link shortcuts
            for (final Intent intent : info.getIntents()) {
                // The class name is matched by substring, so any component whose name contains
                // LawActivity enters this branch. An intent lacking either extra falls through to
                // the shortcut's next intent.
                if(intent.getComponent().getClassName().contains("LawActivity")) {
                    if (intent.hasExtra("de.drasatia.lawdroid.zennoTor")
                            && intent.hasExtra("de.drasatia.lawdroid.lawDisplayName")
                        ) {

                        // identify a law
                        final String lawContents = intent.getStringExtra("de.drasatia.lawdroid.zennoTor");
                        final String lawDisplayName = intent.getStringExtra("de.drasatia.lawdroid.lawDisplayName");
                        final GarneNexIdentifier parsedLawIdent;
                        try {
                            parsedLawIdent = parseLaw(lawContents);
                            if (parsedLawIdent == null) {
                                // continue skips only this intent, not the whole shortcut, so a
                                // later intent of the same pinned shortcut can still be converted.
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
                            uriBuilder.appendQueryParameter("in", String.valueOf(false));
                            uriBuilder.appendQueryParameter("dn", lawDisplayName);
                            myUri = uriBuilder.build();
                        }

                        final IconCompat ccicon = IconCompat.createWithResource(this, R.mipmap.pinning_shortcut_law_icon);

                        // Keeping the pinned shortcut's id and labels means only its icon and
                        // intent change.
                        final ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(this, info.getId());
                        builder.setShortLabel(info.getShortLabel());
                        builder.setLongLabel(info.getLongLabel());
                        builder.setIcon(ccicon);
                        builder.setIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.EMPTY, this, MainActivity.class)
                                .setData(myUri));

                        shortcutsCompat.add(builder.build());

                        // Stops after the first converted intent, so each pinned shortcut yields
                        // at most one replacement.
                        break;
                    }
                } else if (intent.getComponent().getClassName().contains("BrateVikActivity")
                        && intent.hasExtra("BrateVikActivity.LAW_NORM_IDENTIFIER")
                    ) {
                    // The extra holds the same JSON format that parseLaw reads. Parsing failures
                    // or a null result skip to the next intent.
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
                        // Key and title are optional: a null value leaves its parameter out of the
                        // URI instead of writing the text "null".
                        if(garneNexIdentifier.getNormKey() != null) {
                            uriBuilder.appendQueryParameter("nk", garneNexIdentifier.getNormKey());
                        }
                        if(garneNexIdentifier.getNormTitle() != null) {
                            uriBuilder.appendQueryParameter("nt", garneNexIdentifier.getNormTitle());
                        }
                        myUri = uriBuilder.build();
                    }

                    final IconCompat ccicon = IconCompat.createWithResource(this, R.mipmap.pinning_shortcut_law_norm_icon);

                    final ShortcutInfoCompat.Builder builder = new ShortcutInfoCompat.Builder(this, info.getId());
                    builder.setShortLabel(info.getShortLabel());
                    builder.setLongLabel(info.getLongLabel());
                    builder.setIcon(ccicon);
                    builder.setIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.EMPTY, this, MainActivity.class)
                            .setData(myUri));

                    shortcutsCompat.add(builder.build());

                    break;
                }
            }
        }

        // The update is issued only when at least one pinned shortcut was converted.
        if(shortcutsCompat.size() > 0) {
            ShortcutManagerCompat.updateShortcuts(this, shortcutsCompat);
        }

        Icon iconSearch;
        Icon iconBrateVik;
        Icon iconLaws;

        // Below API 26 plain drawables are used, while API 26 and later take the mipmap variants.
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

        // Re-adding on every start updates any existing dynamic shortcuts with the same ids
        // instead of duplicating them.
        shortcutManager.addDynamicShortcuts(infoList);
    }

    /**
     * Reads a law identifier from a compact JSON object. Key c is the provider id, d the
     * abbreviation, e the norm flag, f the norm key and g the norm title. Null input returns null,
     * and malformed JSON or wrong value types throw, which both callers catch.
     */
    public final GarneNexIdentifier parseLaw(final String data) {
        if(data == null) {
            return null;
        }

        final GarneNexIdentifierImpl parsedLawId = new GarneNexIdentifierImpl();

        final JsonObject jsonObj = JsonParser.parseString(data).getAsJsonObject();
        // Each key is tested independently, despite sharing lines with the closing braces, so any
        // subset of the five keys may be present.
        if(jsonObj.has("c")) {
            parsedLawId.setProviderId(jsonObj.get("c").getAsString());
        } if(jsonObj.has("d")) {
            parsedLawId.setMachineReadableAbbreviation(jsonObj.get("d").getAsString());
        } if(jsonObj.has("e")) {
            parsedLawId.setNorm(jsonObj.get("e").getAsBoolean());
        } if(jsonObj.has("f")) {
            parsedLawId.setNormKey(jsonObj.get("f").getAsString());
        } if(jsonObj.has("g")) {
            parsedLawId.setNormTitle(jsonObj.get("g").getAsString());
        }

        // make sure all fields are valid
        if(parsedLawId.getProviderId() == null || parsedLawId.getProviderId().isEmpty()
                || parsedLawId.getMachineReadableAbbreviation() == null || parsedLawId.getMachineReadableAbbreviation().isEmpty()) {
            // An identifier without a non-empty provider id and abbreviation is rejected. For
            // example {"c":"at_at"} returns null, while the norm fields stay optional.
            return null;
        }

        return parsedLawId;
    }


    /**
     * Maps each notification channel to the fixed id used when the channel is created and when
     * notifications are posted to it.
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
