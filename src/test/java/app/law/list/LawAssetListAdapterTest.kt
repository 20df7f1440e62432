/*
 * Creates a LawAssetListAdapter for one asset and creates and binds a row under a FrameLayout
 * parent. It then checks through the data binding that the row's image view shows exactly the
 * drawable that the binding holds.
 */
package app.law.list

import android.widget.FrameLayout
import app.databinding2.DrawableImageBinding
import app.law.identifier.LawRefImpl
import de.drasatia.lawdroid.at.R
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An asset row shows the placeholder the adapter assigns through the binding's variable. */
@RunWith(RobolectricTestRunner::class)
class LawAssetListAdapterTest {

    @Test
    fun assetRowShowsItsPlaceholder() {
        val app = RuntimeEnvironment.getApplication()
        // The row is inflated in the application's context, so the theme is set on the application
        // first.
        app.setTheme(R.style.AppTheme)
        // The asset's path does not exist, so the row can only show what the adapter itself
        // supplies.
        val adapter = LawAssetListAdapter(64, listOf(LawRefImpl("Anlage 1", "/nowhere/anlage1.txt", "text/plain", 1L)))
        val holder = adapter.onCreateViewHolder(FrameLayout(app), 0)
        adapter.onBindViewHolder(holder, 0)

        val binding: DrawableImageBinding = holder.binding
        assertNotNull(binding.drawable)
        // assertSame requires the very same instance, which shows the image view takes its
        // drawable from the binding variable.
        assertSame(binding.drawable, binding.imageView.drawable)
    }
}
