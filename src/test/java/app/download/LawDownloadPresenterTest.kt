/*
 * Tests LawDownloadPresenter through an anonymous subclass built on a context wrapped in AppTheme.
 * Its DownloadView collects every error and message into one list, and the tests wait on that
 * list's size to know a download or delete has finished. The at_at GartaVel is downloaded when the
 * field is initialised, before garteno is looked up by abbreviation, and the BrowseFixture is
 * stopped after each test.
 */
package app.download

import android.preference.PreferenceManager
import android.view.ContextThemeWrapper
import app.law.entries.GarneNex
import app.law.provider.LawProvider.DownloadType.MANUAL
import de.drasatia.lawdroid.at.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The presenter-style law download that the favourites and label screens use. */
@RunWith(RobolectricTestRunner::class)
class LawDownloadPresenterTest {
    private val f = BrowseFixture()
    /**
     * apply runs downloadGartaVel during field initialisation, so each test starts with the at_at
     * GartaVel present.
     */
    private val provider = f.registry.getProviderInfo("at_at").apply { downloadGartaVel(MANUAL) }
    private val messages = mutableListOf<String>()
    /**
     * The presenter is subclassed anonymously with an empty body; ContextThemeWrapper gives it a
     * context with AppTheme applied.
     */
    private val presenter = object : LawDownloadPresenter<LawDownloadPresenter.DownloadView>(
        ContextThemeWrapper(f.context, R.style.AppTheme), f.logger, f.registry, f.settings) {}.apply {
        state = object : LawDownloadPresenter.DownloadView {
            override fun showDownloadedCount(count: Int) {}
            override fun showDeletedCount(count: Int) {}
            override fun showError(error: String) { messages.add(error) }
            override fun showMessage(message: String) { messages.add(message) }
        }
    }
    /**
     * Wraps the garteno law from the downloaded at_at GartaVel; the !! fails initialisation if it
     * is absent.
     */
    private val garteno = GarneNex(provider.getLawByAbbreviation("garteno")!!, null, null)

    @After
    fun tearDown() = f.stop()

    @Test
    fun downloadsThenDeletesALaw() {
        presenter.downloadLaws(listOf(garteno))
        // The first message marks the end of the download; its text is the singular form of the
        // plural resource with GartenO filled in.
        f.await { messages.isNotEmpty() }
        assertEquals(f.context.resources.getQuantityString(R.plurals.message_law_downloaded, 1, "GartenO"), messages.last())
        assertTrue(provider.hasLawAbbreviation("garteno"))

        presenter.deleteLaws(listOf(garteno))
        // Deleting adds a second message, so waiting for two entries means the delete has run.
        f.await { messages.size == 2 }
        assertFalse(provider.hasLawAbbreviation("garteno"))
    }

    @Test
    fun aDisallowedNetworkIsReported() {
        // Wi-Fi only; Robolectric's network is a mobile one
        PreferenceManager.getDefaultSharedPreferences(f.context).edit()
            .putString(f.context.getString(R.string.pref_download_networks_key), "1").commit()
        // The download is expected to be refused with an error naming GartenO, no local copy of
        // the law and a dialog left showing.
        presenter.downloadLaws(listOf(garteno))
        f.await { messages.isNotEmpty() }
        assertEquals(f.context.resources.getQuantityString(R.plurals.error_laws_download_network_not_allowed, 1, "GartenO"), messages.last())
        assertFalse(provider.hasLawAbbreviation("garteno"))
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }
}
