/*
 * Shows a purchase screen that fills price texts from a BillingViewModel and starts a purchase
 * flow when either subscribe button is tapped. onCreate registers observers on the view model and
 * on BillingClientLifecycle. Price maps feed the getXxxTexts helpers, which build localized
 * strings and cache description texts in fields that the observers then show. Purchase results
 * record a "premium_product" flag in SharedPreferences, send analytics, and close the screen
 * through closePaywall or a back press. A fragment argument picks between two layouts: container B
 * for onboarding, or container A with a banner chosen by a stored string.
 */
package com.caltefen.billinglib.ui.paywalls

import android.app.AlertDialog
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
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

class PaywallFragment : Fragment(), View.OnClickListener {
    /**
     * Lazy, so the logger is built on first use; it is null if the fragment has no context at that
     * moment.
     */
    private val fbLogger by lazy { context?.let { AppEventsLogger.newLogger(it) } }
    private var billingViewModel: BillingViewModel? = null
    private var billingClientLifecycle: BillingClientLifecycle? = null

    private var selectedProduct: String? = null
    /**
     * Read from the "UNLOCK" argument in onCreate.
     */
    private var isUnlockedFeature = false
    /**
     * Called with true after a purchase and with null from the close button or onStart; when it is
     * unset, those paths fall back to a back press or do nothing.
     */
    var closePaywall: ((isUnlock: Boolean?) -> Unit)? = null
    var onboardingFinished: (() -> Unit)? = null

    private var subscribeBtn: Button? = null
    private var subscribeBtnB: Button? = null
    private var closeBtn: ImageButton? = null
    private var productDescription: TextView? = null
    private var priceOffer: TextView? = null
    private var monthSubText: TextView? = null
    private var lifeTimeText: TextView? = null
    private var loadingBillingInfoProgress: ProgressBar? = null

    private var paywallContainerA: LinearLayout? = null
    private var paywallContainerB: ConstraintLayout? = null

    /**
     * Set by getMonthSubscriptionTexts and shown in productDescription by the subscriptionsDetails
     * and monthlyPrice observers, so that helper must run before those texts are read.
     */
    private var sixMonthProductDescr = ""
    private var monthProductDescr = ""
    private var lifeTimeProductDescr = ""

    private var sp: SharedPreferences? = null

