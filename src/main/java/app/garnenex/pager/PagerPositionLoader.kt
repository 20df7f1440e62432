/*
 * Finds the first entry in lawNorms equal to garneNex and emits its index, together with the
 * entity, as a GarneNexPosition.
 */
package app.garnenex.pager

import app.law.entity.GarneNexEntity
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class PagerPositionLoader(
    val lawNorms: MutableList<GarneNexEntity>,
    val garneNex: GarneNexEntity
) : SingleOnSubscribe<GarneNexPagerViewModel.GarneNexPosition> {
    override fun subscribe(it: SingleEmitter<GarneNexPagerViewModel.GarneNexPosition>) {
        try {
            val position = lawNorms.withIndex().firstOrNull { (_, item) -> garneNex == item }
            // No match gives -1, which is still delivered through onSuccess. If garneNex equals
            // the entries at indexes 2 and 5, the result is 2.
            val idx = position?.index ?: -1
            val clazz = GarneNexPagerViewModel.GarneNexPosition(garneNex, idx)
            it.onSuccess(clazz)
        } catch (e: Exception) {
            if (!it.isDisposed) it.onError(e)
        }
    }
}
