package app.garnenex.pager

import app.law.entity.GarneNexEntity
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class BottomSheetPositionLoader(
    val lawNorms: MutableList<GarneNexEntity>,
    val garneNex: GarneNexEntity
) : SingleOnSubscribe<GarneNexPagerViewModel.GarneNexPosition> {
    /**
     * Finds the first entry equal to garneNex; -1 means absent, so the position is always emitted,
     * never an error.
     */
    override fun subscribe(it: SingleEmitter<GarneNexPagerViewModel.GarneNexPosition>) {
        try {
            val position = lawNorms.withIndex().firstOrNull { (_, item) -> garneNex == item }
            val idx = position?.index ?: -1
            val clazz = GarneNexPagerViewModel.GarneNexPosition(garneNex, idx)
            it.onSuccess(clazz)
        } catch (e: Exception) {
            // No error is sent once the subscriber has disposed.
            if (!it.isDisposed) it.onError(e)
        }
    }
}
