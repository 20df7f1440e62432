package app.billing.ui

import app.billing.BillingClient
import f0.a.a.a.j

class PurchaseErrorListener(private val observer: BillingObserver,
                            sku: j
) : BillingClient.ErrorListener {
    /**
     * Purchase start failures are only logged; the user gets no message here.
     */
    override fun onError(code: Int, msg: String?) {
        observer.fragment.logger.error("BillingFragment", "Could not start purchase process: $code, $msg")
    }
}
