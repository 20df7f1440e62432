/*
 * Loads a provider's trending laws from the API and resolves each one to a full identifier through
 * that provider. The HTTP call runs synchronously on the calling thread. A failed status throws,
 * while entries for which the provider returns nothing or throws are dropped. The results keep the
 * API's order.
 */
package app.law.remote

import app.law.identifier.LawIdentifierFull
import app.law.registry.LawProviderRegistry
import app.log.Logger
import de.drasatia.lawdroid.core.api.ILawdroidApiService
import de.drasatia.lawdroid.core.data.entities.TrendingLaw

class TrendingLawsRepository(
    private val lawdroidApiService: ILawdroidApiService,
    private val lawProviderService: LawProviderRegistry,
    private val lawProviderSettings: Logger?
) : TrendingLawsSource {

    override fun getTrendingLaws(lawProviderId: String, count: Int): List<LawIdentifierFull> {
        val result = mutableListOf<LawIdentifierFull>()
        val lawProvider = lawProviderService.getProviderInfo(lawProviderId)
        val call = lawdroidApiService.getTrendingLaws(lawProviderId)
        val response = call.execute()
        // A non-success status throws with the HTTP message and code.
        if(!response.isSuccessful) {
            throw IllegalStateException("Could not retrieve trending laws of law provider $lawProviderId: ${response.raw().message()} (${response.raw().code()})")
        }
        // A missing body counts as no trending laws and gives an empty result.
        val trendingLaws: List<TrendingLaw> = response.body() ?: emptyList()
        // The list is cut to count before the lookup, so dropped entries are not replaced: a count
        // of 5 with two unknown laws returns 3. A negative count makes take throw.
        trendingLaws.take(count).forEach {
            try {
                lawProvider.getLawByAbbreviation(it.machineReadableAbbreviation)?.let(result::add)
            } catch (e: Exception) {
                // skip trending laws the provider does not offer
            }
        }
        return result
    }
}
