/*
 * Runs the lock screen in front of the vault. On first run it shows an onboarding pager that ends
 * in setting a PIN. After that it shows a PIN pad or a disguised calculator that unlocks when the
 * typed code equals the stored result, with an optional fingerprint prompt backed by an
 * AndroidKeyStore AES key. onCreate handles shared-media intents, starts a Firebase Remote Config
 * fetch that picks the onboarding, paywall and app-open-ad variants, and mirrors purchases into
 * preferences. The initView and initData overrides set up the keypads and load the stored code
 * through CalculatorViewModel with RxJava. A 17-second handler fallback and the remote-config
 * result both decide when the splash goes. Every successful unlock goes through openMainScreen,
 * while failed codes count toward a photo taken by Camera2Controller.
 */
package com.caltefen.fitpix.mediavault.ui.calculator

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.os.Vibrator
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.hardware.fingerprint.FingerprintManagerCompat
import androidx.core.os.CancellationSignal
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnLongClick
import com.ads.control.AdmobHelp
import com.caltefen.billinglib.Constants
import com.caltefen.billinglib.ui.paywalls.PaywallFragment
import com.caltefen.fitpix.databinding.ActivityCalculatorBinding
import com.caltefen.fitpix.mediavault.App
import com.caltefen.fitpix.mediavault.MainActivity
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.database.Injection
import com.caltefen.fitpix.mediavault.database.entity.Question
import com.caltefen.fitpix.mediavault.ui.BaseActivity
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.MagicFragment
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.OnboardingPagerAdapter
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.SlideFirstFragment
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.SlideFourthFragment
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.SlideSecondFragment
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.SlideThirdFragment
import com.caltefen.fitpix.mediavault.ui.calculator.viewmodel.CalculatorViewModel
import com.caltefen.fitpix.mediavault.ui.resetpass.ResetPasswordActivity
import com.caltefen.fitpix.mediavault.ui.setting.AppearanceSettingFragment
import com.caltefen.fitpix.mediavault.ui.vault.AddGalleryFragment
import com.caltefen.fitpix.mediavault.ui.vault.FolderUseCase
import com.caltefen.fitpix.mediavault.ui.vault.ListGalleryFragment
import com.caltefen.fitpix.mediavault.utils.Camera2Controller
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.DoubleClick
import com.caltefen.fitpix.mediavault.utils.DoubleClickListener
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.caltefen.fitpix.mediavault.utils.Toolbox
import com.caltefen.fitpix.mediavault.utils.gone
import com.caltefen.fitpix.mediavault.utils.log
import com.caltefen.fitpix.mediavault.utils.nextPage
import com.caltefen.fitpix.mediavault.utils.show
import com.caltefen.fitpix.mediavault.widget.PinCodeView
import com.caltefen.fitpix.mediavault.widget.PinProgressView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.ProviderException
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.Observable
import java.util.Observer
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Implements java.util.Observer for its Calculator, so each calculator change arrives in update
 * and is copied to the display.
 */
class CalculatorActivity : BaseActivity<ActivityCalculatorBinding>(), Observer {
    /**
     * Question texts from R.array.arr_quest, indexed by the stored question number to decide
     * whether a predefined recovery question exists.
     */
    private lateinit var arrQuestion: Array<String>
    /**
     * When true, a successful unlock starts MainActivity before finishing; when false the activity
     * only finishes. Read from the DATA_REST_MAIN extra in initData, default true.
     */
    var isResetMainAct = true
    private var calculatorViewModel: CalculatorViewModel? = null
    private var calculator: Calculator? = null
    var fragments: MutableList<Fragment>? = null
    /**
     * Failed unlock attempts since the last intruder photo; reset to 0 after each photo.
     */
    private var countErrorPassword = 0
    /**
     * Number of failures needed before a photo; it stays 1 until initCameraHide reads the
     * preference. With a threshold of 3, the third wrong code triggers takePicture.
     */
    private var incorrectPasswordEntries = 1
    /**
     * Remote app-open-ad switch: "0" disables the ad and "1" allows it; changed only after a
     * successful remote config fetch.
     */
    private var appOpen: String = "0"
    /**
     * Set by the question subscription in initData; the reserved recovery code works only when
     * this is true.
     */
    private var hasRecoveryQuestion = false

    @JvmField
    @BindView(R.id.display)
    var tvDisplay: TextView? = null

    @JvmField
    @BindView(R.id.textureView)
    var textureView: TextureView? = null

    @JvmField
    @BindView(R.id.viewPager)
    var viewPager: ViewPager2? = null

    @JvmField
    @BindView(R.id.txtEnterPin)
    var pinTitle: TextView? = null

    @JvmField
    @BindView(R.id.containerCalculator)
    var containerCalculator: LinearLayout? = null

    @JvmField
    @BindView(R.id.containerPin)
    var containerPin: ConstraintLayout? = null

    @JvmField
    @BindView(R.id.pinCodeView)
    var pinCodeView: PinCodeView? = null

    @JvmField
    @BindView(R.id.pinProgressView)
    var pinProgressView: PinProgressView? = null

    @JvmField
    @BindView(R.id.indicator)
    var indicator: ProgressBar? = null

    @JvmField
    @BindView(R.id.splashView)
    var splashView: FrameLayout? = null

    /**
     * Created in onResume only when intruder selfie is on, and released in onStop; while it is
     * null no photos are taken.
     */
    private var camera2Controller: Camera2Controller? = null

