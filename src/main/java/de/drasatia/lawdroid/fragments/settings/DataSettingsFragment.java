/*
 * Runs the data-maintenance actions of the settings screen: a forced law update through
 * WorkManager, deleting every downloaded law, deleting the law lists, clearing the BrateVik DAO
 * and rebuilding the full-text index. onAttach pulls the registry, DAO, database helper,
 * WorkManager and logger from the application component, and onCreate creates the disposable
 * container. onCreatePreferences binds the preferences, and onActivityCreated then gives them
 * click handlers. Each handler does its work off the main thread with RxJava, reports back on the
 * main thread and adds its subscription to the shared container, which onDestroy disposes.
 */
package de.drasatia.lawdroid.fragments.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import com.google.android.material.snackbar.Snackbar;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.jobs.ZennoTorUpdateJob;

import app.settings.data.BaseToolbarFragment;
import app.settings.data.DeleteZennoTorTask;
import app.settings.data.DeleteListsDataTask;
import app.settings.data.RebuildIndexTask;
import app.di.providers.LawdroidComponent;
import app.law.registry.LawProviderRegistry;
import app.law.provider.LawProvider;
import app.law.entity.LawEntity;
import app.store.dao.BrateVikDao;
import app.log.Logger;
import app.task.ProgressTask;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Preference fragment for data settings.
 */
public final class DataSettingsFragment extends BaseToolbarFragment {

    private Preference updateAllPreference;

    private Preference deleteAllPreference;

    private Preference deleteGartaVelPreference;

    private Preference deleteBrateVikPreference;

    private Preference rebuildIndexPreference;

    private LawProviderRegistry lawRepository;

    private BrateVikDao brateVikRepository;

    /**
     * Holds every running click subscription so that onDestroy can dispose them together. It is
     * created in onCreate, so it exists before any click handler can run.
     */
    private CompositeDisposable disposables;

    private SupportSQLiteOpenHelper database;

    private WorkManager workManager;

