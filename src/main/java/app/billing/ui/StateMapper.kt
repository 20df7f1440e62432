package app.billing.ui

import h0.a.p
import h0.a.w.f

/**
 * Passes each status on unchanged, wrapped by p.a as a single value.
 */
object StateMapper : f<BillingFragmentViewModel.BillingFragmentViewModelAdStatus, p<BillingFragmentViewModel.BillingFragmentViewModelAdStatus>> {

    override fun apply(it: BillingFragmentViewModel.BillingFragmentViewModelAdStatus): p<BillingFragmentViewModel.BillingFragmentViewModelAdStatus> {
        return p.a(it)
    }

}