    /**
     * True while the app is not set up: either the first-set-pass flag is still true or onboarding
     * has not been marked shown. Computed in checkAppView and again in initData.
     */
    private var isFirstSetPass = false
    /**
     * True when the disguised calculator replaces the PIN pad; it keeps initFingerOnUnlockScreen
     * from starting the fingerprint prompt.
     */
    private var isCalcVariant = false
    /**
     * Set when the 17-second fallback fires, so a remote config result that arrives later cannot
     * show an app-open ad over a screen that is already visible.
     */
    private var isTimeout = false

    /**
     * Holds the splash fallback runnable; removeCallbacksAndMessages(null) on it cancels that
     * fallback once the splash is handled another way.
     */
    private val handler by lazy(CalculatorHandlerFactory)

    /**
     * Read once, lazily, from the CHANGE_PIN extra; true puts the PIN pad in set-and-confirm mode
     * and skips onboarding.
     */
    private val isChangePin by lazy {
        intent.getBooleanExtra(CHANGE_PIN, false)
    }

    /**
     * cipher and keyStore are rebuilt on each initFinger call; cryptoObject wraps the cipher for
     * the fingerprint prompt.
     */
    private var cipher: Cipher? = null
    private var keyStore: KeyStore? = null
    private var cryptoObject: FingerprintManagerCompat.CryptoObject? = null
    /**
     * Cancels the running fingerprint prompt; replaced on each initFinger call and cancelled in
     * onDestroy.
     */
    private var fingerprintCancel: CancellationSignal? = null
    /**
     * First calculator-mode PIN entry during setup, kept until a matching second entry is saved.
     */
    private var mNewResult: String? = null
    private var mFirebaseRemoteConfig: FirebaseRemoteConfig? = null

