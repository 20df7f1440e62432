package de.drasatia.lawdroid.fragments.labels

import android.view.View
import androidx.appcompat.widget.Toolbar
import app.databinding2.LawLabelBindingImpl
import app.download.BrowseFixture.Companion.awaitMain
import app.law.entries.GarneNex
import de.drasatia.lawdroid.at.R
import de.drasatia.lawdroid.fragments.labels.list.LabelScreens
import de.drasatia.lawdroid.fragments.labels.list.LawLabelListFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A label's screen, opened from the label list: its entries, the selection's actions, rename, renew and delete. */
@RunWith(RobolectricTestRunner::class)
class LawLabelFragmentTest {
    private val s = LabelScreens()

    @After
    fun tearDown() = s.close()

    @Test
    fun showsTheLabelsEntriesAndRunsItsActions() {
        val garten = s.label("Garten", "garteno", "bienhg")
        val list = s.start(R.id.lawLabelListFragment) as LawLabelListFragment
        awaitMain { list.adapter != null }
        list.adapter.onItemClickListener!!(list.requireView(), 0)
        awaitMain { (s.current() as? LawLabelFragment)?.adapter != null }
        val fragment = s.current() as LawLabelFragment
        val binding = fragment.binding as LawLabelBindingImpl
        assertEquals("Garten", binding.mboundView2.text.toString())
        assertEquals("2 entries", binding.infoText.text.toString())
        assertEquals(listOf("BienHG", "GartenO"), fragment.adapter.laws.map { it.abbreviation })
        fun law(abbr: String) = fragment.adapter.filteredItems.indexOfFirst { it is GarneNex && it.machineAbbreviation == abbr }
        fun select(abbr: String, action: Int) {
            fragment.onItemLongClick(binding.root, law(abbr))
            fragment.actionMode!!.menu.performIdentifierAction(action, 0)
        }

        // the button renews: it downloads the label's laws
        assertEquals(View.VISIBLE, binding.floatingButton.visibility)
        binding.floatingButton.performClick()
        awaitMain { s.provider.hasLawAbbreviation("garteno") && s.provider.hasLawAbbreviation("bienhg") }
        select("garteno", R.id.label_item_action_remove)
        awaitMain { !s.provider.hasLawAbbreviation("garteno") }
        fragment.onItemLongClick(binding.root, law("bienhg"))
        fragment.actionMode!!.menu.performIdentifierAction(R.id.label_item_select_all, 0)
        fragment.actionMode!!.menu.performIdentifierAction(R.id.label_item_action_download, 0)
        awaitMain { s.provider.hasLawAbbreviation("garteno") }
        select("bienhg", R.id.label_item_action_un_label)
        awaitMain { binding.infoText.text.toString() == "1 entry" }
        assertEquals(listOf("garteno"), s.io { s.labels.getLabelItems(garten) }.map { it.item.machineAbbreviation })

        fragment.onLabelNameEntered("Hof")
        awaitMain { binding.mboundView2.text.toString() == "Hof" }
        assertEquals(listOf("Hof"), s.io { s.labels.getLabels() }.map { it.title })

        // delete goes back to the list, which no longer has the label
        binding.root.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.fragment_law_label_label_delete, 0)
        awaitMain { (s.current() as? LawLabelListFragment)?.adapter?.itemCount == 0 }
        assertEquals(0, s.io { s.labels.getLabels() }.size)
    }
}
