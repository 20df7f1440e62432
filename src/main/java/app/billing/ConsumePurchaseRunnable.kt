/*
 * Runs one consume request: it reads a token from billingClient.c, preferring the "token" key and
 * falling back to "purchaseToken", puts it into the request object params and hands params with a
 * listener to config.client. Whatever code the listener receives, it calls billingClient.b() and
 * then a(), and then passes the code and its second field to callback if one is set.
 */
package app.billing

import android.text.TextUtils
import f0.a.a.a.a
import f0.a.a.a.b
import f0.a.a.a.d
import f0.a.a.a.d0_2
import f0.a.a.a.g
import f0.a.a.a.h0_2
import f0.a.a.a.h_2
import f0.a.a.a.w

class ConsumePurchaseRunnable(val config: LawProviderServiceImpl, val billingClient: h_2, val callback: BillingService.ConsumeCallback?) : Runnable {
    override fun run() {
        val token = billingClient.c.let {
            it.optString("token", it.optString("purchaseToken"))
        }
        require(token != null) {
            "Purchase token must be set"
        }
        val params = a(null)
        params.a = token
        val consumeListener = b { responseCode ->
            if (responseCode.a == 0) {
                billingClient.b()
                billingClient.a()
            } else {
                billingClient.b()
                billingClient.a()
            }
            callback?.onConsumeResult(responseCode.a, responseCode.b)
        }
        val c = config.client as d
        val billingResponseCode: g
        // The checks run in order, and the first one that fails decides the value given to the
        // listener.
        if (!c.a()) {
            billingResponseCode = w.m
        } else if (TextUtils.isEmpty(params.a)) {
            f0.e.b.c.f.g.b.b("BillingClient", "Please provide a valid purchase token.")
            billingResponseCode = w.j
        } else if (!c.l) {
            billingResponseCode = w.b
        } else {
            // When c.a(...) returns non-null, the method returns here without calling the listener
            // itself.
            if (c.a(d0_2(c, params, consumeListener), 30000L, h0_2(consumeListener)) == null) {
                billingResponseCode = c.b()
            } else {
                return
            }
        }
        consumeListener.a(billingResponseCode)
    }
}
