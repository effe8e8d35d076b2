/*
 * Hosts the app's drawer and navigation screens and wires the toolbar, back button, drawer lock,
 * shake and flip listeners, rating prompt, purchase observer and push token around them. onCreate
 * stores any shared Uri in MainViewModel, and the view model also carries the purchase state, the
 * recycle-bin menu flag and the interaction flag. The shake and flip listeners run only between
 * onResume and onPause. On each restart the lock screen opens unless isForceLockScreen was set,
 * and the flag is then cleared. On the vault screen, back finishes the activity instead of popping
 * the stack.
 */
package com.caltefen.fitpix.mediavault

import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import androidx.drawerlayout.widget.DrawerLayout
import androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_LOCKED_CLOSED
import androidx.drawerlayout.widget.DrawerLayout.LOCK_MODE_UNLOCKED
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import com.caltefen.fitpix.databinding.ActivityMainBinding
import com.caltefen.fitpix.mediavault.fcm.FCMHelper
import com.caltefen.fitpix.mediavault.ui.BaseActivity
import com.caltefen.fitpix.mediavault.ui.feedback.Rate
import com.caltefen.fitpix.mediavault.utils.Config
import com.caltefen.fitpix.mediavault.utils.FlipPhoneDetector
import com.caltefen.fitpix.mediavault.utils.PaywallOfferService
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper
import com.caltefen.fitpix.mediavault.utils.ShakeDetector
import com.caltefen.fitpix.mediavault.utils.Toolbox
import com.caltefen.fitpix.mediavault.utils.gone
import com.caltefen.fitpix.mediavault.utils.show
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.NavigationView
import com.google.firebase.messaging.FirebaseMessaging

class MainActivity : BaseActivity<ActivityMainBinding>() {

    companion object {

        /**
         * Intent extra key read by checkIntent; the sender must put a Parcelable Uri under it.
         */
        const val SHARE_INTENT_URI = "share_intent_uri"
    }

    override val bindingInflater: (LayoutInflater) -> ActivityMainBinding = ActivityMainBinding::inflate
    /**
     * Fetched lazily through ViewModelProvider, so the same MainViewModel instance outlives
     * configuration changes of this activity.
     */
    private val viewModel: MainViewModel by lazy { ViewModelProvider(this)[MainViewModel::class.java] }

