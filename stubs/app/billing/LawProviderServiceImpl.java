package app.billing;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.core.CountryCode;
import app.log.Logger;

/**
 * Stand-in for the Play billing service (Google Play's BillingClient), which needs the Play Store
 * app. It answers unpaid: no purchases, the details of the subscription the app sells, and every
 * purchase flow ends cancelled. Only a test's own call, {@link #setPurchasedForTest(String)}, makes
 * it report a purchase.
 */
public class LawProviderServiceImpl implements IBillingService {
    private final List<Purchase> purchases = new ArrayList<>();
    private final List<PurchasesUpdatedListener> listeners = new ArrayList<>();

    public LawProviderServiceImpl(Context context, CountryCode countryCode, Logger logger) {
    }

    @Override
    public void queryPurchases(String skuType, BillingListener listener) {
        List<Purchase> result = new ArrayList<>();
        if (BillingClient.SkuType.SUBS.equals(skuType)) {
            result.addAll(purchases);
        }
        listener.onPurchasesUpdated(result);
    }

    @Override
    public void querySkuDetails(List<String> skus, SkuDetailsCallback callback) {
        List<SkuDetails> result = new ArrayList<>();
        try {
            for (String sku : skus) {
                if ("lawdroid_sub_no_ads".equals(sku)) {
                    result.add(new SkuDetails(new JSONObject()
                            .put("productId", sku)
                            .put("type", BillingClient.SkuType.SUBS)
                            .put("title", "No ads (Lawdroid)")
                            .put("description", "Removes the ads from the app")
                            .put("price", "€0.99")
                            .put("price_amount_micros", 990000)
                            .put("price_currency_code", "EUR")
                            .put("subscriptionPeriod", "P1M")
                            .toString()));
                }
            }
        } catch (JSONException e) {
            callback.onDetailsError(BillingClient.BillingResponseCode.ERROR, e.getMessage());
            return;
        }
        callback.onSkuDetailsLoaded(result);
    }

    @Override
    public void launchPurchaseFlow(Activity activity, SkuDetails skuDetails, ErrorListener listener) {
        listener.onError(BillingClient.BillingResponseCode.USER_CANCELED, "Purchase flow cancelled");
    }

    @Override
    public void addListener(PurchasesUpdatedListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(PurchasesUpdatedListener listener) {
        listeners.remove(listener);
    }

    /**
     * Tests only: records a purchased subscription and tells the purchase listeners.
     */
    public void setPurchasedForTest(String sku) throws JSONException {
        purchases.add(new Purchase(new JSONObject()
                .put("productId", sku)
                .put("purchaseToken", "test-token-" + sku)
                .put("purchaseState", 0)
                .put("purchaseTime", System.currentTimeMillis())
                .put("autoRenewing", true)
                .toString(), ""));
        for (PurchasesUpdatedListener listener : new ArrayList<>(listeners)) {
            listener.onPurchasesUpdated(new ArrayList<>(purchases));
        }
    }
}