    /**
     * Each step reaches calculatorViewModel through ?., so its observers and stored values take
     * effect only if the view model already exists at this point.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkIntent()
        initRemoteConfig()
        checkAppView()
        initViewPager()
        checkPaywall()
    }

    private fun checkAppView() {
        // Because of the OR, setup mode lasts until both flags agree. After the PIN is saved,
        // "first set pass" becomes false, but the app stays in setup until onboarding_showed is
        // written.
        isFirstSetPass = (PreferencesHelper.getBoolean("first set pass", true)
                || !PreferencesHelper.getBoolean("onboarding_showed", false))

        val isSowCalculator = PreferencesHelper.getBoolean("show_calculator", false)
        // Analytics only: a set-up app sends one start event, for either the calculator or the
        // vault; nothing is sent during setup or a PIN change.
        if (isSowCalculator && !isFirstSetPass && !isChangePin)
            sendEvent("start_app_calculator")
        else if (!isSowCalculator && !isFirstSetPass && !isChangePin)
            sendEvent("start_app_vault")
    }

    private fun checkIntent() {
        // Picks up media shared into the app so it can be handed to MainActivity after unlock.
        if (intent?.action == Intent.ACTION_SEND && intent.type?.startsWith("image/") == true ||
            intent.type?.startsWith("video/") == true
        ) {
            val mediaUri: Uri? = (intent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri)
                ?.also { returnUri ->
                    log("intent uri " + returnUri.path)
                }
            // Stored only through ?., so nothing is kept while the view model is null;
            // openMainScreen forwards this URI as share_intent_uri.
            mediaUri?.let { calculatorViewModel?.shareFileUri = it }
        } else if (intent?.action == Intent.ACTION_SEND_MULTIPLE && intent.type?.startsWith("image/") == true ||
            intent.type?.startsWith("video/") == true
        ) {
            // Multiple shared items are read and logged here; no URI from them is stored.
            intent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM)
                ?.also { returnUris ->
                    log("intent uri $returnUris")
                }
        }
    }

    /**
     * Mirrors the billing state into the premium_product preference, which the ad, onboarding and
     * paywall branches read. Any non-empty purchase list counts as premium.
     */
    private fun checkPaywall() {
        try {
            val appBilling = application as App?
            appBilling?.billingClientLifecycle?.purchases?.observe(this, { listPurchase ->
                val hasPremium = listPurchase != null && listPurchase.size > 0
                PreferencesHelper.putBoolean("premium_product", hasPremium)
            })
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    private fun initRemoteConfig() {
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

        // Fetched values are cached for 3600 seconds, and a single fetch gives up after
        // FIREBASE_CONFIG_TIMEOUT_SECONDS.
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(3600)
            .setFetchTimeoutInSeconds(FIREBASE_CONFIG_TIMEOUT_SECONDS)
            .build()
        mFirebaseRemoteConfig?.setConfigSettingsAsync(configSettings)
        // The local defaults from R.xml.remote_config_defs apply until a fetch is activated.
        mFirebaseRemoteConfig?.setDefaultsAsync(R.xml.remote_config_defs)
        mFirebaseRemoteConfig?.fetchAndActivate()
            ?.addOnCompleteListener { task ->
                try {
                    // On success the values are copied into preferences, the view model and the
                    // billing library. showAppOpenAd then decides when the splash goes.
                    if (task.isSuccessful) {
                        val obFlow: String = mFirebaseRemoteConfig?.getString(OB_FLOW) ?: "B"
                        val headVariant: String = mFirebaseRemoteConfig?.getString("android_paywall_head") ?: "A"
                        val subSet: String = mFirebaseRemoteConfig?.getString("subs_set") ?: "0"
                        appOpen = mFirebaseRemoteConfig?.getString(APP_OPEN) ?: "1"
                        calculatorViewModel?.onboardVariant = mFirebaseRemoteConfig?.getString(ONBOARDING_VARIANT) ?: "A"

                        PreferencesHelper.putString("onboarding_color", calculatorViewModel?.onboardVariant)
                        PreferencesHelper.putString("android_paywall_head", headVariant)
                        log("subSet: $subSet")
                        log("headVariant: $headVariant")
                        log("appOpen: $appOpen")
                        log("onboarding variant: ${calculatorViewModel?.onboardVariant}")
                        Constants.initSubscriptionVariant(subSet)
                        calculatorViewModel?.obFlow = obFlow
                        // A non-numeric view_limit makes toInt throw, and the catch below swallows
                        // it. The later lines, showAppOpenAd included, then do not run, and the
                        // splash waits for the fallback.
                        val viewLimit = mFirebaseRemoteConfig?.getString("view_limit")?.toInt() ?: 10
                        PreferencesHelper.putInt("view_limit", viewLimit)
                        showAppOpenAd()
                        // Tells observers of remoteConfigSuccess that the variant fields above are
                        // filled in.
                        calculatorViewModel?.remoteConfigSuccess?.postValue(true)
                    } else {
                        log("firebase remote timeout")
                        // A failed or timed-out fetch cancels the fallback and hides the splash at
                        // once. The remote-dependent fields keep their earlier values.
                        handler.removeCallbacksAndMessages(null)
                        hideSplash()
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }

        // Fallback: if nothing else hides the splash within 17000 ms, this does, and isTimeout
        // then stops an app-open ad from appearing afterwards.
        isTimeout = false
        handler.postDelayed({
            Log.d("LogApp", "launchedToggle")
            hideSplash()
            isTimeout = true
        }, 17000)
    }

    private fun initViewPager() {
        // true means onboarding is over: it is marked shown and the stored onboarding colour is
        // cleared. false asks for the next page, and on the last page a premium user goes straight
        // to the main screen.
        calculatorViewModel?.nextFragment?.observe(
            this,
            { finished ->
                if (finished) {
                    PreferencesHelper.putBoolean("onboarding_showed", true)
                    PreferencesHelper.putString("onboarding_color", null)
                } else {
                    viewPager?.let {
                        // moved is false when the pager could not advance, which here marks the
                        // last page.
                        val moved = it.nextPage(true)
                        if (!moved && PreferencesHelper.getBoolean("premium_product")) {
                            PreferencesHelper.putBoolean("onboarding_showed", true)
                            openMainScreen(isResetMainAct)
                        }
                    }
                }
            }
        )

        // Forwards analytics events raised by the onboarding pages.
        calculatorViewModel?.sendEvent?.observe(
            this,
            { event -> sendEvent(event) }
        )
    }

    /**
     * Sets up three input routes: the PIN pad, the equals button with single and double click, and
     * the calculator's Observer link.
     */
    public override fun initView() {
        this.calculator = Calculator()
        // Preloads the interstitial that the paywall's close callback in showAppSettings may show.
        AdmobHelp.getInstance()?.loadInterstitialAd(this);
        calculator?.addObserver(this)
        pinCodeView?.setKeyboardClickListener(object : PinCodeView.KeyboardClickListener {
            override fun onFingerprintPressed() {
                initFinger()
            }

            override fun onDigitPressed(value: Int) {
                // Digits build up in pinProgressView, which reports through the listener below
                // when an entry is complete.
                pinProgressView?.addCharacter(value.toString() + "")
            }

            override fun onDeletePressed() {
                pinProgressView?.removeLastCharacter()
            }
        })
        pinProgressView?.setProgressFinishedListener(object : PinProgressView.ProgressFinishedListener {
            override fun firstPinEnterStarted() {}
            // In PIN_WITH_CONFIRM mode, the first complete entry switches the title to the confirm
            // prompt.
            override fun firstPinEnterFinished() {
                pinTitle?.text = getString(R.string.confirm_pin_code)
            }

            override fun progressFinished() {
                // During setup or a change, password1 and password2 must match before the PIN is
                // saved. On unlock, password1 is compared with the stored result.
                if ((isFirstSetPass || isChangePin)) {
                    if (pinProgressView?.password2
                        != pinProgressView?.password1
                    ) {
                        sendEvent("onboarding_pin_not_match")
                        pinTitle?.text = getString(R.string.pin_code_not_match)
                        pinProgressView?.errorConfirmPin()
                        // The error state is cleared after 2 s; lifecycleScope drops the delay if
                        // the activity is destroyed first.
                        lifecycleScope.launch {
                            delay(2000)
                            pinProgressView?.hideProgressErrorConfirmPin()
                        }
                    } else {
                        sendEvent("onboarding_pin_confirmed")
                        setPinCode(pinProgressView?.password2)
                    }
                } else {
                    // If no stored result has loaded yet, let is skipped and the entry is neither
                    // accepted nor cleared.
                    calculatorViewModel?.getmResultCalculator()?.let { resultCalculator ->
                        if (resultCalculator.result == pinProgressView?.password1) {
                            openMainScreen(isResetMainAct)
                        } else {
                            // A wrong PIN vibrates for 400 ms and empties the progress view.
                            clearPassword(true)
                        }
                    }
                }
            }
        })
        val btnEquals = findViewById<Button>(R.id.equals_button)
        // DoubleClick splits taps into single and double clicks. A single click runs the code
        // check or the arithmetic; a double click opens the fingerprint prompt when it is enabled.
        btnEquals.setOnClickListener(DoubleClick(object : DoubleClickListener {
            override fun onSingleClick(view: View) {
                // query and passResult both hold the display text; only its length and value
                // matter.
                val query = tvDisplay!!.text.toString()
                if (isFirstSetPass) {
                    val passResult = tvDisplay?.text.toString()
                    // A calculator PIN must be 4 to 8 characters: "123" and "123456789" get the
                    // digits toast, while "1234" is accepted.
                    if (passResult.length >= 4
                        && passResult.length <= 8
                    ) {
                        // Entry takes two steps: the first valid entry is remembered and the
                        // display cleared, and the next one must equal it. Example: "1234" then
                        // "1243" shows the mismatch toast, and a later "1234" still matches the
                        // remembered first entry and is saved.
                        if (TextUtils.isEmpty(mNewResult)) {
                            mNewResult = passResult
                            calculator?.clear()
                            AlertDialog.Builder(this@CalculatorActivity)
                                .setTitle(getString(R.string.confirm_password))
                                .setMessage(getString(R.string.enter_pass_again))
                                .setPositiveButton(getString(R.string.ok)) { dialog, _ -> dialog.dismiss() }
                                .show()
                        } else {
                            if (passResult == mNewResult) {
                                setPinCode(mNewResult)
                            } else {
                                toast(getString(R.string.pass_not_match))
                            }
                        }
                    } else {
                        toast(getString(R.string.please_enter_dihits))
                    }
                } else {
                    if (!TextUtils.isEmpty(query)) {
                        // Only a plain number is treated as a code; anything with an operator,
                        // such as "12+3", is evaluated instead.
                        if (calculator?.isOnlyInputNumber == true) {
                            // A false result here means the number did not unlock under the
                            // current gesture setting, so it falls to the recovery code or to the
                            // failure count.
                            if (!checkPass(Config.lstSelectPress[1].id)) {
                                // Reserved code that opens password recovery
                                if (query == "11223344") {
                                    // Recovery opens only if a security question was set up;
                                    // otherwise a toast explains why.
                                    if (hasRecoveryQuestion) {
                                        startActivity(
                                            Intent(
                                                this@CalculatorActivity,
                                                ResetPasswordActivity::class.java
                                            )
                                        )
                                        finish()
                                    } else {
                                        toast(getString(R.string.you_dont_setup_security_question))
                                    }
                                } else {
                                    // Every other wrong code counts toward the intruder photo.
                                    // With incorrectPasswordEntries at 2, the second wrong code
                                    // passes the display text to takePicture and resets the count.
                                    countErrorPassword++
                                    if (countErrorPassword >= incorrectPasswordEntries && camera2Controller != null) {
                                        camera2Controller!!.takePicture(tvDisplay!!.text.toString())
                                        countErrorPassword = 0
                                    }
                                }
                            }
                        } else {
                            calculator?.calculate()
                        }
                    }
                }
            }

            // A double tap on equals starts the fingerprint prompt only when fingerprint unlock is
            // enabled.
            override fun onDoubleClick(view: View) {
                if (PreferencesHelper.getBoolean("unlock finger", false)) {
                    initFinger()
                }
            }
        }))
    }

    /**
     * Decides how the splash leaves after a successful fetch. Non-premium users with appOpen "1"
     * get an app-open ad if the fallback has not fired yet. With "0", or for a premium user, the
     * splash is hidden at once. Any other appOpen value leaves the splash to the fallback.
     */
    private fun showAppOpenAd() {
        log("showAppOpenAd")
        if (appOpen != "0" && !PreferencesHelper.getBoolean("premium_product")) {
            if (appOpen == "1" && !isTimeout) {
                val openAdManager = App.getInstance().openAdManager
                // An ad that is already loaded is shown and the fallback cancelled. The loading
                // indicator goes when the ad appears, and the splash goes when the ad is
                // dismissed.
                if (openAdManager.isAdAvailable()) {
                    log("isAdAvailable")
                    openAdManager.showAdIfAvailable()
                    handler.removeCallbacksAndMessages(null)
                    openAdManager.appOpenAdShowed = {
                        log("appOpenAdShowed")
                        indicator?.gone()
                    }
                    openAdManager.appOpenAdDismissed = {
                        log("appOpenAdDismissed")
                        splashView?.gone()
                    }
                } else if (openAdManager.isTimeRunOut()) {
                    // When the cached ad has run out of time, a new one is fetched. On load this
                    // method runs again, and on failure the splash is hidden. The fallback stays
                    // armed until one of these callbacks runs.
                    log("isTimeRunOut")
                    openAdManager.fetchAd(true)
                    openAdManager.appOpenAdLoaded = {
                        log("appOpenAdLoaded")
                        showAppOpenAd()
                        handler.removeCallbacksAndMessages(null)
                    }
                    openAdManager.appOpenAdFailed = {
                        log("appOpenAdFailed")
                        handler.removeCallbacksAndMessages(null)
                        hideSplash()
                    }
                } else {
                    // No ad is ready and none is being fetched, so the splash is hidden now.
                    hideSplash()
                    handler.removeCallbacksAndMessages(null)
                }
            }
        } else {
            handler.removeCallbacksAndMessages(null)
            hideSplash()
        }
    }

    /** The splash goes; the plain unlock screen then runs its fingerprint prompt, as onResume does. */
    private fun hideSplash() {
        splashView?.gone()
        initFingerOnUnlockScreen()
    }

    /**
     * withVibrate true marks a wrong entry: the device buzzes before the progress view resets.
     */
    private fun clearPassword(withVibrate: Boolean) {
        if (withVibrate) {
            vibrate(400)
        }
        pinProgressView?.clearPassword(withVibrate)
    }

    /**
     * Uses the vibrate(long) overload with the duration in milliseconds.
     */
    private fun vibrate(milliseconds: Int) {
        val vibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator
        vibrator.vibrate(milliseconds.toLong())
    }

    /**
     * Loads the state this screen depends on and picks one of three modes: PIN change, first-run
     * onboarding or normal unlock.
     */
    override fun initData() {
        super.initData()
        arrQuestion = resources.getStringArray(R.array.arr_quest)

        if (intent != null) {
            isResetMainAct = intent.getBooleanExtra(
                DATA_REST_MAIN,
                true
            )
        }
        // ViewModelProvider returns the same CalculatorViewModel across configuration changes of
        // this activity.
        calculatorViewModel = ViewModelProvider(this)[CalculatorViewModel::class.java]
        isFirstSetPass = (PreferencesHelper.getBoolean("first set pass", true)
                || !PreferencesHelper.getBoolean("onboarding_showed", false))
        val isSowCalculator = PreferencesHelper.getBoolean("show_calculator", false)
        // A set-up app with the calculator disguise shows the calculator and hides the PIN pad;
        // otherwise the PIN pad stays.
        if (isSowCalculator && !isFirstSetPass && !isChangePin) {
            containerCalculator?.show()
            containerPin?.gone()
            isCalcVariant = true
        }
        // hasRecoveryQuestion becomes true when either the predefined question text at the stored
        // index or the custom question is non-empty. Nothing here ever sets it back to false.
        mDisposable.add(
            Injection.providerNoteDataSource().question
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { questionEntity: Question ->
                        if (!TextUtils.isEmpty(arrQuestion[questionEntity.question])) {
                            hasRecoveryQuestion = true
                        }
                        if (!TextUtils.isEmpty(questionEntity.customQuestion)) {
                            hasRecoveryQuestion = true
                        }
                    },
                    { obj: Throwable -> obj.printStackTrace() }
                ) {})
        // A PIN change skips onboarding even on a device that is still in setup mode.
        if (isChangePin) {
            showPinView()
        } else if (isFirstSetPass) {
            // Onboarding has four slides, and the fourth either asks for storage access or skips
            // to the PIN pad. The list is handed to the adapter, so pages added to it later appear
            // in the pager.
            fragments = ArrayList()
            val fragmentThird = SlideThirdFragment()
            fragmentThird.finishSlide = { viewPager?.nextPage(true) }
            fragments!!.add(SlideFirstFragment())
            fragments!!.add(SlideSecondFragment())
            fragments!!.add(fragmentThird)
            fragments!!.add(
                SlideFourthFragment(
                    this@CalculatorActivity::askStoragePermission,
                    this@CalculatorActivity::showPinView
                )
            )
            // Slides that the fragment manager made again after a recreation get the same callbacks.
            supportFragmentManager.fragments.forEach {
                (it as? SlideThirdFragment)?.finishSlide = fragmentThird.finishSlide
                (it as? SlideFourthFragment)?.selectFiles = this@CalculatorActivity::askStoragePermission
                (it as? SlideFourthFragment)?.skip = this@CalculatorActivity::showPinView
            }

            // Swiping is off; pages change only through nextPage calls made from callbacks.
            viewPager?.isUserInputEnabled = false
            viewPager?.adapter = OnboardingPagerAdapter(this, fragments!!)
            viewPager?.show()
        } else {
            // Normal unlock: the stored code is loaded off the main thread and cached in the view
            // model for checkPass and the PIN listener.
            mDisposable.add(
                calculatorViewModel!!.getResultCalculator()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { resultCalculator -> calculatorViewModel?.setmResultCalculator(resultCalculator) }
            )
        }
    }

    /**
     * Appends the gallery picker page. When the picker reports a selection with a Bundle, a file
     * list page is appended with that Bundle plus the folder-dialog and skip flags, and the pager
     * moves to it.
     */
    private fun chooseImage() {
        val fragment = AddGalleryFragment(
            {
                fragments?.add(ListGalleryFragment(
                    CalculatorOnFilesSelected(this),
                    CalculatorShowPinAction(this),
                    CalculatorRemoveLastPageAction(this)
                ).apply {
                    arguments = it.apply {
                        putBoolean("MAIN_SHOW_FOLDER_DIALOG", true)
                        putBoolean("MAIN_SHOW_SKIP_STEP", true)
                    }
                })
                (viewPager?.adapter as? OnboardingPagerAdapter)?.notifyItemInserted(fragments!!.size - 1)
                viewPager?.nextPage(true)
            },
            this::showPinView
        ).apply {
            arguments = bundleOf(
                "MAIN_SHOW_SKIP_STEP" to true
            )
        }
        // The page is added before notifying, so the inserted index, fragments.size - 1, points at
        // the new page.
        fragments?.add(fragment)
        (viewPager?.adapter as? OnboardingPagerAdapter)?.notifyItemInserted(fragments!!.size - 1)
    }

    /**
     * Either storage permission is enough. With one granted, the core folders are created, the
     * picker page is added and the pager moves to it. Otherwise askPermissionStorage is called
     * with a callback that only creates the folders.
     */
    private fun askStoragePermission() {
        val write = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val read = ActivityCompat.checkSelfPermission(
            this,
            Manifest.permission.READ_EXTERNAL_STORAGE
        )
        if (write == PackageManager.PERMISSION_GRANTED || read == PackageManager.PERMISSION_GRANTED) {
            initFolders()
            chooseImage()
            viewPager?.nextPage(true)
        } else {
            askPermissionStorage {
                initFolders()
                null
            }
        }
    }

    /**
     * Ends onboarding and switches to PIN setup, with the progress view set to collect an entry
     * and then a confirmation.
     */
    fun showPinView() {
        if (calculatorViewModel?.isOnboardingB() == true) {
            pinCodeView?.requestLayout()
            pinTitle?.setTextColor(ContextCompat.getColor(this, R.color.color_300097))
        }
        sendEvent("onboarding_enter_pin")
        // Clearing the list and detaching the adapter drops the onboarding pages before the pager
        // is hidden.
        fragments?.clear()
        viewPager?.adapter = null
        viewPager?.gone()
        pinTitle?.show()
        pinTitle?.text = getString(R.string.set_app_pin)
        pinProgressView?.setProgressViewType(PinProgressView.PIN_WITH_CONFIRM)
    }

    /**
     * Runs on every return: the fingerprint prompt restarts and, when intruder selfie is on, a new
     * camera controller replaces the one released in onStop.
     */
    override fun onResume() {
        super.onResume()
        initFingerOnUnlockScreen()
        if (PreferencesHelper.getBoolean(
                "intruder selfie",
                false
            )
        ) initCameraHide()
    }

    private fun initFingerOnUnlockScreen() {
        // The prompt starts automatically only on the plain PIN unlock screen after the splash is
        // gone, never during setup, a PIN change or the calculator disguise.
        if (PreferencesHelper.getBoolean("unlock finger", false)
            && !isFirstSetPass && !isChangePin && !isCalcVariant && splashView?.visibility == View.GONE
        ) {
            initFinger()
        }
    }

    private fun initCameraHide() {
        // The threshold defaults to the index 1 entry of Config.lstIncorrectPasswordEntries when
        // none has been chosen.
        incorrectPasswordEntries = PreferencesHelper.getInt(
            "intruder selfie entries",
            Config.lstIncorrectPasswordEntries[1].id
        )
        camera2Controller = Camera2Controller(textureView, this)
    }

    /**
     * On API 23 and above a key is generated and a cipher bound to it; if the cipher cannot be
     * initialised, the fingerprint button is hidden and nothing starts. Below API 23 initCipher is
     * never called, so cipher stays null and no prompt starts.
     */
    private fun initFinger() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            generateKey()
            if (!initCipher()) {
                pinCodeView?.setFingerprintVisible(false)
                return
            }
            pinCodeView?.setFingerprintVisible(true)
        }
        if (cipher != null) {
            cryptoObject = FingerprintManagerCompat.CryptoObject(cipher!!)
            val helper = FingerprintManagerCompat.from(this)
            // Flags 0, a fresh CancellationSignal (the previous prompt is cancelled first, and the
            // last one at destroy), and a null handler, so callbacks arrive on the main looper.
            fingerprintCancel?.cancel()
            fingerprintCancel = CancellationSignal()
            helper.authenticate(
                cryptoObject!!,
                0,
                fingerprintCancel,
                object : FingerprintManagerCompat.AuthenticationCallback() {
                    override fun onAuthenticationError(errMsgId: Int, errString: CharSequence) {
                        super.onAuthenticationError(errMsgId, errString)
                    }

                    override fun onAuthenticationHelp(helpMsgId: Int, helpString: CharSequence) {
                        super.onAuthenticationHelp(helpMsgId, helpString)
                    }

                    override fun onAuthenticationSucceeded(result: FingerprintManagerCompat.AuthenticationResult) {
                        super.onAuthenticationSucceeded(result)
                        openMainScreen(isResetMainAct)
                    }

                    // Called for a fingerprint that is read but not recognised; by default this
                    // sends the user to the home screen.
                    override fun onAuthenticationFailed() {
                        super.onAuthenticationFailed()
                        if (PreferencesHelper.getBoolean(
                                "go home when unlock finger error",
                                true
                            )
                        ) {
                            val intent = Intent(Intent.ACTION_MAIN)
                            intent.addCategory(Intent.CATEGORY_HOME)
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            startActivity(intent)
                        }
                    }
                },
                null
            )
        }
    }

    /**
     * Creates an AES key in AndroidKeyStore under the alias "key store name", for CBC with PKCS7
     * padding, usable only after user authentication. Each call generates under the same alias
     * again, and any error is only printed.
     */
    private fun generateKey() {
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore")
            keyStore?.load(null)
            val keyGenerator = KeyGenerator.getInstance(
                KeyProperties.KEY_ALGORITHM_AES,
                "AndroidKeyStore"
            )
            // KeyGenParameterSpec exists only from API 23.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                keyGenerator.init(
                    KeyGenParameterSpec.Builder(
                        "key store name",
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build()
                )
            }
            keyGenerator.generateKey()
        } catch (e: ProviderException) {
            e.printStackTrace()
        } catch (e: KeyStoreException) {
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: NoSuchProviderException) {
            e.printStackTrace()
        } catch (e: InvalidAlgorithmParameterException) {
            e.printStackTrace()
        } catch (e: CertificateException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Returns true when AES/CBC/PKCS7 is initialised for encryption with the stored key, and false
     * for key store problems. A missing transformation is rethrown as a RuntimeException.
     */
    private fun initCipher(): Boolean {
        try {
            cipher = Cipher.getInstance(
                KeyProperties.KEY_ALGORITHM_AES + "/"
                        + KeyProperties.BLOCK_MODE_CBC + "/"
                        + KeyProperties.ENCRYPTION_PADDING_PKCS7
            )
        } catch (e: NoSuchAlgorithmException) {
            throw RuntimeException("Failed to get Cipher", e)
        } catch (e: NoSuchPaddingException) {
            throw RuntimeException("Failed to get Cipher", e)
        }
        return try {
            keyStore?.load(null)
            val key = keyStore?.getKey(
                "key store name",
                null
            ) as SecretKey?
            cipher?.init(Cipher.ENCRYPT_MODE, key)
            true
        } catch (e: KeyStoreException) {
            false
        } catch (e: CertificateException) {
            false
        } catch (e: UnrecoverableKeyException) {
            false
        } catch (e: IOException) {
            false
        } catch (e: NoSuchAlgorithmException) {
            false
        } catch (e: InvalidKeyException) {
            // KeyPermanentlyInvalidatedException is an InvalidKeyException, so a key invalidated
            // by a biometric change also ends here as false.
            false
        }
    }

    /**
     * Observer callback from Calculator: the display copies its text, and a message is shown once
     * and then cleared so a later update does not repeat it.
     */
    override fun update(observable: Observable?, o: Any?) {
        val calculator = observable as Calculator
        tvDisplay?.text = calculator.display
        if (calculator.message != null) {
            Toast.makeText(applicationContext, calculator.message, Toast.LENGTH_SHORT).show()
            calculator.message = null
        }
    }

    @OnClick(
        R.id.equals_button,
        R.id.clear_button,
        R.id.close_bracket,
        R.id.decimal_button,
        R.id.divide_button,
        R.id.minus_button,
        R.id.multiply_button,
        R.id.open_bracket,
        R.id.plus_button,
        R.id.button0,
        R.id.button1,
        R.id.button2,
        R.id.button3,
        R.id.button4,
        R.id.button5,
        R.id.button6,
        R.id.button7,
        R.id.button8,
        R.id.button9
    )
    /**
     * During first setup only digits and clear are accepted. Operators apply only after a digit or a
     * closing bracket, and a second decimal point in the number being typed is ignored.
     */
    fun click(mView: View) {
        // query is the display before this press; the operator and decimal rules look only at this
        // text.
        val query = tvDisplay!!.text.toString()
        when (mView.id) {
            R.id.clear_button -> calculator?.clear()
            R.id.open_bracket -> if (isFirstSetPass) {
                toast(getString(R.string.only_digits_allowed))
            } else {
                calculator?.appendOpenBracket()
            }
            R.id.close_bracket -> if (isFirstSetPass) {
                toast(getString(R.string.only_digits_allowed))
            } else {
                calculator?.appendCloseBracket()
            }
            R.id.divide_button -> if (isFirstSetPass) {
                toast(getString(R.string.only_digits_allowed))
            } else {
                if (Toolbox.onlyNumber(query)) calculator?.division()
            }
            R.id.minus_button -> if (isFirstSetPass) {
                toast(getString(R.string.only_digits_allowed))
            } else {
                if (Toolbox.onlyNumber(query)) calculator?.subtraction()
            }
            R.id.multiply_button -> if (isFirstSetPass) {
                toast(getString(R.string.only_digits_allowed))
            } else {
                if (Toolbox.onlyNumber(query)) calculator?.multiplication()
            }
            R.id.plus_button -> if (isFirstSetPass) {
                toast(getString(R.string.only_digits_allowed))
            } else {
                if (Toolbox.onlyNumber(query)) calculator?.addition()
            }
            R.id.decimal_button -> if (isFirstSetPass) {
                toast(getString(R.string.only_digits_allowed))
            } else {
                // Example: display "12+3.4" ends in the number "3.4", which already has a point,
                // so the press is ignored; "12.5+3" ends in "3", so a point is appended.
                if (!query.takeLastWhile { it.isDigit() || it == '.' }.contains(".")) calculator?.appendDecimal()
            }
            else -> {
                // Digit keys append their own label. Index 0 then lets a code unlock as soon as
                // its last digit is typed, when that gesture is the chosen one.
                calculator?.appendDisplay((mView as Button).text.toString())
                checkPass(Config.lstSelectPress[0].id)
            }
        }
    }

    /**
     * Saves the new code off the main thread. A PIN change then opens the main screen; first setup
     * clears the first-set-pass flag and moves on to the post-PIN onboarding pages.
     */
    private fun setPinCode(newResult: String?) {
        mDisposable.add(
            calculatorViewModel!!.insertResultCalculator(newResult)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    if (isChangePin) {
                        openMainScreen(isResetMainAct)
                    } else {
                        // Setup is not finished yet: on relaunch isFirstSetPass stays true until
                        // onboarding_showed is also written, which happens when nextFragment posts
                        // true.
                        PreferencesHelper.putBoolean("first set pass", false)
                        pinTitle?.gone()
                        showAppSettings()
                    }
                }
        )
    }

