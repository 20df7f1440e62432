package de.drasatia.lawdroid.ui.preferences;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.preference.DialogPreference;

/**
 * Simple dialog preference to select the current text zoom of webview
 */
public final class WebViewTextZoomPreference extends DialogPreference {

    public String value;

    public WebViewTextZoomPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected Object onGetDefaultValue(TypedArray a, int index) {
        // A missing attribute gives null here, and the cast in onSetInitialValue accepts null.
        return a.getString(index);
    }

    @Override
    protected void onSetInitialValue(@Nullable Object defaultValue) {
        // The cast holds because onGetDefaultValue only returns a String or null.
        this.value = this.getPersistedString((String)defaultValue);
        this.persistString(value);
    }

    public WebViewTextZoomPreference(Context context, AttributeSet attrs, int defStyleAttr) {
        // Style resource 0 means no default style is applied.
        this(context, attrs, defStyleAttr, 0);
    }

    public WebViewTextZoomPreference(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 0);
    }

    public WebViewTextZoomPreference(Context context) {
        this(context, null);
    }

    // TextZoomFragment stores the chosen zoom through this
    @Override
    public boolean persistString(String value) {
        return super.persistString(value);
    }

    // layout shown inside the dialog
    @Override
    public int getDialogLayoutResource() {
        return de.drasatia.lawdroid.at.R.layout.preference_web_view_text_zoom;
    }
}
