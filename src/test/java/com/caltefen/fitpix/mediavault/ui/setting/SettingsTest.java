/*
 * Walks the settings screens reached from the main screen's drawer under Robolectric. For each
 * screen it checks the stored preference and where the app reads it back: the settings rows,
 * general, disguise, safe, intruder selfies and the recovery question. Each test starts the main
 * screen itself and acts through click, toggle and choose; toggle and choose idle the main looper
 * after acting. The tests then read PreferencesHelper, window flags, the package manager or the
 * intents the activity started. started consumes the shadow's started-activity queue, so each call
 * sees only intents not yet taken.
 */
package com.caltefen.fitpix.mediavault.ui.setting;

import static com.caltefen.fitpix.mediavault.ui.MainScreen.await;
import static com.caltefen.fitpix.mediavault.ui.MainScreen.click;
import static com.caltefen.fitpix.mediavault.ui.MainScreen.idle;
import static com.caltefen.fitpix.mediavault.ui.MainScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutManager;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.mediavault.AppStart;
import com.caltefen.fitpix.mediavault.MainActivity;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.database.Injection;
import com.caltefen.fitpix.mediavault.database.entity.Question;
import com.caltefen.fitpix.mediavault.ui.MainScreen;
import com.caltefen.fitpix.mediavault.ui.calculator.CalculatorActivity;
import com.caltefen.fitpix.mediavault.ui.resetpass.ResetPasswordActivity;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;
import com.caltefen.fitpix.mediavault.utils.Toolbox;
import com.google.android.material.navigation.NavigationView;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

