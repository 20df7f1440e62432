/*
 * Starts a LawServer on its default port before each test and stops it afterwards, then checks the
 * API built by ApiServiceProvider against it. Categories come back as an Rx source read with
 * blockingGet, while trending laws come back as a call run with execute, which exposes the
 * response code; an unknown provider gives 404.
 */
package app.di.providers

import android.content.Context
import app.log.Logger
import app.log.NoOpLogger
import java.io.File
import javax.inject.Provider
import lawserver.LawServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApiServiceProviderTest {

    private lateinit var server: LawServer

    @Before
    fun startServer() {
        // The data directory is a relative path, so it resolves against the working directory the
        // tests are run from.
        server = LawServer.start(LawServer.DEFAULT_PORT, File("stubs/lawserver/data"))
    }

    @After
    fun stopServer() = server.stop()

    @Test
    fun fetchesCategoriesAndTrendingLawsOfAProvider() {
        val context: Context = RuntimeEnvironment.getApplication()
        val api = ApiServiceProvider(Provider { context }, Provider<Logger> { NoOpLogger() }).get()

        val categories = api.getLawCategories("at_at").blockingGet()
        assertEquals(listOf("Natur und Garten", "Tiere"), categories.map { it.title })
        assertEquals("garteno", categories[0].laws[0].machineReadableAbbreviation)
        // Sub-categories are nested in their parent, each with its own law list.
        assertEquals("bienhg", categories[0].subCategories[0].laws[0].machineReadableAbbreviation)

        val trending = api.getTrendingLaws("eu_sl").execute()
        assertEquals(listOf("rllm", "vofh"), trending.body()!!.map { it.machineReadableAbbreviation })
        assertEquals(404, api.getTrendingLaws("xx_xx").execute().code())
    }
}
