/*
 * Turns product-detail callbacks into emissions on the observer built in loadSkuDetails. A loaded
 * list goes to onNext. Either error callback becomes a BillingException, whose response code the
 * view model uses to choose the error it reports.
 */
package app.billing.ui

import app.billing.IBillingService
import com.android.billingclient.api.SkuDetails
import io.reactivex.Observer

class SkuDetailsListener(private val observer: Observer<in List<SkuDetails>>) : IBillingService.SkuDetailsCallback {

    override fun onSkuDetailsLoaded(skuDetails: List<SkuDetails>) {
        // Passes a new mutable copy, so later changes to the service's list do not reach the
        // subscriber.
        observer.onNext(skuDetails.toMutableList())
    }

    override fun onDetailsError(responseCode: Int, debugMessage: String?) {
        observer.onError(BillingFragmentViewModel.BillingException("Error while receiving billing details.",
            responseCode, debugMessage))
    }

    override fun onConnectionError(responseCode: Int, debugMessage: String?) {
        observer.onError(BillingFragmentViewModel.BillingException("Error while connecting to billing client.",
            responseCode, debugMessage))
    }

}
