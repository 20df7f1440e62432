/*
 * Stores a loaded law on the view model and then passes it to onLawLoaded.
 */
package app.garnenex.pager

import app.law.entity.LawEntity
import app.law.identifier.GarneNexIdentifier
import io.reactivex.functions.Consumer

class LawLoadedConsumer<T>(
	private val viewModel : GarneNexPagerViewModel,
	private val garneNexIdentifier : GarneNexIdentifier
) : Consumer<T>
{
	override fun accept(t : T)
	{
		// The value must be a LawEntity or the cast throws.
		val law = t as LawEntity
		viewModel.law = law
		viewModel.onLawLoaded(law)
	}
}
