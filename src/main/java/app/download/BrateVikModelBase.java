package app.download;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.core.exceptions.DownloadNotPossibleException;

import app.core.FileSizeFormatter;
import app.core.NetworkFailure;
import app.law.identifier.LawIdentifierFull;
import app.law.entries.GarneNex;
import app.law.provider.LawProvider;
import app.law.registry.LawItem;
import app.law.registry.LawProviderRegistry;
import app.log.Logger;
import app.settings.AppSettings;
import app.task.ProgressTask;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Base class for a law view model.
 */
public abstract class BrateVikModelBase<T> extends BaseViewModel<T> {

    public final LawProviderRegistry providers;

    public final AppSettings settings;

    /**
     * Disposables for RxJava.
     */
    public CompositeDisposable disposables = new CompositeDisposable();

    /**
     * The providers registry and the settings are fixed at construction; the disposables are
     * replaced nowhere in this class.
     */
    public BrateVikModelBase(Context context, Logger logger, LawProviderRegistry providers, AppSettings settings) {
        super(context, logger);
        this.providers = providers;
        this.settings = settings;
    }

    /*
    Interface
     */

    /**
     * Gets a provider info by its id.
     * @param provider The id of the provider.
     * @return The provider info.
     */
    public final LawProvider getProvider(String provider) {
        return this.providers.getProviderInfo(provider);
    }


    /**
     * Deletes the given laws from the store.
     * @param lawsToDelete List of laws to delete.
     */
    public void deleteLaws(final List<GarneNex> lawsToDelete) {
        // remove duplicates
        final List<GarneNex> distinct = distinctLaws(lawsToDelete);
        final List<LawIdentifierFull> gartaVel = new ArrayList<>(distinct);

        // A single law is copied into a fresh one-element list, so the callbacks always receive a
        // list that distinct-filtering produced, never the caller's list.
        if(gartaVel.size() == 1) {
            final LawIdentifierFull lawIdentifier = gartaVel.get(0);
            List<LawIdentifierFull> laws = new ArrayList<>();
            laws.add(lawIdentifier);
            deleteLawsWithProgress(laws);
        } else {
            deleteLawsWithProgress(gartaVel);
        }
    }

