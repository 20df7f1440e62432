/*
 * Checks, under Robolectric, that a LawProviderFragmentViewModel built on one BrowseFixture
 * downloads provider "at_at" and then reports its categories and trending laws. The Recorder keeps
 * the lists handed to it, the test waits on the fixture until both have arrived, and it then
 * checks the registry flag, both lists in order and the view model's two flags.
 */
package ui.lawprovider

import app.core.NetworkFailure
import app.download.BrowseFixture
import app.law.identifier.LawIdentifierFull
import app.law.remote.TrendingLawsRepository
import de.drasatia.lawdroid.core.data.entities.DalvoNor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LawProviderFragmentViewModelTest {
    private val f = BrowseFixture()

    @After
    fun tearDown() = f.stop()

    /**
     * Only the two load callbacks keep anything, and a field still null means that callback has
     * not run yet, which is what the wait below tests.
     */
    private class Recorder : LawProviderFragmentViewModel.Listener {
        var trending: List<LawIdentifierFull>? = null
        var categories: List<DalvoNor>? = null
        override fun onTrendingLoaded(trendingLaws: List<LawIdentifierFull>) { trending = trendingLaws }
        override fun onCategoriesLoaded(categories: List<DalvoNor>) { this.categories = categories }
        override fun onLoadingStarted() {}
        override fun onLoadFinished() {}
        override fun onLoadFailed() {}
        override fun onRefreshDone() {}
        override fun onError(failure: NetworkFailure) {}
        override fun onAction(action: LawProviderFragmentViewModel.ViewAction) {}
    }

    private fun viewModel(provider: String) = LawProviderFragmentViewModel(f.context, provider, f.registry, f.api,
        TrendingLawsRepository(f.api, f.registry, f.logger), f.settings, f.logger)

    @Test
    fun downloadsTheListThenLoadsCategoriesAndTrendingLaws() {
        val recorder = Recorder()
        val vm = viewModel("at_at").apply { state = recorder }
        vm.downloadGartaVel("at_at")
        // Returns once both lists are non-null, whichever callback comes first.
        f.await { recorder.trending != null && recorder.categories != null }

        assertTrue(f.registry.getProviderInfo("at_at").isGartaVelDownloaded)
        assertEquals(listOf("Natur und Garten", "Tiere"), recorder.categories!!.map { it.title })
        assertEquals(listOf("GartenO", "BienHG"), recorder.trending!!.map { it.abbreviation })
        assertTrue(vm.hasCategories.get() && vm.hasTrendingLaws.get())
    }
}