    /**
     * Builds the post-PIN pages: a MagicFragment, then the paywall unless the user is premium.
     */
    private fun showAppSettings() {
        val arrFragment: MutableList<Fragment> = ArrayList()
        val settingFragment = AppearanceSettingFragment()
        val bundle = Bundle()
        bundle.putBoolean("is_onboarding", true)
        settingFragment.arguments = bundle
        arrFragment.add(MagicFragment())

        val paywallFragment = PaywallFragment()
        // true from the paywall means leave now: the ad manager is told the main screen follows
        // onboarding, and the main screen opens. Any other value shows the preloaded interstitial
        // with CalculatorAdCloseListener.
        paywallFragment.closePaywall = {
            if (it == true) {
                App.getInstance().openAdManager.openAfterOnboarding = true
                openMainScreen(isResetMainAct)
            } else {
                AdmobHelp.getInstance()
                    ?.showInterstitialAd(CalculatorAdCloseListener(this), this);
            }
        }
        // Posting true reaches the nextFragment observer set up in initViewPager, which marks
        // onboarding as shown.
        paywallFragment.onboardingFinished = {
            calculatorViewModel?.nextFragment?.postValue(true)
        }
        if (calculatorViewModel?.isOnboardingB() == true) {
            paywallFragment.arguments = bundleOf("paywall_variant_b" to true)
        }

        if (!PreferencesHelper.getBoolean("premium_product")) {
            arrFragment.add(paywallFragment)
        }
        viewPager?.adapter = OnboardingPagerAdapter(this, arrFragment)
        viewPager?.isUserInputEnabled = false
        viewPager?.show()
    }

