package app.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.databinding2.TwoLineTextBase;
import app.databinding2.TwoLineTextBinding;
import de.drasatia.lawdroid.at.R;

/** A layout inflated through DataBindingUtil reaches its binding through the app's mappers. */
@RunWith(RobolectricTestRunner.class)
public class LayoutBinderMapperTest {

    @Test
    public void inflatedBindingShowsItsVariables() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        TwoLineTextBase binding = DataBindingUtil.inflate(LayoutInflater.from(app), R.layout.item_list_law_norm, null, false);
        assertTrue(binding instanceof TwoLineTextBinding);

        binding.setTitle("§ 1");
        binding.setSubtitle("");
        binding.executePendingBindings();
        assertEquals("§ 1", binding.titleView.getText().toString());
        assertEquals(View.VISIBLE, binding.titleView.getVisibility());
        assertEquals(View.GONE, binding.subtitleView.getVisibility());

        binding.setSubtitle("Geltungsbereich");
        binding.executePendingBindings();
        assertEquals("Geltungsbereich", binding.subtitleView.getText().toString());
        assertEquals(View.VISIBLE, binding.subtitleView.getVisibility());
    }
}
