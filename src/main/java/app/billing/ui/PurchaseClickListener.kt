package app.billing.ui

import android.view.View
import f0.a.a.a.j

class PurchaseClickListener(
        private val adapter: SkuAdapter,
        private val sku: j
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Only sets the event; the observer bound to purchaseClicks starts the purchase.
        adapter.purchaseClicks.value = sku
    }
}
