/*
 * Shows a full-screen paywall offering a monthly trial subscription, with a rewarded ad as an
 * alternative and a close button. onCreateDialog inflates the layout, wires the buttons and calls
 * initBilling, which attaches LiveData observers to a BillingViewModel and BillingClientLifecycle.
 * Subscription details arrive and fill the price texts. A claim press goes through subscribe into
 * the view model, whose buyEvent launches the Play billing flow. Incoming purchases are
 * acknowledged, and a non-empty purchase list stores the premium flag and closes the dialog.
 * Outcomes reach the host through SpecialOfferListener and Firebase events.
 */
package com.caltefen.billinglib.ui

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope

import com.ads.control.AdmobHelp
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.caltefen.billinglib.BillingClientLifecycle
import com.caltefen.billinglib.Constants
import com.caltefen.billinglib.R
import com.caltefen.billinglib.ui.subscriptions.BillingViewModel
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Currency
import java.util.Locale

import kotlinx.coroutines.delay

class PaywallOfferDialog : DialogFragment() {

    companion object {
        fun newInstance() = PaywallOfferDialog()
    }

    internal var listener: SpecialOfferListener? = null

    /**
     * Lazy, so it needs an attached context on first use, which happens inside the purchase
     * observers.
     */
    private val sp by lazy { requireContext().getSharedPreferences("MyPref", AppCompatActivity.MODE_PRIVATE) }
    private val mFirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }
    /**
     * If no context is attached at first access, the lazy caches null and no Facebook events are
     * ever logged.
     */
    private val fbLogger: AppEventsLogger? by lazy { context?.let { AppEventsLogger.newLogger(it) } }

    private var billingClientLifecycle: BillingClientLifecycle? = null
    /**
     * Stays null until the claim button is pressed, which defaults it to the monthly trial SKU.
     */
    private var selectedProduct: String? = null
    /**
     * Set as a side effect of getMonthSubscriptionTexts, so it must be read after that call
     * returns.
     */
    private var sixMonthProductDescr: String = ""
    private var price: TextView? = null
    private var desc: TextView? = null
    internal var progressBar: FrameLayout? = null
    private var billingViewModel: BillingViewModel? = null

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Inflated with a null root because AlertDialog supplies the parent once setView attaches
        // it.
        val view: View = requireActivity().layoutInflater.inflate(R.layout.dialog_offer, null)

        val builder = AlertDialog.Builder(requireActivity()).apply {
            setView(view)
            setCancelable(false)
            // Consume every key event except the release of the back key
            setOnKeyListener { _, keyCode, event ->
                keyCode != KeyEvent.KEYCODE_BACK || event?.action != KeyEvent.ACTION_UP
            }
        }

        val cancel: ImageView = view.findViewById(R.id.cancel)
        var claimOfferBtn: Button = view.findViewById(R.id.claimOffer)
        var watchAdBtn: Button = view.findViewById(R.id.watchAd)
        price = view.findViewById(R.id.newPrice)
        desc = view.findViewById(R.id.ltoSkuDesc)
        progressBar = view.findViewById(R.id.progressBar)

        val container: FrameLayout = view.findViewById(R.id.container)

        watchAdBtn.setOnClickListener {
            activity?.let {
                // If AdmobHelp returns no instance, the tap does nothing. A failed ad still grants
                // the reward, only after a delay.
                AdmobHelp.getInstance()?.showRewarded(it, onRewardedCompleted = {
                    sendEvent("rewarded_watched")
                    listener?.rewarded()
                    dismiss()
                }, onRewardedFailed = {
                    lifecycleScope.launchWhenResumed {
                        // launchWhenResumed suspends until the fragment is resumed; the progress
                        // overlay then covers the 5000 ms wait.
                        progressBar?.isVisible = true
                        delay(5000)
                        listener?.rewarded()
                        dismiss()
                    }
                })
            } ?: run {
                // Reached only when the fragment has no activity, and handled like a user cancel.
                listener?.cancel()
                dialog?.dismiss()
            }
        }

        cancel.setOnClickListener {
            listener?.cancel()
            dialog?.dismiss()
        }

        claimOfferBtn.setOnClickListener {
            // Lets a purchase start even when no product was chosen earlier.
            if (selectedProduct == null)
                selectedProduct = Constants.MONTHLY_TRIAL_SKU

            subscribe()
            sendEvent("paywall_subscribe_start")
        }

        initBilling()

        sendEvent("paywall_offer_dialog_show")
        // Create the AlertDialog object and return it
        return builder.create()
    }

    private fun initBilling() {
        // Calling the factory directly builds a new view model rather than fetching one held by
        // this fragment.
        billingViewModel = defaultViewModelProviderFactory.create(BillingViewModel::class.java)

        // Helper class that manages Google Play Billing
        billingClientLifecycle = BillingClientLifecycle.getInstance(activity?.application)
        billingClientLifecycle?.let { lifecycle ->
            lifecycle.purchaseUpdateEvent
                ?.observe(
                    this,
                    Observer<List<Purchase>?> {
                        if (it != null && it.isNotEmpty()) {
                            for (i in it.indices) {
                                // Every purchase in a non-empty update is acknowledged by its
                                // token, one call per purchase.
                                billingClientLifecycle?.acknowledgePurchase(it[i].purchaseToken)
                            }
                        }
                    }
                )
        }

        billingViewModel?.buyEvent
            ?.observe(
                this,
                Observer<BillingFlowParams> {
                    // The emitted params go to launchBillingFlow together with the current
                    // activity.
                    it?.let { billingParams ->
                        billingClientLifecycle?.launchBillingFlow(activity, billingParams)
                    }
                }
            )

        // Check subscription price
        billingViewModel?.subscriptionsDetails?.observe(this, Observer {
            if (it == null) {
                // Null details mean billing is unusable: a platform alert appears, and its OK
                // button closes the paywall.
                android.app.AlertDialog.Builder(context)
                    .setMessage(R.string.purchases_are_not_available)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { _, _ -> dismiss() }.show()

                return@Observer
            }

            // Looks up the monthly trial SKU in the details map; if it is absent, the helper
            // returns an empty price text. This call must run first because it fills
            // sixMonthProductDescr.
            price?.text = getMonthSubscriptionTexts(it[Constants.MONTHLY_TRIAL_SKU])
            desc?.text = sixMonthProductDescr
        })

        // Check premium
        billingViewModel?.purchases?.observe(this, {
            it?.let {
                // Any non-empty purchase list counts as premium: success events are logged, the
                // flag is stored and the dialog closes.
                if (!it.isNullOrEmpty()) {
                    sendEvent("paywall_purchase")
                    sendEvent("paywall_subscribe_success")
                    fbLogger?.logEvent("StartTrial")
                    sp?.edit()?.putBoolean("premium_product", true)?.apply()
                    dismiss()
                }
            }
        })

        billingViewModel?.acknowledgePurchases?.observe(this, {
            // Every emission sets the premium flag, whatever value it carries.
            sp?.edit()?.putBoolean("premium_product", true)?.apply()
        })

        billingViewModel?.canceledPurchases?.observe(this, {
            // Every emission is logged as a failed subscription attempt.
            sendEvent("paywall_subscribe_fail")
        })
    }

    /**
     * Builds the "then" price text from a SKU's micros price and sets the six-month description as
     * a side effect, so 4990000 micros in USD become "4.99 $".
     */
    private fun getMonthSubscriptionTexts(skuaDetails: SkuDetails?): String {
        if (skuaDetails == null)
            return ""

        // Currency.getInstance throws IllegalArgumentException for an unknown ISO code.
        val currency = Currency.getInstance(skuaDetails.priceCurrencyCode)

        // Locale.US forces a dot as the decimal separator. Float division keeps two rounded
        // decimals, so 4990000 gives "4.99".
        val priceStr = String.format(Locale.US, "%.2f", (skuaDetails.priceAmountMicros / 1000000f))

        val priceWithCurr = priceStr + " " + currency.symbol

        val monthPriceDescr =
            getString(R.string.then, priceWithCurr, durationSubs(Constants.MONTHLY_TRIAL_SKU))

        sixMonthProductDescr =
            getString(
                R.string.subs_six_months_descr,
                priceWithCurr,
                durationSubs(Constants.MONTHLY_TRIAL_SKU)
            )

        // Also publishes the text on the view model so other observers can read it.
        billingViewModel?.monthlyPrice?.value = monthPriceDescr

        return monthPriceDescr
    }

    /**
     * Picks year or month by substring, so a name containing "annual" or "1y" returns year and any
     * other name returns month.
     */
    private fun durationSubs(sub: String): String {

        if (sub.contains("1y")) {
            return getString(R.string.year)
        }
        if (sub.contains("annual")) {
            return getString(R.string.year)
        }

        // other subscriptions
        return getString(R.string.month)
    }

    fun setSpecialOfferListener(listener: SpecialOfferListener) {
        this.listener = listener
    }

    override fun onResume() {
        super.onResume()

        // Applied in onResume, when the window exists, so the layout's own background shows edge
        // to edge.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setLayout(MATCH_PARENT, MATCH_PARENT)
    }

    private fun subscribe() {
        // A product that matches none of these branches starts no purchase.
        if (selectedProduct == Constants.MONTHLY_TRIAL_SKU) {
            billingViewModel?.buyMonthlyTrialSubscription()
        } else if (selectedProduct == Constants.ANNUAL_SKU) {
            billingViewModel?.buyAnnualSubscription()
        } else if (selectedProduct == "mv_lifetime") {
            billingViewModel?.buyAlltimeSubscription()
        } else if (selectedProduct == "mv_promo_1m") {
            billingViewModel?.buyPromoLTOSubscription()
        }
    }

    /**
     * Writes to Logcat and Firebase Analytics; a null bundle sends the event without parameters.
     */
    internal fun sendEvent(event: String, bundle: Bundle? = null) {
        Log.d("analytics:", event)
        mFirebaseAnalytics.logEvent(event, bundle)
    }
}
