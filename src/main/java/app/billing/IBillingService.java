/*
 * Declares the billing operations the app calls and the callbacks that carry their results back.
 * Queries and the purchase flow report failures as a response code with a debug message, and
 * purchase updates go to the listeners registered through addListener.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

/**
 * The app's billing service: purchase and product queries, the purchase flow and purchase updates.
 */
public interface IBillingService {

    /**
     * Queries the purchases of one type ("subs" or "inapp").
     */
    void queryPurchases(String skuType, BillingListener listener);

    /**
     * The result arrives on the callback as the loaded details, a details error or a connection
     * error.
     */
    void querySkuDetails(List<String> skus, SkuDetailsCallback callback);

    void launchPurchaseFlow(Activity activity, SkuDetails skuDetails, ErrorListener listener);

    /**
     * A registered listener gets purchase updates until it is passed to removeListener.
     */
    void addListener(PurchasesUpdatedListener listener);

    void removeListener(PurchasesUpdatedListener listener);

    /**
     * Separates a failed connection from a failed query, each with its response code and debug
     * message.
     */
    interface BillingListener {
        void onPurchasesUpdated(List<Purchase> purchases);

        void onConnectionError(int responseCode, String debugMessage);

        void onDetailsError(int responseCode, String debugMessage);
    }

    interface SkuDetailsCallback {
        void onSkuDetailsLoaded(List<SkuDetails> skuDetails);

        void onDetailsError(int responseCode, String debugMessage);

        void onConnectionError(int responseCode, String debugMessage);
    }

    interface ErrorListener {
        void onError(int code, String msg);
    }

    interface PurchasesUpdatedListener {
        void onPurchasesUpdated(List<Purchase> purchases);
    }
}
