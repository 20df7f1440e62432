package app.law.remote

import app.backup.model.BackupProviderEntry
import app.law.identifier.LawIdentifierFull
import app.law.registry.LawProviderRegistry
import app.log.Logger
import de.drasatia.lawdroid.core.api.ILawdroidApiService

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
        if(!response.isSuccessful) {
            throw IllegalStateException("Could not retrieve trending laws of law provider $lawProviderId: ${response.raw().message()} (${response.raw().code()})")
        }
        val trendingLaws: List<BackupProviderEntry> = response.body() ?: emptyList()
        trendingLaws.take(count).forEach {
            try {
                result.add(lawProvider.getLawByAbbreviation(it.machineReadableAbbreviation))
            } catch (e: Exception) {
                // skip trending laws the provider does not offer
            }
        }
        return result
    }
}
