/*
 * Adds the changelog slide to a bare themed activity. It checks that the heading is the heading
 * string formatted with the expected version, and that clicking the full-changelog view starts a
 * view intent for the changelog link resource.
 */
package app.intro;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import de.drasatia.lawdroid.at.R;

/** The changelog slide names the running version and opens the full changelog in a browser. */
@RunWith(RobolectricTestRunner.class)
public class ChangelogIntroFragmentTest {

    @Test
    public void showsTheVersionAndOpensTheFullChangelog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        ChangelogIntroFragment slide = new ChangelogIntroFragment();
        // commitNow attaches the slide at once, so requireView below returns its view.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, slide).commitNow();

        TextView heading = slide.requireView().findViewById(R.id.fragment_intro_changelog_heading);
        assertEquals(activity.getString(R.string.fragment_intro_changelog_heading, "1.9.2"), heading.getText().toString());

        slide.requireView().findViewById(R.id.fragment_intro_changelog_full_show).performClick();
        // Robolectric records started activities instead of launching them. This call returns the
        // intent the click produced.
        Intent browser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(activity.getString(R.string.fragment_intro_changelog_full_href), browser.getDataString());
    }
}
