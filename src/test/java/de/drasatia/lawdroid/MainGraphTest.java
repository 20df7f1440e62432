/*
 * Checks the deep links of navigation graph main without running the real screens. A
 * FragmentFactory hands out a plain DialogFragment for every destination. A NavHostFragment
 * receives the graph, and go navigates to a link, idles the main looper and returns the arguments
 * of the destination reached. The test covers the three shortcut links, which carry no arguments,
 * and two built links, for a law and for a norm, whose query parameters must arrive in the
 * generated argument classes.
 */
package de.drasatia.lawdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bratevik.viewmodel.BrateVikFragmentArgs;
import app.gartavel.GartaVelFragmentArgs;
import app.law.list.IxviTixArgs;
import de.drasatia.lawdroid.at.R;

/** The graph "main" as MainActivity sets it on its nav host: its deep links. */
@RunWith(RobolectricTestRunner.class)
public class MainGraphTest {
    private NavController nav;

    @Before
    public void setUp() {
        // The activity is built up to resumed so that its fragment manager can commit at once.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The graph's screens need the whole app; each destination gets an empty fragment here.
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                // A DialogFragment fits both kinds of destination: plain fragment destinations
                // accept any Fragment, and dialog destinations need a DialogFragment.
                return new DialogFragment();
            }
        });
        NavHostFragment host = new NavHostFragment();
        // commitNow attaches the host synchronously, so getNavController works on the next line;
        // setPrimaryNavigationFragment lets the host handle back.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, host).setPrimaryNavigationFragment(host).commitNow();
        nav = host.getNavController();
        nav.setGraph(nav.getNavInflater().inflate(R.navigation.main), null);
        // Idling runs the pending transaction for the start destination before any test navigates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bundle go(Uri link, int destination) {
        nav.navigate(link);
        shadowOf(Looper.getMainLooper()).idle();
        // The destination is checked before the arguments are read, so a wrong link fails here
        // rather than in fromBundle.
        assertEquals(destination, nav.getCurrentDestination().getId());
        return nav.getCurrentBackStackEntry().getArguments();
    }

    @Test
    public void shortcutLinksOpenTheirScreens() {
        // The three dynamic shortcuts (Lawdroid.updateShortcuts).
        Bundle search = go(Uri.parse("lawdroid://search"), R.id.searchFragment);
        // The search shortcut carries no provider id at all, not even a null entry.
        assertFalse(search.containsKey("param_providerId"));
        assertNull(GartaVelFragmentArgs.fromBundle(go(Uri.parse("lawdroid://laws"), R.id.gartaVelFragment)).getInitialLawProviderId());
        BrateVikFragmentArgs empty = BrateVikFragmentArgs.fromBundle(go(Uri.parse("lawdroid://law_view"), R.id.brateVikFragment));
        // The bare law_view link opens the screen with neither an identifier nor a provider.
        assertNull(empty.getGarneNexIdentifier());
        assertNull(empty.getProviderId());

        // Old pinned shortcuts, rewritten the way Lawdroid builds them.
        Uri law = new Uri.Builder().scheme("lawdroid").authority("law").appendQueryParameter("pi", "at_at")
                .appendQueryParameter("ma", "abgb").appendQueryParameter("in", "false")
                .appendQueryParameter("dn", "Allgemeines bürgerliches Gesetzbuch & Co").build();
        // The display name contains an umlaut, spaces and an ampersand; Uri.Builder encodes them,
        // and the assertions below require them to come back unchanged.
        IxviTixArgs lawArgs = IxviTixArgs.fromBundle(go(law, R.id.ixviTix));
        assertEquals("at_at", lawArgs.getProviderId());
        assertEquals("abgb", lawArgs.getMachineReadableAbbreviation());
        assertEquals("Allgemeines bürgerliches Gesetzbuch & Co", lawArgs.getLawDisplayName());
        // The law link leads to the IxviTix screen as a law, not a norm, with no norm key.
        assertFalse(lawArgs.isNorm());
        assertNull(lawArgs.getNormKey());

        // Same pattern with authority law_view, which leads to BrateVik with the norm's key and
        // title filled in; the section sign in the title must survive encoding.
        Uri norm = new Uri.Builder().scheme("lawdroid").authority("law_view").appendQueryParameter("pi", "at_at")
                .appendQueryParameter("ma", "abgb").appendQueryParameter("in", "true")
                .appendQueryParameter("nk", "p5").appendQueryParameter("nt", "§ 5").build();
        BrateVikFragmentArgs normArgs = BrateVikFragmentArgs.fromBundle(go(norm, R.id.brateVikFragment));
        assertEquals("at_at", normArgs.getProviderId());
        assertEquals("abgb", normArgs.getMachineReadableAbbreviation());
        assertTrue(normArgs.isNorm());
        assertEquals("p5", normArgs.getNormKey());
        assertEquals("§ 5", normArgs.getNormTitle());
    }
}
