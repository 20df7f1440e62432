/*
 * Turns purchase-query callbacks from the billing service into emissions on the RxJava observer
 * built in loadAdStatus. A purchase list becomes one ad-status value. Connection and details
 * failures become a BillingException carrying the service's response code and debug message.
 */
package app.billing.ui

import app.billing.IBillingService
import app.billing.ui.BillingFragmentViewModel.Companion.BILLING_ID_NO_ADS
import com.android.billingclient.api.Purchase
import io.reactivex.Observer

class PurchaseListener(private val observer: Observer<in BillingFragmentViewModel.BillingFragmentViewModelAdStatus>) : IBillingService.BillingListener {

    override fun onPurchasesUpdated(purchases: List<Purchase>) {
        // Examples: no purchases gives ENABLED; a purchase whose skus include the no-ads id gives
        // DISABLED_SUB; purchases without it give ENABLED.
        var hasNoAdsProduct = if (purchases.isEmpty()) false else (purchases.find {
            it.skus.contains(BILLING_ID_NO_ADS)
        } != null)
        if (hasNoAdsProduct) {
            observer.onNext(BillingFragmentViewModel.BillingFragmentViewModelAdStatus.DISABLED_SUB)
        } else {
            observer.onNext(BillingFragmentViewModel.BillingFragmentViewModelAdStatus.ENABLED)
        }
    }

    /**
     * The two error callbacks differ only in message text, and both end the observer's stream.
     */
    override fun onConnectionError(responseCode: Int, debugMessage: String?) {
        observer.onError(BillingFragmentViewModel.BillingException("Error while connecting to billing client.",
            responseCode, debugMessage))
    }

    override fun onDetailsError(responseCode: Int, debugMessage: String?) {
        observer.onError(BillingFragmentViewModel.BillingException("Error while receiving billing details.",
            responseCode, debugMessage))
    }

}
