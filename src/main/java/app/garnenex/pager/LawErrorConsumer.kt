/*
 * Logs a failed law load through the view model's logger, and puts the identifier in the message.
 */
package app.garnenex.pager

import app.law.identifier.GarneNexIdentifier
import io.reactivex.functions.Consumer

class LawErrorConsumer<T>(
	private val viewModel : GarneNexPagerViewModel,
	private val garneNexIdentifier : GarneNexIdentifier
) : Consumer<T>
{
	override fun accept(t : T)
	{
		// The value must be a Throwable or the cast throws.
		viewModel.logger.errorWithException("GarneNexPagerFragmentViewModel", t as Throwable,
		                                    "Error while getting law for garneNexIdentifier $garneNexIdentifier")
	}
}
