/*
 * Builds the appearance screen from a preference resource and keeps three preferences in step with
 * the app. A night-mode checkbox drives AppCompat's default night mode, a text-zoom preference
 * shows its value in its summary, and a background-color list shows the chosen entry's label.
 * onCreatePreferences must inflate the resource before onActivityCreated looks the preferences up
 * by key. Change listeners act only while the fragment is added, and the stored values are applied
 * once at startup so that night mode and the summaries match them.
 */
package de.drasatia.lawdroid.fragments.settings;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.preference.CheckBoxPreference;
import androidx.preference.ListPreference;
import androidx.preference.Preference;

import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.preferences.WebViewTextZoomPreference;

import app.settings.data.BaseToolbarFragment;
import app.ui.textzoom.TextZoomFragment;

/**
 * Preference fragment for appearance settings.
 */
public final class AppearanceSettingsFragment extends BaseToolbarFragment {

    private CheckBoxPreference nightModePreference;

    private WebViewTextZoomPreference textZoomPreference;

    private ListPreference backgroundColorPreference;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        nightModePreference = (CheckBoxPreference) findPreference(getString(R.string.pref_night_mode_key));
        textZoomPreference = (WebViewTextZoomPreference) findPreference(getString(R.string.pref_norm_text_zoom_key));
        backgroundColorPreference = (ListPreference) findPreference(getString(R.string.pref_norm_background_color_key));

        // Returning true from each listener lets the new value be stored. The side effect is
        // skipped when the fragment is not added, because getString needs an attached context.
        nightModePreference.setOnPreferenceChangeListener((preference, newValue) -> {
            if(isAdded()) {
                applyNightMode((Boolean)newValue);
            }
            return true;
        });

        textZoomPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            if(isAdded()) {
                textZoomPreference.setSummary(getString(R.string.pref_norm_text_zoom_summary, String.valueOf(newValue)));
            }
            return true;
        });

        backgroundColorPreference.setOnPreferenceChangeListener((preference, newValue) -> {
            if (isAdded()) {
                onBackgroundColorChanged((String) newValue);
            }
            return true;
        });


        // Applying the stored state here makes night mode and the summaries correct on first
        // display, because the listeners fire only on later edits.
        applyNightMode(nightModePreference.isChecked());
        textZoomPreference.setSummary(getString(R.string.pref_norm_text_zoom_summary, String.valueOf(textZoomPreference.value)));
        updateBackgroundColorSummary(backgroundColorPreference.getValue());

    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences_appearance);
    }

    /**
     * A WebViewTextZoomPreference gets a custom TextZoomFragment dialog that carries the
     * preference key in its arguments. Every other dialog preference falls through to the default
     * handling. Setting this fragment as the target lets the dialog report back to it.
     */
    @Override
    public void onDisplayPreferenceDialog(Preference preference) {
        TextZoomFragment dialogFragment = null;
        if(preference instanceof WebViewTextZoomPreference) {
            String key = preference.getKey();
            dialogFragment = new TextZoomFragment();
            Bundle arguments = new Bundle();
            arguments.putString("key", key);
            dialogFragment.setArguments(arguments);
        }

        if(dialogFragment != null) {
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(this.getFragmentManager(),
                    "android.support.v7.preference.PreferenceFragment.DIALOG");
        } else {
            super.onDisplayPreferenceDialog(preference);
        }
    }

    private void applyNightMode(boolean isNightMode) {
        AppCompatDelegate.setDefaultNightMode(isNightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
    }

    private void onBackgroundColorChanged(String newColor) {
        updateBackgroundColorSummary(newColor);
    }

    /**
     * Maps a stored value to its display label. If the value is the second entry value,
     * findIndexOfValue gives 1 and the label at index 1 goes into the summary. The value must be
     * one of the list's entry values.
     */
    private void updateBackgroundColorSummary(String currentColor) {
        backgroundColorPreference.setSummary(getString(R.string.pref_norm_background_color_summary,
           backgroundColorPreference.getEntries()[backgroundColorPreference.findIndexOfValue(currentColor)]));
    }
}