    /**
     * Lazy with requireContext, so first use must happen while attached; the first use is
     * sendEvent in onViewCreated.
     */
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(requireContext()) }
    /**
     * Defaults to false when there are no arguments or the key is absent.
     */
    private val isOnboardingB  by lazy { arguments?.getBoolean(PAYWALL_VARIANT_B) ?: false }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null)
            isUnlockedFeature = arguments?.getBoolean("UNLOCK", false) ?: false

        // The instance comes from the fragment's default factory rather than a ViewModelProvider,
        // so it is owned by this fragment instance alone and is not shared with the activity.
        billingViewModel = defaultViewModelProviderFactory.create(
            BillingViewModel::class.java)

        billingClientLifecycle = BillingClientLifecycle.getInstance(activity?.application)
        sp = requireContext().getSharedPreferences("MyPref", Context.MODE_PRIVATE)

        // These observers use the fragment as owner, so they run only once it is started, after
        // onViewCreated has looked up the views; the view fields are still read null-safely.
        billingClientLifecycle?.purchaseUpdateEvent?.observe(this, Observer<List<Purchase>> {
            it?.apply {
                if(isNotEmpty()){
                    for(p in this)
                        // Each purchase in the update is acknowledged by its token.
                        billingClientLifecycle?.acknowledgePurchase(p.purchaseToken)
                }
                Log.d("PURCHASE", "TEST COMPETED")
            }
        })

        billingViewModel?.buyEvent?.observe(this, Observer<BillingFlowParams> {
            // Any BillingFlowParams the view model emits are launched against the hosting
            // activity.
            it?.apply { billingClientLifecycle?.launchBillingFlow(activity, this) }
        })

        billingViewModel?.subscriptionsDetails?.observe(this, Observer<Map<String, SkuDetails>> {
            // A null map is treated as billing being unavailable: a non-cancelable dialog blocks
            // the screen until OK closes the paywall.
            if (it == null) {
                AlertDialog.Builder(context)
                    .setMessage(R.string.purchases_are_not_available)
                    .setCancelable(false)
                    .setPositiveButton(android.R.string.ok) { dialog, which ->
                        // Only PaywallActivity is a CommandsRouter; the onboarding and main
                        // screens close the paywall as a purchase does.
                        val router = activity as? CommandsRouter
                        when {
                            router != null -> router.closeIntro(true)
                            closePaywall != null -> closePaywall?.invoke(true)
                            else -> requireActivity().onBackPressed()
                        }
                    }
                    .show()
                return@Observer
            }else{
                loadingBillingInfoProgress?.visibility = View.GONE
                // This call also caches sixMonthProductDescr and sets monthlyPrice, which fires
                // the variant B observer in observeViewModel, so it must come before
                // productDescription is set below.
                priceOffer?.text = getMonthSubscriptionTexts(it.get(Constants.MONTHLY_TRIAL_SKU), it.get("mv_promo_1m"))
                subscribeBtn?.visibility = View.VISIBLE
                subscribeBtnB?.visibility = View.VISIBLE

                monthSubText?.text = getAnnualSubscriptionTexts(it.get(Constants.ANNUAL_SKU))

                productDescription?.text = sixMonthProductDescr
            }
        })
        billingViewModel?.inappDetails?.observe(this, Observer<Map<String, SkuDetails>> {
            // The lifetime description is cached in lifeTimeProductDescr as a side effect; only
            // the button text is shown.
            lifeTimeText?.text = getLifetimeInappTexts(it.get("mv_lifetime"))
        })

        billingViewModel?.purchases?.observe(this, Observer<List<Purchase>>{

            // An empty list is ignored, so only a non-empty purchase list logs success, sets the
            // premium flag and leaves the screen.
            if(it.isNotEmpty()) {
                sendEvent("paywall_purchase")
                sendEvent( "paywall_subscribe_success")
                fbLogger?.logEvent("StartTrial")
                sp?.edit()?.putBoolean("premium_product", true)?.apply()

                if(closePaywall == null){
                    requireActivity().onBackPressed()
                }else
                    closePaywall?.invoke(true)
            }
        })

        billingViewModel?.acknowledgePurchases?.observe(this, Observer<Int> { isAcknowledge ->
            sp?.edit()?.putBoolean("premium_product", true)?.apply()
        })

        // Any value posted here is logged as a failed subscribe attempt.
        billingViewModel?.canceledPurchases?.observe(this, Observer<Boolean> { isAcknowledge ->
            sendEvent( "paywall_subscribe_fail")
        })
    }


    override fun onStart() {
        super.onStart()

        // Throws if BillingClientLifecycle.getInstance returned null in onCreate.
        val purchase = billingClientLifecycle!!.purchases.value

        // If purchases are already known when the screen starts, the paywall is closed with null
        // instead of true, and only when closePaywall is set.
        if(purchase.isNullOrEmpty().not()){
            if(closePaywall != null)
                closePaywall!!(null)
        }

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.paywall_v1, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the first read of mFirebaseAnalytics, so the lazy instance is created here while
        // the fragment is attached.
        sendEvent("paywall_showed")
        // Registered before the view lookups below, but a viewLifecycleOwner observer only runs
        // once the view lifecycle is started, so the variant B reassignment of priceOffer takes
        // effect first.
        observeViewModel()

        closeBtn = view.findViewById(R.id.closeBtn)
        subscribeBtn = view.findViewById(R.id.subscribeBtn)
        subscribeBtnB = view.findViewById(R.id.subscribeBtnB)
        productDescription = view.findViewById(R.id.sku_descr_lbl)
        loadingBillingInfoProgress = view.findViewById(R.id.loadingBillingInfoProgress)
        priceOffer = view.findViewById(R.id.priceOffer)
        monthSubText = view.findViewById(R.id.annualPrice)
        lifeTimeText = view.findViewById(R.id.lifetimePrice)
        paywallContainerA = view.findViewById(R.id.paywallContainerA)
        paywallContainerB = view.findViewById(R.id.paywallContainerB)

        val bannerIV = view.findViewById<ImageView>(R.id.banner)



        // In variant B, priceOffer and productDescription point to the B container's labels, so
        // every price text written later lands in that layout.
        if(isOnboardingB){
            priceOffer = view.findViewById(R.id.forFreeDesc)
            productDescription = view.findViewById(R.id.desc_lbl)

            paywallContainerB?.visibility = View.VISIBLE
            paywallContainerA?.visibility = View.GONE

        }else{
            // The banner variant comes from SharedPreferences and defaults to "A"; any other value
            // leaves the layout's own image.
            when (sp?.getString("android_paywall_head", "A")) {
                "A" -> {
                    bannerIV.setImageResource(R.drawable.ic_header_paywall)
                }
                "B" -> {
                    bannerIV.setImageResource(R.drawable.head_variant_b)
                }
                "C" -> {
                    bannerIV.setImageResource(R.drawable.head_variant_c)
                }
                "D" -> {
                    // This cast requires the banner's parent to be a LinearLayout; D and E drop
                    // the side margins so the image spans the full width.
                    val params = bannerIV.layoutParams as LinearLayout.LayoutParams
                    params.marginStart = 0
                    params.marginEnd = 0
                    bannerIV.layoutParams = params
                    bannerIV.setImageResource(R.drawable.head_variant_d)
                }
                "E" -> {
                    val params = bannerIV.layoutParams as LinearLayout.LayoutParams
                    params.marginStart = 0
                    params.marginEnd = 0
                    bannerIV.layoutParams = params
                    bannerIV.setImageResource(R.drawable.head_variant_e)
                }
            }
        }

        closeBtn?.setImageResource(R.drawable.ic_close_paywall)

        subscribeBtnB?.setOnClickListener(this)
        subscribeBtn?.setOnClickListener(this)

        // A true CLOSE_BUTTON_KEY argument hides the close button; otherwise a tap calls
        // closePaywall with null, and nothing happens if it is unset.
        if(arguments?.getBoolean(CLOSE_BUTTON_KEY, false) != true)
            closeBtn?.setOnClickListener {
                closePaywall?.invoke(null)
            }
        else{
            closeBtn?.visibility = View.GONE
        }

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, not only the first.
        if (onboardingFinished != null)
            onboardingFinished!!()
    }

    private fun observeViewModel() {
        // Only variant B uses this; variant A gets the same text directly from the
        // subscriptionsDetails observer.
        billingViewModel?.monthlyPrice?.observe(viewLifecycleOwner, Observer { pricetext ->
            if(isOnboardingB){
                priceOffer?.text = pricetext
                productDescription?.text = sixMonthProductDescr
            }
        })
    }


    /**
     * Returns empty text for a missing product. For example, 4990000 micros with code USD formats
     * as "4.99 $" under a US default locale, since the number uses Locale.US while the symbol
     * follows the device locale.
     */
    private fun getMonthSubscriptionTexts(skuaDetails: SkuDetails?, promoSku: SkuDetails?): String {
        if (skuaDetails == null)
            return ""

        val currency = Currency.getInstance(skuaDetails.priceCurrencyCode)

        val nm = (String.format(
            Locale.US,
            "%.2f",
            skuaDetails.priceAmountMicros / 1000000f
        )) + " " + currency.symbol

        // trdDays is built with the same arguments, but only the six-month texts are returned and
        // cached.
        val trdDays = getString(
            R.string.three_days_then,
            nm,
            durationSubs(Constants.MONTHLY_TRIAL_SKU)
        )

        val sixMonthSubtext = getString(
            R.string.paywall_six_month_btn_text,
            nm,
            durationSubs(Constants.MONTHLY_TRIAL_SKU)
        )
        val sDescription = getString(
            R.string.subs_six_months_descr,
            nm,
            durationSubs(Constants.MONTHLY_TRIAL_SKU)
        )

        sixMonthProductDescr = sDescription

        // Writing the LiveData value here notifies observeViewModel's observer.
        billingViewModel?.monthlyPrice?.value = sixMonthSubtext

        return sixMonthSubtext
    }
    /**
     * Same price format as the monthly helper; its description is stored in monthProductDescr, not
     * in a separate annual field.
     */
    private fun getAnnualSubscriptionTexts(skuaDetails: SkuDetails?): String {
        if (skuaDetails == null)
            return ""
        val currency = Currency.getInstance(skuaDetails.priceCurrencyCode)

        val nm = (String.format(
            Locale.US,
            "%.2f",
            skuaDetails.priceAmountMicros / 1000000f
        )) + " " + currency.symbol

       val year_text = getString(
            R.string.paywall_year_btn_text,
            nm,
            durationSubs(Constants.ANNUAL_SKU)
        )
        val sDescription = getString(
            R.string.subs_year_descr,
            nm,
            durationSubs(Constants.ANNUAL_SKU)
        )

        monthProductDescr = sDescription

        return year_text
    }

    /**
     * The format arguments hold only the price, with no duration, unlike the subscription helpers.
     */
    private fun getLifetimeInappTexts(skuaDetails: SkuDetails?): String {
        if (skuaDetails == null)
            return ""
        val currency = Currency.getInstance(skuaDetails.priceCurrencyCode)

        val nm = (String.format(
            Locale.US,
            "%.2f",
            skuaDetails.priceAmountMicros / 1000000f
        )) + " " + currency.symbol

        val lifetime_text = getString(
            R.string.paywall_lifetime_btn_text,
            nm
        )

        val sDescription = getString(
            R.string.subs_lifetime_descr,
            nm
        )

        lifeTimeProductDescr = sDescription

        return lifetime_text
    }

    /**
     * Picks the word by substring: an id containing "1y" or "annual" gives the year string, and
     * any other id gives the month string.
     */
    private fun durationSubs(sub: String): String {
        return if (sub.contains("1y") || sub.contains("annual"))
            getString(R.string.year)
        else
            getString(R.string.month)
    }


    override fun onClick(view: View) {
        if (view.id == R.id.subscribeBtn || view.id == R.id.subscribeBtnB) {
            // Nothing else in this class sets selectedProduct, so the monthly trial product is
            // always the one used.
            if (selectedProduct == null)
                selectedProduct = Constants.MONTHLY_TRIAL_SKU

            subscribe()

            sendEvent( "paywall_subscribe_start")
        }
    }


    /**
     * Maps the selected product id to a view model buy call; an id matching none of the four does
     * nothing.
     */
    private fun subscribe(){
        if(selectedProduct == Constants.MONTHLY_TRIAL_SKU){
            billingViewModel!!.buyMonthlyTrialSubscription()
        }else if(selectedProduct == Constants.ANNUAL_SKU){
            billingViewModel!!.buyAnnualSubscription()
        }else if(selectedProduct == "mv_lifetime"){
            billingViewModel!!.buyAlltimeSubscription()
        }else if(selectedProduct == "mv_promo_1m"){
            billingViewModel!!.buyPromoLTOSubscription()
        }
    }

    /**
     * Logs each event both to Logcat and to Firebase Analytics, with optional parameters.
     */
    private fun sendEvent(event: String, bundle: Bundle? = null) {
        Log.d("analytics:", event)
        mFirebaseAnalytics.logEvent(event, bundle)
    }

    companion object {
        /**
         * Argument keys read from the fragment's arguments Bundle.
         */
        const val CLOSE_BUTTON_KEY = "backbtn"
        const val PAYWALL_VARIANT_B = "paywall_variant_b"
    }


}
