package com.android.billingclient.api;

import org.json.JSONException;

/** Test-only switch of the billing stand-in: the user owns the lifetime product (as if bought elsewhere), or nothing. */
public final class PaidStore {
    private PaidStore() {
    }

    public static void setPaid(boolean paid) throws JSONException {
        BillingClient.owned.clear();
        if (paid) {
            BillingClient.owned.add(new Purchase("{\"orderId\":\"GPA.0000-0000\",\"productId\":\"mv_lifetime\",\"purchaseTime\":"
                    + System.currentTimeMillis() + ",\"purchaseState\":0,\"purchaseToken\":\"test-token\",\"acknowledged\":false}", ""));
        }
        BillingClient.ownedChanged();
    }
}
