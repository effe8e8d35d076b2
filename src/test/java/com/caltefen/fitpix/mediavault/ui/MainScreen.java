package com.caltefen.fitpix.mediavault.ui;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.caltefen.billinglib.BillingClientLifecycle;
import com.caltefen.fitpix.mediavault.AppStart;
import com.caltefen.fitpix.mediavault.MainActivity;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.database.AppDataLocal;
import com.caltefen.fitpix.mediavault.fcm.FCMHelper;
import com.google.android.material.navigation.NavigationView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Test helper: MainActivity started as the lock screen starts it after unlock, its drawer, and waits for background work. */
public final class MainScreen {

    private MainScreen() {
    }

    public static FragmentActivity start() throws Exception {
        return (FragmentActivity) launch().get();
    }

    public static ActivityController<? extends Activity> launch() throws Exception {
        // Android creates the manifest's providers at process start; Robolectric leaves it to the test.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        return AppStart.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /** Picks a drawer item and returns the screen it shows. */
    public static Fragment open(FragmentActivity main, int item) {
        NavigationView navView = main.findViewById(R.id.nav_view);
        navView.getMenu().performIdentifierAction(item, 0);
        idle();
        return shown(main);
    }

    public static Fragment shown(FragmentActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /** Runs the main looper a few frames on (layout passes and short animations). */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Runs the main looper until the condition holds (Room and Rx work on other threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("condition not met");
    }

    /**
     * After each test: the database closed, the push server setting that AppStart made gone, and the
     * billing client dropped, so that the next test starts one as a new process would (Robolectric
     * keeps statics, but drops this test's pending messages, such as the client's setup).
     */
    public static void closeDatabase() {
        System.clearProperty(FCMHelper.PUSH_SERVER_SETTING);
        ReflectionHelpers.setStaticField(BillingClientLifecycle.class, "instance", null);
        AppDataLocal.getInstance().close();
        AppDataLocal.setInstance(null);
    }
}
