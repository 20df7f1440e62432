package app.billing.ui

import androidx.lifecycle.Observer
import de.drasatia.lawdroid.fragments.billing.BillingFragment
import f0.a.a.a.j

class BillingObserver(val fragment: BillingFragment) : Observer<j> {

    /**
     * Without an attached activity the click is dropped and no purchase flow starts.
     */
    override fun onChanged(sku: j) {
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
