/*
 * Reacts to each emitted SKU by starting the fragment's billing purchase flow, with a listener
 * that logs failures to start it.
 */
package app.billing.ui

import androidx.lifecycle.Observer
import de.drasatia.lawdroid.fragments.billing.BillingFragment
import com.android.billingclient.api.SkuDetails

class BillingObserver(val fragment: BillingFragment) : Observer<SkuDetails> {

    override fun onChanged(sku: SkuDetails) {
        // Does nothing when the fragment has no activity.
        fragment.activity?.let {
            fragment.billingService.launchPurchaseFlow(
                it,
                sku,
                PurchaseErrorListener(
                    this,
                    sku
                )
            )
        }
    }

}
