package app.ui.textzoom;

import android.graphics.Color;
import android.view.View;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.law.entity.GarneNexEntity;
import app.law.html.HtmlDocument;
import app.settings.AppSettings;

import de.drasatia.lawdroid.Lawdroid;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.preferences.WebViewTextZoomPreference;

public final class TextZoomFragment extends androidx.preference.PreferenceDialogFragmentCompat {
    /**
     * The web view showing the sample text
     */
    public WebView webView;

    /**
     * The seek bar
     */
    public SeekBar seekBar;

    /**
     * The text view to show the value
     */
    public TextView zoomValueView;

    /**
     * On OK, saves the zoom the web view shows, not the seek bar position; Cancel keeps the stored
     * value. The value is written both as the preference value and as its string field.
     */
    @Override
    public void onDialogClosed(final boolean positiveResult) {
        if (!positiveResult) {
            return;
        }
        // get the current from the web view
        final int currentZoom = webView.getSettings().getTextZoom();
        // store new value
        final WebViewTextZoomPreference pref = (WebViewTextZoomPreference) getPreference();
        pref.callChangeListener(Integer.valueOf(currentZoom));
        // The value must stay a decimal integer string, because view creation parses it with
        // Integer.parseInt.
        pref.persistString(pref.value = String.valueOf(currentZoom));
    }

    /**
     * Custom function for view creation
     *
     * @param view The view
     */
    @Override
    public void onBindDialogView(View view) {
        super.onBindDialogView(view);
        final AppSettings settings = ((Lawdroid) getActivity().getApplication()).settings;
        this.webView = view.findViewById(R.id.preference_web_view_text_zoom_web_view);
        this.seekBar = view.findViewById(R.id.preference_web_view_text_zoom_seek_bar);
        this.zoomValueView = view.findViewById(R.id.preference_web_view_text_zoom_current_value);
        // generate dummy html
        final GarneNexEntity dummyEntity = new GarneNexEntity();
        dummyEntity.setSubtitle("Abc");
        // Throws NumberFormatException if the stored string is not an integer.
        final int currentStoredZoom = Integer.parseInt(((WebViewTextZoomPreference) this.getPreference()).value);
        // prepare web view
        webView.getSettings().setTextZoom(currentStoredZoom);
        // The sample page is built from a blank entity with only a short subtitle, so it shows
        // just the zoom effect.
        final HtmlDocument document = new HtmlDocument(dummyEntity, null);
        // Light text in night mode, so it stays readable on the transparent background set below.
        document.withTextColor(settings.isNightMode() ? "white" : "rgba(0,0,0,0.87)");
        webView.loadData(document.toHtml(), "text/html", "UTF-8");
        // Fully transparent, so the sample blends with the dialog theme.
        webView.setBackgroundColor(Color.TRANSPARENT);
        // prepare seek bar
        this.seekBar.setMax(500); // up to 500%
        this.seekBar.setProgress(currentStoredZoom);
        this.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
                // we want in steps of 10
                final int myProgress = Math.round((progress / 10) * 10);
                // Applied live to the sample; the value is persisted only when the dialog closes with OK.
                webView.getSettings().setTextZoom(myProgress);
                // update the correct text
                TextZoomFragment.this.zoomValueView.setText(TextZoomFragment.this.getString(R.string.preference_web_view_text_zoom_current_value, TextZoomFragment.this.webView.getSettings().getTextZoom()));
            }

            @Override
            public void onStartTrackingTouch(final SeekBar seekBar) {
                // not used
            }

            @Override
            public void onStopTrackingTouch(final SeekBar seekBar) {
                // not used
            }
        });
        // prepare the displayed values
        this.zoomValueView.setText(this.getString(R.string.preference_web_view_text_zoom_current_value, this.webView.getSettings().getTextZoom()));
    }
}
