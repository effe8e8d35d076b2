/*
 * Sets up process-wide services at process start and tracks whether the app is in the foreground.
 * onCreate publishes the instance for getInstance() and initializes preferences before anything
 * uses them. It then binds premium to the store's purchases, starts the offer service, builds the
 * app-open ad manager, and registers with the process lifecycle last. Other code reads this state
 * through the getters.
 */
package com.caltefen.fitpix.mediavault;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.caltefen.billinglib.BillingClientLifecycle;
import com.caltefen.fitpix.mediavault.utils.PaywallOfferService;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;
import com.caltefen.fitpix.mediavault.utils.Toolbox;

import java.util.Locale;

public class App extends Application implements LifecycleObserver {

    private static App instance;

    private long backgroundTime;
    private boolean isAppForceround;
    private boolean needRefresh;
    private AppOpenAdManager openAdManager;

    public static App getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        PreferencesHelper.INSTANCE.init(this);
        // The language chosen in Settings, if it is not the device's.
        String language = Toolbox.getPreLanguage(this);
        if (!language.equals(Locale.getDefault().getLanguage())) Toolbox.setLocale(this, language);
        // Premium follows what the store says the user owns.
        getBillingClientLifecycle().getPurchases().observeForever(purchases ->
                PreferencesHelper.putBoolean(PreferencesHelper.PREMIUM_PRODUCT, purchases != null && !purchases.isEmpty()));
        PaywallOfferService.init();
        openAdManager = AppOpenAdManager.Companion.build(this);
        // ProcessLifecycleOwner sends ON_START when the first activity starts and ON_STOP shortly
        // after the last one stops, so rotations do not count as going to the background.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        isAppForceround = true;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onMoveToBackground() {
        isAppForceround = false;
        // Wall-clock time of the last ON_STOP; it stays 0 until the app has gone to the background
        // once.
        backgroundTime = System.currentTimeMillis();
    }

    public BillingClientLifecycle getBillingClientLifecycle() {
        // With a non-null Application this always returns an instance; the first call, from
        // onCreate, creates it and starts the store connection.
        return BillingClientLifecycle.getInstance(this);
    }

    public AppOpenAdManager getOpenAdManager() {
        return openAdManager;
    }

    public long getBackgroundTime() {
        return backgroundTime;
    }

    public boolean isAppForceround() {
        return isAppForceround;
    }

    public boolean isNeedRefresh() {
        return needRefresh;
    }

    public boolean getNeedRefresh() {
        return needRefresh;
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }
}
