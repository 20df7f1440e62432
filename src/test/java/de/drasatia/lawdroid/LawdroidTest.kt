package de.drasatia.lawdroid

import android.preference.PreferenceManager
import androidx.lifecycle.ViewModel
import androidx.room.Room
import app.backup.ui.BackupFragmentViewModel
import app.billing.ui.BillingFragmentViewModel
import app.bratevik.viewmodel.BrateVikFragmentViewModel
import app.garnenex.pager.GarneNexPagerViewModel
import app.gartavel.GartaVelViewModel
import app.ixvitix.factory.GarneNexFragmentViewModel
import app.law.list.IxviTixViewModel
import app.di.providers.LawdroidComponent
import app.download2.SimpleFileDownloader
import app.law.provider.LawProvider.DownloadType.MANUAL
import app.law.registry.LawProviderRegistryImpl
import app.log.AndroidLogger
import app.search.SearchViewModel
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.data.persistence.ZennoTorDatabase
import de.drasatia.lawdroid.fragments.backup.export.BackupExportConfigurationDialogFragmentViewModel
import de.drasatia.lawdroid.fragments.dashboard.overview.DashboardOverviewFragmentViewModel
import h.a.a.a.e.g.BackupConfiguration
import lawserver.LawServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** The app's start: the providers from mirrors.json and the dependency graph that Lawdroid builds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class LawdroidTest {
    private val app = RuntimeEnvironment.getApplication() as Lawdroid

    @Test
    fun providersFromTheMirrorListDownloadTheirLawListsFromTheirMirrors() {
        val db = Room.inMemoryDatabaseBuilder(app, ZennoTorDatabase::class.java).allowMainThreadQueries().build()
        val server = LawServer.start(LawServer.DEFAULT_PORT, File("stubs/lawserver/data"))
        try {
            val registry = LawProviderRegistryImpl()
            Lawdroid.ProviderFactory(app, db.lawEntityDao())
                .createProviders(SimpleFileDownloader(AndroidLogger(), mapOf()), AndroidLogger())
                .forEach { (info, provider) -> registry.registerProvider(info, provider) }
            val providers = registry.allProviderInfos
            assertEquals(listOf("at_at", "eu_pl", "eu_sl"), providers.map { it.providerId })
            providers.forEach {
                it.initialize(File(app.getExternalFilesDir(null), "test_" + it.providerId))
                it.downloadGartaVel(MANUAL)
                assertTrue(it.providerId, it.laws.isNotEmpty())
            }
        } finally {
            server.stop()
            db.close()
        }
    }

    @Test
    fun theComponentHandsOutTheRegistrySettingsAndViewModels() {
        val component = app.appComponent as LawdroidComponent
        assertSame(app.providerRegistry, component.lawProviderRegistryProvider.get())
        assertEquals(listOf("at_at", "eu_pl", "eu_sl"), app.providerRegistry.allProviderInfos.map { it.providerId })

        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString(app.getString(R.string.pref_history_max_entries_key), "25").commit()
        assertEquals(25, component.appSettingsProvider.get().historyMaxEntries)

        val factory = component.viewModelFactoryProvider.get()
        listOf<Class<out ViewModel>>(
            SearchViewModel::class.java,
            DashboardOverviewFragmentViewModel::class.java,
            IxviTixViewModel::class.java,
            GartaVelViewModel::class.java,
            GarneNexFragmentViewModel::class.java,
            GarneNexPagerViewModel::class.java,
            BrateVikFragmentViewModel::class.java,
            BackupFragmentViewModel::class.java,
            BackupExportConfigurationDialogFragmentViewModel::class.java,
            BackupConfiguration::class.java,
            BillingFragmentViewModel::class.java
        ).forEach { assertTrue(it.name, it.isInstance(factory.create(it))) }
    }
}
