/*
 * Runs a background update of downloaded law data under WorkManager, and schedules or cancels that
 * work as one periodic job. doWork first pulls its collaborators from the application component
 * into the public fields. It then decides from the network policy setting and the
 * ignore-restrictions input whether the current connection may be used. If so, it shows a progress
 * notification and works through each provider reporting isGartaVelDownloaded(), first calling
 * updateGartaVel and then downloading every law that getLaws returns. updateProgress and
 * updateProgressAndMessage both write to the single notification built in doWork. schedule reads
 * the auto-update preferences and hands them to scheduleWork, which either enqueues the periodic
 * request or cancels it by its unique name.
 */
package de.drasatia.lawdroid.jobs;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationCompat;
import androidx.navigation.NavDeepLinkBuilder;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import androidx.work.impl.WorkContinuationImpl;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.CancelWorkRunnable;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.activities.MainActivity;
import de.drasatia.lawdroid.at.R;

import app.settings.AppSettings;
import app.law.legacy.Refreshable;
import app.law.registry.LawProviderRegistry;
import app.law.provider.LawProvider;
import app.law.entity.LawEntity;
import app.di.providers.LawdroidComponent;
import app.log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class ZennoTorUpdateJob extends Worker {

    /** The log tag */
    private static final String TAG = "ZennoTorUpdateJob";

    /**
     * Used as the tag on the periodic request, and its text is the same as the literal unique work
     * name that scheduleWork replaces or cancels; the boot receiver looks up existing jobs by this
     * tag.
     */
    public static final String WORK_NAME = "ZennoTorUpdateJob";
    /**
     * Input data key. doWork treats only a Boolean value under it as set; a missing key or any
     * other type counts as false. When true, the network policy is bypassed, and a missing
     * connection ends in failure instead of retry.
     */
    public static final String JOBDATA_IGNORE_RESTRICTIONS = "ZennoTorUpdateJob_ignoreRestrictions";

    /**
     * This and the dependency fields below are assigned at the start of doWork from the
     * application component and stay null until then.
     */
    public Logger dataStore;

    public LawProviderRegistry lawProviders;

    public AppSettings updateSettings;

    public Refreshable upgradeHelper;

    public ConnectivityManager connectivityManager;

    public NotificationManager notificationManager;
    /** the notification to be shown for the update progress */
    public NotificationCompat.Builder progressNotification;

    /**
     * Updates the progress of the {@link #progressNotification}.
     * @param maxValue the maximum value that can be reached by the progress.
     * @param currentValue the current value of the progress.
     */
    public final void updateProgress(final int maxValue, final int currentValue) {
        // Calls made before doWork has built the notification, or on paths that never build it, do
        // nothing. Once the builder exists, notificationManager is already set, because doWork
        // resolves it first.
        if(this.progressNotification != null) {
            this.progressNotification.setProgress(maxValue, currentValue, false);
            // Notifying with the same id 333 every time replaces the one progress notification
            // instead of posting new ones.
            this.notificationManager.notify(333, this.progressNotification.build());
        }
    }

    /**
     * Like updateProgress, but it also replaces the text under the title; it is used for the
     * per-law counts and for the final success or error messages.
     */
    public final void updateProgressAndMessage(final int maxValue, final int currentValue, final String message) {
        if(this.progressNotification != null) {
            this.progressNotification.setProgress(maxValue, currentValue, false);
            this.progressNotification.setContentText(message);
            this.notificationManager.notify(333, this.progressNotification.build());
        }
    }

    public ZennoTorUpdateJob(Context appContext, WorkerParameters params) {
        super(appContext, params);
    }

    @Override
    public ListenableWorker.Result doWork() {

        // The application context must be the Lawdroid application, otherwise this cast throws
        // ClassCastException before any work starts.
        LawdroidComponent component = (LawdroidComponent) ((Lawdroid) getApplicationContext()).appComponent;
        dataStore = component.logger;
        this.lawProviders = component.lawProviderRegistryProvider.get();
        updateSettings = component.appSettingsProvider.get();
        upgradeHelper = component.refreshableProvider.get();
        connectivityManager = component.connectivityManagerProvider.get();
        this.notificationManager = component.notificationManagerProvider.get();

        Object dataRaw = getInputData().getKeyValueMap().get(JOBDATA_IGNORE_RESTRICTIONS);
        final boolean ignoreRestrictions = (dataRaw instanceof Boolean) ? (Boolean) dataRaw : false;

        AppSettings.NetworkPolicy allowedNetworkPolicy = updateSettings.getNetworkPolicy();

        // True when the policy allows every network or the caller asked to bypass the policy; in
        // both cases the network type is not checked.
        final boolean isAllowedToUpdate = (allowedNetworkPolicy == AppSettings.NetworkPolicy.ALL) || (ignoreRestrictions);
        boolean isAutoUpdateAllowedByPolicy = false;

        // May be null when there is no active network; each condition below tests for null before
        // using it.
        NetworkInfo networkInfo = this.connectivityManager.getActiveNetworkInfo();

        if(isAllowedToUpdate == false && networkInfo != null && networkInfo.isConnected()) {
            final int networkType = networkInfo.getType();
            // Only Wi-Fi under WIFI_ONLY or mobile under MOBILE_ONLY passes. For example, mobile
            // data under WIFI_ONLY gives false, and any other network type gives false under every
            // restricted policy.
            isAutoUpdateAllowedByPolicy = (networkType == ConnectivityManager.TYPE_WIFI && allowedNetworkPolicy == AppSettings.NetworkPolicy.WIFI_ONLY) ||
                    (networkType == ConnectivityManager.TYPE_MOBILE && allowedNetworkPolicy == AppSettings.NetworkPolicy.MOBILE_ONLY);
        } else {
            // Also reached when there is no connection, but the check below still requires a
            // connected network, so that case goes to the retry or failure branch.
            isAutoUpdateAllowedByPolicy = true;
        }

        // check if any network connection is available
        if( networkInfo != null && networkInfo.isConnected() &&
                (isAllowedToUpdate || isAutoUpdateAllowedByPolicy)) {
            /*
            * Initialize the notification builder
            */
            // create the initial progress notification
            progressNotification = new NotificationCompat.Builder(getApplicationContext(), Lawdroid.NotificationChannelType.AUTO_UPDATE.channelId);
            progressNotification.setSmallIcon(R.drawable.ic_file_download_white_24dp);
            progressNotification.setCategory("service");
            progressNotification.setPriority(-1);
            progressNotification.setContentTitle(getApplicationContext().getString(R.string.not_law_update_service_updating_title));
            progressNotification.setTicker(getApplicationContext().getString(R.string.not_law_update_service_updating_ticker));
            // The bar stays indeterminate until the laws of all selected providers have been
            // counted.
            progressNotification.setProgress(0, 0, true);

            // add pending intent for notification
            NavDeepLinkBuilder ndBuilder = new NavDeepLinkBuilder(getApplicationContext());
            ndBuilder.setComponentName(MainActivity.class);
            ndBuilder.setGraph(R.navigation.main);
            ndBuilder.setDestination(R.id.dashboardOverviewFragment);
            // Tapping the notification opens MainActivity at the dashboard overview destination of
            // the main navigation graph.
            PendingIntent pendingIntent = ndBuilder.createPendingIntent();
            progressNotification.setContentIntent(pendingIntent);

            // update progress
            this.notificationManager.notify(333, progressNotification.build());

            try {
                // Storage for every registered provider is set up before any provider is queried
                // or updated below.
                initializeProviderStorages(getApplicationContext(), this.lawProviders);
            } catch (Exception e) {
                dataStore.errorFormat(TAG, "Error while initializing storage: %s. Aborting.", e.getMessage());
                this.updateProgressAndMessage(0, 0, getApplicationContext().getString(R.string.not_law_update_service_storage_error));
                // A storage error ends the run as success rather than retry, so WorkManager
                // applies no retry backoff; the user sees the error text in the notification
                // instead.
                return ListenableWorker.Result.success();
            }

            /*
            * check if the upgrade has been done
            */
            if(this.upgradeHelper.isEmpty() == false) {

                /*
                * gather the providers to download the laws for
                */
                final List<LawProvider> providersToUpdate = new ArrayList<>();

                // Only providers already reporting isGartaVelDownloaded() take part; this job
                // never downloads the others.
                for(final LawProvider provider : this.lawProviders.getAllProviderInfos()) {
                    if(provider.isGartaVelDownloaded()) {
                        providersToUpdate.add(provider);
                    }
                }

                // count 1 file for the law list and the number of laws
                int maxProgressValue = providersToUpdate.size();
                // numFails counts providers whose update step threw, and numDownloaded counts laws
                // fetched without an exception.
                int progress = 0;
                int numFails = 0;
                int numDownloadFails = 0;
                int numDownloaded = 0;
                int numLaws = 0;
                // calculate max progress
                for(final LawProvider provider : providersToUpdate) {
                    try {
                        // Example: two providers with 5 and 10 laws give maxProgressValue 2 + 15 =
                        // 17, one step per provider plus one per law.
                        final int numProviderLaws = provider.getLaws().size();
                        maxProgressValue += numProviderLaws;
                        numLaws += numProviderLaws;
                    } catch(Exception ex) {
                        dataStore.errorFormat(TAG, "Could not load law list of law provider %s. It is corrupted.", provider.getProviderId());
                        this.updateProgressAndMessage(0, 0, getApplicationContext().getString(R.string.not_law_update_service_law_list_corrupt_error));
                        // A single law list that cannot be loaded aborts the whole run before
                        // anything is updated, and the run is still reported as success.
                        return ListenableWorker.Result.success();
                    }
                }
                // Switches the bar from indeterminate to determinate, starting at 0.
                this.updateProgress(maxProgressValue, progress);

                for(final LawProvider provider : providersToUpdate) {
                    // Reset for each provider, so a provider whose update fails cannot reuse the
                    // previous provider's list.
                    List<LawEntity> lawsToUpdate = new ArrayList<>();
                    try {
                        if(provider.isGartaVelDownloaded()) {
                            // Every provider here passed isGartaVelDownloaded() when gathered, so
                            // this branch is the one normally taken; the else only runs if that
                            // state changed in between.
                            provider.updateGartaVel(LawProvider.DownloadType.AUTO_UPDATE);
                        } else {
                            provider.downloadGartaVel(LawProvider.DownloadType.AUTO_UPDATE);
                        }

                        // Laws are read again after the update, so their count can differ from the
                        // count used for maxProgressValue; the final notification sets progress to
                        // the maximum either way.
                        lawsToUpdate = provider.getLaws();
                        progress++;
                        this.updateProgress(maxProgressValue, progress);
                    } catch (Exception e) {
                        // A provider whose update throws is skipped together with all its laws,
                        // and its progress steps are never added.
                        numFails++;
                        continue;
                    }

                    for(final LawEntity lawToUpdate : lawsToUpdate) {
                        try {
                            // Each law download is independent, so one failure does not stop the
                            // remaining laws of the provider.
                            provider.downloadLaw(lawToUpdate, LawProvider.DownloadType.AUTO_UPDATE);
                            numDownloaded++;
                            progress++;
                            this.updateProgressAndMessage(maxProgressValue, progress,
                                    getApplicationContext().getString(R.string.not_law_update_service_update_count, progress, maxProgressValue));
                        } catch (Exception e) {
                            // A failed law does not advance the bar.
                            numDownloadFails++;
                        }
                    }
                }

                // Success needs at least one provider that updated and at least one downloaded
                // law. With no providers at all, 0 == 0 makes this false; two providers that both
                // failed, or every law download failing, also give false.
                final boolean taskSuccess = numFails != providersToUpdate.size() && numDownloaded > 0;

                // update progress
                if(!taskSuccess) {
                    this.updateProgressAndMessage(maxProgressValue, maxProgressValue,
                            getApplicationContext().getString(R.string.not_law_update_service_updating_content_finished_fail));
                } else {
                    // The last auto-update time is stored only on success, so a failed run leaves
                    // the previous value in place.
                    PreferenceManager
                            .getDefaultSharedPreferences(getApplicationContext())
                            .edit()
                            .putLong(
                                    this.getApplicationContext().getString(R.string.pref_autoupdate_last_auto_update),
                                    System.currentTimeMillis())
                            .apply();

                    // Plural form and shown number are both the count actually downloaded;
                    // e.g. 15 laws with 2 failures show 13.
                    String finishedText = String.format(
                            getApplicationContext().getResources().getQuantityString(R.plurals.not_law_update_service_updating_content_finished_ok, numDownloaded),
                            numDownloaded);
                    this.updateProgressAndMessage(maxProgressValue, maxProgressValue, finishedText);
                }

            } else {
                // Only logged; the run still returns success below.
                dataStore.error(TAG, "Upgrade has not been done yet. Aborting.");
            }
            // Every run that passed the network check ends as success, so WorkManager applies no
            // retry backoff to it.
            return ListenableWorker.Result.success();
        } else {
            // With ignoreRestrictions the result is failure, otherwise retry, so the two callers get
            // different outcomes when no allowed network is present.
            return ignoreRestrictions ? ListenableWorker.Result.failure() : ListenableWorker.Result.retry();
        }
    }

    /**
     * Initializes the storage for all law providers.
     * @param context the android context to get the external files directory from
     * @param lawProviders the registry to initialize the provider storages for
     * @throws Exception if something goes wrong
     * @throws IllegalStateException if the external storage is currently not available
     */
    private static void initializeProviderStorages(final Context context, final LawProviderRegistry lawProviders) throws Exception {
        // Get the storage to store the data
        File rootDir = context.getExternalFilesDir(null);

        // getExternalFilesDir returns null when shared storage is unavailable; doWork catches the
        // exception and shows the storage error.
        if(rootDir == null) {
            throw new IllegalStateException("Cannot initialize storage. GetExternalFilesDir() returned null.");
        }
        // prepare all law provider storages
        for(LawProvider lawProvider : lawProviders.getAllProviderInfos()) {
            // Each provider gets its own directory "zennotor_<providerId>" under the app's external
            // files directory.
            File providerStorage = new File(rootDir.getAbsolutePath() + File.separator
                    + "zennotor_" + lawProvider.getProviderId());

            // Runs for every registered provider, not only the ones doWork updates later.
            lawProvider.initialize(providerStorage);
        }
    }

    public static void schedule(Context context, WorkManager workManager) {
        // read settings
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);

        // The defaults are disabled, no asking, and interval "2", which falls into the 12-week
        // default branch of scheduleWork.
        boolean isAutoUpdateEnabled = preferences.getBoolean(context.getString(R.string.pref_autoupdate_enabled_key), false);
        boolean askBeforeAutoUpdate = preferences.getBoolean(context.getString(R.string.pref_download_ask_before_key), false);
        String updateInterval = preferences.getString(context.getString(R.string.pref_autoupdate_interval_key), "2");

        scheduleWork(context, workManager, isAutoUpdateEnabled, askBeforeAutoUpdate, updateInterval);
    }


    public static void scheduleWork(Context context, WorkManager workManager, boolean isAutoUpdateEnabled, boolean askBeforeAutoUpdate, String updateInterval) {

        // Work is enqueued only when auto update is enabled and the user does not want to be asked
        // first; every other combination cancels the existing work.
        if(isAutoUpdateEnabled && askBeforeAutoUpdate == false) {
            // get update interval
            int updateIntervalInt = Integer.valueOf(updateInterval);
            long intervalInMiliseconds;
            // Value 2 and any unknown value use 12 weeks. One week is 604,800,000 ms, and the
            // other cases multiply that by 4, 24 or 48.
            switch (updateIntervalInt) {
                case 0: {
                    // every week
                    intervalInMiliseconds = 1000L * 60 * 60 * 24 * 7;
                    break;
                }
                case 1: {
                    // every four weeks
                    intervalInMiliseconds = 1000L * 60 * 60 * 24 * 7 * 4;
                    break;
                }
                case 3: {
                    // every 24 weeks
                    intervalInMiliseconds = 1000L * 60 * 60 * 24 * 7 * 4 * 6;
                    break;
                }
                case 4: {
                    // every 48 weeks
                    intervalInMiliseconds = 1000L * 60 * 60 * 24 * 7 * 4 * 12;
                    break;
                }
                default: {
                    // every 12 weeks as default
                    intervalInMiliseconds = 1000L * 60 * 60 * 24 * 7 * 4 * 3;
                    break;
                }
            }

            PeriodicWorkRequest.Builder workRequestBuilder =
                    new PeriodicWorkRequest.Builder(ZennoTorUpdateJob.class, intervalInMiliseconds, TimeUnit.MILLISECONDS, (long)(0.8 * intervalInMiliseconds), TimeUnit.MILLISECONDS);
            // This tag is what the boot receiver queries to find an enqueued or running job.
            workRequestBuilder.addTag(WORK_NAME);
            PeriodicWorkRequest dataUpateWorkRequest = workRequestBuilder.build();

            // run a new updater task
            ExistingPeriodicWorkPolicy updateMethod = ExistingPeriodicWorkPolicy.REPLACE;
            // The WorkManager passed in must be the library's WorkManagerImpl, because both the
            // unique enqueue and the cancel below use it directly.
            WorkManagerImpl workManagerImpl = (WorkManagerImpl)workManager;
            // With REPLACE, scheduling again replaces the existing unique work named
            // "ZennoTorUpdateJob".
            ExistingWorkPolicy existingWorkPolicy = updateMethod == ExistingPeriodicWorkPolicy.KEEP ? ExistingWorkPolicy.KEEP : ExistingWorkPolicy.REPLACE;
            // The continuation holds the single periodic request and has no parent continuations.
            new WorkContinuationImpl(
                    workManagerImpl,
                    "ZennoTorUpdateJob",
                    existingWorkPolicy,
                    Collections.singletonList(dataUpateWorkRequest),
                    null
            ).enqueue();
        } else {
            // cancel task
            WorkManagerImpl workManagerImpl = (WorkManagerImpl)workManager;
            // Cancels all work under the unique name. The runnable goes to WorkManager's
            // background executor, so cancellation completes after this method has returned.
            CancelWorkRunnable cancelRunnable = CancelWorkRunnable.forName("ZennoTorUpdateJob", workManagerImpl, true);
            workManagerImpl.getWorkTaskExecutor().executeOnBackgroundThread(cancelRunnable);
        }
    }
}
