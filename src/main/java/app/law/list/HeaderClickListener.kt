package app.law.list

import android.view.View
import app.binding.BindingViewHolder
import app.databinding2.ListBinding

/**
 * A tap on the header or the footer of the assets card asks for the list of all the law's assets.
 */
class HeaderClickListener(
	private val sheet : LawBottomSheetAdapter,
	private val holder : BindingViewHolder<*>,
	private val binding : ListBinding
) : View.OnClickListener
{
	override fun onClick(view : View?)
	{
		// Setting infoData notifies its observers even when lawDetail is the same value as before.
		sheet.infoData.value = sheet.lawDetail
	}
}