    @OnLongClick(R.id.equals_button)
    fun longClick(): Boolean {
        // Index 2 is the long-press gesture; a failed check counts toward the intruder photo the
        // same way as a single tap.
        if (!checkPass(Config.lstSelectPress[2].id)) {
            countErrorPassword++
            if (countErrorPassword >= incorrectPasswordEntries && camera2Controller != null) {
                camera2Controller!!.takePicture(tvDisplay!!.text.toString())
                countErrorPassword = 0
            }
        }
        // Returning true consumes the long press, so the plain click bound to the equals button
        // does not also fire.
        return true
    }

    /**
     * Unlocks only when the saved unlock gesture equals typePress and the display text equals the
     * stored result. Callers pass index 0 for digit presses, 1 for the equals button and 2 for a
     * long press on equals. The default gesture is the index 1 entry, so unless changed the equals
     * button unlocks.
     */
    private fun checkPass(typePress: Int): Boolean {
        // Both conditions compare exact values: with stored code "1234", the display "01234" or
        // "1234." fails.
        if (PreferencesHelper.getInt(
                "select press unlock",
                Config.lstSelectPress[1].id
            ) == typePress
            && calculatorViewModel!!.getmResultCalculator() != null
            && calculatorViewModel!!.getmResultCalculator()?.result == tvDisplay!!.text.toString()
        ) {
            openMainScreen(isResetMainAct)
            return true
        }
        return false
    }

