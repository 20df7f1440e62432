/*
 * Loads the product details for the no-ads subscription and the user's current ad status, and
 * exposes them, along with loading flags and one-shot errors, through LiveData for a billing
 * screen. Construction starts the product query. Only its success handler then starts the purchase
 * query, and a settings listener re-runs the purchase query on every pending change. Each query
 * wraps a callback-based billing service call in a hand-built Observable, and the listener passed
 * to the service turns the result into onNext or onError. Every subscription is added to the base
 * class's disposables, and the settings listener is registered in init and removed in onCleared.
 */
package app.billing.ui

import androidx.lifecycle.MutableLiveData
import app.billing.IBillingService
import app.download.BaseHistoryViewModel as AndroidXViewModelBase
import app.livedata.MutableSingleLiveEvent
import app.log.Logger as ILogger
import app.settings.AppSettings as ILawdroidConfiguration
import com.android.billingclient.api.SkuDetails
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class BillingFragmentViewModel(
    private val lawdroidConfiguration: ILawdroidConfiguration,
    logger: ILogger,
    private val billingService: IBillingService
) : AndroidXViewModelBase(logger) {

    /**
     * Set only when the returned list contains the no-ads product, and then it holds only that
     * product.
     */
    val skuDetails = MutableLiveData<List<SkuDetails>>()
    /**
     * Falls back to UNKNOWN whenever the purchase query reports an error.
     */
    val adStatus = MutableLiveData<BillingFragmentViewModelAdStatus>()
    val error = MutableSingleLiveEvent<BillingFragmentViewModelError>()
    val isLoading = MutableLiveData<Boolean>()
    val isLoadingError = MutableLiveData<Boolean>()

    /**
     * Reloads the ad status on every pending change, whatever viewState holds.
     */
    private val onAdsDisabledStateChangedListener = object : ILawdroidConfiguration.SettingsListener {
        override fun onPendingChange(viewState: Boolean) {
            loadAdStatus()
        }
    }

    enum class BillingFragmentViewModelAdStatus {
        ENABLED,
        DISABLED_SUB,
        UNKNOWN
    }

    enum class BillingFragmentViewModelError {
        ERROR_BILLING_UNAVAILABLE,
        ERROR_RETRIEVING_SKU_INFO
    }

    init {
        loadSkuDetails()
        lawdroidConfiguration.addListener(onAdsDisabledStateChangedListener)
    }

    /**
     * Unregisters the listener added in init, so the configuration no longer calls loadAdStatus on
     * this instance.
     */
    override fun onCleared() {
        super.onCleared()
        lawdroidConfiguration.removeListener(onAdsDisabledStateChangedListener)
    }

    /**
     * Queries "subs" purchases through PurchaseListener, which emits DISABLED_SUB or ENABLED, and
     * delivers the result on the main thread. Each call adds a new subscription, so repeated
     * settings changes each start their own query.
     */
    fun loadAdStatus() {
        disposables.add(object : Observable<BillingFragmentViewModelAdStatus>() {
            override fun subscribeActual(observer: Observer<in BillingFragmentViewModelAdStatus>) {
                // Runs once per subscription on the io scheduler, so the billing query starts only
                // when subscribe is called below.
                billingService.queryPurchases("subs", PurchaseListener(observer))
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .flatMap(StateMapper)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                adStatus.value = it
            },
                Consumer {
                    logger.errorWithException("BillingFragmentViewModel", it, "Error while receiving ad status: ${it.message}")
                    adStatus.value = BillingFragmentViewModelAdStatus.UNKNOWN
                }))
    }

    /**
     * Sets both flags synchronously before subscribing, so a caller must be on the main thread for
     * these LiveData writes.
     */
    fun loadSkuDetails() {
        isLoadingError.value = false
        isLoading.value = true
        disposables.add(object : Observable<List<SkuDetails>>() {
            override fun subscribeActual(observer: Observer<in List<SkuDetails>>) {
                // Routes the deadline check and any synchronous throw from querySkuDetails into
                // onError, so the error consumer below handles them.
                try {
                    // Purchases are not offered past the configured deadline
                    if (System.currentTimeMillis() > lawdroidConfiguration.billingDeadline) {
                        throw IllegalStateException("No subscriptions/in-app purchases available (DL)")
                    }
                    billingService.querySkuDetails(listOf(BILLING_ID_NO_ADS), SkuDetailsListener(observer))
                } catch (e: Exception) {
                    observer.onError(e)
                }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer {
                // Keeps only the no-ads product. For example, a list with some other SKU and the
                // no-ads SKU yields a one-item result, while an empty list leaves hasNoAdsProduct
                // false.
                val result = ArrayList<SkuDetails>()
                var hasNoAdsProduct = false
                for (detail in it) {
                    if (detail.sku == BILLING_ID_NO_ADS) {
                        result.add(detail)
                        hasNoAdsProduct = true
                    }
                }
                // Clears the loading flag on both outcomes. A missing product sets isLoadingError
                // but leaves skuDetails unchanged, and the ad status is still loaded.
                isLoading.value = false
                if (!hasNoAdsProduct) {
                    isLoadingError.value = true
                } else {
                    skuDetails.value = result
                }

                // Load current ad status afterwards
                loadAdStatus()
            }, Consumer {
                logger.errorWithException("BillingFragmentViewModel", it, "Error while retrieving sku details: %s", it.message.toString())
                // On this path no ad status is loaded, and error fires once besides the two flags.
                isLoading.value = false
                isLoadingError.value = true
                // Only BillingException carries a response code, so the deadline
                // IllegalStateException falls to the else branch and becomes
                // ERROR_RETRIEVING_SKU_INFO.
                if (it is BillingException) {
                    // 3 is the billing library's BILLING_UNAVAILABLE response code
                    if (it.responseCode != 3) {
                        error.value = BillingFragmentViewModelError.ERROR_RETRIEVING_SKU_INFO
                    } else {
                        error.value = BillingFragmentViewModelError.ERROR_BILLING_UNAVAILABLE
                    }
                } else {
                    error.value = BillingFragmentViewModelError.ERROR_RETRIEVING_SKU_INFO
                }
            })
    )
    }

    /**
     * Carries the billing service's response code and debug message. For code 3 with a null
     * message, toString ends in "BillingFragmentViewModelError code: 3, null".
     */
    class BillingException(message: String, responseCode: Int, debugMessage: String?)
        : RuntimeException(message) {

        val debugMessage: String?
        val responseCode: Int

        init {
            this.responseCode = responseCode
            this.debugMessage = debugMessage
        }

        override fun toString(): String {
            return super.toString() + "BillingFragmentViewModelError code: $responseCode, $debugMessage"
        }

    }

    companion object {
        /**
         * Used to request product details, to filter them and to detect an active purchase.
         */
        const val BILLING_ID_NO_ADS = "lawdroid_sub_no_ads"
    }

}