/** J28-J33: Settings from the drawer of the main screen, and where the app reads what they store. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Runs after every test, pass or fail; Locale.US is set back so that formatted sizes and dates
     * in the next test compare under the same locale.
     */
    @After
    public void tearDown() {
        MainScreen.closeDatabase();
        Locale.setDefault(Locale.US);
    }

    /** J28: each row opens its screen or does its action; clear cache shows the size and empties it. */
    @Test
    public void settingsRowsOpenTheirScreensAndRunTheirActions() throws Exception {
        FragmentActivity main = MainScreen.start();
        File junk = new File(main.getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 3000 zero bytes make the cache non-empty, so the row has a size to show and then to
            // clear.
            out.write(new byte[3000]);
        }
        long size = 0;
        // The expected size sums every top-level file in the cache folder, not only junk.bin;
        // listFiles is not recursive, so a subfolder adds only its own length.
        for (File file : main.getCacheDir().listFiles()) {
            size += file.length();
        }
        assertTrue(MainScreen.open(main, R.id.nav_setting) instanceof SettingFragment);
        assertEquals(Toolbox.formatSize(size), sub(main, R.id.inf_clear_cache));
        grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(main, R.id.inf_clear_cache);
        assertFalse(junk.exists());
        assertEquals(Toolbox.formatSize(0), sub(main, R.id.inf_clear_cache));

        // Each pair is a settings row and the navigation destination it must open.
        int[][] rows = {{R.id.inf_general, R.id.nav_setting_general}, {R.id.inf_appearance, R.id.nav_setting_appearance},
                {R.id.inf_disguise_icon, R.id.nav_setting_disguise}, {R.id.inf_safe, R.id.nav_setting_safe},
                {R.id.inf_subscription, R.id.nav_paywall}};
        for (int[] row : rows) {
            click(main, row[0]);
            // Resource names are compared instead of ids, so a failure shows which destination was
            // reached.
            assertEquals(main.getResources().getResourceName(row[1]), main.getResources().getResourceName(nav(main).getCurrentDestination().getId()));
            // Returns to the settings list before the next row is clicked.
            nav(main).popBackStack();
            idle();
        }

        click(main, R.id.inf_private_camera);
        // The private-camera row pins a shortcut with the id private_camera, the one
        // PrivateCameraTest starts from.
        assertEquals("private_camera", main.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getId());
        click(main, R.id.inf_uninstall);
        // Earlier started activities are skipped until one has ACTION_DELETE, whose data must be
        // this package's URI.
        Intent uninstall = started(main, Intent.ACTION_DELETE);
        assertEquals("package:" + main.getPackageName(), uninstall.getDataString());
        click(main, R.id.inf_clean_memory);
        // Clean memory finishes this activity and starts MainActivity again; started with a null
        // action takes the first intent that names a component.
        assertTrue(main.isFinishing());
        assertEquals(MainActivity.class.getName(), started(main, null).getComponent().getClassName());
    }

    /** J29: the general switches, interval and transition are stored, and read back by the screen and the drawer. */
    @Test
    public void generalSettingsAreStoredAndReadBack() throws Exception {
        FragmentActivity main = MainScreen.start();
        MainScreen.open(main, R.id.nav_setting);
        click(main, R.id.inf_general);
        assertTrue(shown(main) instanceof GeneralSettingFragment);
        toggle(main, R.id.inf_recycle_bin);
        toggle(main, R.id.inf_slideshow_random_play);
        toggle(main, R.id.inf_play_video_mode);
        // Each default is the opposite of the expected value, so these pass only if the toggles
        // were stored.
        assertFalse(PreferencesHelper.getBoolean("recycle bin", true));
        assertTrue(PreferencesHelper.getBoolean("slide show random play", false));
        assertFalse(PreferencesHelper.getBoolean("play video mode", true));
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // With the recycle bin off, its drawer entry is hidden.
        assertFalse(drawer.getMenu().findItem(R.id.nav_recycle).isVisible());

        click(main, R.id.inf_slideshow_interval);
        Dialog interval = ShadowDialog.getLatestDialog();
        SeekBar seconds = interval.findViewById(R.id.sb_time);
        seconds.setProgress(7);
        // setProgress does not call onStopTrackingTouch, so the listener is called by hand to take
        // the value 7.
        shadowOf(seconds).getOnSeekBarChangeListener().onStopTrackingTouch(seconds);
        interval.findViewById(R.id.tv_ok).performClick();
        idle();
        assertEquals(7, PreferencesHelper.getInt("slideshow time", 3));
        click(main, R.id.inf_slideshow_transition);
        // Picks the third transition; the stored value is the index of the position picked.
        choose(2);
        assertEquals(2, PreferencesHelper.getInt("slide show animation", 0));

        // Leaving and reopening the general screen makes it rebuild its rows from the stored
        // values.
        nav(main).popBackStack();
        idle();
        click(main, R.id.inf_general);
        assertFalse(switchOf(main, R.id.inf_recycle_bin).isChecked());
        assertTrue(switchOf(main, R.id.inf_slideshow_random_play).isChecked());
        assertFalse(switchOf(main, R.id.inf_play_video_mode).isChecked());
        assertEquals(main.getString(R.string.sec, 7), sub(main, R.id.inf_slideshow_interval));
        // The subtitle must be the title of entry 2 of Config.lstAnimSlideShow, the index stored
        // above.
        assertEquals(Config.lstAnimSlideShow[2].getTitle(), sub(main, R.id.inf_slideshow_transition));
    }

    /** J31: the calculator icon enables its launcher alias; fingerprint; the press-to-unlock choice is shown. */
    @Test
    public void disguiseSwitchesTheLauncherIconAndHowTheCalculatorUnlocks() throws Exception {
        FragmentActivity main = MainScreen.start();
        MainScreen.open(main, R.id.nav_setting);
        click(main, R.id.inf_disguise_icon);
        assertTrue(shown(main) instanceof DisguiseSettingFragment);
        click(main, R.id.inf_change_icon);
        RecyclerView icons = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_icon);
        // Idles after finding the dialog's list so its rows are laid out before position 1 is
        // clicked.
        idle();
        icons.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        PackageManager packages = main.getPackageManager();
        String calculator = CalculatorActivity.class.getName();
        // Picking icon 1 enables the launcher alias named CalculatorActivity plus "_1" and
        // disables the plain CalculatorActivity component.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                packages.getComponentEnabledSetting(new ComponentName(main.getPackageName(), calculator + "_1")));
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                packages.getComponentEnabledSetting(new ComponentName(main.getPackageName(), calculator)));
        assertEquals(1, PreferencesHelper.getInt("icon home application", 0));

        View failure = main.findViewById(R.id.inf_fingerprint_failure);
        // The fingerprint-failure row stays disabled until fingerprint unlock is turned on.
        assertFalse(failure.isEnabled());
        toggle(main, R.id.inf_fingerprint_unlock);
        assertTrue(PreferencesHelper.getBoolean("unlock finger", false));
        assertTrue(failure.isEnabled());
        // Switched back off, so fingerprint unlock ends as it was when this test began.
        toggle(main, R.id.inf_fingerprint_unlock);

        click(main, R.id.inf_press_the_unlock);
        choose(0);
        assertEquals(Config.lstSelectPress[0].getTitle(), sub(main, R.id.inf_press_the_unlock));
    }

    /** J32: safe settings are stored and take effect where the app reads them. */
    @Test
    public void safeSettingsTakeEffect() throws Exception {
        FragmentActivity main = MainScreen.start();
        MainScreen.open(main, R.id.nav_setting);
        click(main, R.id.inf_safe);
        assertTrue(shown(main) instanceof SafeSettingFragment);
        // Picks the first auto-lock choice; the screen-on check at the end of this test depends on
        // it.
        click(main, R.id.inf_auto_lock_timer);
        choose(0);
        click(main, R.id.inf_screen_off);
        choose(1);
        assertEquals(Config.lstSelectScreenOff[1].getTitle(), sub(main, R.id.inf_screen_off));
        toggle(main, R.id.inf_shake_close);
        toggle(main, R.id.inf_auto_lock_flip);
        // Both reads default to false, so true here means each toggle was stored.
        assertTrue(PreferencesHelper.getBoolean("shake go to home", false));
        assertTrue(PreferencesHelper.getBoolean("flip go to home", false));
        click(main, R.id.inf_change_unlock_type);
        // The second unlock type turns on the "unlock finger" preference.
        choose(1);
        assertTrue(PreferencesHelper.getBoolean("unlock finger", false));

        // Screenshots: prohibited screens keep FLAG_SECURE, allowed ones clear it.
        toggle(main, R.id.inf_prohibit_screenshort);
        // Back on the settings list, FLAG_SECURE must be set while screenshots are prohibited.
        nav(main).popBackStack();
        idle();
        assertTrue(secure(main));
        click(main, R.id.inf_safe);
        toggle(main, R.id.inf_prohibit_screenshort);
        nav(main).popBackStack();
        idle();
        // With the switch toggled back off, the same screen clears FLAG_SECURE.
        assertFalse(secure(main));

        // Screen on: "lock again", with "immediately", reopens the lock screen.
        while (shadowOf(main).getNextStartedActivity() != null) {
        }
        // The loop above empties the started-activity queue, so the CalculatorActivity found here
        // was started by this broadcast.
        main.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        idle();
        assertEquals(CalculatorActivity.class.getName(), started(main, null).getComponent().getClassName());
    }

    /** J32/J8: the intruder-selfie switch turns on and off; the list shows each selfie's PIN and time, opens one and empties. */
    @Test
    public void intruderSelfiesAreSwitchedListedOpenedAndEmptied() throws Exception {
        FragmentActivity main = MainScreen.start();
        MainScreen.open(main, R.id.nav_setting);
        click(main, R.id.inf_safe);
        // With the switch off, clicking the row stays on the safe screen instead of opening the
        // selfie list.
        click(main, R.id.inf_intruder_selfie);
        assertTrue(shown(main) instanceof SafeSettingFragment);
        toggle(main, R.id.inf_intruder_selfie);
        // Storage is asked for first, then the camera; the user allows both.
        String[][] asked = {{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE},
                {Manifest.permission.CAMERA}};
        // For each request the app makes, the test checks its first permission, grants the set on
        // the shadow, and passes the result back by hand, since no permission dialog is shown.
        for (String[] permissions : asked) {
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            assertEquals(permissions[0], request.requestedPermissions[0]);
            grant(permissions);
            main.onRequestPermissionsResult(request.requestCode, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
            idle();
        }
        assertTrue(PreferencesHelper.getBoolean("intruder selfie", false));
        assertTrue(switchOf(main, R.id.inf_intruder_selfie).isChecked());

        File folder = new File(Config.PATH_INTRUDER_SELFIE);
        folder.mkdirs();
        // Each file name holds a PIN and a time, and the file also gets that time as lastModified,
        // so the expected text is the same whichever source the app reads.
        File older = new File(folder, "1111_1700000000000.jpg");
        File newer = new File(folder, "9999_1700000100000.jpg");
        assertTrue(older.createNewFile() && newer.createNewFile());
        assertTrue(older.setLastModified(1700000000000L) && newer.setLastModified(1700000100000L));
        click(main, R.id.inf_intruder_selfie);
        assertTrue(shown(main) instanceof IntruderSelfieFragment);
        RecyclerView selfies = main.findViewById(R.id.rcv_data);
        // Both the adapter and the two rows must be present before the rows are read below.
        await(() -> selfies.getAdapter() != null && selfies.getChildCount() == 2);
        View first = selfies.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 is the newer file, with PIN 9999, so the list is newest first.
        assertEquals("9999", ((TextView) first.findViewById(R.id.tv_pin)).getText().toString());
        assertEquals(android.text.format.DateFormat.format("yyyy-MM-dd HH:mm:ss", 1700000100000L).toString(),
                ((TextView) first.findViewById(R.id.tv_time)).getText().toString());
        first.performClick();
        idle();
        // The row click opens a chooser; the VIEW intent it wraps must point at the newer file.
        Intent view = started(main, Intent.ACTION_CHOOSER).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertTrue(view.getDataString().endsWith(newer.getName()));
        shadowOf(main).clickMenuItem(R.id.action_empty);
        Dialog empty = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.empty_selfie), ((TextView) empty.findViewById(R.id.tv_title)).getText().toString());
        // The empty confirmation has only a title: no tv_content view is found in it.
        assertNull("no other caller's message", empty.findViewById(R.id.tv_content));
        empty.findViewById(R.id.tv_ok).performClick();
        idle();
        assertFalse(older.exists() || newer.exists());
        assertTrue(main.findViewById(R.id.tv_nodata).isShown());

        nav(main).popBackStack();
        idle();
        // Turning the switch off needs no permission step and stores false.
        toggle(main, R.id.inf_intruder_selfie);
        assertFalse(PreferencesHelper.getBoolean("intruder selfie", true));
        assertFalse(switchOf(main, R.id.inf_intruder_selfie).isChecked());
    }

    /** J33: a preset question and its answer are saved, and password reset asks that question; a custom one is kept when saved again. */
    @Test
    public void recoveryQuestionIsSavedAndAskedOnReset() throws Exception {
        FragmentActivity main = MainScreen.start();
        MainScreen.open(main, R.id.nav_setting);
        click(main, R.id.inf_safe);
        click(main, R.id.inf_password_question);
        assertTrue(shown(main) instanceof RecoveryQuestionFragment);
        String[] questions = main.getResources().getStringArray(R.array.arr_quest);
        click(main, R.id.im_menu);
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item id 2 picks preset question 2, which matches index 2 of arr_quest checked on
        // reset.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(2));
        ((EditText) main.findViewById(R.id.edt_answer)).setText("Paris");
        click(main, R.id.btn_ok);
        await(() -> shown(main) instanceof SafeSettingFragment);
        // Reads the stored question straight from the data source, blocking on an io thread, to
        // check the saved index and answer.
        Question saved = Injection.providerNoteDataSource().getQuestion().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(2, saved.question);
        assertEquals("Paris", saved.answer);

        // A fresh reset-password activity must ask the preset question by its text.
        Activity reset = AppStart.start(new Intent(main, ResetPasswordActivity.class)).get();
        TextView asked = reset.findViewById(R.id.tv_question);
        await(() -> questions[2].equals(asked.getText().toString()));

        click(main, R.id.inf_password_question);
        click(main, R.id.im_menu);
        menu = ShadowPopupMenu.getLatestPopupMenu();
        // Item id -1 switches to a custom question, typed into edt_custom_question.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(-1));
        ((EditText) main.findViewById(R.id.edt_custom_question)).setText("My first pet?");
        click(main, R.id.btn_ok);
        await(() -> shown(main) instanceof SafeSettingFragment);
        // Opened again and saved as it loads: the custom question stays.
        click(main, R.id.inf_password_question);
        TextView shownQuestion = main.findViewById(R.id.tv_question);
        await(() -> "My first pet?".equals(shownQuestion.getText().toString()));
        click(main, R.id.btn_ok);
        await(() -> shown(main) instanceof SafeSettingFragment);
        // The reset screen must still ask the custom text after the second save.
        Activity resetAgain = AppStart.start(new Intent(main, ResetPasswordActivity.class)).get();
        TextView askedAgain = resetAgain.findViewById(R.id.tv_question);
        await(() -> "My first pet?".equals(askedAgain.getText().toString()));
    }

    // ---- helpers

    private static NavController nav(FragmentActivity main) {
        // Returns the navigation controller of the main screen's host fragment, used to read and
        // pop destinations.
        return Navigation.findNavController(main, R.id.nav_host_fragment);
    }

    private static String sub(Activity activity, int row) {
        // Every row has its own tv_sub, so the lookup starts from the row and not from the
        // activity.
        return ((TextView) activity.findViewById(row).findViewById(R.id.tv_sub)).getText().toString();
    }

    private static CompoundButton switchOf(Activity activity, int row) {
        // Looked up inside the row, since every row has its own sw_check.
        return activity.findViewById(row).findViewById(R.id.sw_check);
    }

    private static void toggle(Activity activity, int row) {
        // performClick flips the switch as a tap would; the idle lets what it starts run before
        // the test reads preferences.
        switchOf(activity, row).performClick();
        idle();
    }

    /** Picks an entry of the open DialogSelectItem. */
    private static void choose(int position) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_data);
        // The row view comes from the adapter, and the position also serves as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    private static void grant(String... permissions) {
        // Grants on the application's shadow, so the app's later permission checks succeed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    private static boolean secure(Activity activity) {
        // True when FLAG_SECURE is set in the attributes of the activity's window.
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE) != 0;
    }

    /** The next started activity with this action (any action when null), skipping others. */
    private static Intent started(Activity activity, String action) {
        Intent intent;
        while ((intent = shadowOf(activity).getNextStartedActivity()) != null) {
            // With a null action, only intents that name a component match; every intent read,
            // matching or not, is taken off the queue.
            if (action == null ? intent.getComponent() != null : action.equals(intent.getAction())) {
                return intent;
            }
        }
        // Reached when the queue runs out with no match.
        throw new AssertionError("no activity started for " + action);
    }
}
