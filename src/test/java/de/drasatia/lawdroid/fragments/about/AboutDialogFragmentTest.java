/*
 * Opens the about dialog on a bare FragmentActivity and checks its version line and its about text
 * against fixed values.
 */
package de.drasatia.lawdroid.fragments.about;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import de.drasatia.lawdroid.at.R;

/** The about dialog names the installed version and says what the app does. */
@RunWith(RobolectricTestRunner.class)
public class AboutDialogFragmentTest {

    @Test
    public void showsTheVersionNameAndTheAboutText() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Sets the app's theme on the host before the dialog is shown, so the dialog is built
        // under it.
        activity.setTheme(R.style.AppTheme);
        AboutDialogFragment about = new AboutDialogFragment();
        about.show(activity.getSupportFragmentManager(), "about");
        // show() commits its transaction asynchronously. Idling the main looper creates the dialog
        // before requireDialog is called.
        ShadowLooper.idleMainLooper();

        TextView version = about.requireDialog().findViewById(R.id.fragment_dialog_about_version);
        // A literal string, so it has to follow the app's version name.
        assertEquals("Version 1.9.2", version.getText().toString());
        TextView text = about.requireDialog().findViewById(R.id.fragment_dialog_about_about);
        assertEquals(activity.getString(R.string.fragment_dialog_about_about_text), text.getText().toString());
    }
}
