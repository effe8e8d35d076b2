package com.caltefen.fitpix.mediavault.utils

import com.caltefen.fitpix.mediavault.App

/**
 * PaywallOfferService quản lý logic hiển thị gói discount dựa vào paywall limitation
 * mỗi khi showPaywall thì tăng `counterViewLimit`
 * reset `counterViewLimit & isViewedAD` khi app background quá 3p
 * showPaywallOfferDialog -> nếu view_limit > max cho trước thì xem quảng cáo
 *
 */
object PaywallOfferService {

  /**
   * Kept only in memory, so a new process starts again at 0 with no ad viewed.
   */
  private var counterViewLimit: Int = 0

  private var isViewedAD = false

  @JvmStatic
  fun init() {
    log("PaywallOfferService init")

  }

  fun updateViewLimitCounter() {
    counterViewLimit += 1
    log("counterViewLimit : $counterViewLimit")
  }

  fun resetViewLimitCounter() {
    val now = System.currentTimeMillis()
    val backgroundTime = App.getInstance().backgroundTime

    // 3 * 60 * 1000 = 180000 ms, so three minutes in the background resets both counters.
    if (now - backgroundTime > 3 * 60 * 1000) {
      // reset view limit counter
      // allow paywall show again
      log("reset view limit")
      counterViewLimit = 0
      isViewedAD = false
    }
  }

  fun showedAd() {
    isViewedAD = true
  }

  fun showPaywallOfferDialog(): Boolean {
    val isNotPremium = !PreferencesHelper.getBoolean(PreferencesHelper.PREMIUM_PRODUCT)
    // Uses a limit of 10 views when VIEW_LIMIT is not stored.
    val validViewLimit = counterViewLimit >= PreferencesHelper.getInt(PreferencesHelper.VIEW_LIMIT,
        10)
    // Shown only to non-premium users who reached the limit and have not watched the ad.
    return isNotPremium && validViewLimit && !isViewedAD

  }


}
