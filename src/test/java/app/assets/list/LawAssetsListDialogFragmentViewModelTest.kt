/*
 * Checks that the asset list view model reports the assets of a downloaded law through its
 * listener and sets the asset count. For a law that was never downloaded, it checks that the error
 * goes to the view model's logger and the count stays 0.
 */
package app.assets.list

import app.download.BrowseFixture
import app.law.entity.LawEntity
import app.law.identifier.GarneNexIdentifierImpl
import app.law.identifier.LawRef
import app.law.provider.LawProvider.DownloadType.MANUAL
import app.log.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LawAssetsListDialogFragmentViewModelTest {
    private val f = BrowseFixture()

    @After
    fun tearDown() = f.stop()

    @Test
    fun listsTheAssetsOfADownloadedLawAndSurvivesAMissingOne() {
        val provider = f.registry.getProviderInfo("at_at")
        provider.downloadGartaVel(MANUAL)
        // The provider's law list must be downloaded before a single law from it can be.
        provider.downloadLaw("bienhg", MANUAL)
        var assets: List<LawRef>? = null
        val vm = LawAssetsListDialogFragmentViewModel(f.context, f.registry, GarneNexIdentifierImpl("at_at", "bienhg"), f.logger)
        // The listener stores the loaded list, and that list becoming non-null is the signal the
        // test waits for.
        vm.state = LawAssetsListDialogFragmentViewModel.AssetsLoadedListener { _: LawEntity, loaded -> assets = loaded }
        f.await { assets != null }
        // The downloaded law has exactly one asset, and assetCount agrees with the list.
        assertEquals(listOf("tafel.png"), assets!!.map { it.name })
        assertEquals(1, vm.assetCount.get())

        // a law that is not there is logged through the view model's logger
        val errors = mutableListOf<Throwable>()
        // Kotlin delegation forwards every Logger call except errorWithException, which collects
        // the exception so the test can wait for it.
        val logger = object : Logger by f.logger {
            override fun errorWithException(tag: String, ex: Throwable, message: String, vararg items: Any?) { errors.add(ex) }
        }
        val missing = LawAssetsListDialogFragmentViewModel(f.context, f.registry, GarneNexIdentifierImpl("at_at", "nolaw"), logger)
        f.await { errors.isNotEmpty() }
        // No listener is set here; the count is read after the error has been logged.
        assertEquals(0, missing.assetCount.get())
    }
}
