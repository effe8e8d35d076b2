package com.caltefen.billinglib

import android.app.Activity
import android.app.Application
import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams

/**
 * The app's one connection to Play Billing: connects when first asked for, loads the products of
 * [Constants] and keeps what the user owns in [purchases].
 */
class BillingClientLifecycle private constructor(application: Application) :
    PurchasesUpdatedListener, BillingClientStateListener {

    /** Purchases that a purchase flow (or the store) just reported, to be acknowledged. */
    val purchaseUpdateEvent = MutableLiveData<List<Purchase>>()

    /** Everything the user owns, subscriptions and in-app products together. */
    val purchases = MutableLiveData<List<Purchase>>()

    /** Subscription products by SKU; null when billing is not available. */
    val subscriptionsDetails = MutableLiveData<Map<String, SkuDetails>>()

    /** In-app products (the lifetime one) by SKU. */
    val inappDetails = MutableLiveData<Map<String, SkuDetails>>()

    /** The response code of each acknowledgement that went through. */
    val acknowledgePurchases = MutableLiveData<Int>()

    /** Set when a purchase flow ends cancelled. */
    val canceledPurchases = MutableLiveData<Boolean>()

    private val billingClient: BillingClient = BillingClient.newBuilder(application)
        .setListener(this)
        .enablePendingPurchases()
        .build()

    init {
        billingClient.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (billingResult.responseCode != BillingClient.BillingResponseCode.OK) {
            Log.w(TAG, "billing setup: $billingResult")
            subscriptionsDetails.postValue(null)
            return
        }
        querySkuDetails(
            BillingClient.SkuType.SUBS,
            listOf(Constants.MONTHLY_TRIAL_SKU, Constants.ANNUAL_SKU, Constants.PROMO_SKU),
            subscriptionsDetails
        )
        querySkuDetails(BillingClient.SkuType.INAPP, listOf(Constants.PREMIUM_PRODUCT), inappDetails)
        queryPurchases()
    }

    override fun onBillingServiceDisconnected() {
        Log.w(TAG, "billing service disconnected")
    }

    private fun querySkuDetails(type: String, skus: List<String>, target: MutableLiveData<Map<String, SkuDetails>>) {
        val params = SkuDetailsParams.newBuilder().setType(type).setSkusList(skus.distinct()).build()
        billingClient.querySkuDetailsAsync(params) { result, list ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK && !list.isNullOrEmpty()) {
                target.postValue(list.associateBy { it.sku })
            } else if (target === subscriptionsDetails) {
                Log.w(TAG, "no $type products: $result")
                target.postValue(null)
            }
        }
    }

    /** Asks the store for everything the user owns and posts it to [purchases]. */
    fun queryPurchases() {
        billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS) { subsResult, subs ->
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP) { inappResult, inapp ->
                if (subsResult.responseCode == BillingClient.BillingResponseCode.OK &&
                    inappResult.responseCode == BillingClient.BillingResponseCode.OK
                ) {
                    purchases.postValue(subs + inapp)
                }
            }
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchasesList: List<Purchase>?) {
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchaseUpdateEvent.postValue(purchasesList.orEmpty())
                queryPurchases()
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> canceledPurchases.postValue(true)
            else -> Log.w(TAG, "purchase: $billingResult")
        }
    }

    fun acknowledgePurchase(purchaseToken: String) {
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        billingClient.acknowledgePurchase(params) { result ->
            if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                acknowledgePurchases.postValue(result.responseCode)
            } else {
                Log.w(TAG, "acknowledge: $result")
            }
        }
    }

    /** Starts the store's purchase screen; answers the store's response code. */
    fun launchBillingFlow(activity: Activity?, params: BillingFlowParams): Int {
        if (activity == null) return BillingClient.BillingResponseCode.DEVELOPER_ERROR
        return billingClient.launchBillingFlow(activity, params).responseCode
    }

    companion object {
        private const val TAG = "BillingLifecycle"

        @Volatile
        private var instance: BillingClientLifecycle? = null

        @JvmStatic
        fun getInstance(application: Application?): BillingClientLifecycle? =
            instance ?: synchronized(this) {
                instance ?: application?.let { BillingClientLifecycle(it).also { created -> instance = created } }
            }
    }
}
