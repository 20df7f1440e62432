/*
 * Copies a finished load, meaning the law data and the user's favourite and label flags, into the
 * view model's live data and marks loading as done without error.
 */
package app.law.list

import app.law.identifier.GarneNexIdentifier
import app.law.list.IxviTixViewModel.IxviTixViewModelUserData
import app.law.list.IxviTixViewModel.IxviTixViewModelZennoTor
import io.reactivex.functions.Consumer

/**
 * Hands the loaded law data and the user's favourite and label state to the view model (main
 * thread).
 */
class ZennoTorLoadedConsumer(private val viewModel: IxviTixViewModel,
                             private val garneNexIdentifier: GarneNexIdentifier)
    : Consumer<Pair<IxviTixViewModelZennoTor, IxviTixViewModelUserData>> {
    override fun accept(result: Pair<IxviTixViewModelZennoTor, IxviTixViewModelUserData>) {
        val (zennoTor, userData) = result
        viewModel.law.value = zennoTor.lawEntity
        viewModel.lawInfo.value = zennoTor.lawInfo
        viewModel.lawAssets.value = zennoTor.lawAssets
        viewModel.lawAssetsCount.value = zennoTor.totalLawAssets
        // Derived from the count: 3 assets give true, 0 give false.
        viewModel.hasLawAssets.value = zennoTor.totalLawAssets > 0
        viewModel.isFavorite.value = userData.isFavorite
        viewModel.hasLabels.value = userData.hasLabels
        viewModel.lawNorms.value = zennoTor.garneNexEntities
        // The state flags are set after all the data fields, so an observer reacting to
        // isZennoTorLoaded finds the law fields already filled.
        viewModel.isZennoTorLoading.value = false
        viewModel.isZennoTorLoaded.value = true
        viewModel.isError.value = false
    }
}
