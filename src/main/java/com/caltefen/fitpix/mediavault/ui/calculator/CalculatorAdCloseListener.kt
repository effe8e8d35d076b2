/*
 * When the interstitial closes, sets openAfterOnboarding on the app-wide open-ad manager, then
 * opens the main screen with the activity's isResetMainAct flag.
 */
package com.caltefen.fitpix.mediavault.ui.calculator

import com.ads.control.AdmobHelp
import com.caltefen.fitpix.mediavault.App

class CalculatorAdCloseListener(private val activity: CalculatorActivity) :
    AdmobHelp.AdCloseListener {
    override fun onAdClosed() {
        App.getInstance().openAdManager.openAfterOnboarding = true
        activity.openMainScreen(activity.isResetMainAct)
    }
}
