package app.law.list

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.BindingViewHolder
import app.databinding2.ListBinding
import app.law.identifier.LawRef

/**
 * A tap on an asset of the bottom sheet hands that asset to the sheet's observers, which open it.
 */
class AssetItemClickListener(
	private val adapter : LawAssetListAdapter,
	private val layoutManager : LinearLayoutManager,
	private val assets : List<LawRef>,
	private val sheet : LawBottomSheetAdapter,
	private val holder : BindingViewHolder<*>,
	private val binding : ListBinding
) : (View, Int) -> Unit
{
	// position indexes into assets; a position outside it throws.
	override fun invoke(view : View, position : Int)
	{
		// Setting assetsData is what makes the sheet's observers open the asset.
		sheet.assetsData.value = assets[position]
	}
}
