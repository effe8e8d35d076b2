/*
 * Base activity that asks for runtime permissions and reports the answer through a callback.
 * requestPermission stores the callback, then either calls it at once with true, or asks the
 * system using request code 111. onRequestPermissionsResult later re-checks the permissions and
 * invokes the stored callback. Subclasses also inherit activityLauncher for starting activities
 * for a result.
 */
package com.caltefen.fitpix.mediavault

import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.result.ActivityResult
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

open class PremissionActivity : AppCompatActivity() {

    protected val activityLauncher: BetterActivityResult<Intent, ActivityResult> =
        BetterActivityResult.registerActivityForResult(this)

    /**
     * Holds only the latest callback, so a second request made before the first is answered
     * replaces it, and the first caller never hears back.
     */
    var permissionComplete: ((Boolean) -> Unit)? = null
    /**
     * Results with any other request code reach only super and leave permissionComplete untouched.
     */
    private val MY_PERMISSIONS_REQUEST = 111

    fun requestPermissionStorage(result: (Boolean) -> Unit) {
        requestPermission({ result(it) }, WRITE_EXTERNAL_STORAGE)
    }

    open fun requestPermission(complete: (Boolean) -> Unit, vararg permissions: String) {
        // Kept for onRequestPermissionsResult, which reports the user's answer through it.
        permissionComplete = complete
        // Below API 23 (M), permissions are granted at install time, so the callback gets true
        // without asking.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkPermissonAccept(this,*permissions) == false) {
                requestRuntimePermission(this, *permissions)
            } else {
                complete(true)
            }
        } else {
            complete(true)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == MY_PERMISSIONS_REQUEST) {
            // Grant state is re-read from the system, not from grantResults. An empty permissions
            // array, as when the request is interrupted, reports false.
            if (permissions.isNotEmpty() && checkPermissonAccept(this, *permissions)) {
                permissionComplete?.invoke(true)
            } else {
                permissionComplete?.invoke(false)
            }
        }
    }

    private fun requestRuntimePermission(activity: Activity?, vararg permission: String) {
        if (!checkPermissonAccept(activity, *permission)) {
            // Throws NullPointerException if activity is null; the answer arrives asynchronously
            // in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity!!, permission, MY_PERMISSIONS_REQUEST)
        }
    }

    // Whether every given permission is granted
    fun checkPermissonAccept(context: Context?, vararg permissons: String?): Boolean {
        // With no permissions passed the loop does not run and the result is true, so
        // requestPermission(cb) with an empty vararg completes true at once; a null context or
        // null entry throws through !!.
        for (permisson in permissons) {
            if (ContextCompat.checkSelfPermission(
                    context!!,
                    permisson!!
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }
}