    /**
     * With isResetMainAct false the activity just finishes, showing whatever lies beneath it in
     * the task. With true, MainActivity starts first and receives any shared media URI.
     */
    fun openMainScreen(isResetMainAct: Boolean) {
        if (isResetMainAct) {
            val intent = Intent(this, MainActivity::class.java)
            calculatorViewModel?.shareFileUri?.let {
                intent.putExtra("share_intent_uri", it)
            }
            startActivity(intent)
        }
        finish()
    }

    /**
     * Releases what was set up on start and resume: the Rx subscriptions, the purchase observer
     * and the camera.
     */
    override fun onStop() {
        super.onStop()
        mDisposable.clear()
        val appBilling = application as App?
        appBilling?.billingClientLifecycle?.purchases?.removeObservers(this);
        if (camera2Controller != null) {
            camera2Controller!!.releaseCamera()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending fingerprint prompt so its callback cannot fire for a destroyed activity.
        fingerprintCancel?.cancel()
    }

    override fun toast(content: String) {
        // Empty messages are dropped; all others show for LENGTH_LONG.
        if (!TextUtils.isEmpty(content)) {
            Toast.makeText(this@CalculatorActivity, content, Toast.LENGTH_LONG).show()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // A grant at index 0 or 1 counts as success, matching the either-permission rule in
        // askStoragePermission. A denial skips the picker and goes to PIN setup.
        if (requestCode == Config.MY_PERMISSIONS_REQUEST_STORAGE) {
            if (
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
                || grantResults.size > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED
            ) {
                sendEvent("permission_dialog_files_allow")
                initFolders()
                chooseImage()
                viewPager?.nextPage(true)
            } else {
                log("permission dined")
                showPinView()
            }
        }
        super.onRequestPermissionsResult(-1, permissions, grantResults)
    }

    /**
     * Creates the core folders once per install, guarded by the "firt install" flag.
     */
    private fun initFolders() {
        if (PreferencesHelper.getBoolean(
                "firt install",
                true
            )
        ) {
            FolderUseCase().initCoreFolder()
            PreferencesHelper.putBoolean(
                "firt install",
                false
            )
        }
    }

    /**
     * Overrides the binding inflater property declared by BaseActivity.
     */
    override val bindingInflater: (LayoutInflater) -> ActivityCalculatorBinding
        get() = CalculatorBindingInflater

    // Back navigation is disabled on the lock screen
    override fun onBackPressed() {}

    companion object {
        /**
         * Intent extra keys read by this activity.
         */
        const val DATA_REST_MAIN = "data reset main activity"
        const val CHANGE_PIN = "change_pin"
        /**
         * Remote config keys read in initRemoteConfig.
         */
        const val ONBOARDING_VARIANT = "onboarding_variant"
        const val OB_FLOW = "ob_flow"
        const val APP_OPEN = "app_open"

        /**
         * Timeout for each Firebase fetch, in seconds; separate from the 17-second splash fallback
         * in initRemoteConfig.
         */
        const val FIREBASE_CONFIG_TIMEOUT_SECONDS = 6L
    }
}