    public Logger logger;


    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_data);

        this.updateAllPreference = findPreference(getString(R.string.pref_data_update_all_key));
        this.deleteAllPreference = findPreference(getString(R.string.pref_data_delete_all_key));
        this.deleteGartaVelPreference = findPreference(getString(R.string.pref_law_list_delete_key));
        this.deleteBrateVikPreference = findPreference(getString(R.string.pref_law_view_delete_key));
        this.rebuildIndexPreference = findPreference(getString(R.string.pref_data_rebuild_index_key));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // First checks on a computation thread whether an update is already pending or running,
        // then enqueues the forced update on the main thread. An IllegalStateException from the
        // check skips the enqueue and goes to the error handler instead.
        updateAllPreference.setOnPreferenceClickListener(preference -> {

            disposables.add(
                Completable.fromAction(() -> {
                    // These blocking get() calls are why the check runs on a background scheduler
                    // rather than the main thread.
                    List<WorkInfo> forcedWorkInfos = this.workManager.getWorkInfosByTag("LawUpdateJobForced").get();
                    List<WorkInfo> regularWorkInfos = this.workManager.getWorkInfosByTag("ZennoTorUpdateJob").get();
                    // A forced update blocks a new one while it is enqueued or running, but a
                    // regular update blocks it only while running. A regular job waiting in the
                    // queue therefore does not stop a manual update.
                    for(WorkInfo workInfo : forcedWorkInfos) {
                        if(workInfo.getState() == WorkInfo.State.ENQUEUED || workInfo.getState() == WorkInfo.State.RUNNING) {
                            throw new IllegalStateException("ZennoTorUpdateJob already running.");
                        }
                    }
                    for(WorkInfo workInfo : regularWorkInfos) {
                        if(workInfo.getState() == WorkInfo.State.RUNNING) {
                            throw new IllegalStateException("ZennoTorUpdateJob already running.");
                        }
                    }
                })
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                        // The ignoreRestrictions flag goes into the request's input data, and the
                        // LawUpdateJobForced tag added below is the one the check above looks for
                        // on the next click.
                        Map<String, Object> map = new HashMap<>();
                        map.put("ZennoTorUpdateJob_ignoreRestrictions", true);
                        Data inputData = new Data(map);
                        Data.toByteArrayInternal(inputData);
                        OneTimeWorkRequest updateRequest = new OneTimeWorkRequest.Builder(ZennoTorUpdateJob.class)
                                .addTag("LawUpdateJobForced")
                                .setInputData(inputData)
                                .build();
                        this.workManager.enqueue(updateRequest);
                    }, (error) -> {
                        error.getMessage();
                        if (getView() != null) {
                            Snackbar.make(getView(), R.string.error_law_data_update_already_running, Snackbar.LENGTH_LONG)
                               .show();
                        }
                    }));

            return true;
        });

        // Emits STARTED, deletes the downloaded laws on an io thread and then emits FINISHED.
        // DeleteZennoTorTask receives these states on the main thread.
        deleteAllPreference.setOnPreferenceClickListener(preference -> {

            disposables.add(
                    Observable.create((ObservableEmitter<ProgressTask.ProgressState> emitter) -> {
                        emitter.onNext(ProgressTask.ProgressState.STARTED);
                        Exception failure = null;
                        for(LawProvider webRep : lawRepository.getAllProviderInfos()) {
                            // Only downloaded laws have data to delete; a provider without a law
                            // list has none.
                            if(!webRep.isGartaVelDownloaded()) {
                                continue;
                            }
                            for(LawEntity law : webRep.getLaws()) {
                                if(!webRep.isLawDownloaded(law)) {
                                    continue;
                                }
                                // Every downloaded law of every provider is deleted one at a
                                // time; a failed delete is reported after the others are done.
                                try {
                                    webRep.removeLaw(law);
                                } catch (Exception e) {
                                    // Only the first exception is kept. If two laws fail, the
                                    // first failure goes to onError, the second is dropped, and
                                    // FINISHED is never emitted.
                                    failure = failure == null ? e : failure;
                                }
                            }
                        }
                        if(failure != null) {
                            emitter.onError(failure);
                            return;
                        }
                        emitter.onNext(ProgressTask.ProgressState.FINISHED);
                        emitter.onComplete();
                    })
                     .subscribeOn(Schedulers.io())
                     .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DeleteZennoTorTask(this, getActivity(), getString(R.string.message_law_data_delete)))

            );
            return true;

        });
        // Follows the same STARTED and FINISHED pattern as deleting all laws, with
        // DeleteListsDataTask as the observer. An exception from removeGartaVel ends the stream at
        // once and leaves later providers untouched.
        deleteGartaVelPreference.setOnPreferenceClickListener(preference -> {
            disposables.add(
                Observable.create((ObservableEmitter<ProgressTask.ProgressState> emitter) -> {
                    emitter.onNext(ProgressTask.ProgressState.STARTED);
                    for(LawProvider webRep : lawRepository.getAllProviderInfos()) {
                        // Only the law lists of each provider are cleared here, not the laws
                        // themselves; a provider whose list was never downloaded has none.
                        if(webRep.isGartaVelDownloaded()) {
                            webRep.removeGartaVel();
                        }
                    }
                    emitter.onNext(ProgressTask.ProgressState.FINISHED);
                    emitter.onComplete();
                })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DeleteListsDataTask(this, getActivity(), getString(R.string.message_law_lists_data_delete)))
            );
            return true;
        });
        deleteBrateVikPreference.setOnPreferenceClickListener(preference -> {
            // Clearing runs on an io thread. Success shows a short snackbar, while failure is
            // logged through the logger and shown as a longer snackbar.
            disposables.add(Completable.fromAction(brateVikRepository::clearBrateVik)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            () -> {
                                if (getView() != null) {
                                    Snackbar.make(getView(), R.string.message_law_view_delete_success, Snackbar.LENGTH_SHORT).show();
                                }
                            },
                            e -> {
                                logger.errorWithException(
                                        "DataSettingsFragment",
                                        e,
                                        "Error while closing law view items: %s",
                                        e.getMessage()
                                );
                                if (getView() != null) {
                                    Snackbar.make(getView(), R.string.message_law_view_delete_error, Snackbar.LENGTH_LONG).show();
                                }
                            }));
            return true;
        });

        rebuildIndexPreference.setOnPreferenceClickListener(preference -> {
            disposables.add(
                    Observable.create((ObservableEmitter<ProgressTask.ProgressState> emitter) -> {
                        emitter.onNext(ProgressTask.ProgressState.STARTED);
                        // The statements come from a string-array resource and run in order inside
                        // one transaction, so either all of them take effect or none do.
                        String[] statements = getResources().getStringArray(R.array.sql_lawdroid_rebuild_fts_index);
                        final SupportSQLiteDatabase writable = database.getWritableDatabase();
                        try {
                            writable.beginTransaction();
                            for(String statement : statements) {
                                writable.execSQL(statement);
                            }
                            // Without setTransactionSuccessful, endTransaction in the finally
                            // block rolls back. An exception from any statement skips this call,
                            // undoes the earlier statements and then reaches the observer as an
                            // error.
                            writable.setTransactionSuccessful();
                        } finally {
                            writable.endTransaction();
                        }

                        emitter.onNext(ProgressTask.ProgressState.FINISHED);
                        emitter.onComplete();
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribeWith(new RebuildIndexTask(this, getActivity(), getString(R.string.message_data_rebuild_index)))

            );
            return true;
        });
    }

    @Override
    public void onAttach(Context context) {
        // Dependencies are taken before super.onAttach. The casts require the application to be
        // Lawdroid and its component to be a LawdroidComponent.
        final LawdroidComponent lawdroidComponent = (LawdroidComponent) ((Lawdroid) context.getApplicationContext()).appComponent;
        lawRepository = lawdroidComponent.lawProviderRegistryProvider.get();
        brateVikRepository = lawdroidComponent.brateVikDaoProvider.get();
        database = lawdroidComponent.bindOpenHelperFactoryProvider.get();
        workManager = lawdroidComponent.workManagerProvider.get();
        logger = lawdroidComponent.logger;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing cancels pending subscriptions so that no callback reaches the fragment after
        // it is destroyed.
        if(disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
    }
}
