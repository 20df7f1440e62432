/*
 * Resolves the LawEntity named by a GarneNexIdentifier and emits it as a single value. The view
 * model's lawRegistry gives the provider for providerId, and that provider is asked for the law by
 * its machine-readable abbreviation.
 */
package app.garnenex.pager

import app.law.entity.LawEntity
import app.law.identifier.GarneNexIdentifier
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

class GarneNexOfLawLoader(
    val viewModel: GarneNexPagerViewModel,
    val identifier: GarneNexIdentifier
) : SingleOnSubscribe<LawEntity> {
    override fun subscribe(it: SingleEmitter<LawEntity>) {
        try {
            // A null law throws at the !!. The catch then turns that into onError, unless the
            // emitter is already disposed.
            val law = viewModel.lawRegistry.getProviderInfo(identifier.providerId)
                .getLawByAbbreviation(identifier.machineReadableAbbreviation)!!
            it.onSuccess(law)
        } catch (e: Exception) {
            if (!it.isDisposed) it.onError(e)
        }
    }
}
