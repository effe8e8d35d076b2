/*
 * Gives every screen a common base: it inflates the screen's view binding, marks the window
 * secure, wires the support toolbar and implements the IActionMain toolbar, back, toast and
 * analytics hooks. A screen-on receiver is registered in initData and unregistered in onDestroy,
 * and it locks the app by starting the calculator screen or sends the user to the home screen,
 * depending on saved preferences. Camera and storage requests keep the caller's callback in a
 * shared list. The permission result handler, or the return from the app settings page, later
 * drains that list through callListener. Subclasses supply bindingInflater and must call super in
 * initView and initData.
 */
package com.caltefen.fitpix.mediavault.ui

import android.Manifest
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.annotation.CallSuper
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.viewbinding.ViewBinding
import butterknife.ButterKnife
import com.caltefen.fitpix.mediavault.App
import com.caltefen.fitpix.mediavault.PremissionActivity
import com.caltefen.fitpix.mediavault.R
import com.caltefen.fitpix.mediavault.model.Folder
import com.caltefen.fitpix.mediavault.ui.calculator.CalculatorActivity
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.caltefen.fitpix.mediavault.utils.gone
import com.caltefen.fitpix.mediavault.utils.log
import com.caltefen.fitpix.mediavault.utils.show
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.concurrent.Callable

abstract class BaseActivity<VB : ViewBinding> : PremissionActivity(), IActionMain {

    open var tvTitle: TextView? = null
    open var iconCenter: ImageView? = null
    var folder: Folder? = null
    var toolbar: Toolbar? = null
    var permissionAlertDialog: AlertDialog? = null
    /**
     * Holds at most one pending callback, because each permission request clears the list before
     * adding its own. It is emptied only when callListener runs.
     */
    private val callables: MutableList<Callable<Void>> = mutableListOf()
    private var mIoBackPress: IOBackPress? = null
    /**
     * Set through navigateFileManager; while true, openLockScreen starts nothing.
     */
    private var openedFileManger = false
    private val mFirebaseAnalytics: FirebaseAnalytics by lazy {
        FirebaseAnalytics.getInstance(this)
    }

    /**
     * Exposed as a plain field so Java callers can add subscriptions; onStop clears it.
     */
    @JvmField
    var mDisposable = CompositeDisposable()
    private var _binding: ViewBinding? = null

    /**
     * Valid only between onCreate, which assigns _binding, and onDestroy, which sets it back to
     * null.
     */
    protected val binding: VB
        @Suppress("UNCHECKED_CAST")
        get() = _binding as VB

    abstract val bindingInflater: (LayoutInflater) -> VB


