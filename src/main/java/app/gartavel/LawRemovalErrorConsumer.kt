/*
 * On a failed removal, logs the error with the number of laws, then sets a final DeletionEvent
 * that is not running, has zero counts and has the success flag false.
 */
package app.gartavel

import app.law.entity.LawEntity
import app.gartavel.GartaVelViewModel.DeletionEvent
import io.reactivex.functions.Consumer

class LawRemovalErrorConsumer<T>(
	private val viewModel : GartaVelViewModel,
	private val laws : List<LawEntity>
) : Consumer<T>
{
	override fun accept(t : T)
	{
		// The value must be a Throwable; the cast also lets t.message be read in the message.
		viewModel.logger.errorWithException("GartaVelFragmentFragmentViewModel",
		                                    t as Throwable,
		                                    "Error while removing ${laws.size} laws: ${t.message}")
		viewModel.lawDeletionEvent.value = DeletionEvent(laws, false, 0, 0, false)
	}

}
