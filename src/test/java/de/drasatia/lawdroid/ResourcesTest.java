package de.drasatia.lawdroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.law.registry.ResourceIds;
import app.res.prefs.PrefResourceIds;
import de.drasatia.lawdroid.at.R;
import de.drasatia.lawdroid.ui.ErrorView;

/** The resource pipeline: generated R, pinned ids, a layout inflated through a custom view. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedIdsReadTheirResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(R.string.pref_app_additional_settings, PrefResourceIds.pref_app_additional_settings);
        assertEquals("pref_app_additional_settings", app.getString(PrefResourceIds.pref_app_additional_settings));
        assertEquals(R.array.byte_suffixes, ResourceIds.byte_suffixes);
        assertEquals("KB", app.getResources().getStringArray(ResourceIds.byte_suffixes)[1]);
    }

    @Test
    public void errorViewInflatesItsLayout() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        ErrorView view = new ErrorView(app);
        view.setErrorMessage("Keine Verbindung");
        TextView message = view.findViewById(R.id.custom_view_error_message);
        assertNotNull(view.findViewById(R.id.custom_view_error_primary_action));
        assertEquals("Keine Verbindung", message.getText().toString());
    }
}
