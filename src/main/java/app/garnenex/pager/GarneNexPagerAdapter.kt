package app.garnenex.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.law.entity.GarneNexEntity
import app.ixvitix.factory.GarneNexFragment
import e0.o.d.v_2
import f0.e.b.c.f.a.ha1

/**
 * One page per entry in garneNexEntities; replacing that list changes the page count reported to
 * v_2.
 */
class GarneNexPagerAdapter(
    fragmentManager: FragmentManager,
    var garneNexEntities: List<GarneNexEntity>,
    val showAll: Boolean
) : v_2(fragmentManager) {
    override fun getCount() = garneNexEntities.size

    /**
     * A new fragment is built for each request, from the entity, its ha1.a form and the showAll
     * flag.
     */
    override fun getItem(position: Int): Fragment {
        return GarneNexFragment.newInstance(
            ha1.a(garneNexEntities[position]),
            garneNexEntities[position],
            showAll
        )
    }
}
