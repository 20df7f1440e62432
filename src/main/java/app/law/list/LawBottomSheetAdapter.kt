/*
 * Drives a bottom sheet with exactly two rows. Row 0 shows the law info: the abbreviation is
 * rendered as HTML, and the code is parsed and reformatted as a date for the title. Row 1 shows
 * the assets in a nested horizontal RecyclerView that draws its item views from the shared
 * viewPool. Callers set law, assets and assetCount before binding. Row 0 only sets the item while
 * law is null, and row 1 binds nothing while assets is null. This adapter is passed to the asset
 * and header click listeners.
 */
package app.law.list

import android.os.Build
import android.text.Html
import android.text.Spanned
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.BindingViewHolder
import app.binding.TwoLayoutAdapter
import app.databinding2.LawInfoBinding
import app.databinding2.ListBinding
import app.format.date.DateFormatter
import app.law.entity.LawEntity
import app.law.identifier.EditableLaw
import app.law.identifier.LawRef
import app.livedata.SingleLiveEvent
import app.ui.decoration.SpacingItemDecoration
import de.drasatia.lawdroid.at.R

class LawBottomSheetAdapter(val dateTimeFormatService: DateFormatter, val maxImageLength: Int) :
    TwoLayoutAdapter<ViewDataBinding, ViewDataBinding, Any, Any>(R.layout.fragment_law_bottom_sheet_item_info, R.layout.fragment_law_bottom_sheet_item_assets) {

    var lawDetail: LawEntity? = null
    var law: EditableLaw? = null
    var assets: List<LawRef>? = null
    var assetCount: Int? = null
    val assetsData = SingleLiveEvent<LawRef>()

    val infoData = SingleLiveEvent<LawEntity>()

    val viewPool = RecyclerView.RecycledViewPool()

    /**
     * The count is fixed at two, so both rows exist even when law or assets are null.
     */
    override fun getItemCount() = 2

    override fun getItemViewType(position: Int) = when (position) {
        0 -> 0
        else -> 1
    }

    override fun bindFirst(binding: ViewDataBinding, position: Int, holder: BindingViewHolder<*>) {
        val bnd = binding as LawInfoBinding

        bnd.setItem(law)
        if (law != null) {
            // A null or empty abbreviation gives null text. Otherwise the HTML is parsed with the
            // compact mode on API 24 and later, or with the older overload below that.
            val legalPartText: Spanned? = if (law?.abbreviation != null && law?.abbreviation?.isNotEmpty() == true) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    Html.fromHtml(law!!.abbreviation, Html.FROM_HTML_MODE_COMPACT)
                } else {
                    @Suppress("DEPRECATION")
                    Html.fromHtml(law!!.abbreviation)
                }
            } else {
                null
            }

            bnd.setText(legalPartText)
            try {
                // A code that fails to parse or format sets the title to null instead of failing
                // the bind.
                bnd.setTitle(dateTimeFormatService.format(dateTimeFormatService.parse(law!!.code)))
            } catch (e: Exception) {
                bnd.setTitle(null)
            }
        }
    }

    override fun bindSecond(binding: ViewDataBinding, position: Int, holder: BindingViewHolder<*>) {
        val bnd = binding as ListBinding

        assets?.let { asset ->
            val recyclerView: RecyclerView = bnd.recyclerView

            val layoutManager = LinearLayoutManager(holder.itemView.context, LinearLayoutManager.HORIZONTAL, false)
            // The flag is true only when the asset list has entries.
            bnd.setFlag(!asset.isEmpty())
            bnd.setCount(assetCount)

            recyclerView.layoutManager = layoutManager

            val adapter = LawAssetListAdapter(maxImageLength, asset)
            adapter.onItemClickListener = AssetItemClickListener(adapter, layoutManager, asset, this, holder, bnd)
            recyclerView.adapter = adapter

            recyclerView.setRecycledViewPool(viewPool)
            recyclerView.addItemDecoration(SpacingItemDecoration(2))

            // The header and footer get the same listener type built from the same arguments, so
            // both react alike.
            bnd.headerView.setOnClickListener(HeaderClickListener(this, holder, bnd))
            bnd.footerView.setOnClickListener(HeaderClickListener(this, holder, bnd))
        }
    }
}
