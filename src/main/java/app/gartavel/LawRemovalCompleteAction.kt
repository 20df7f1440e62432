/*
 * Sets the final deletion event directly rather than posting it: not running, zero counts and
 * success flag true.
 */
package app.gartavel

import app.law.entity.LawEntity
import app.gartavel.GartaVelViewModel.DeletionEvent
import io.reactivex.functions.Action

class LawRemovalCompleteAction(
	private val viewModel : GartaVelViewModel,
	private val laws : List<LawEntity>
) : Action
{
	override fun run()
	{
		//Completion State
		viewModel.lawDeletionEvent.value = DeletionEvent(laws, false, 0, 0, true)
	}

}
