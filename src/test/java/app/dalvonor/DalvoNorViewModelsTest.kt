/*
 * Exercises DalvoNorFragmentViewModel and DalvoNorListViewModel on a BrowseFixture, whose local
 * server answers both the API calls and the mirror downloads. Results reach the tests only through
 * the state listener each model is given, so each test stores them in a local var and polls with
 * f.await until it is set. Without any downloaded GartaVel the list model reports an error; after
 * at_at and eu_pl are downloaded it delivers merged categories.
 */
package app.dalvonor

import app.download.BrowseFixture
import app.law.entity.LawEntity
import app.law.provider.LawProvider.DownloadType.MANUAL
import app.synenor.DalvoNorListViewModel
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.core.data.entities.DalvoNor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The category list and one category, from the stand-in API and the downloaded law lists. */
@RunWith(RobolectricTestRunner::class)
class DalvoNorViewModelsTest {
    private val f = BrowseFixture()

    @After
    fun tearDown() = f.stop()

    @Test
    fun oneCategoryListsItsLawsThenEachSubCategoryWithItsLaws() {
        // The at_at GartaVel is downloaded before the model is built, so its laws are on hand when
        // the category loads.
        f.registry.getProviderInfo("at_at").downloadGartaVel(MANUAL)
        var items: List<Any>? = null
        val vm = DalvoNorFragmentViewModel(f.context, f.registry, f.api, f.settings, f.logger)
        // Only onCategoryLoaded records anything; the variant that also takes a LawItem has an
        // empty body.
        vm.state = object : DalvoNorFragmentViewModel.DalvoNorView {
            override fun onCategoryLoadedWithLaws(dalvoNorLawItems: DalvoNorFragmentViewModel.DalvoNorItems, providerId: app.law.registry.LawItem) {}
            override fun onCategoryLoaded(dalvoNorLawItems: DalvoNorFragmentViewModel.DalvoNorItems) { items = dalvoNorLawItems.items }
        }
        vm.loadCategory(null, "at_at-natur", "Natur und Garten")
        f.await { items != null }

        // Items mix LawEntity rows with other entries; the map keeps non-laws as they are, so the
        // list reads GartenO, then the sub-category entry Imkerei, then BienHG.
        assertEquals(listOf("GartenO", "Imkerei", "BienHG"), items!!.map { if (it is LawEntity) it.abbreviation else it })
    }

    @Test
    fun categoriesOfEnabledProvidersAndTheErrorWithoutAny() {
        var categories: List<DalvoNor>? = null
        val vm = DalvoNorListViewModel(f.context, f.registry, f.api, f.logger)
        // The listener is given as a lambda that keeps the last category list.
        vm.state = DalvoNorListViewModel.CategoriesListener { categories = it }
        vm.loadLawCategories()
        // loading and errorMessage are read with get(); the first call is expected to end with the
        // no-providers error.
        f.await { !vm.loading.get() }
        assertEquals(f.context.getString(R.string.fragment_law_category_list_loading_error_no_categories_no_law_providers), vm.errorMessage.get())

        listOf("at_at", "eu_pl").forEach { f.registry.getProviderInfo(it).downloadGartaVel(MANUAL) }
        vm.loadLawCategories()
        f.await { categories != null }
        // categories of the same title are merged, their laws joined
        assertEquals(setOf("Natur und Garten", "Tiere", "Verkehr"), categories!!.map { it.title }.toSet())
        // Comparing sets ignores the order of both the categories and the joined laws.
        assertEquals(setOf("garteno", "chww"), categories!!.single { it.title == "Natur und Garten" }.laws.map { it.machineReadableAbbreviation }.toSet())
    }
}
