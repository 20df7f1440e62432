package app.billing.ui

import io.reactivex.Observable
import io.reactivex.functions.Function

/**
 * Passes each status on unchanged, wrapped by Observable.just as a single value.
 */
object StateMapper : Function<BillingFragmentViewModel.BillingFragmentViewModelAdStatus, Observable<BillingFragmentViewModel.BillingFragmentViewModelAdStatus>> {

    override fun apply(it: BillingFragmentViewModel.BillingFragmentViewModelAdStatus): Observable<BillingFragmentViewModel.BillingFragmentViewModelAdStatus> {
        return Observable.just(it)
    }

}
