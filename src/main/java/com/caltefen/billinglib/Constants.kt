/*
 * Holds the billing product identifiers, two of them mutable so a variant string can switch the
 * monthly trial identifier.
 */
package com.caltefen.billinglib

object Constants {
    /**
     * SKUs
     */
    @JvmField
    var MONTHLY_TRIAL_SKU = "mv_monthly_3dt"
    @JvmField
    var ANNUAL_SKU = "mv_annual"
    const val PREMIUM_PRODUCT = "mv_lifetime"

    /**
     * Promocode
     */
    const val PROMO_SKU = "mv_promo_1m"

    /**
     * Only "0" and "1" change MONTHLY_TRIAL_SKU; any other value leaves its current value in
     * place.
     */
    fun initSubscriptionVariant(sub: String) {
        when (sub) {
            "0" -> {
                MONTHLY_TRIAL_SKU = "mv_monthly_3dt"
            }
            "1" -> {
                MONTHLY_TRIAL_SKU = "mv_annual"
            }
        }
    }
}
