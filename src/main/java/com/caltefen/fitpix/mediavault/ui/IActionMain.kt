/*
 * Screen-level actions a host offers to its fragments: toolbar title and icons, full screen,
 * screenshot blocking, toasts, back navigation, file-manager navigation and analytics.
 * BaseFragment implements each one by forwarding it to BaseActivity.
 */
package com.caltefen.fitpix.mediavault.ui

import android.os.Bundle

interface IActionMain {
    fun setTitleToolbar(titleToolbar: String)
    fun setTitleToolbarCenter(titleToolbar: String)
    fun showHideToolbarActivity(isShow: Boolean)
    fun showIconCenter()
    fun setNavigationIcon(icon: Int)
    fun setFullScreenApp(isFull: Boolean)
    fun setProhibitScreenshort(isProhibit: Boolean)
    fun toast(txt: String)
    fun backPress()
    fun setOnBackPressListener(mOnBackPress: IOBackPress)
    fun navigateFileManager(b: Boolean)
    fun sendEvent(event: String, bundle: Bundle? = null)
    fun sendUserProperty(userProperty: Map<String, String>)
}
