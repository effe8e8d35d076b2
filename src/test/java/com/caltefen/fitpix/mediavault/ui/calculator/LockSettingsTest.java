/*
 * Checks two settings of the lock screen by the user's route: settings() unlocks the PIN pad with
 * the stored 2580, starts the recorded MainActivity intent and opens Settings through the
 * navigation drawer's menu item. One test changes the PIN from the safe settings and checks that
 * the lock screen opened with the CHANGE_PIN extra saves the new PIN and closes without starting
 * the main screen again; the other picks the calculator appearance and checks the launcher entry
 * and the view it then shows.
 */
package com.caltefen.fitpix.mediavault.ui.calculator;

import static com.caltefen.fitpix.mediavault.ui.MainScreen.await;
import static com.caltefen.fitpix.mediavault.ui.calculator.LockScreenTest.idle;
import static com.caltefen.fitpix.mediavault.ui.calculator.LockScreenTest.launchLocked;
import static com.caltefen.fitpix.mediavault.ui.calculator.LockScreenTest.pin;
import static com.caltefen.fitpix.mediavault.ui.calculator.LockScreenTest.storedPin;
import static com.caltefen.fitpix.mediavault.ui.calculator.LockScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.caltefen.fitpix.mediavault.AppStart;
import com.caltefen.fitpix.mediavault.MainActivity;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;
import com.caltefen.fitpix.mediavault.ui.MainScreen;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** J10 and J30: the lock screen's settings, reached from the launcher through unlock and Settings. */
@RunWith(RobolectricTestRunner.class)
public class LockSettingsTest {

    @After
    public void closeDatabase() {
        MainScreen.closeDatabase();
    }

    /** Unlocks with the PIN pad and opens Settings on the main screen. */
    private static Activity settings() throws Exception {
        CalculatorActivity lock = launchLocked(false);
        pin(lock, "2580");
        // The intent the lock screen recorded is started as a real MainActivity.
        Activity main = AppStart.start(shadowOf(lock).getNextStartedActivity()).get();
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the Settings item's handler as if it were chosen in the
        // drawer, and half a second lets the page show.
        drawer.getMenu().performIdentifierAction(R.id.nav_setting, 0);
        idle(500);
        return main;
    }

    @Test
    public void safeSettingsChangeThePinOnThePinPad() throws Exception {
        Activity main = settings();
        tap(main.findViewById(R.id.inf_safe));
        tap(main.findViewById(R.id.inf_change_unlock_pin));
        Intent change = shadowOf(main).getNextStartedActivity();
        assertTrue(change.getBooleanExtra(CalculatorActivity.CHANGE_PIN, false));

        CalculatorActivity lock = (CalculatorActivity) AppStart.start(change).get();
        // The new PIN is entered twice, once to set it and once to confirm it.
        pin(lock, "1357");
        pin(lock, "1357");
        // Opened over the main screen: it only closes.
        await(lock::isFinishing);
        assertEquals("1357", storedPin());
        // Every intent the lock screen started is drained in turn, and none of them may name
        // MainActivity.
        for (Intent next; (next = shadowOf(lock).getNextStartedActivity()) != null; ) {
            assertNotEquals(MainActivity.class.getName(), String.valueOf(next.getComponent()));
        }
    }

    @Test
    public void appearanceTurnsTheLockScreenIntoTheCalculator() throws Exception {
        Activity main = settings();
        tap(main.findViewById(R.id.inf_appearance));
        tap(main.findViewById(R.id.rbCalculator));
        // Choosing the calculator option stores show_calculator as true.
        assertTrue(PreferencesHelper.getBoolean("show_calculator", false));
        // The launcher now starts the calculator alias, which shows the calculator.
        Intent launcher = main.getPackageManager().getLaunchIntentForPackage(main.getPackageName());
        // The launch intent now names CalculatorActivity with the suffix _1.
        assertEquals(CalculatorActivity.class.getName() + "_1", launcher.getComponent().getClassName());
        // The activity is built straight from that intent and set up through resume, rather than
        // through AppStart.
        CalculatorActivity lock = Robolectric.buildActivity(CalculatorActivity.class, launcher).setup().get();
        idle(0);
        // The calculator container is shown and the PIN container is gone.
        assertEquals(View.VISIBLE, lock.findViewById(R.id.containerCalculator).getVisibility());
        assertEquals(View.GONE, lock.findViewById(R.id.containerPin).getVisibility());
    }
}
