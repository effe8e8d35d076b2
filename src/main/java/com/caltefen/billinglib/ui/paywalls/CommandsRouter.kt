package com.caltefen.billinglib.ui.paywalls

/** What a screen hosting the paywall does for it: show it, and close it when it is done. */
interface CommandsRouter {
    fun showPaywall()

    fun closeIntro(withPurchase: Boolean)
}
