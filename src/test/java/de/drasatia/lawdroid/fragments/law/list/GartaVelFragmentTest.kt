package de.drasatia.lawdroid.fragments.law.list

import android.view.View
import android.os.Bundle
import app.gartavel.GartaVelViewModel
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.law.ScreenHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class GartaVelFragmentTest {
    private val host = ScreenHost()

    @After
    fun tearDown() = host.stop()

    private fun GartaVelFragment.rows() = getAdapter()!!.items.map { it as GartaVelViewModel.ListItem }

    @Test
    fun listsTheProvidersLawsAndOpensATappedLaw() {
        val fragment = host.show(R.id.gartaVelFragment, Bundle().apply { putString("initialLawProviderId", "at_at") }) as GartaVelFragment
        host.await { fragment.rows().any { it.lawEntity != null } && fragment.rows().first().trendingLaws != null }

        assertEquals(listOf("BienHG", "GartenO"), fragment.rows().mapNotNull { it.lawEntity?.abbreviation })
        val lawRow = fragment.rows().indexOfFirst { it.lawEntity?.abbreviation == "GartenO" }
        fragment.getAdapter()!!.onItemClickListener!!.invoke(View(host.activity), lawRow)
        host.idle()
        assertEquals(R.id.ixviTix, host.nav.currentDestination!!.id)
    }
}
