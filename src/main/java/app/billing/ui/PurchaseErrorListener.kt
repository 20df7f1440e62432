/*
 * Logs, under the BillingFragment tag, the code and message of any failure to start a purchase,
 * using the observer's fragment logger.
 */
package app.billing.ui

import app.billing.IBillingService
import com.android.billingclient.api.SkuDetails

class PurchaseErrorListener(private val observer: BillingObserver,
                            sku: SkuDetails
) : IBillingService.ErrorListener {
    override fun onError(code: Int, msg: String?) {
        observer.fragment.logger.error("BillingFragment", "Could not start purchase process: $code, $msg")
    }
}
