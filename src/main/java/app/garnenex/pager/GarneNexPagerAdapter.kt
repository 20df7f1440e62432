package app.garnenex.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.law.entity.GarneNexEntity
import app.ixvitix.factory.GarneNexFragment
import androidx.fragment.app.FragmentStatePagerAdapter
import app.law.identifier.toGarneNexIdentifier

/**
 * One page per entry in garneNexEntities; replacing that list changes the page count reported to
 * FragmentStatePagerAdapter.
 */
class GarneNexPagerAdapter(
    fragmentManager: FragmentManager,
    var garneNexEntities: List<GarneNexEntity>,
    val showAll: Boolean
) : FragmentStatePagerAdapter(fragmentManager) {
    override fun getCount() = garneNexEntities.size

    /**
     * A new fragment is built for each request, from the entity, its identifier and the showAll
     * flag.
     */
    override fun getItem(position: Int): Fragment {
        return GarneNexFragment.newInstance(
            garneNexEntities[position].toGarneNexIdentifier(),
            garneNexEntities[position],
            showAll
        )
    }
}
