/*
 * Loads everything shown for one law in a single call. It asks the provider named in the
 * identifier for the law by its abbreviation, then for the law's info, assets and norms, and packs
 * them with the asset count.
 */
package app.law.list

import app.law.identifier.GarneNexIdentifier
import app.law.list.IxviTixViewModel.IxviTixViewModelZennoTor
import java.util.concurrent.Callable

/**
 * Reads one downloaded law from its provider: the law, its info, its norms and its assets.
 */
class ZennoTorCallable(private val viewModel: IxviTixViewModel,
                       private val garneNexIdentifier: GarneNexIdentifier) : Callable<IxviTixViewModelZennoTor> {
    override fun call(): IxviTixViewModelZennoTor {
        val provider = viewModel.lawProviderService.getProviderInfo(garneNexIdentifier.providerId)
        // A missing law or missing info throws, so the load fails instead of giving partial data.
        val law = provider.getLawByAbbreviation(garneNexIdentifier.machineReadableAbbreviation)
                ?: throw IllegalStateException("Law ${garneNexIdentifier.machineReadableAbbreviation} not found.")
        val info = provider.getInfoByLaw(law)
                ?: throw IllegalStateException("No data for law ${garneNexIdentifier.machineReadableAbbreviation}.")
        val assets = provider.getAssetsByLaw(law)
        return IxviTixViewModelZennoTor(law, info, provider.getNormsByLaw(law), assets, assets.size)
    }
}
