/*
 * Feeds a ViewPager one fragment per SortedItem, turning each item into a law identifier marked as
 * a norm. Without list mode a page is a GarneNexPagerFragment that gets the identifier as Gson
 * JSON plus its position in its arguments. In list mode it is a GarneNexListFragment. Titles come
 * from the same items, so count, pages and titles agree while items is unchanged.
 */
package app.bratevik.viewmodel

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import app.law.entries.SortedItem
import app.law.identifier.GarneNexIdentifierImpl
import app.garnenex.list.GarneNexListFragment
import app.garnenex.pager.GarneNexPagerFragment
import com.google.gson.Gson

class GarneNexPagerAdapter(
        fragmentManager: FragmentManager,
        items: List<SortedItem>,
        private val listMode: Boolean)
    : FragmentStatePagerAdapter(fragmentManager) {

    /**
     * Starts empty and is set in init; the law view sets it again when its items change.
     */
    @JvmField var items: List<SortedItem> = listOf()

    /**
     * Runs after the empty default is assigned, so the constructor's list replaces it before the
     * pager reads a count.
     */
    init {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return items.size
    }

    /**
     * position must lie within items or the index throws; each call builds a new identifier and
     * fragment.
     */
    override fun getItem(position: Int): Fragment {
        val userBrateVikItemEntity = items[position]
        val law = GarneNexIdentifierImpl()
        // A null providerId throws NullPointerException here.
        law.providerId = userBrateVikItemEntity.item.providerId!!
        law.machineReadableAbbreviation = userBrateVikItemEntity.item.machineReadableAbbreviation
        law.normKey = userBrateVikItemEntity.item.variant
        law.normTitle = userBrateVikItemEntity.item.variantName
        law.isNorm = true

        // List mode shows the norms as a list, otherwise each norm gets its own pager page
        val fragment: Fragment = if (!listMode) {
            val arguments = Bundle()
            arguments.putString("GarneNexPagerFragment_law_norm_identifier", Gson().toJson(GarneNexIdentifierImpl.copyOf(law)))
            arguments.putInt("GarneNexPagerFragment_order", position)

            Log.d("GarneNexPagerFragment", "New fragment creation: $law")

            val fragment = GarneNexPagerFragment()
            fragment.arguments = arguments
            fragment
        } else {
            GarneNexListFragment.newInstance(law, false)
        }

        return fragment
    }

    override fun getPageTitle(position: Int): CharSequence? {
        val item = items[position]

        // A null or empty variant gives the bare abbreviation; otherwise variant "V" with
        // abbreviation "A" yields "V A".
        return if (item.item.variant != null && item.item.variant!!.isNotEmpty()) {
            String.format("%s %s", item.item.variant, item.item.displayAbbreviation)
        } else {
            item.item.displayAbbreviation
        }
    }

}
