package com.caltefen.billinglib.ui.subscriptions

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.caltefen.billinglib.BillingClientLifecycle
import com.caltefen.billinglib.Constants

/** What a paywall shows and buys: the products and purchases of [BillingClientLifecycle]. */
class BillingViewModel(application: Application) : AndroidViewModel(application) {

    private val billing = BillingClientLifecycle.getInstance(application)!!

    /** The purchase to start; the screen hands it to [BillingClientLifecycle.launchBillingFlow]. */
    val buyEvent = MutableLiveData<BillingFlowParams>()

    /** Subscription products by SKU; null means purchases are not available. */
    val subscriptionsDetails: LiveData<Map<String, SkuDetails>> = billing.subscriptionsDetails
    val inappDetails: LiveData<Map<String, SkuDetails>> = billing.inappDetails
    val purchases: LiveData<List<Purchase>> = billing.purchases
    val acknowledgePurchases: LiveData<Int> = billing.acknowledgePurchases
    val canceledPurchases: LiveData<Boolean> = billing.canceledPurchases

    /** The monthly offer's price line, as the screen wrote it. */
    val monthlyPrice = MutableLiveData<String>()

    fun buyMonthlyTrialSubscription() = buy(subscriptionsDetails.value?.get(Constants.MONTHLY_TRIAL_SKU))

    fun buyAnnualSubscription() = buy(subscriptionsDetails.value?.get(Constants.ANNUAL_SKU))

    fun buyAlltimeSubscription() = buy(inappDetails.value?.get(Constants.PREMIUM_PRODUCT))

    fun buyPromoLTOSubscription() = buy(subscriptionsDetails.value?.get(Constants.PROMO_SKU))

    private fun buy(details: SkuDetails?) {
        details ?: return
        buyEvent.value = BillingFlowParams.newBuilder().setSkuDetails(details).build()
    }
}
