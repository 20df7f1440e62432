/*
 * Builds the first LawNormsResult for a law. It fetches the law's norms from the provider in
 * lawRegistry, keeps only those with a subtitle, and finds the kept entry matching the view
 * model's garneNexIdentifier. The kept list, the full provider list and that index go into one
 * result. Any exception becomes onError unless the emitter is disposed.
 */
package app.garnenex.pager

import app.law.entity.LawEntity
import app.law.entity.GarneNexEntity
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class InitialGarneNexLoader(
    val viewModel: GarneNexPagerViewModel,
    val garneNexIdentifier: LawEntity
) : SingleOnSubscribe<GarneNexPagerViewModel.LawNormsResult> {
    override fun subscribe(it: SingleEmitter<GarneNexPagerViewModel.LawNormsResult>) {
        try {
            val identifier = viewModel.lawRegistry.getProviderInfo(garneNexIdentifier.providerId)
                .getNormsByLaw(garneNexIdentifier)
            val loadedLawNorms = mutableListOf<GarneNexEntity>()

            // Kept entries stay in provider order, and the unfiltered list is still passed as the
            // result's second field.
            for (garneNex in identifier) {
                if (garneNex.hasSubtitle())
                    loadedLawNorms.add(garneNex)
            }

            // toMutableList makes a separate copy, so the result's list does not share storage
            // with loadedLawNorms.
            val filteredLawNorms = loadedLawNorms.toMutableList()

            // Match by norm key first, then fall back to the norm title
            val garneNexIndex = viewModel.garneNexIdentifier?.let { norm ->
                (filteredLawNorms.withIndex().firstOrNull { (_, item) ->
                    item.abbreviation?.isNotEmpty() == true && item.abbreviation == norm.normKey
                } ?: filteredLawNorms.withIndex()
                    .firstOrNull { (_, item) ->
                        item.normKey?.isNotEmpty() == true && item.normKey == norm.normTitle
                    })?.index
            } ?: -1


            // The index is -1 when garneNexIdentifier is null or neither rule matches. Empty or
            // null keys never match. For example, abbreviations ["", "2"] and a normKey of "2"
            // give index 1.
            it.onSuccess(GarneNexPagerViewModel.LawNormsResult(filteredLawNorms, identifier, garneNexIndex))
        } catch (e: Exception) {
            if (!it.isDisposed) it.onError(e)
        }
    }
}
