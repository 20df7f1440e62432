/*
 * Shows OpenSourceLicensesDialog in a set-up FragmentActivity and reads back, through
 * Robolectric's WebView shadow, the last string given to loadData. Data that holds %20 but no
 * plain space shows the page was URL-encoded; decoding it with URLDecoder yields HTML that lists
 * the expected libraries and licence.
 */
package app.licenses;

import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.URLDecoder;

import de.drasatia.lawdroid.at.R;

/** The licences dialog shows assets/licenses.html, encoded so that loadData keeps it whole. */
@RunWith(RobolectricTestRunner.class)
public class OpenSourceLicensesDialogTest {

    @Test
    public void loadsTheLicencesPage() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the dialog is shown, so its layout is inflated with the app's
        // theme attributes.
        activity.setTheme(R.style.AppTheme);
        OpenSourceLicensesDialog dialog = new OpenSourceLicensesDialog();
        dialog.show(activity.getSupportFragmentManager(), "licenses");
        // Idling the main looper runs the pending fragment transaction, so requireDialog finds a
        // created dialog.
        ShadowLooper.idleMainLooper();

        WebView webView = dialog.requireDialog().findViewById(R.id.dialog_open_source_licenses_webview);
        String data = Shadows.shadowOf(webView).getLastLoadData().data;
        assertTrue(data.contains("%20") && !data.contains(" "));
        String html = URLDecoder.decode(data, "utf-8");
        assertTrue(html.contains("<li>RxJava 2, RxAndroid</li>"));
        assertTrue(html.contains("Apache License 2.0"));
    }
}
