/*
 * Builds the miscellaneous settings screen. It offers actions that delete the Firebase instance
 * ID, reset the Firebase Analytics data and show the open-source licenses, plus a summary that
 * displays the app version. Both Firebase actions run on RxJava's single-thread scheduler and
 * report success or failure as a snackbar on the main thread, and failures are also logged. Their
 * subscriptions go into the container that onCreate makes and onDestroy disposes. onAttach takes
 * the logger from the application component before onActivityCreated sets up the listeners that
 * use it.
 */
package de.drasatia.lawdroid.fragments.settings;

import android.content.Context;
import android.os.Bundle;

import androidx.preference.Preference;
import androidx.preference.PreferenceManager;

import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;

import app.settings.data.BaseToolbarFragment;
import app.di.providers.LawdroidComponent;
import app.licenses.OpenSourceLicensesDialog;
import app.settings.AppSettings;
import app.log.Logger;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Preference fragment for miscellaneous settings.
 */
public final class MiscSettingsFragment extends BaseToolbarFragment {

    private CompositeDisposable disposables;

    /**
     * The logger that records failures of the two Firebase actions.
     */
    private Logger analyticsRepository;

    private Preference deleteInstanceIdPreference;

    private Preference deleteAnalyticsPreference;

    private Preference appVersionPreference;

    private Preference openSourceLicensesPreference;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_misc);

        this.deleteInstanceIdPreference = findPreference(getString(R.string.pref_fa_delete_instance_id_key));
        this.deleteAnalyticsPreference = findPreference(getString(R.string.pref_fa_delete_analytics_data_key));
        this.appVersionPreference = findPreference(getString(R.string.pref_app_version_key));
        this.openSourceLicensesPreference = findPreference(getString(R.string.pref_open_source_licenses_key));

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        PreferenceManager.getDefaultSharedPreferences(getContext());
        // Deleting the instance ID runs on the single scheduler, which keeps the call off the main
        // thread. The result comes back on the main thread for the snackbar.
        deleteInstanceIdPreference.setOnPreferenceClickListener(preference -> {
            disposables.add(
                Completable.fromAction(() -> FirebaseInstanceId.getInstance().deleteInstanceId())
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                            if (getView() != null) {
                                Snackbar.make(getView(), R.string.message_firebase_instance_id_delete_success, Snackbar.LENGTH_SHORT).show();
                            }
                        }, e -> {
                            analyticsRepository.errorWithException("MiscSettingsFragment", e, "Error while resetting Firebase Instance ID: %s", e.getMessage());
                            if (getView() != null) {
                                Snackbar.make(getView(), R.string.message_firebase_instance_id_delete_error, Snackbar.LENGTH_LONG).show();
                            }
                        }
                    ));
            return true;
        });

        deleteAnalyticsPreference.setOnPreferenceClickListener(preference -> {
            disposables.add(
                Completable.fromAction(() -> {
                    // The user ID is cleared before the analytics data is reset, and both calls
                    // run in one action, so a failure in either shows the error snackbar.
                    FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
                    analytics.setUserId(null);
                    analytics.resetAnalyticsData();
                })
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(() -> {
                            if (getView() != null) {
                                Snackbar.make(getView(), R.string.message_firebase_analytics_delete_success, Snackbar.LENGTH_SHORT).show();
                            }
                        }, e -> {
                            analyticsRepository.errorWithException("MiscSettingsFragment", e, "Error while resetting Firebase Analytics and App Instance ID: %s", e.getMessage());
                            if (getView() != null) {
                                Snackbar.make(getView(), R.string.message_firebase_analytics_delete_error, Snackbar.LENGTH_LONG).show();
                            }
                        }
                    ));
            return true;
        });

        openSourceLicensesPreference.setOnPreferenceClickListener(preference -> {

            // The dialog is shown through the child fragment manager, so it belongs to this
            // fragment's own fragment stack.
            OpenSourceLicensesDialog dialog = new OpenSourceLicensesDialog();
            dialog.show(getChildFragmentManager(), "");
            return true;

        });
    }

    @Override
    public void onAttach(Context context) {
        LawdroidComponent lawdroidComponent = (LawdroidComponent) ((Lawdroid)context.getApplicationContext()).appComponent;

        AppSettings repository = lawdroidComponent.appSettingsProvider
                .get();
        analyticsRepository = lawdroidComponent.logger;
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pending Firebase operations are tracked here so onDestroy can cancel them; a callback
        // that comes after the view is gone shows no snackbar.
        disposables = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        // Subscriptions are disposed before super.onDestroy, so no pending Firebase callback runs
        // while or after the fragment is destroyed.
        if(disposables != null && !disposables.isDisposed()) {
            disposables.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // The version name of the installed package is read from the package manager on every
            // resume.
            appVersionPreference.setSummary(getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0).versionName);
        } catch (Exception ex) {
            // the version summary simply stays unset
        }
    }
}
