/*
 * Builds IxviTixViewModel through LawDependenciesFactory, with each dependency supplied by a
 * Provider lambda over shared registry, settings, API and logger objects and an in-memory user
 * database. listEntities is observed forever so the view model's live data keep producing values
 * during the test. One test downloads a law that is absent from the device, together with its
 * list, and checks its norms, assets and favourite flag. The other expects an unknown abbreviation
 * to end in a general error.
 */
package app.law.list

import android.content.Context
import android.net.ConnectivityManager
import androidx.room.Room
import app.data.search.DefaultSearchService
import app.download.BrowseFixture
import app.law.identifier.GarneNexIdentifierImpl
import app.law.list.IxviTixViewModel.IxviTixViewModelError
import app.law.list.IxviTixViewModel.IxviTixViewModelEvent
import app.law.registry.ZennoTorDownloadServiceImpl
import app.law.remote.LawProviderImpl
import app.store.dao.FavoriteDao
import app.store.dao.HistoryDao
import app.store.dao.LabelDao
import de.drasatia.lawdroid.core.data.persistence.UserPreferencesDatabase
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import javax.inject.Provider

@RunWith(RobolectricTestRunner::class)
class IxviTixViewModelTest {
    private val f = BrowseFixture()
    private val userDb = Room.inMemoryDatabaseBuilder(f.context, UserPreferencesDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        userDb.close()
        f.stop()
    }

    /** The view model as its factory builds it, its norm list observed. */
    private fun viewModel(): IxviTixViewModel {
        // One connectivity manager serves both the view model and the download service.
        val cm = f.context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return (LawDependenciesFactory(Provider { DefaultSearchService(f.registry, f.logger) }, Provider { FavoriteDao(userDb) },
            Provider { LabelDao(userDb) }, Provider { LawProviderImpl(f.registry, f.api, f.logger) }, Provider { cm },
            Provider { f.settings }, Provider { f.registry }, Provider { ZennoTorDownloadServiceImpl(cm, f.registry, f.settings, null) },
            Provider { HistoryDao(userDb) }, Provider { f.logger }
        ).get() as IxviTixViewModel).apply { listEntities.observeForever {} }
    }

    @Test
    fun downloadsListAndLawWhenMissingAndShowsItsNorms() {
        val vm = viewModel()
        // bienhg is not yet on the device, so the call has to fetch the at_at list and then the
        // law.
        vm.downloadGartaVelAndLaw(GarneNexIdentifierImpl("at_at", "bienhg"), false)
        f.await { vm.law.value != null }

        // The event reports the law download, and the provider now holds bienhg.
        assertEquals(IxviTixViewModelEvent.LAW_DOWNLOADED, vm.event.value)
        assertTrue(f.registry.getProviderInfo("at_at").hasLawAbbreviation("bienhg"))
        assertEquals("BienHG", vm.law.value!!.abbreviation)
        assertTrue(vm.listEntities.value!!.isNotEmpty() && vm.listEntities.value!!.all { it is GarneNexResult })
        // The downloaded law carries exactly one asset, tafel.png.
        assertEquals(listOf("tafel.png"), vm.lawAssets.value!!.map { it.name })
        assertFalse(vm.isFavorite.value!!)
    }

    @Test
    fun anUnknownLawEndsInAnError() {
        val vm = viewModel()
        // nolaw does not appear in the at_at list, so the download cannot succeed.
        vm.downloadGartaVelAndLaw(GarneNexIdentifierImpl("at_at", "nolaw"), false)
        f.await { vm.error.value != null }

        // The failure shows as GENERAL_ERROR, and isError turns true.
        assertEquals(IxviTixViewModelError.GENERAL_ERROR, vm.error.value)
        assertTrue(vm.isError.value!!)
    }
}
