// Stand-in for Play Billing's com.android.billingclient.api.BillingClient (Play Billing library, not served here): a store that answers unpaid. It sells from StoreCatalogue, owns no purchases, and every purchase flow ends as cancelled; only test code (same package) may give it purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps a store in memory: startConnection marks the client ready and registers it, queries read
 * the static owned list and StoreCatalogue, and each callback is posted to the main looper, so
 * none runs inside the call.
 */
public class BillingClient {
    private static final String TAG = "BillingStandIn";

    /** What the store holds for this user: nothing, unless test code adds a purchase (and then calls {@link #ownedChanged()}). */
    static final List<Purchase> owned = new CopyOnWriteArrayList<>();
    private static final List<BillingClient> connected = new CopyOnWriteArrayList<>();

    private final PurchasesUpdatedListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    public static final class BillingResponseCode {
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {}
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {}
    }

    /**
     * Always reports OK and never calls onBillingServiceDisconnected, unlike the real client,
     * which can fail to bind or lose the service.
     */
    public void startConnection(BillingClientStateListener stateListener) {
        ready = true;
        connected.add(this);
        main.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK, "")));
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener responseListener) {
        List<SkuDetails> found = new ArrayList<>();
        for (String product : StoreCatalogue.PRODUCTS) {
            try {
                SkuDetails details = new SkuDetails(product);
                if (details.getType().equals(params.getSkuType()) && params.getSkusList().contains(details.getSku())) {
                    found.add(details);
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        BillingResult r = ready ? result(BillingResponseCode.OK, "") : result(BillingResponseCode.SERVICE_DISCONNECTED, "not connected");
        main.post(() -> responseListener.onSkuDetailsResponse(r, ready ? found : null));
    }

    /**
     * Answers OK from the owned list even before startConnection, whereas the real client reports
     * SERVICE_DISCONNECTED when it is not ready.
     */
    public void queryPurchasesAsync(String skuType, PurchasesResponseListener responseListener) {
        List<Purchase> found = ownedOfType(skuType);
        main.post(() -> responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK, ""), found));
    }

    /** The flow opens and the buyer backs out: the listener hears USER_CANCELED. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        Log.i(TAG, "purchase flow for " + params.getSkuDetails().getSku() + ": cancelled");
        main.post(() -> listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED, "cancelled"), null));
        return result(BillingResponseCode.OK, "");
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
        int code = BillingResponseCode.ITEM_NOT_OWNED;
        for (Purchase p : owned) {
            if (p.getPurchaseToken().equals(params.getPurchaseToken())) {
                try {
                    owned.set(owned.indexOf(p), new Purchase(new JSONObject(p.getOriginalJson()).put("acknowledged", true).toString(), p.getSignature()));
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                code = BillingResponseCode.OK;
            }
        }
        BillingResult r = result(code, "");
        main.post(() -> responseListener.onAcknowledgePurchaseResponse(r));
    }

    /** Tells every connected client that the store's purchases changed, as Play does for purchases made outside the app. */
    static void ownedChanged() {
        for (BillingClient client : connected) {
            List<Purchase> all = new ArrayList<>(owned);
            client.main.post(() -> client.listener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), all));
        }
    }

    private static List<Purchase> ownedOfType(String skuType) {
        List<Purchase> found = new ArrayList<>();
        for (Purchase p : owned) {
            for (String product : StoreCatalogue.PRODUCTS) {
                try {
                    SkuDetails details = new SkuDetails(product);
                    if (details.getType().equals(skuType) && p.getSkus().contains(details.getSku())) found.add(p);
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        return found;
    }

    private static BillingResult result(int code, String message) {
        return BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build();
    }
}
