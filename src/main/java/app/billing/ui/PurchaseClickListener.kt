/*
 * Publishes the row's SKU on the adapter's purchaseClicks event when its buy button is tapped.
 */
package app.billing.ui

import android.view.View
import com.android.billingclient.api.SkuDetails

class PurchaseClickListener(
        private val adapter: SkuAdapter,
        private val sku: SkuDetails
) : View.OnClickListener {
    override fun onClick(view: View?) {
        adapter.purchaseClicks.value = sku
    }
}