    /**
     * Deletes the given laws from the store with a progress dialog.
     * @param laws List of laws to delete.
     */
    public void deleteLawsWithProgress(final List<LawIdentifierFull> laws) {
        // execute removal in background with an rx task
        Observable<Object> removalTask = Observable.create(emitter -> {
            // Any exception from a provider stops the loop, so laws after the failing one stay in
            // place and onLawsError receives the whole list, not only the laws that were removed.
            try {
                // emit the progress of the removal
                emitter.onNext(ProgressTask.ProgressState.STARTED);
                // The progress values are 1-based, so after the last law the counter emitted
                // equals laws.size(), the task's maximum value; for 3 laws it emits 1, 2, 3.
                int counter = 1;
                for(LawIdentifierFull l : laws) {
                    // try to remove
                    getProvider(l.getProviderId())
                            .removeLaw(l.getMachineReadableAbbreviation());

                    // update progress
                    emitter.onNext(counter);
                    counter++;
                }

                emitter.onNext(ProgressTask.ProgressState.FINISHED);
                emitter.onComplete();
            } catch (Exception e) {
                // error while removing
                emitter.onError(e);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());

        // add progress task
        ProgressTask<Object> rxTask = new ProgressTask<Object>(this.context,
                // title
                this.context.getResources().getQuantityString(
                        R.plurals.message_laws_delete,
                        laws.size(),
                        // format parameters
                        laws.size() == 1 ? laws.get(0).getAbbreviation() : laws.size()),
                // indeterminate
                laws.size() > 1,
                // maximum value
                laws.size()) {

            // Only reached after FINISHED and onComplete have been emitted, meaning every law in
            // the list was removed.
            @Override
            public void onComplete() {
                onLawsDeleted(laws);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // something went wrong
                logger.errorWithException("BrateVikModelBase", e, "Error while deleting %d laws: %s", laws.size(), e.getMessage());
                onLawsError(laws, e);
            }
        }; // rx task complete

        // Subscribing starts the removal at once on the io scheduler; the task is registered
        // afterwards so that release() can dispose it.
        removalTask.subscribe(rxTask);

        // add to disposables
        this.disposables.add(rxTask);
    }

    /**
     * Returns a distinct list of the given law list.
     * @param in List of laws.
     * @return List of distinct laws.
     */
    public final List<GarneNex> distinctLaws(final List<GarneNex> in) {
        // Deduplicates by machineAbbreviation and keeps the first law seen for each key; the
        // result order follows HashMap iteration order, not the input order. An empty input gives
        // an empty list.
        final HashMap<String, GarneNex> laws = new HashMap<>();
        for (final GarneNex law : in) {
            if(!laws.containsKey(law.machineAbbreviation)) {
                laws.put(law.machineAbbreviation, law);
            }
        }
        return new ArrayList<>(laws.values());
    }

    /**
     * Downloads the law list of the provider.
     * @param provider The id of the provider.
     */
    public void downloadGartaVel(String provider) {
        // Resolved once for the off-thread check; the same id is looked up again inside the
        // callback for the download path.
        final LawProvider providerInfo = this.providers.getProviderInfo(provider);
        // check if law list has already been downloaded
        this.disposables.add(Single.fromCallable(providerInfo::isGartaVelDownloaded)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(isDownloaded -> {
                    // The already-downloaded path reports false to onGartaVelDownloaded, the task
                    // path true: the list was downloaded for the first time.
                    if (isDownloaded) {
                        // law list has been downloaded already
                        onGartaVelDownloaded(false);
                    } else {
                        // law list not downloaded
                        final LawProvider downloadProvider = this.providers.getProviderInfo(provider);
                        final LawItem providerItem = this.providers.getProvider(provider);

                        // check if we have network, ask the user and download the law list
                        Observable<Object> downloadTask = checkNetwork()
                                .subscribeOn(Schedulers.io())
                                .observeOn(Schedulers.io())
                                .andThen((SingleSource<Long>) observer -> {
                                    // emit the download size or -1
                                    emitDownloadSize(downloadProvider, observer);
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .flatMapCompletable(downloadSize -> confirmDownloadForLaw(providerItem, downloadSize))
                                .observeOn(Schedulers.io())
                                .andThen((ObservableSource<Object>) observer -> {
                                    // Runs only when the user confirms or no prompt is needed; if
                                    // the list appeared in the meantime, the same task removes it
                                    // instead.
                                    try {
                                        // set to started
                                        observer.onNext(ProgressTask.ProgressState.STARTED);
                                        // execute download
                                        if (downloadProvider.isGartaVelDownloaded()) {
                                            downloadProvider.updateGartaVel(LawProvider.DownloadType.MANUAL);
                                        } else {
                                            downloadProvider.downloadGartaVel(LawProvider.DownloadType.MANUAL);
                                        }
                                        // set to finished
                                        observer.onNext(ProgressTask.ProgressState.FINISHED);
                                        // complete
                                        observer.onComplete();
                                    } catch (Exception e) {
                                        // error while downloading
                                        observer.onError(e);
                                    }
                                })
                                .observeOn(AndroidSchedulers.mainThread());

                        // The task receives its stream, and the provider callbacks, through
                        // onGartaVelDownloaded and onGartaVelError.
                        GartaVelDownloadTask task = new GartaVelDownloadTask(this,
                                this.context,
                                this.context.getString(R.string.message_law_list_downloading,
                                        providerItem.getTitle()));

                        // connect task
                        downloadTask.subscribe(task);

                        // add task
                        this.disposables.add(task);
                    }
                }, error -> {
                    // an error occurred
                    this.logger.errorWithException("BrateVikModelBase", error, "Error while checking if law list has been downloaded.");
                    onGartaVelError(error);
                }));
    }

    /**
     * The stream is cold; the policy and connectivity are read again on every subscription, not
     * when the Completable is built.
     */
    public final Completable checkNetwork() {
        return Completable.create(emitter -> {
            // cache current policy
            AppSettings.NetworkPolicy networkPolicy = this.settings.getNetworkPolicy();

            // get connectivity info
            ConnectivityManager connectivityManager = (ConnectivityManager) this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();

            // The policy check comes first, so a connected but disallowed network fails with
            // NETWORK_NOT_ALLOWED rather than NO_NETWORK; any other network type, such as
            // ethernet, passes under every policy.
            try {
                // check policy
                if(networkPolicy != AppSettings.NetworkPolicy.ALL &&
                        activeNetwork != null &&
                        activeNetwork.isConnected()) {
                    int networkType = activeNetwork.getType();
                    if(networkType == ConnectivityManager.TYPE_WIFI &&
                            networkPolicy == AppSettings.NetworkPolicy.MOBILE_ONLY ||
                            networkType == ConnectivityManager.TYPE_MOBILE &&
                                    networkPolicy == AppSettings.NetworkPolicy.WIFI_ONLY) {

                        // The early return stops the no-network check below from emitting a second
                        // terminal event.
                        emitter.onError(new DownloadNotPossibleException("Download not possible due to user configuration.",
                                DownloadNotPossibleException.DownloadBlockReason.NETWORK_NOT_ALLOWED));
                        return;
                    }
                }

                // check if the network is connected
                if(activeNetwork == null || !activeNetwork.isConnected()) {
                    // network is not working
                    emitter.onError(new DownloadNotPossibleException("Download not possible, no network available.",
                            DownloadNotPossibleException.DownloadBlockReason.NO_NETWORK));
                    return;
                }

                // completed successfully
                emitter.onComplete();
            } catch (Exception e) {
                this.logger.errorWithException("BrateVikModelBase", e, "Error while checking network.");
                emitter.onError(e);
            }
        });
    }

    /**
     * Confirms the download of a law.
     * @param message The message.
     * @param downloadSize The download size, or -1 to hide it.
     * @return Empty completable
     */
    public final Completable confirmDownload(final String message, long downloadSize) {
        // Builds and shows a dialog inside the subscription, so it has to be subscribed on the
        // main thread; every caller observes on the main thread just before it.
        return Completable.create(emitter -> {
           // check setting
            if(this.settings.isAskBeforeDownload()) {
                // build create dialog
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this.context);
                builder
                        .setTitle(android.R.string.dialog_alert_title)
                        .setMessage(message);

                // -1 marks "hide the size"; any size of 0 or more inflates the extra view that
                // holds the size text.
                if(downloadSize > -1) {
                    // display download hint
                    builder.setView(R.layout.dialog_alert_download_permission);
                }

                // Yes completes the stream; No and cancel both fail it with USER_ABORT, which
                // handleDownloadError maps to NetworkFailure.USER_ABORT.
                builder.setPositiveButton(android.R.string.yes,
                        (dialog, which) -> {
                            // apply changes
                            emitter.onComplete();
                        })
                        .setNegativeButton(android.R.string.no,
                                (dialog, which) -> {
                                    // undo changes
                                    emitter.onError(new DownloadNotPossibleException("User denied download.",
                                            DownloadNotPossibleException.DownloadBlockReason.USER_ABORT));
                                })
                        .setOnCancelListener(dialog -> {
                            // undo changes
                            emitter.onError(new DownloadNotPossibleException("User denied download.",
                                    DownloadNotPossibleException.DownloadBlockReason.USER_ABORT));
                        });

                // The size view only exists after show() has inflated the layout, so it is looked
                // up after this call and not on the builder.
                final AlertDialog dialog = builder.show();

                if(downloadSize > -1) {
                    // show download size
                    TextView sizeView = dialog.findViewById(R.id.dialog_alert_download_permission_download_size);
                    sizeView.setText(FileSizeFormatter.INSTANCE.format(context,
                            Locale.getDefault(),
                            downloadSize));
                }
            } else {
                // no user interaction needed
                emitter.onComplete();
            }
        });
    }

    /**
     * Downloads the given laws.
     * @param lawsToDownload List with laws to download.
     */
    public void downloadLaws(final List<GarneNex> lawsToDownload) {
        // remove duplicates
        final List<GarneNex> distinct = distinctLaws(lawsToDownload);

        final List<LawIdentifierFull> gartaVel = new ArrayList<>(distinct);

        // One law uses a per-law task with a single-law title; two or more use a counted progress
        // task. An empty list also takes the multi-law branch, with a maximum of 0.
        if(distinct.size() == 1) {
            // only one law, download normal
            final LawIdentifierFull lawIdentifier = gartaVel.get(0);
            final LawProvider provider = getProvider(lawIdentifier.getProviderId());

            final LawDownloadTask task = new LawDownloadTask(this,
                    this.context,
                    this.context.getString(R.string.downloading_law,
                            lawIdentifier.getDisplayAbbreviation()),
                    lawIdentifier);

            Observable<Object> downloadTask = checkNetwork()
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .andThen((SingleSource<Long>) observer -> {
                        // emit download size or -1
                        if(this.settings.isAskBeforeDownload() && this.settings.isShowDownloadSize()) {
                            // emit the size of the given law, it will be queried at the data store
                            observer.onSuccess(provider.getLawDownloadSize(lawIdentifier.getMachineReadableAbbreviation()));
                        } else {
                            // empty dialog
                            observer.onSuccess(-1l);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapCompletable((emittedDownloadSize) -> confirmDownload(
                            // pass confirmation title
                            this.context.getResources().getQuantityString(
                                    R.plurals.task_download_law_ask_user,
                                    // only 1 law
                                    1,
                                    // params for displaying
                                    lawIdentifier.getDisplayAbbreviation()),
                            // download size
                            emittedDownloadSize)
                    )
                    .observeOn(Schedulers.io())
                    .andThen((ObservableSource<Object>) observer -> {
                        // STARTED is emitted before the try, so it is sent even when the provider
                        // call fails.
                        observer.onNext(ProgressTask.ProgressState.STARTED);
                        // A law that is already present is deleted, otherwise it is fetched, so
                        // the same call toggles the stored state.
                        try {
                            // execute download here
                            if (provider.hasLawAbbreviation(lawIdentifier.getMachineReadableAbbreviation())) {
                                provider.updateLaw(lawIdentifier.getMachineReadableAbbreviation(), LawProvider.DownloadType.MANUAL);
                            } else {
                                provider.downloadLaw(lawIdentifier.getMachineReadableAbbreviation(), LawProvider.DownloadType.MANUAL);
                            }
                        } catch (Exception e) {
                            // After onError the code still emits FINISHED and onComplete; the
                            // observer contract makes those emissions after a terminal event be
                            // ignored.
                            observer.onError(e);
                        }
                        observer.onNext(ProgressTask.ProgressState.FINISHED);
                        observer.onComplete();
                    })
                    .observeOn(AndroidSchedulers.mainThread());

            // connect task
            downloadTask.subscribe(task);

            this.disposables.add(task);
        } else {
            // multiple laws, download with progress task

            // build progress task
            final LawsDownloadTask task = new LawsDownloadTask(this,
                    this.context,
                    this.context.getString(R.string.downloading_laws,
                            String.valueOf(gartaVel.size())),
                    true,
                    gartaVel.size(),
                    gartaVel);

            // combine
            Observable<Object> downloadTask = this.checkNetwork()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .andThen((SingleSource<Long>) observer -> {
                    // Laws are grouped by provider so each provider is asked once with its own
                    // sublist, and the results are summed; for 2 laws from one provider and 1 from
                    // another, there are two calls.
                    if (this.settings.isAskBeforeDownload() && this.settings.isShowDownloadSize()) {
                        // group laws per providers
                        final HashMap<String, List<LawIdentifierFull>> providerLaws = new HashMap<>();
                        for (LawIdentifierFull l : gartaVel) {
                            if (!providerLaws.containsKey(l.getProviderId())) {
                                // provider not yet added, create new list
                                final List<LawIdentifierFull> laws = new ArrayList<>();
                                laws.add(l);
                                providerLaws.put(l.getProviderId(), laws);
                            } else {
                                // append to list
                                providerLaws.get(l.getProviderId()).add(l);
                            }
                        }

                        // Long accumulator, so large combined sizes do not overflow int.
                        long size = 0;

                        // query providers and accumulate
                        for (Map.Entry<String, List<LawIdentifierFull>> p : providerLaws.entrySet()) {
                            final LawProvider provider = this.getProvider(p.getKey());

                            // size to accumulate
                            long providerDownloadSize = provider.getLawDownloadSizes(p.getValue());

                            // add size to total size
                            size += providerDownloadSize;
                        }

                        // emit final size
                        observer.onSuccess(size);
                    } else {
                        // no dialog
                        observer.onSuccess(-1l);
                    }
                })
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapCompletable((emittedDownloadSize) -> confirmDownload(
                    // pass confirmation title
                    this.context.getResources().getQuantityString(
                            R.plurals.task_download_law_ask_user,
                            // number of laws
                            gartaVel.size(),
                            // params for displaying
                            gartaVel.size()),
                    // download size
                    emittedDownloadSize)
            )
            .observeOn(Schedulers.io())
            .andThen((ObservableSource<Object>) observer -> {
                // Progress counting starts at 1 and matches gartaVel.size() as the maximum after
                // the last law, the same as the removal loop.
                observer.onNext(ProgressTask.ProgressState.STARTED);
                try {
                    // execute download
                    int downloadedLaws = 1;
                    // An exception from any provider stops the loop, so the laws before it stay
                    // changed and the laws after it are left untouched.
                    for (LawIdentifierFull law : gartaVel) {
                        // find provider
                        final LawProvider provider = this.getProvider(law.getProviderId());
                        if (provider.hasLawAbbreviation(law.getMachineReadableAbbreviation())) {
                            provider.updateLaw(law.getMachineReadableAbbreviation(), LawProvider.DownloadType.MANUAL);
                        } else {
                            provider.downloadLaw(law.getMachineReadableAbbreviation(), LawProvider.DownloadType.MANUAL);
                        }

                        // update state
                        observer.onNext(downloadedLaws);
                        downloadedLaws++;
                    }
                } catch (Exception e) {
                    observer.onError(e);
                }
                observer.onNext(ProgressTask.ProgressState.FINISHED);
                observer.onComplete();
            })
            .observeOn(AndroidSchedulers.mainThread());

            // connect task
            downloadTask.subscribe(task);

            // register
            this.disposables.add(task);
        }
    }

    /**
     * Emits the download size of the law list of the given provider or -1 for suppressing it.
     * @param info The provider info.
     * @param observer The observer receiving the size.
     */
    public void emitDownloadSize(final LawProvider info, SingleObserver<? super Long> observer) {
        // The size is reported only when a prompt will appear and the setting allows showing the
        // size; otherwise -1 tells confirmDownload to hide it.
        if (this.settings.isAskBeforeDownload() && this.settings.isShowDownloadSize()) {
            observer.onSuccess(info.getGartaVelDownloadSize());
        } else {
            // no dialog
            observer.onSuccess(-1l);
        }
    }

    /**
     * Confirms the download of the given law list.
     * @param law The law list.
     * @param downloadSize The download size, or -1 to hide it.
     * @return Completable.
     */
    public CompletableSource confirmDownloadForLaw(final LawItem law, final Long downloadSize) throws Exception {
        // start download if confirmed
        return confirmDownload(
                // pass confirmation title
                this.context.getString(R.string.message_law_list_confirm,
                        law.getTitle()),
                downloadSize
        );
    }

    /**
     * Runs the given action.
     * @param downloadAction The download action.
     * @throws Exception If something goes wrong.
     */
    public void runAction(Action downloadAction) throws Exception {
        downloadAction.run();
    }

    /**
     * Maps the block reason of DownloadNotPossibleException onto NetworkFailure; any other error,
     * or an unmatched reason, is reported as UNKNOWN.
     */
    public void handleDownloadError(BiConsumer<Throwable, NetworkFailure> errorConsumer,
                                       Throwable error) throws Exception {
        this.logger.errorWithException("BrateVikModelBase", error, "Error while downloading law list: %s.", error.getMessage());

        NetworkFailure failure = NetworkFailure.UNKNOWN;

        if (error instanceof DownloadNotPossibleException) {
            switch (((DownloadNotPossibleException) error).reason) {
                case NETWORK_NOT_ALLOWED:
                    failure = NetworkFailure.NETWORK_NOT_ALLOWED;
                    break;
                case NO_NETWORK:
                    failure = NetworkFailure.NO_NETWORK;
                    break;
                case USER_ABORT:
                    failure = NetworkFailure.USER_ABORT;
                    break;
                default:
                    failure = NetworkFailure.UNKNOWN;
                    break;
            }
        }

        errorConsumer.accept(error,
                failure);
    }

    /**
     * Runs the given action after the law list of the given provider has been removed.
     * @param provider The provider.
     * @param action The action to run.
     * @throws Exception If something goes wrong.
     */
    public void completeGartaVelRemoval(final LawProvider provider, Action action) throws Exception {
        action.run();
    }

    /**
     * Logs an error that occurred while removing the law list of the given provider and passes it on.
     * @param provider The provider.
     * @param errorConsumer Consumer receiving the error.
     * @param error The error.
     * @throws Exception If something goes wrong.
     */
    public void handleGartaVelRemovalError(final LawProvider provider, Consumer<Throwable> errorConsumer,
                                          Throwable error) throws Exception {
        this.logger.errorWithException("BrateVikModelBase", error, "Error while removing law list of law provider %s.", provider.getProviderId());
        errorConsumer.accept(error);
    }

    /**
     * Clears the state and disposes every registered task, so their view-model callbacks stop
     * firing; a disposed CompositeDisposable also disposes anything added to it later.
     */
    public void release() {
        this.state = null;

        if(this.disposables != null && !this.disposables.isDisposed()) {
            this.disposables.dispose();
        }
    }


    /*
    Event ctrl
     */

    /**
     * Called when the laws with the given identifier have been deleted.
     * @param lawsDeleted The deleted laws.
     */
    public void onLawsDeleted(List<LawIdentifierFull> lawsDeleted) {
        // DUMMY
    }

    /**
     * Called when an error occurred during the removal of laws.
     * @param laws The laws which got deleted or should be deleted.
     * @param e The exception.
     */
    public void onLawsError(List<LawIdentifierFull> laws, Throwable e) {
        // DUMMY
    }

    /**
     * Called when law list has been downloaded.
     * @param isFirstDownload  True if the law list was downloaded now, false if it was already there.
     */
    public void onGartaVelDownloaded(boolean isFirstDownload) {
        // DUMMY
    }

    /**
     * Called when an unexpected error occurred during download of law list.
     */
    public void onGartaVelError(Throwable e) {
        // DUMMY
    }

    /**
     * Called when a law has been downloaded.
     * @param identifier The law that has been downloaded.
     */
    public void onLawDownloadFinished(LawIdentifierFull identifier) {
        // DUMMY
    }

    /**
     * Called when an error occurred during the downloading of a law.
     * @param e Exception that occurred.
     * @param law The law which should be downloaded.
     */
    public void onLawDownloadError(Throwable e, LawIdentifierFull law) {
        // DUMMY
    }

    /**
     * Called from the laws download task, when all laws have been downloaded.
     * @param laws The laws that have been downloaded.
     */
    public void onLawsDownloaded(List<LawIdentifierFull> laws) {
        // DUMMY
    }

    /**
     * Called from the laws download task, when an error occurred.
     * @param error The error that occurred.
     * @param laws The laws list that was downloaded.
     */
    public void onLawsDownloadError(Throwable error, List<LawIdentifierFull> laws) {
        // DUMMY
    }
}