    private val mDrawerLayout: DrawerLayout by lazy { binding.drawerLayout }
    private val mNavigationView: NavigationView by lazy { binding.navView }
    private var mAppBarConfiguration: AppBarConfiguration? = null
    private var mSensorManager: SensorManager? = null
    private var mAccelerometer: Sensor? = null
    private var mShakeDetector: ShakeDetector? = null
    private var mPhoneFlipDetector: FlipPhoneDetector? = null
    /**
     * True only while the current destination is nav_vault, set by the destination listener in
     * initData; onBackPressed then finishes instead of navigating back.
     */
    private var canBackPress = false
    private var navController: NavController? = null
    /**
     * Lets a caller skip the lock screen on the next onRestart only; onRestart resets it to false
     * after checking it.
     */
    var isForceLockScreen = false
    private var recyclerMenu: MenuItem? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkIntent()
    }

    override fun onUserInteraction() {
        super.onUserInteraction()
        // Once set, the flag stays true for the lifetime of the view model.
        if (viewModel.userInteracted == false) viewModel.userInteracted = true
    }

    private fun checkIntent() {
        // Null when the activity was started without this extra.
        viewModel.shareFileUri = intent.getParcelableExtra(SHARE_INTENT_URI)
    }

    override fun initView() {
        super.initView()

        // These destinations count as top-level, so the toolbar shows the drawer icon instead of
        // an up arrow on them.
        mAppBarConfiguration = AppBarConfiguration.Builder(
            R.id.nav_vault, R.id.nav_browser, R.id.nav_note,
            R.id.nav_recycle, R.id.nav_setting, R.id.nav_about
        ).setDrawerLayout(
            mDrawerLayout
        ).build()
        // Kept so the showRecyclerMenu observer in initData can toggle this item's visibility.
        recyclerMenu = mNavigationView.menu.findItem(R.id.nav_recycle)
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // navController must be assigned on the line above before both setup calls, which
        // dereference it with !!.
        NavigationUI.setupActionBarWithNavController(this, navController!!, mAppBarConfiguration!!)
        NavigationUI.setupWithNavController(mNavigationView, navController!!)
        initShakeSenser()
        supportActionBar?.elevation = 0f
        tvTitle = binding.appBar.toolbarTitle
        iconCenter = binding.appBar.toolbarImage

        binding.rateUS.setOnClickListener {
            if (mDrawerLayout.isOpen) mDrawerLayout.close()
            Rate.Show(this, 1)
        }
        binding.moreAppVideo.setOnClickListener { openStore("com.caltefen.fitpix.video") }
        binding.moreAppPhoto.setOnClickListener { openStore("com.caltefen.photoeditor") }

        // check membership
        (application as App?)?.let {
            // Any non-empty purchase list counts as premium, and a null list counts as not
            // premium; for example, one purchase gives true, which is both saved to preferences
            // and pushed to the view model.
            it.billingClientLifecycle?.purchases?.observe(this) { purchases ->
                val premiumActivated = purchases?.let { p -> p.size > 0 } ?: false
                PreferencesHelper.putBoolean("premium_product", premiumActivated)
                viewModel.premiumVersionActivated.value = premiumActivated
            }
        }

        setPushToken()
    }

    private fun initShakeSenser() {
        mSensorManager = getSystemService(SENSOR_SERVICE) as SensorManager
        mAccelerometer = mSensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        mShakeDetector = ShakeDetector()
        mPhoneFlipDetector = FlipPhoneDetector()

        // Preferences are read on every event, so toggling either setting takes effect without
        // re-registering the listeners.
        mShakeDetector?.setOnShakeListener {
            if (PreferencesHelper.getBoolean("shake go to home", false))
                getHomeDevice()
        }
        mPhoneFlipDetector?.phoneFlipped = {
            if (PreferencesHelper.getBoolean("flip go to home", false))
                getHomeDevice()
        }

        // rating app
        if (haveToShowRatingDialog() && !PreferencesHelper.getBoolean("Show_rate", false))
            Rate.Show(this, 1)
    }

    override fun onRestart() {
        super.onRestart()
        if (!App.getInstance().isAppForceround && !isForceLockScreen)
            openLockScreen(false)
        isForceLockScreen = false
        PaywallOfferService.resetViewLimitCounter()
    }

    override fun onResume() {
        super.onResume()
        // Paired with the unregister calls in onPause, so both listeners receive accelerometer
        // events only while the activity is resumed.
        mSensorManager?.registerListener(mShakeDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI)
        mSensorManager?.registerListener(mPhoneFlipDetector, mAccelerometer, SensorManager.SENSOR_DELAY_UI)
    }

    override fun onPause() {
        mSensorManager?.unregisterListener(mShakeDetector)
        mSensorManager?.unregisterListener(mPhoneFlipDetector)
        super.onPause()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean = true

    override fun onStop() {
        checkAppIcon()
        super.onStop()
    }

    private fun checkAppIcon() {
        try {
            val currentIconView = PreferencesHelper.getString("start_activity_name")
            val showIconCalc = PreferencesHelper.getBoolean("show_calculator")
            // Replaces the icon only when the calculator setting is on and the stored class name
            // differs from entry 1; any exception, including a short icon list, is printed and
            // onStop continues.
            if (showIconCalc && currentIconView != Config.lstIconApp[1].className)
                Toolbox.replaceIconHome(
                    this,
                    Config.lstIconApp[0].className, Config.lstIconApp[1].className
                )
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun initData() {
        super.initData()
        toolbar?.setNavigationOnClickListener {
            // When the drawer is locked through setStageDrawerLayout(true), the navigation icon
            // acts as back instead of opening the drawer.
            if (mDrawerLayout.getDrawerLockMode(Gravity.LEFT) == LOCK_MODE_UNLOCKED)
                mDrawerLayout.open()
            else {
                this.onBackPressed()
            }
        }
        navController?.addOnDestinationChangedListener { _, destination, _ ->
            canBackPress = destination.id == R.id.nav_vault
            // Only settings and vault swap the title for the center image; other destinations
            // leave both views as they were.
            when (destination.id) {
                R.id.nav_setting, R.id.nav_vault -> {
                    iconCenter?.show()
                    tvTitle?.gone()
                }
            }
        }
        viewModel.showRecyclerMenu.observe(this) {
            recyclerMenu?.isVisible = it
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        // Falls back to the default up handling when the nav graph has nowhere to go up to.
        return (NavigationUI.navigateUp(navController, mAppBarConfiguration!!)
                || super.onSupportNavigateUp())
    }

    fun onBackHostFragment() {
        onSupportNavigateUp()
    }

    fun setStageDrawerLayout(isLock: Boolean) {
        // Locking also changes what the toolbar navigation icon does, as set in initData.
        mDrawerLayout.setDrawerLockMode(if (isLock) LOCK_MODE_LOCKED_CLOSED else LOCK_MODE_UNLOCKED)
    }

    /**
     * Increments and saves a launch counter on every call and returns true only at counts 3, 5 and
     * 10; for example, a stored 2 becomes 3 and returns true, and counts above 10 never show
     * again.
     */
    private fun haveToShowRatingDialog(): Boolean {
        val sharedPreferences = getSharedPreferences("MyPref", MODE_PRIVATE)
        val lastShowDialog = sharedPreferences.getLong("show_time", 0)
        val rc = PreferencesHelper.getInt("rate_count_main", 0)

        val c = rc + 1
        Log.d("dddd", "rate time: $lastShowDialog")
        val show = c == 3 || c == 5 || c == 10
        Log.d("dddd", "c = $c")
        PreferencesHelper.putInt("rate_count_main", c)
        return show
    }

    override fun onBackPressed() {
        // The drawer is closed first, so a back press with the drawer open never leaves the
        // screen.
        if (mDrawerLayout.isOpen) {
            mDrawerLayout.close()
        } else {
            if (canBackPress)
                finish()
            else super.onBackPressed()
        }
    }

    private fun openStore(id: String) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse("https://play.google.com/store/apps/details?id=$id")
            // Limits the intent to that store package; if nothing can handle it, the exception is
            // caught and printed.
            intent.setPackage("com.android.vending")
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun setPushToken() {
        if (FCMHelper.checkPlayServices(this)) {
            val old_token = FCMHelper.loadGCMToken(this)

            // request a token only when none is stored yet
            if (old_token.isEmpty()) {
                // On success the token is sent through sendEvent and passed to FCMHelper.getToken;
                // on failure only a warning is logged, so a later launch will ask again.
                FirebaseMessaging.getInstance().token
                    .addOnCompleteListener { task: Task<String> ->
                        if (!task.isSuccessful) {
                            Log.w("LogApp", "Fetching FCM registration token failed", task.exception)
                            return@addOnCompleteListener
                        }
                        val token = task.result
                        sendEvent("pushToken = " + task.result)
                        FCMHelper.getToken(this, token, null)
                    }
            }
        } else {
            Log.e("GCM", "init failed")
        }
    }
}
