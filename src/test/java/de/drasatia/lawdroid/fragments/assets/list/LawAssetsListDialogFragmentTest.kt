/*
 * Downloads a law that carries a file, opens its file list dialog and checks that tapping the file
 * hands it to another app. ScreenHost supplies the law download and the waiting, and it is stopped
 * after each test. A viewer activity for PNG files is registered on the package manager, so a view
 * intent for the file has a receiver.
 */
package de.drasatia.lawdroid.fragments.assets.list

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.View
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.core.data.extensions.GarneNexIdentifierParcelable
import de.drasatia.lawdroid.fragments.law.ScreenHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class LawAssetsListDialogFragmentTest {
    private val host = ScreenHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun listsTheLawsFilesAndOpensATappedOneWithAnotherApp() {
        // Fetches bienhg for at_at. Its one file, tafel.png, is what the list should show.
        host.download("at_at", "bienhg")
        val activity = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // an app that views PNG files
        val viewer = ComponentName("org.example.viewer", "org.example.viewer.View")
        shadowOf(activity.packageManager).addActivityIfNotPresent(viewer)
        // The filter answers ACTION_VIEW with the default category for image/png, the type the tap
        // is expected to send.
        shadowOf(activity.packageManager).addIntentFilterForActivity(viewer, IntentFilter(Intent.ACTION_VIEW).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addDataType("image/png")
        })

        val dialog = LawAssetsListDialogFragment()
        // The law to list, and the display name for the dialog.
        dialog.arguments = Bundle().apply {
            putParcelable("garneNexIdentifier", GarneNexIdentifierParcelable("at_at", "bienhg"))
            putString("lawDisplayName", "BienHG")
        }
        dialog.show(activity.supportFragmentManager, null)
        // Waits until the binding exists and the recycler view has an adapter before the adapter
        // is read.
        host.await { dialog.binding?.recyclerView?.adapter != null }
        val adapter = dialog.binding!!.recyclerView.adapter as app.assets.list.LawAssetsAdapter
        assertEquals(listOf("tafel.png"), (0 until adapter.itemCount).map { (adapter.getItem(it) as app.law.identifier.LawRef).name })

        // Only the position chooses the file, so a plain new View stands in as the clicked view.
        adapter.clickListener.onItemClick(View(activity), 0)
        // The tap starts a chooser, and the view intent travels inside it as EXTRA_INTENT.
        val chooser = shadowOf(activity).nextStartedActivity
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("image/png", view.type)
        // The file goes out as a content URI under the app's FileProvider authority, not as a file
        // path.
        assertEquals("content", view.data!!.scheme)
        assertEquals("de.drasatia.lawdroid.at.fileprovider", view.data!!.authority)
    }
}
