/*
 * Holds the screen state that MainActivity sets and observes, kept across configuration changes.
 */
package com.caltefen.fitpix.mediavault

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper

class MainViewModel : ViewModel() {

    val premiumVersionActivated = MutableLiveData<Boolean>()
    /**
     * Starts from the saved recycle-bin preference, defaulting to visible.
     */
    val showRecyclerMenu = MutableLiveData(PreferencesHelper.getBoolean(PreferencesHelper.RECYCLE_BIN, true))
    var shareFileUri: Uri? = null
    var userInteracted: Boolean? = null     // flag to check if the user interacted with screen
}
