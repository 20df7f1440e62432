/*
 * Deletes the downloaded laws among those given once subscribed. It posts a running DeletionEvent
 * before starting and another after each removal, then completes; any exception ends it with an
 * error instead.
 */
package app.gartavel

import app.law.entity.LawEntity
import app.gartavel.GartaVelViewModel.DeletionEvent
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

class LawRemovalCompletable(
	private val viewModel : GartaVelViewModel,
	private val laws : List<LawEntity>
) : CompletableOnSubscribe
{
	override fun subscribe(emitter : CompletableEmitter)
	{
		try {
			// Laws that are not downloaded are skipped, but the events still carry the
			// full list.
			val deletableLaws = ArrayList<LawEntity>()
			for (law in laws)
			{
				if (viewModel.lawProviderService.getProviderInfo(law.providerId).isLawDownloaded(law))
					deletableLaws.add(law)
			}

			//initial state
			viewModel.lawDeletionEvent.postValue(DeletionEvent(laws, true, deletableLaws.size))

			// The index is zero-based and posted after each removal, so with 3 deletable laws the
			// events carry 0, 1 and 2, never 3.
			var index = 0
			for (law in deletableLaws)
			{
				viewModel.lawProviderService.getProviderInfo(law.providerId).removeLaw(law)
				viewModel.lawDeletionEvent.postValue(DeletionEvent(laws,
				                                                   true,
				                                                   deletableLaws.size,
				                                                   index))
				index++
			}

			emitter.onComplete()
		} catch (e : Exception) {
			// After disposal the error is skipped, and any laws already removed stay removed.
			if (!emitter.isDisposed) emitter.onError(e)
		}
	}
}
