package com.caltefen.fitpix.mediavault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.caltefen.fitpix.mediavault.fcm.FCMHelper;
import com.caltefen.fitpix.mediavault.ui.MainScreen;
import com.caltefen.fitpix.mediavault.ui.calculator.CalculatorActivity;
import com.caltefen.fitpix.mediavault.ui.feedback.FeedbackActivity;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;
import com.caltefen.fitpix.servers.AppServers;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The main screen (J9, J11-J13, J35, J36), started as the lock screen starts it after unlock. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    private AppServers servers;

    @Before
    public void setUp() throws Exception {
        // ProcessLifecycleOwner is one per process: Robolectric keeps it from test to test, with
        // the counts of the activities that earlier tests left started.
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        for (String name : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            if (field.getType() == int.class) field.setInt(owner, 0); else field.setBoolean(owner, true);
        }
        servers = AppServers.start(0);
        System.setProperty(FCMHelper.PUSH_SERVER_SETTING, servers.address());
        System.setProperty(FeedbackActivity.FEEDBACK_SERVER_SETTING, servers.address());
    }

    @After
    public void tearDown() {
        servers.close();
        MainScreen.closeDatabase();
        System.clearProperty(FeedbackActivity.FEEDBACK_SERVER_SETTING);
    }

    private ActivityController<? extends Activity> startMain() throws Exception {
        // Granted at the first run's onboarding; the vault asks for it otherwise.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return MainScreen.launch();
    }

    private static NavController nav(Activity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** J11: the vault first, then each drawer item opens its screen; back returns to the vault. */
    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        Activity main = startMain().get();
        assertEquals(R.id.nav_vault, nav(main).getCurrentDestination().getId());
        String[][] items = {
                {"" + R.id.nav_browser, "BrowserFragment"}, {"" + R.id.nav_note, "NoteFragment"},
                {"" + R.id.nav_recycle, "RecycleBinFragment"}, {"" + R.id.nav_setting, "SettingFragment"},
                {"" + R.id.nav_about, "AboutFragment"}};
        for (String[] item : items) {
            MainScreen.open((FragmentActivity) main, Integer.parseInt(item[0]));
            assertEquals(Integer.parseInt(item[0]), nav(main).getCurrentDestination().getId());
            assertEquals(item[1], MainScreen.shown((FragmentActivity) main).getClass().getSimpleName());
        }
        assertEquals("About", ((TextView) main.findViewById(R.id.toolbarTitle)).getText().toString());
        main.onBackPressed();
        AppStart.idle();
        assertEquals(R.id.nav_vault, nav(main).getCurrentDestination().getId());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    /** J11: the recycle-bin item follows its setting. */
    @Test
    public void recycleBinItemFollowsItsSetting() throws Exception {
        PreferencesHelper.INSTANCE.putBoolean("recycle bin", false);
        Activity main = startMain().get();
        NavigationView navView = main.findViewById(R.id.nav_view);
        assertFalse(navView.getMenu().findItem(R.id.nav_recycle).isVisible());
    }

    /** J9: back from the background past the auto-lock delay reopens the lock screen, within it not. */
    @Test
    public void backFromBackgroundPastTheDelayLocks() throws Exception {
        PreferencesHelper.INSTANCE.putInt("auto_lock_after_time", 1); // 30 s
        ActivityController<? extends Activity> controller = startMain();
        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // ProcessLifecycleOwner's ON_STOP
        wentToBackgroundSecondsAgo(20);
        controller.restart().resume(); // restart() starts it too
        AppStart.idle();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());

        controller.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        wentToBackgroundSecondsAgo(31);
        controller.restart().resume();
        AppStart.idle();
        Intent lock = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(CalculatorActivity.class.getName(), lock.getComponent().getClassName());
    }

    /** Moves the time App recorded for going to the background into the past. */
    private static void wentToBackgroundSecondsAgo(int seconds) throws Exception {
        assertFalse(App.getInstance().isAppForceround());
        ReflectionHelpers.setField(App.getInstance(), "backgroundTime", System.currentTimeMillis() - seconds * 1000L);
    }

    /** J9: with "go to home" as the screen-off action, the screen coming on goes home. */
    @Test
    public void screenOnGoesHomeWhenSetSo() throws Exception {
        PreferencesHelper.INSTANCE.putInt("screen off action", 2);
        Activity main = startMain().get();
        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        AppStart.idle();
        assertTrue(shadowOf(main).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
    }

    /** J9: with the setting on, a shake goes to the home screen. */
    @Test
    public void shakeGoesHome() throws Exception {
        PreferencesHelper.INSTANCE.putBoolean("shake go to home", true);
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        ShadowSensorManager shadowSensors = shadowOf(sensors);
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowSensors.addSensor(accelerometer);
        Activity main = startMain().get();
        // Two readings of 3 g, more than the detector's 500 ms apart.
        for (int i = 0; i < 2; i++) {
            if (i > 0) Thread.sleep(600);
            shadowSensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(accelerometer).setValues(new float[]{30f, 0f, 0f}).build());
        }
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    private static Dialog rate(Activity main, float stars) {
        main.findViewById(R.id.rateUS).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((RatingBar) dialog.findViewById(R.id.rb_rate)).setRating(stars);
        dialog.findViewById(R.id.btn_rate_submit).performClick();
        AppStart.idle();
        return dialog;
    }

    /** J12: a low rating opens the feedback screen, which sends the text to the feedback server. */
    @Test
    public void lowRatingSendsFeedback() throws Exception {
        Activity main = startMain().get();
        rate(main, 2);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        Activity feedback = AppStart.start(next).get();
        ((EditText) feedback.findViewById(R.id.editText)).setText("Too slow & dark");
        feedback.findViewById(R.id.button2).performClick();
        MainScreen.await(() -> !servers.feedback.isEmpty());
        assertEquals(List.of("Too slow & dark"), servers.feedback);
        assertTrue(PreferencesHelper.INSTANCE.getBoolean("Show_rate"));
    }

    /** J12: a high rating opens the app's store page. */
    @Test
    public void highRatingOpensStorePage() throws Exception {
        Activity main = startMain().get();
        rate(main, 5);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertTrue(next.getDataString().endsWith("id=" + main.getPackageName()));
    }

    /** J13: at the main screen's start the push token reaches the registration server. */
    @Test
    public void pushTokenIsRegistered() throws Exception {
        Activity main = startMain().get();
        MainScreen.await(() -> !servers.registrations.isEmpty());
        assertEquals(1, servers.registrations.size());
        AppStart.idle();
        assertEquals(servers.registrations.get(0).get("regId"), FCMHelper.loadGCMToken(main));
    }

    /** J35: the About rows: policy in the web page screen, feedback, share, help translate. */
    @Test
    public void aboutRowsDoWhatTheySay() throws Exception {
        Activity main = startMain().get();
        MainScreen.open((FragmentActivity) main, R.id.nav_about);
        main.findViewById(R.id.inf_policy).performClick();
        AppStart.idle();
        assertEquals(R.id.nav_webview_information, nav(main).getCurrentDestination().getId());
        WebView web = main.findViewById(R.id.webview);
        assertEquals(main.getString(R.string.main_policy_url), shadowOf(web).getLastLoadedUrl());
        // A secure page loads no plain-HTTP scripts or content into it.
        assertEquals(WebSettings.MIXED_CONTENT_NEVER_ALLOW, web.getSettings().getMixedContentMode());
        main.onBackPressed();
        AppStart.idle();
        main.findViewById(R.id.inf_feedback).performClick();
        assertEquals(FeedbackActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.findViewById(R.id.inf_term_share).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        main.findViewById(R.id.inf_help_translate).performClick();
        assertNotNull(shadowOf(main).getNextStartedActivity());
    }

    /** J36: Settings > language: the restarted screen and the next start show the app's text in it. */
    @Test
    public void languageChangeRestartsTheScreen() throws Exception {
        Activity main = startMain().get();
        MainScreen.open((FragmentActivity) main, R.id.nav_setting);
        main.findViewById(R.id.inf_change_language).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        android.widget.ListView list = dialog.findViewById(R.id.rcv_data);
        shadowOf(list).performItemClick(1); // Español
        dialog.findViewById(R.id.tv_ok).performClick();
        assertTrue(main.isFinishing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        Activity again = AppStart.start(restart).get();
        assertTrue(AppStart.texts(again).contains("+ Nueva carpeta"));
        // The next start: the process comes up in the device's language, and App applies the saved one.
        RuntimeEnvironment.setQualifiers("en");
        RuntimeEnvironment.getApplication().onCreate();
        assertTrue(AppStart.texts(AppStart.launch().get()).contains("Introduce tu PIN"));
    }
}
