/*
 * Reports a finished download by passing the context's law to its view model's onLawLoaded.
 */
package app.garnenex.pager

import app.garnenex.pager.GarneNexPagerViewModel.GarneNexPagerLoadContext
import io.reactivex.functions.Action

class LawDownloadedAction(private val wrapper : GarneNexPagerLoadContext) : Action
{
	override fun run()
	{
		wrapper.viewModel.onLawLoaded(wrapper.law)
	}
}
