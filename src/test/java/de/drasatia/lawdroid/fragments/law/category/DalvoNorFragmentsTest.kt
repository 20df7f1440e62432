/*
 * Runs the category screens through ScreenHost after downloading the at_at law list. The category
 * list must filter by a query and open a category. A category must list its laws under
 * sub-category headers and open a law. Each test ends by calling the fragment's load callback
 * after navigation has taken the fragment's view away.
 */
package de.drasatia.lawdroid.fragments.law.category

import android.os.Bundle
import android.view.View
import app.dalvonor.DalvoNorFragmentViewModel
import app.law.entity.LawEntity
import de.drasatia.lawdroid.Lawdroid
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.data.entities.DalvoNor
import de.drasatia.lawdroid.fragments.law.ScreenHost
import de.drasatia.lawdroid.fragments.law.category.list.DalvoNorListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Lawdroid::class)
class DalvoNorFragmentsTest {
    private val host = ScreenHost()

    @After
    fun tearDown() = host.stop()

    @Test
    fun categoryListFiltersAndOpensACategory() {
        host.download("at_at")
        val list = host.show(R.id.dalvoNorListFragment, null) as DalvoNorListFragment
        host.await { list.adapter != null }
        val titles = { (0 until list.adapter.itemCount).map { (list.adapter.getItem(it) as DalvoNor).title } }
        // Other categories may be listed too; only these two and their relative order are checked.
        assertEquals(listOf("Natur und Garten", "Tiere"), titles().filter { it == "Natur und Garten" || it == "Tiere" })

        // A lower-case part of the title is enough to keep "Tiere".
        list.adapter.filter("tier")
        host.await { titles() == listOf("Tiere") }
        // Row 0 is the only row left after filtering.
        list.adapter.clickListener.onItemClick(View(host.activity), 0)
        // Navigation runs on the main looper, so it is idled before the destination is read.
        host.idle()
        assertEquals(R.id.dalvoNorFragment, host.nav.currentDestination!!.id)
        // categories that arrive once the list's view is gone leave it be
        list.onCategoriesLoaded(emptyList())
    }

    @Test
    fun categoryShowsItsLawsUnderSubCategoryHeadersAndATapOpensTheLaw() {
        host.download("at_at")
        val args = Bundle().apply {
            putString("categoryUniqueName", "at_at-natur")
            putString("categoryName", "Natur und Garten")
            putString("providerId", "at_at")
        }
        // Shown as the start destination, with the category's unique name, title and provider as
        // arguments.
        val category = host.show(R.id.dalvoNorFragment, args) as DalvoNorFragment
        host.await { category.adapter != null }
        val items = (0 until category.adapter.itemCount).map { category.adapter.getItem(it) }
        // Laws compare by abbreviation and the header by itself, so the header "Imkerei" sits
        // between GartenO and BienHG.
        assertEquals(listOf("GartenO", "Imkerei", "BienHG"), items.map { if (it is LawEntity) it.abbreviation else it })

        // Row 2 is BienHG, a law row, so the tap opens the law screen.
        category.adapter.clickListener.onItemClick(View(host.activity), 2)
        host.idle()
        assertEquals(R.id.ixviTix, host.nav.currentDestination!!.id)
        // a load that ends once the category's view is gone leaves it be
        category.onCategoryLoaded(DalvoNorFragmentViewModel.DalvoNorItems("Natur und Garten"))
    }
}
