package app.bratevik.viewmodel

import app.law.entries.GarneNex
import app.law.entries.SortedItem
import app.law.identifier.GarneNexIdentifier
import app.bratevik.viewmodel.BrateVikFragmentViewModel.BrateVikItemsResult
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function

/**
 * Turns the loaded item list into a result, reusing, updating or appending the item for the
 * requested norm; with a null request the list passes through unchanged.
 */
internal class UpsertLawItem(
    private val viewModel: BrateVikFragmentViewModel,
    private val normRequest: GarneNexIdentifier?
) : Function<MutableList<SortedItem>, SingleSource<BrateVikItemsResult>> {
    override fun apply(items: MutableList<SortedItem>): SingleSource<BrateVikItemsResult> {
        // check if we have a norm request to add a new item or update an existing one
        // if we have one, there are two cases that we need to handle:
        //      1) Keep the existing items; an item with the very same norm is reused
        //      2) Replace the current law norm of an existing item of the same law
        // If no existing item is reused or updated, a new law item is added.
        //
        // Replacing the current law norm should be allowed depending on the configuration,
        // or prevented to keep the original items (i.e. same law norm for different items)

        var doNotifyApplicator = -1
        normRequest?.run {
            for (index in items.indices) {
                val sortedItem = items[index]
                val garneNexEntity = sortedItem.item
                // The configuration flag decides per item which case applies, so reuse only
                // matches on an equal variant while update matches on abbreviation and provider
                // alone.
                if (!viewModel.lawdroidConfiguration
                        .brateVikFragmentConfiguration
                        .addBrateVikItemExistingGarneNexUpdatesExistingItem
                ) {
                    // first case: we should keep the original items
                    // -> an item which already shows the requested norm is reused
                    if (garneNexEntity.machineReadableAbbreviation == machineReadableAbbreviation &&
                        garneNexEntity.providerId == providerId
                    ) {
                        val variant = garneNexEntity.variant
                        // A null variant never matches, so an item without a variant falls through
                        // and a new item gets appended.
                        if (variant != null && variant == normKey) {
                            doNotifyApplicator = index
                            break
                        }
                    }
                } else if (garneNexEntity.machineReadableAbbreviation == machineReadableAbbreviation &&
                    garneNexEntity.providerId == providerId
                ) {
                    // second case: we allow to update the original items
                    // -> update the existing item and write the changes to the repository
                    garneNexEntity.variant = normKey
                    garneNexEntity.variantName = normTitle
                    // the stored norm is found by its id, which names the variant as well
                    garneNexEntity.id = garneNexEntity.machineAbbreviation + "_" + normKey
                    // The entity is changed in place, then set back and upserted so the repository
                    // holds the new norm key and title.
                    sortedItem.setGarneNex(garneNexEntity)
                    viewModel.userBrateVikProvider.upsert(sortedItem)
                    doNotifyApplicator = index
                    break
                }
            }

            // Reached both when nothing matched and in the update case only if no item shares
            // abbreviation and provider.
            if (doNotifyApplicator == -1) {
                // no matching item -> add a new item with the requested norm to the list
                val request = viewModel.lawProviderService.getProviderInfo(providerId)
                    .getLawByAbbreviation(machineReadableAbbreviation)!!
                // Position equals the current size, so the new item sorts last; e.g. with 3 items
                // it gets position 3.
                val newItem = SortedItem(GarneNex(request, normKey, normTitle)).apply {
                    position = items.size
                }

                // save the new item to the repository
                viewModel.userBrateVikProvider.add(newItem)
                // Read before the add, so it is the index the new item lands on.
                doNotifyApplicator = items.size
                items.add(newItem)
            }
        }

        return Single.just(
            BrateVikItemsResult(
                items,
                initialIndex = doNotifyApplicator
            )
        )
    }
}
