/*
 * Forwards a click on a law item to the view model's lawClickHandler with that item's law. Nothing
 * happens while no handler is set.
 */
package app.gartavel

import android.view.View
import app.binding.BindingViewHolder
import app.databinding2.FilterChipGroupBinding
import app.law.identifier.LawIdentifierFull

class LawItemClickListener(
	private val law : LawIdentifierFull,
	private val viewModel : GarneNexViewModel,
	holder : BindingViewHolder,
	binding : FilterChipGroupBinding
) : View.OnClickListener
{
	override fun onClick(view : View?)
	{
		viewModel.lawClickHandler?.invoke(law)
	}
}
