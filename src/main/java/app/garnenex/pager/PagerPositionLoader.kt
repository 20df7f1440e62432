package app.garnenex.pager

import app.law.entity.GarneNexEntity
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class PagerPositionLoader(
    val lawNorms: MutableList<GarneNexEntity>,
    val garneNex: GarneNexEntity
) : SingleOnSubscribe<GarneNexPagerFragmentViewModel.GarneNexPosition> {
    override fun subscribe(it: SingleEmitter<GarneNexPagerFragmentViewModel.GarneNexPosition>) {
        try {
            // First equal entry wins; duplicates later in the list are ignored, and -1 marks none.
            val position = lawNorms.withIndex().firstOrNull { (_, item) -> garneNex == item }
            val idx = position?.index ?: -1
            val clazz = GarneNexPagerFragmentViewModel.GarneNexPosition(garneNex, idx)
            it.onSuccess(clazz)
        } catch (e: Exception) {
            // Skips onError once disposed.
            if (!it.isDisposed) it.onError(e)
        }
    }
}
