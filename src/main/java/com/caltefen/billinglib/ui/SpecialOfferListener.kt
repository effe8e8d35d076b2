/*
 * Callbacks through which PaywallOfferDialog reports its outcome to the host.
 */
package com.caltefen.billinglib.ui

interface SpecialOfferListener {
    fun claimOffer()
    fun rewarded()
    fun cancel()
}