    /**
     * On screen-on, the saved "screen off action" id picks the behaviour: option 0 does nothing,
     * option 1 (the default) runs the auto-lock check and opens the lock screen, option 2 goes to
     * the device home screen. Any other id does nothing.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_SCREEN_ON) {
                val typeLock =
                    PreferencesHelper.getInt(
                        "screen off action",
                        Config.lstSelectScreenOff[1].id
                    )

                if (typeLock != Config.lstSelectScreenOff[0].id) {
                    if (typeLock == Config.lstSelectScreenOff[1].id) {
                        openLockScreen(false)
                    } else if (typeLock == Config.lstSelectScreenOff[2].id) {
                        getHomeDevice()
                    }
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Screenshots are blocked from creation onward; setProhibitScreenshort can clear the flag
        // later.
        window?.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        FirebaseCrashlytics.getInstance().log("$this: onCreate")
        // The binding must exist before setContentView and ButterKnife.bind, because both work on
        // the inflated root views.
        _binding = bindingInflater.invoke(layoutInflater)
        setContentView(requireNotNull(_binding).root)
        ButterKnife.bind(this)
        initView()
        initData()
    }

    @CallSuper
    open fun initView() {
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
    }

    @CallSuper
    open fun initData() {
        // Registration here is paired with unregisterReceiver in onDestroy. A subclass that skips
        // super.initData leaves nothing registered, and Android throws on unregistering an unknown
        // receiver.
        registerReceiver(receiver, IntentFilter(Intent.ACTION_SCREEN_ON))
    }

    override fun onResume() {
        super.onResume()
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onStop() {
        super.onStop()
        FirebaseCrashlytics.getInstance().log("$this: onStop")
        // clear() disposes current subscriptions but leaves the container usable when the screen
        // comes back.
        mDisposable.clear()
    }

    override fun onDestroy() {
        super.onDestroy()
        FirebaseCrashlytics.getInstance().log("$this: onDestroy")
        _binding = null
        unregisterReceiver(receiver)

    }

    fun openLockScreen(isResetMainAct: Boolean) {
        // Both guards must pass: enough time in the background and no file-manager navigation in
        // progress.
        if (!checkAutoLockTime()) return
        if (!openedFileManger) {
            // The activity's own intent is replaced and then started
            if (PreferencesHelper.getBoolean("show_calculator", false)) {
                // With the calculator option on, the target is named only by the string component
                // "<package>.ui.calculator.CalculatorActivity_1", not by a class reference.
                intent = Intent()
                intent.component = ComponentName(
                    packageName,
                    packageName + ".ui.calculator.CalculatorActivity_1"
                )
            } else {
                intent = Intent(this@BaseActivity, CalculatorActivity::class.java);
            }
            intent.putExtra("data reset main activity", isResetMainAct)
            // NEW_TASK lets the start work from the receiver callback, and SINGLE_TOP reuses a
            // lock screen already on top instead of stacking another.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            startActivity(intent)
        }
    }

    // Whether enough time has passed in the background for the selected auto-lock option
    private fun checkAutoLockTime(): Boolean {
        // Default is option 2, one minute. Example: with option 2 and 45000 ms since going to the
        // background, 45000 > 60000 is false, so no lock. Option 0 always returns true, option 5
        // always false, and any unlisted id returns true.
        val typeLock =
            PreferencesHelper.getInt("auto_lock_after_time", Config.lstAutoLockAfterTime[2].id)
        return typeLock == Config.lstAutoLockAfterTime[0].id ||
                when (typeLock) {
                    Config.lstAutoLockAfterTime[1].id -> System.currentTimeMillis() - App.getInstance().getBackgroundTime() > 30000L
                    Config.lstAutoLockAfterTime[2].id -> System.currentTimeMillis() - App.getInstance().getBackgroundTime() > 60000L
                    Config.lstAutoLockAfterTime[3].id -> System.currentTimeMillis() - App.getInstance().getBackgroundTime() > 300000L
                    Config.lstAutoLockAfterTime[4].id -> System.currentTimeMillis() - App.getInstance().getBackgroundTime() > 600000L
                    else -> typeLock != Config.lstAutoLockAfterTime[5].id
                }
    }

    fun getHomeDevice() {
        val homeIntent = Intent(Intent.ACTION_MAIN)
        homeIntent.addCategory(Intent.CATEGORY_HOME)
        // NEW_TASK is set so the home launcher starts in its own task rather than on top of this
        // app.
        homeIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(homeIntent)
    }

    @Throws(Exception::class)
    fun askPermissionCamera(callable: Callable<Void>) {
        // Replacing the list means an earlier request still waiting on a result loses its
        // callback.
        callables.clear()
        callables.add(callable)
        // Below Android M, permissions are granted at install, so the callback runs at once. Its
        // exceptions reach the caller.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                sendEvent("permission_dialog_camera_show")
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(
                        Manifest.permission.CAMERA,
                    ),
                    Config.MY_PERMISSIONS_REQUEST_CAMERA
                )
            } else {
                callable.call()
            }
        } else {
            callable.call()
        }
    }

    fun askPermissionStorage(callable: Callable<Void>) {
        callables.clear()
        callables.add(callable)
        val permission1 =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val permission2 =
            ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
        // A request is made only when both storage permissions are missing. Example: write denied
        // but read granted skips the dialog and runs the callback directly.
        if (permission1 != PackageManager.PERMISSION_GRANTED && permission2 != PackageManager.PERMISSION_GRANTED) {
            sendEvent("permission_dialog_files_show")
            ActivityCompat.requestPermissions(
                this,
                arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                Config.MY_PERMISSIONS_REQUEST_STORAGE
            )
        } else {
            callable.call()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        if (requestCode == Config.MY_PERMISSIONS_REQUEST_STORAGE || requestCode == Config.MY_PERMISSIONS_REQUEST_CAMERA) {
            // An empty result array, which Android returns when the request is interrupted, counts
            // as a denial. Granting either of the first two permissions counts as success.
            if (grantResults.isNotEmpty() &&
                (grantResults[0] == PackageManager.PERMISSION_GRANTED ||
                        grantResults.size > 1 && grantResults[1] == PackageManager.PERMISSION_GRANTED)
            ) {
                if (requestCode == Config.MY_PERMISSIONS_REQUEST_CAMERA) {
                    sendEvent("permission_dialog_camera_allow")
                } else {
                    sendEvent("permission_dialog_files_allow")
                }
                callListener()
            } else {
                // After a denial the callback stays in callables, so returning from settings with
                // the permission granted can still run it.
                log("permission dined")
                if (requestCode == Config.MY_PERMISSIONS_REQUEST_CAMERA) {
                    sendEvent("permission_dialog_camera_deny")
                    // The settings dialog appears only when the system won't explain again, such
                    // as after "don't ask again". For camera it can be dismissed; for storage it
                    // is not cancelable.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.CAMERA
                        )
                    ) {
                        showPermissionDialog(this, getString(R.string.camera_permisioin_denied), true)
                    }

                } else {
                    sendEvent("permission_dialog_files_deny")
                    showPermissionDialog(this, getString(R.string.permisioin_denied), false)
                }
            }
        }
    }

    /**
     * A failing callback is logged and does not stop the rest; taking them out of the list first
     * makes each callback run at most once, and one that asks again keeps its own.
     */
    private fun callListener() {
        // Copying, then clearing, before the loop makes each callback run at most once, and a
        // callback that asks again keeps its own. A failing callback is only printed and does not
        // stop the rest.
        val pending = callables.toList()
        callables.clear()
        for (callable in pending) {
            try {
                callable.call();
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun setTitleToolbar(titleToolbar: String) {
        // Hides the centred title view and shows the text through the action bar instead. An empty
        // string leaves the previous title.
        tvTitle?.visibility = View.GONE
        if (supportActionBar != null && !TextUtils.isEmpty(titleToolbar)) {
            supportActionBar?.title = titleToolbar
        }
    }

    override fun setTitleToolbarCenter(titleToolbar: String) {

        tvTitle?.show()
        iconCenter?.gone()
        // The centred view becomes visible even when the text is empty, so the old text stays.
        if (supportActionBar != null && !TextUtils.isEmpty(titleToolbar)) {
            supportActionBar?.setDisplayShowTitleEnabled(false)
            tvTitle?.text = titleToolbar
        }
    }

    override fun showIconCenter() {
        tvTitle?.gone()
        iconCenter?.show()
    }

    override fun setNavigationIcon(icon: Int) {
        toolbar?.setNavigationIcon(icon)
    }

    override fun showHideToolbarActivity(isShow: Boolean) {
        if (isShow) supportActionBar?.show()
        else supportActionBar?.hide()
    }

    override fun setFullScreenApp(isFull: Boolean) {
        if (isFull) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        } else window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    override fun setProhibitScreenshort(isProhibit: Boolean) {
        if (isProhibit) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        } else window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    override fun backPress() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // A listener returning true lets default back handling run; false consumes the press. With
        // no listener, default handling always runs.
        if (mIoBackPress == null || mIoBackPress!!.onBackPress()) super.onBackPressed()
    }

    override fun setOnBackPressListener(mOnBackPress: IOBackPress) {
        this.mIoBackPress = mOnBackPress
    }

    override fun toast(content: String) {
        if (!TextUtils.isEmpty(content)) Toast.makeText(this, content, Toast.LENGTH_LONG).show()
    }

    override fun navigateFileManager(b: Boolean) {
        openedFileManger = b
    }

    /**
     * A null context with no dialog built yet shows nothing.
     */
    private fun showPermissionDialog(context: Context?, message: String, cancelable: Boolean) {
        // The dialog is built once. Later calls set this permission's message and cancelable flag
        // on it and show it again.
        if (permissionAlertDialog != null) {
            permissionAlertDialog?.setMessage(message)
            permissionAlertDialog?.setCancelable(cancelable)
            permissionAlertDialog?.show()
        } else if (context != null) {
            permissionAlertDialog = AlertDialog.Builder(context).create()
            this.permissionAlertDialog?.setMessage(message)
            this.permissionAlertDialog?.setButton(
                DialogInterface.BUTTON_POSITIVE,
                getString(android.R.string.ok)
            ) { dialogInterface, i ->
                var intent: Intent
                try {
                    // The "package:" URI opens this app's own settings page. The fallback sends
                    // the same action without data.
                    intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    intent.addCategory(Intent.CATEGORY_DEFAULT)
                    intent.data =
                        Uri.parse(String.format("package:%s", applicationContext.packageName))
                } catch (e: Exception) {
                    intent = Intent()
                    intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                }
                // When the user returns from settings, any one of write storage, read storage or
                // camera being granted drains the pending callbacks, whichever permission was
                // asked for.
                activityLauncher.launch(intent) { result: ActivityResult? ->
                    val permission1 = ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                    val permission2 = ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                    val permission3 =
                        ActivityCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                    if (permission1 == PackageManager.PERMISSION_GRANTED || permission2 == PackageManager.PERMISSION_GRANTED || permission3 == PackageManager.PERMISSION_GRANTED) {
                        callListener()
                    }
                }
            }
            this.permissionAlertDialog?.setCancelable(cancelable)
            this.permissionAlertDialog?.show()
        }
    }

    override fun sendEvent(event: String, bundle: Bundle?) {
        // Every event is logged locally, but only non-blank names reach Firebase Analytics.
        Log.d("analytics:", event)
        if (event.isNotBlank()) {
            mFirebaseAnalytics.logEvent(event, bundle)
        }
    }

    override fun sendUserProperty(userProperty: Map<String, String>) {
        Log.d("userProperty:", userProperty.toString())
        for (up in userProperty) {
            // Each map entry is set as a separate user property, in iteration order.
            mFirebaseAnalytics.setUserProperty(up.key, up.value)
        }
    }
}
