/*
 * Implements LawProvider with constructor parameters only: a provider registry, the API service
 * and an optional logger.
 */
package app.law.remote

import app.law.registry.LawProviderRegistry
import app.log.Logger
import de.drasatia.lawdroid.core.api.ILawdroidApiService

class LawProviderImpl(
    lawProviderService: LawProviderRegistry,
    lawdroidApiService: ILawdroidApiService,
    logger: Logger?
) : LawProvider {



}
