/*
 * Checks that IntroFragmentManager lists a slide until saveAndRefresh records it, and lists it
 * again only when the slide's registered version rises. Each call to manager builds a new
 * instance, so whatever saveAndRefresh stores must outlive the instance within the test's
 * application.
 */
package intro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Intro slides show once, and again only when their version rises. */
@RunWith(RobolectricTestRunner.class)
public class IntroFragmentManagerTest {

    /**
     * Registers two slides: the intro at fixed version 1 and the changelog at changelogVersion.
     */
    private IntroFragmentManager manager(int changelogVersion) {
        Application app = RuntimeEnvironment.getApplication();
        return new IntroFragmentManager(app, "INTRO_FRAGMENT_", null)
                .register(new IntroFragmentItem(Object.class, "app_intro_intro", 1))
                .register(new IntroFragmentItem(String.class, "app_intro_changelog", changelogVersion));
    }

    @Test
    public void slidesShowOnceAndAgainAfterAVersionRise() {
        IntroFragmentManager first = manager(5);
        assertEquals(2, first.getVisibleFragments().size());
        first.saveAndRefresh();
        assertFalse(first.hasVisibleFragments());

        // A new manager with unchanged versions shows nothing, so the saved state was read back.
        assertEquals(Collections.emptyList(), manager(5).getVisibleFragments());
        // Raising the changelog from 5 to 6 brings back that one slide, while the intro, still at
        // version 1, stays hidden.
        IntroFragmentManager updated = manager(6);
        assertEquals(1, updated.getVisibleFragments().size());
        assertEquals("app_intro_changelog", updated.getVisibleFragments().get(0).getId());
    }
}
