/*
 * Shows purchasable SKUs together with other entries, such as a status row, in two layouts. SKU
 * rows show the title, description, price with a localized subscription period and a buy button,
 * and a tap on that button is emitted through purchaseClicks. Every other row shows the status
 * text. Set status before the status row binds, because bindSecond reads it at bind time.
 */
package app.billing.ui

import androidx.databinding.ViewDataBinding
import app.binding.BindingViewHolder
import app.binding.TwoLayoutAdapter
import app.databinding2.LawInfoBinding2
import app.databinding2.TitleBinding2
import de.drasatia.lawdroid.at.R
import app.livedata.MutableSingleLiveEvent
import com.android.billingclient.api.SkuDetails

class SkuAdapter(skuDetails: List<Any>) : TwoLayoutAdapter<ViewDataBinding, ViewDataBinding, SkuDetails, Any>(
        R.layout.fragment_billing_item, R.layout.fragment_billing_item_status) {

    init {
        // The list may mix SkuDetails items with other entries; getItemViewType picks the layout for each.
        items = skuDetails
    }

    /**
     * Shared by every non-SKU row, and assigning it does not rebind any row by itself.
     */
    var status: String? = null
    /**
     * One-shot event carrying the SKU whose buy button was tapped.
     */
    val purchaseClicks = MutableSingleLiveEvent<SkuDetails>()

    override fun bindFirst(binding: ViewDataBinding, position: Int, holder: BindingViewHolder<*>) {
        val itemBinding = binding as LawInfoBinding2
        val sku = getItem(position) as SkuDetails

        itemBinding.setFooter(sku.title)
        itemBinding.setHeader(sku.description)
        // Maps ISO 8601 period codes to localized labels, so "P1M" becomes the one-month text, and
        // any other code yields an empty label.
        val subscriptionPeriod = when(sku.subscriptionPeriod) {
            "P1W" -> holder.itemView.context.getString(R.string.fragment_billing_period_1w)
            "P1M" -> holder.itemView.context.getString(R.string.fragment_billing_period_1m)
            "P1Y" -> holder.itemView.context.getString(R.string.fragment_billing_period_1y)
            "P3M" -> holder.itemView.context.getString(R.string.fragment_billing_period_3m)
            "P6M" -> holder.itemView.context.getString(R.string.fragment_billing_period_6m)
            else -> ""
        }
        // With an empty label, the detail is the price followed by a trailing space.
        itemBinding.setDetail(sku.price + " " + subscriptionPeriod)
        itemBinding.setButtonText(holder.itemView.context.getString(R.string.fragment_billing_buy))
        itemBinding.setNote(holder.itemView.context.getString(R.string.fragment_billing_buy_hint))
        itemBinding.buttonView.setOnClickListener(PurchaseClickListener(this, sku))
    }

    override fun bindSecond(binding: ViewDataBinding, position: Int, holder: BindingViewHolder<*>) {
        val statusBinding = binding as TitleBinding2

        statusBinding.setText(status)
    }

    override fun getItemViewType(position: Int): Int {
        // Anything that is not a SkuDetails, such as the status entry, uses the second layout; SkuDetails items use
        // the first.
        return if (getItem(position) !is SkuDetails) 1 else 0
    }

}
