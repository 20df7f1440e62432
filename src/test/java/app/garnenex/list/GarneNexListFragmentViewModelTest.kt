/*
 * Drives the norm list view model with the test class as its view. The overridden callbacks record
 * the norms shown, the loaded position and each adjacent position, and the test checks them
 * against the law's rows Kauf, Teil, Miete, Erbe. The calls run in order: the view is attached,
 * the norms are loaded, the requested position is loaded, then four adjacent lookups follow.
 */
package app.garnenex.list

import android.util.Pair
import app.law.entity.GarneNexEntity
import app.law.entity.LawEntity
import app.reading.Reading
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The two-pane norm list: the law's norms, the requested norm's row, next and previous. */
@RunWith(RobolectricTestRunner::class)
class GarneNexListFragmentViewModelTest : GarneNexListFragmentViewModel.GarneNexListView {
    private val r = Reading()
    private val vm = GarneNexListFragmentViewModel(r.context, r.logger, r.registry, r.settings, r.identifier("abgb", "Miete"))
    private var shown: List<GarneNexEntity>? = null
    private var position: Pair<Int, Int>? = null
    private val adjacent = mutableListOf<Int>()

    override fun showNorms(lawEntity: LawEntity, norms: List<GarneNexEntity>) { shown = norms }
    override fun onPositionLoaded(position: Int, value: Int) { this.position = Pair(position, value) }
    override fun showAdjacentPosition(position: Int) { adjacent.add(position) }
    override fun showFilteredNorms(norms: List<GarneNexEntity>, category: String) {}

    /**
     * Runs one adjacent lookup and returns what it reported. The size taken before the call lets
     * the wait tell a new answer from an earlier one, even when two lookups report the same value.
     */
    private fun adjacent(from: Int, previous: Boolean): Int {
        val count = adjacent.size
        vm.getAdjacentPosition(from, previous)
        r.await { adjacent.size > count }
        return adjacent.last()
    }

    @After
    fun tearDown() = r.close()

    @Test
    fun theRequestedNormIsFoundAndNextPreviousSkipRowsWithoutText() {
        // The view is attached before the norms are delivered, so that showNorms records the list.
        vm.state = this
        vm.onNormsLoaded(vm.getGarneNexPair())
        assertEquals(listOf("Kauf", "Teil", "Miete", "Erbe"), shown!!.map { it.abbreviation })

        vm.loadGarneNexPosition(vm.args)
        r.await { position != null }
        // The requested Miete is found as row 2 of the four rows asserted above.
        assertEquals(Pair(2, 0), position)

        // From row 2 (Miete), previous gives 0 (Kauf) and skips Teil in row 1. From 0, previous
        // finds nothing and gives -1. From 2, next gives 3 (Erbe). From 3, the last row, next
        // gives -1.
        assertEquals(listOf(0, -1, 3, -1), listOf(adjacent(2, true), adjacent(0, true), adjacent(2, false), adjacent(3, false)))
    }
}
