/*
 * Lets the user choose whether the calculator or the vault serves as the auth screen, and shows
 * the stored choice in two radio buttons. initData reads "auth_screen_variant" (VAULT if unset)
 * and rewrites "show_calculator" to match. click saves a new choice under both keys and, outside
 * onboarding, also changes "start_activity_name" and the home icon. The Skip and Set buttons only
 * post false to the activity-scoped CalculatorViewModel.nextFragment. The IS_ONBOARDING and
 * SET_STAGE arguments change the toolbar title, the button container and the drawer stage.
 */
package com.caltefen.fitpix.mediavault.ui.setting

import android.annotation.SuppressLint
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider

import butterknife.BindView
import butterknife.OnClick

import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.ui.BaseFragment
import com.caltefen.fitpix.mediavault.ui.calculator.viewmodel.CalculatorViewModel
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.caltefen.fitpix.mediavault.utils.Toolbox
import com.caltefen.fitpix.mediavault.utils.show
import com.google.firebase.analytics.FirebaseAnalytics

@SuppressLint("NonConstantResourceId")
class AppearanceSettingFragment : BaseFragment() {

    @JvmField
    @BindView(R.id.rbCalculator)
    var rbCalc: RadioButton? = null
    @JvmField
    @BindView(R.id.rbVault)
    var rbVault: RadioButton? = null

    @JvmField
    @BindView(R.id.skip)
    var skip: TextView? = null
    @JvmField
    @BindView(R.id.btnSet)
    var btnSet: Button? = null
    @JvmField
    @BindView(R.id.btnContainer)
    var btnContainer: LinearLayout? = null
    @JvmField
    @BindView(R.id.imageView2)
    var ivVault: ImageView? = null
    @JvmField
    @BindView(R.id.imageView)
    var ivCalc: ImageView? = null
    /**
     * Read once, on first access. Missing arguments or a missing key both give false, so a
     * fragment created without arguments acts as the normal settings screen.
     */
    private val isOnboarding: Boolean by lazy {
        arguments?.getBoolean(IS_ONBOARDING, false) ?: false
    }
    /**
     * When true, onStart calls setStageDrawerLayout(true) and onDestroy calls it with false, so
     * the two calls stay paired over the fragment's life.
     */
    private val setStage: Boolean by lazy {
        arguments?.getBoolean(SET_STAGE, false) ?: false
    }

    private val mFirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(requireContext())
    }

    /**
     * The ViewModel belongs to the activity, so nextFragment and sendEvent values written here
     * reach anything else in that activity that gets CalculatorViewModel.
     */
    private val calculatorViewModel by lazy {
        ViewModelProvider(requireActivity())[CalculatorViewModel::class.java]
    }

    override fun initView() {
        if (!isOnboarding) {
            setTitleToolbarCenter(resources.getString(R.string.appearance_title))
        }
        mFirebaseAnalytics.logEvent("set_view_appearance", null)
    }

    override fun initData() {
        // Auth screen variant: 101 = calculator screen, 102 = vault screen
        val idLogin = PreferencesHelper.getInt("auth_screen_variant", PreferencesHelper.VAULT)
        // A stored value that matches neither constant leaves both buttons unchecked and writes
        // show_calculator as false.
        rbVault?.isChecked = idLogin == PreferencesHelper.VAULT
        rbCalc?.isChecked = idLogin == PreferencesHelper.CALCULATOR
        PreferencesHelper.putBoolean("show_calculator", idLogin == PreferencesHelper.CALCULATOR)
        if (isOnboarding) btnContainer?.show()
    }

    override fun initControl() {
        super.initControl()
        skip?.setOnClickListener {
            // Both buttons post the same value, and neither saves anything, because click has
            // already saved the choice.
            calculatorViewModel.nextFragment.value = false
        }
        btnSet?.setOnClickListener {
            calculatorViewModel.nextFragment.value = false
        }
    }

    override fun initViewModel() {
    }

    @OnClick(R.id.imageView, R.id.rbCalculator, R.id.imageView2, R.id.rbVault)
    fun click(view: View) {
        when (view.id) {
            // The image and the radio button of an option share one branch, so a tap on either has
            // the same effect; both checks are set by hand so only one option shows as selected.
            R.id.imageView, R.id.rbCalculator -> {
                sendEvent("set_select_calculator")
                rbVault?.isChecked = false
                rbCalc?.isChecked = true
                PreferencesHelper.putInt("auth_screen_variant", PreferencesHelper.CALCULATOR)
                PreferencesHelper.putBoolean("show_calculator", true)
                // During onboarding only the preferences change. Outside it, choosing calculator
                // stores lstIconApp[1]'s class name and passes lstIconApp[0] and then
                // lstIconApp[1] to replaceIconHome.
                if (!isOnboarding) {
                    PreferencesHelper.putString(
                        "start_activity_name",
                        Config.lstIconApp[1].className
                    )
                    Toolbox.replaceIconHome(
                        activity, Config.lstIconApp[0].className,
                        Config.lstIconApp[1].className
                    )
                }
            }
            R.id.imageView2, R.id.rbVault -> {
                sendEvent("set_select_vault")
                rbCalc?.isChecked = false
                rbVault?.isChecked = true
                PreferencesHelper.putInt("auth_screen_variant", PreferencesHelper.VAULT)
                PreferencesHelper.putBoolean("show_calculator", false)
                // This mirrors the calculator branch: it stores index 0 and passes the pair in the
                // opposite order.
                if (!isOnboarding) {
                    PreferencesHelper.putString(
                        "start_activity_name",
                        Config.lstIconApp[0].className
                    )
                    Toolbox.replaceIconHome(
                        activity, Config.lstIconApp[1].className,
                        Config.lstIconApp[0].className
                    )
                }
            }
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.fragment_setting_appearance
    }


    override fun onResume() {
        super.onResume()
        // The event is posted on every resume, whether or not the screen is in onboarding.
        calculatorViewModel.sendEvent.value = "onboarding_choose_app_icon"
    }

    override fun onStart() {
        super.onStart()
        if (setStage)
            setStageDrawerLayout(true)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (setStage)
            setStageDrawerLayout(false)
    }

    companion object {
        const val IS_ONBOARDING = "is_onboarding"
        const val SET_STAGE = "set_stage"
    }
}
