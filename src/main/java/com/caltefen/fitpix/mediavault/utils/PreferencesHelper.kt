/*
 * Stores app settings in one private SharedPreferences file, with the string constants serving as
 * keys. init must run before any get or put, because sharedPreferences starts null and every
 * accessor dereferences it with !!, throwing otherwise. Each put opens its own editor and saves
 * with apply, which writes to disk asynchronously. Getters without a default fall back to false,
 * an empty string or 0.
 */
package com.caltefen.fitpix.mediavault.utils

import android.content.Context
import android.content.SharedPreferences

object PreferencesHelper {
    /**
     * The key strings, not the constant names, are what gets stored, so changing a string loses
     * the value saved under the old one.
     */
    const val SELECT_PRESS_UNLOCK = "select press unlock"
    const val UNLOCK_FINGER = "unlock finger"
    const val FLIP_TO_HOME = "flip go to home"
    const val SHAKE_TO_HOME = "shake go to home"
    const val UNLOCK_FINGER_ERROR = "go home when unlock finger error"
    const val SCREEN_OFF_ACTION = "screen off action"
    const val INTRUDER_SELFIE = "intruder selfie"
    const val INTRUDER_SELFIE_ENTRIES = "intruder selfie entries"
    const val SHOW_CALCULATOR = "show_calculator"
    /**
     * Read by PaywallOfferService; when true, the paywall offer dialog is not shown.
     */
    const val PREMIUM_PRODUCT = "premium_product"
    const val IS_GRID = "is_grid"
    const val KEY_SORT = "sort"
    const val IS_SHOW_FILE_HIDDEN = "show file hidden"
    const val PROHIBIT_SCREENSHORT = "prohibit screenshort"
    const val ICON_HOME_APPLICATION = "icon home application"
    const val IS_FIRST_OPEN_BROWSER = "first open tab browser"
    const val PLAY_VIDEO_MODE = "play video mode"
    const val IS_CHOSSE_FIRT = "firt choose firt"
    const val FIRST_ONE_IMAGE = "always use the first one"
    const val TEMPORARY_FILE_TIME = "temporary file deletetion time"
    const val SLIDESHOW_ANIMATION = "slide show animation"
    const val SLIDESHOW_RANDOM_PLAY = "slide show random play"
    const val SLIDESHOW_TIME = "slideshow time"
    const val RECYCLE_BIN = "recycle bin"
    const val AUTO_LOCK_AFTER_TIME = "auto_lock_after_time"
    const val FIRT_INSTALL = "firt install"
    /**
     * Read by PaywallOfferService as the view-count threshold, defaulting to 10 when unset.
     */
    const val VIEW_LIMIT = "view_limit"
    const val IS_FIRST_SET_PASS = "first set pass"
    const val LOGIN_SCREEN_TYPE = "login_screen_type"
    const val SUB_SET = "subs_set"
    const val START_ACTIVITY_NAME = "start_activity_name"
    const val AB_TEST_ONBOARDING_COLOR = "onboarding_color"
    const val ONBOARDING_SHOWED = "onboarding_showed"
    const val FIRST_APP_OPEN_SHOW = "first_app_open_show"
    const val LAST_APP_OPEN_SHOW_TIME = "last_app_open_show_time"
    const val AUTH_SCREEN_VARIANT = "auth_screen_variant"
    const val PAYWALL_HEAD_VARIANT = "android_paywall_head"
    const val KEY_NEVER_SHOW = "never_show"
    const val GRID_VAULT = "grid_vault"
    const val IS_GRID_NOTE = "is grid note"
    const val NOTE_TEXT_SIZE = "note text size"
    const val NOTE_TEXT_LINE_SPACE = "note text line space"
    const val IS_SORT_TIME_CREATE_NOTE = "is sort time create note"

  @JvmStatic
  fun init(mContext: Context) {
    // A repeat call just reopens the same named file.
    sharedPreferences = mContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)
  }

    private const val NAME = "MyPref"
    const val VAULT = 102
    const val CALCULATOR = 101
    private var sharedPreferences: SharedPreferences? = null

    /**
     * A new editor per call means each put is applied on its own, not batched with others.
     */
    private fun editor(): SharedPreferences.Editor {
        return sharedPreferences!!.edit()
    }

    @JvmStatic
    fun putBoolean(key: String?, value: Boolean) {
        editor().putBoolean(key, value).apply()
    }

    fun putString(key: String?, value: String?) {
        editor().putString(key, value).apply()
    }

    @JvmStatic
    fun putInt(key: String?, value: Int) {
        editor().putInt(key, value).apply()
    }

    fun putLong(key: String?, value: Long) {
        editor().putLong(key, value).apply()
    }

    fun getBoolean(key: String?): Boolean {
        return sharedPreferences!!.getBoolean(key, false)
    }

    @JvmStatic
    fun getBoolean(key: String?, defaultvalue: Boolean): Boolean {
        return sharedPreferences!!.getBoolean(key, defaultvalue)
    }

    fun getString(key: String?): String? {
        // A missing key yields an empty string rather than null.
        return sharedPreferences!!.getString(key, "")
    }

    fun getInt(key: String?): Int {
        return sharedPreferences!!.getInt(key, 0)
    }

    @JvmStatic
    fun getInt(key: String?, defaultValue: Int): Int {
        return sharedPreferences!!.getInt(key, defaultValue)
    }

    fun getLong(key: String?): Long {
        // Missing keys read as 0, the same as a stored 0, so callers cannot tell them apart.
        return sharedPreferences!!.getLong(key, 0)
    }
}
