/*
 * Drives the app's lock screen end to end under Robolectric, starting from the launcher through
 * AppStart and pressing real views with performClick. Each test seeds state through
 * PreferencesHelper and the Injection data source, launches CalculatorActivity, then reads the
 * outcome from the views, the latest toast, the stored PIN or the next intent the activity's
 * shadow recorded. The static helpers at the bottom are also imported by the other tests in this
 * package: launchLocked stores PIN 2580 and marks onboarding done, pin and keys type on the PIN
 * pad or the calculator, page finds a view on the resumed pager page, and idle advances the main
 * looper's clock, so each tap is followed by a fixed amount of simulated time.
 */
package com.caltefen.fitpix.mediavault.ui.calculator;

import static com.caltefen.fitpix.mediavault.ui.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.caltefen.fitpix.mediavault.AppStart;
import com.caltefen.fitpix.mediavault.MainActivity;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.database.Injection;
import com.caltefen.fitpix.mediavault.database.entity.Question;
import com.caltefen.fitpix.mediavault.database.entity.ResultCalculator;
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.MagicFragment;
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.SlideFirstFragment;
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.SlideFourthFragment;
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.SlideSecondFragment;
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.SlideThirdFragment;
import com.caltefen.fitpix.mediavault.ui.calculator.viewmodel.CalculatorViewModel;
import com.caltefen.fitpix.mediavault.ui.resetpass.ResetPasswordActivity;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;
import com.caltefen.fitpix.mediavault.widget.PinProgressView;
import com.caltefen.fitpix.mediavault.ui.MainScreen;
import com.caltefen.billinglib.ui.paywalls.PaywallFragment;

import androidx.lifecycle.ViewModelProvider;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Set;

/**
 * J2-J8 from the launcher: first-run onboarding and PIN, PIN-pad unlock, the calculator disguise, the
 * reset route, fingerprint unlock and the intruder selfie.
 */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {

    @After
    public void closeDatabase() {
        // Runs after every test, so the database opened during the launch is closed before the
        // next test starts.
        MainScreen.closeDatabase();
    }

    @Test
    public void firstRunWalksOnboardingSetsPinAndReachesMainScreen() throws Exception {
        // The plain launch shows the onboarding pager; page returns a view only from the resumed
        // slide of that type, so each tap also checks that the pager moved on, because tap fails
        // on null.
        CalculatorActivity activity = launch();
        tap(page(activity, SlideFirstFragment.class, R.id.button));
        tap(page(activity, SlideSecondFragment.class, R.id.button));
        tap(page(activity, SlideThirdFragment.class, R.id.button));
        // Skip on the fourth slide leads straight to PIN setup, while its button leads to the
        // storage prompt and the album import, as OnboardingImportTest shows.
        tap(page(activity, SlideFourthFragment.class, R.id.skip));

        TextView title = activity.findViewById(R.id.txtEnterPin);
        assertEquals(activity.getString(R.string.set_app_pin), title.getText().toString());
        // The first four digits set the PIN and the title asks for confirmation; a different
        // second entry, 5678, shows the mismatch message.
        pin(activity, "1234");
        assertEquals(activity.getString(R.string.confirm_pin_code), title.getText().toString());
        pin(activity, "5678");
        assertEquals(activity.getString(R.string.pin_code_not_match), title.getText().toString());
        // After two seconds of looper time the second entry field must read empty again, ready for
        // a new confirmation.
        idle(2000);
        PinProgressView progress = activity.findViewById(R.id.pinProgressView);
        assertEquals("", progress.getPassword2());
        // Entering 1234 again matches the first entry, so the PIN is saved and the magic page
        // becomes the resumed page.
        pin(activity, "1234");
        await(() -> page(activity, MagicFragment.class, R.id.button) != null);
        assertEquals("1234", storedPin());

        idle(4000);
        tap(page(activity, MagicFragment.class, R.id.button));
        // Billing answers unpaid: the paywall page is shown; closing it goes on to the main screen.
        tap(page(activity, PaywallFragment.class, R.id.closeBtn));
        // assertStarted reads the next started intent and also requires the lock screen to be
        // finishing.
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void pinPadRefusesAWrongPinAndOpensTheVaultWithTheRightOne() throws Exception {
        // launchLocked(false) shows the PIN pad, with 2580 as the stored PIN.
        CalculatorActivity activity = launchLocked(false);
        pin(activity, "1111");
        PinProgressView progress = activity.findViewById(R.id.pinProgressView);
        // A wrong four-digit entry clears the first field and starts no activity.
        assertEquals("", progress.getPassword1());
        assertNull(shadowOf(activity).getNextStartedActivity());
        pin(activity, "2580");
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void calculatorComputesAndUnlocksWithThePinThenEquals() throws Exception {
        // launchLocked(true) shows the calculator instead; keys taps one key per character and
        // gives each = an extra 300 ms.
        CalculatorActivity activity = launchLocked(true);
        TextView display = activity.findViewById(R.id.display);
        keys(activity, "12+30=");
        // 12+30 is evaluated on =, giving 42 on the display.
        assertEquals("42", display.getText().toString());
        // Brackets, precedence and a decimal point in each number, all typed on the keys.
        keys(activity, "C(1.5+2.25)*4-1=");
        // Traced: (1.5+2.25) is 3.75, times 4 is 15, minus 1 is 14, so multiplication binds
        // tighter than the final subtraction.
        assertEquals("14", display.getText().toString());
        // C clears before each new expression; dividing by zero yields a toast rather than a
        // display value.
        keys(activity, "C7/0=");
        assertEquals("Error - Division by Zero", ShadowToast.getTextOfLatestToast());
        // With the press setting not stored, typing the PIN digits alone opens nothing; the vault
        // opens only on the following short press of =.
        keys(activity, "C2580");
        assertNull(shadowOf(activity).getNextStartedActivity());
        keys(activity, "=");
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void unlockPressSettingDecidesWhichPressUnlocks() throws Exception {
        // With 2 stored, the short press that keys gives = after 2580 starts nothing, and only a
        // long press on the same key unlocks.
        PreferencesHelper.putInt("select press unlock", 2); // long press
        CalculatorActivity longPress = launchLocked(true);
        keys(longPress, "2580=");
        assertNull(shadowOf(longPress).getNextStartedActivity());
        longPress.findViewById(R.id.equals_button).performLongClick();
        assertStarted(longPress, MainActivity.class);

        PreferencesHelper.putInt("select press unlock", 0); // none: the PIN itself unlocks
        CalculatorActivity none = launchLocked(true);
        // Traced with 0 stored: after 258 nothing has started, and the final 0 completes the PIN
        // and starts MainActivity with no = press.
        keys(none, "258");
        assertNull(shadowOf(none).getNextStartedActivity());
        keys(none, "0");
        assertStarted(none, MainActivity.class);

        // Without a recovery question the reset code only says so.
        keys(launchLocked(true), "11223344=");
        // The message is read through the second launch's activity, which has the same string
        // resources as the third.
        assertEquals(none.getString(R.string.you_dont_setup_security_question), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetRouteAnswersTheQuestionAndSetsANewPin() throws Exception {
        // A Question whose accepted answer is Beetle is stored first; blockingAwait on the io
        // scheduler makes the insert finish before launch.
        Injection.providerNoteDataSource().insertQuestion(new Question(1, null, "Beetle"))
                .subscribeOn(Schedulers.io()).blockingAwait();
        CalculatorActivity activity = launchLocked(true);
        // With a question now stored, the reset code followed by = starts ResetPasswordActivity
        // instead of the toast seen in the previous test.
        keys(activity, "11223344=");
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResetPasswordActivity.class.getName(), next.getComponent().getClassName());

        // The recorded intent is started as a real activity so the reset screen can be driven.
        Activity reset = AppStart.start(next).get();
        TextView question = reset.findViewById(R.id.tv_question);
        // The question text is awaited rather than read at once, since it is not there right after
        // start.
        await(() -> "What was your first car?".equals(question.getText().toString()));
        EditText answer = reset.findViewById(R.id.edt_answer);
        answer.setText("Mini");
        tap(reset.findViewById(R.id.btn_ok));
        // A wrong answer leaves the screen in place and puts the wrong-answer error on the answer
        // field.
        assertEquals(reset.getString(R.string.wrong_answer), String.valueOf(answer.getError()));
        answer.setText("Beetle");
        tap(reset.findViewById(R.id.btn_ok));
        // The right answer reveals the new-password section.
        assertEquals(View.VISIBLE, reset.findViewById(R.id.ll_new_password).getVisibility());
        ((EditText) reset.findViewById(R.id.edt_new_pass)).setText("9876");
        EditText confirm = reset.findViewById(R.id.edt_confirm_pass);
        confirm.setText("9875");
        tap(reset.findViewById(R.id.btn_ok));
        // A confirmation that differs from the new PIN sets the mismatch error on the confirm
        // field.
        assertEquals(reset.getString(R.string.pass_not_match), String.valueOf(confirm.getError()));
        confirm.setText("9876");
        tap(reset.findViewById(R.id.btn_ok));
        // A matching pair finishes the reset screen, stores 9876 and starts the calculator lock
        // screen again.
        await(reset::isFinishing);
        assertEquals("9876", storedPin());
        assertStarted(reset, CalculatorActivity.class);
    }

    @Test
    public void fingerprintFailureGoesHomeAndSuccessOpensTheVault() throws Exception {
        AndroidKeyStoreStandIn.install();
        Application app = RuntimeEnvironment.getApplication();
        // The fingerprint feature, detected hardware, one enrolled fingerprint and the unlock
        // finger preference are all set before launch, so the lock screen offers fingerprint
        // unlock.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        ShadowFingerprintManager fingerprints = Shadow.extract(app.getSystemService(FingerprintManager.class));
        fingerprints.setIsHardwareDetected(true);
        fingerprints.setDefaultFingerprints(1);
        PreferencesHelper.putBoolean("unlock finger", true);

        // At a cold start the prompt runs once the splash is gone, and the key shows.
        CalculatorActivity activity = launchLocked(false);
        assertTrue(activity.findViewById(R.id.pinCodeView).findViewById(R.id.buttonFinger).isShown());
        // A failed scan sends the user to the home screen: the next started intent carries
        // CATEGORY_HOME.
        fingerprints.authenticationFails();
        idle(0);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        // The same activity then reports a successful scan, which starts MainActivity.
        fingerprints.authenticationSucceeds();
        idle(0);
        assertStarted(activity, MainActivity.class);
    }

    @Test
    public void wrongEntriesOnTheCalculatorTakeAnIntruderSelfie() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Camera permission and a single front-facing camera with id 1 are registered with the
        // shadow camera manager, and the selfie is set to fire at 3 wrong entries.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cameras = app.getSystemService(CameraManager.class);
        CameraCharacteristics front = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(front).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        shadowOf(cameras).addCamera("1", front);
        PreferencesHelper.putBoolean("intruder selfie", true);
        PreferencesHelper.putInt("intruder selfie entries", 3);

        CalculatorActivity activity = launchLocked(true);
        // Two wrong results typed with = open no camera; the third wrong entry reaches the count
        // of 3 and opens camera 1.
        keys(activity, "1111=C2222=");
        assertTrue(openedCameras().isEmpty());
        keys(activity, "C3333=");
        // Robolectric's camera opens and configures the capture session; it delivers no frame.
        assertEquals(1, openedCameras().size());
        assertEquals("1", openedCameras().iterator().next().getId());
    }

    // ---- driving the lock screen

    private static Set<CameraDevice> openedCameras() {
        // Reads the static field createdCameras of ShadowCameraManager by reflection, since it is
        // the record of the cameras opened.
        return ReflectionHelpers.getStaticField(ShadowCameraManager.class, "createdCameras");
    }

    static CalculatorActivity launch() throws Exception {
        return launch(null);
    }

    /** Starts the launcher, or the lock screen with the given intent; no ad fills, so the splash goes at once. */
    static CalculatorActivity launch(Intent intent) throws Exception {
        // AppStart.launch starts the launcher entry and AppStart.start starts the given intent;
        // either way the activity is cast, so the intent must target CalculatorActivity.
        CalculatorActivity activity = (CalculatorActivity) (intent == null ? AppStart.launch() : AppStart.start(intent)).get();
        // One second of looper time lets the splash go; the assertion fails the test if it is
        // still on screen.
        idle(1000);
        assertEquals(View.GONE, activity.findViewById(R.id.splashView).getVisibility());
        return activity;
    }

    /** A PIN "2580" stored and onboarding done, then the launcher started with the chosen lock screen. */
    static CalculatorActivity launchLocked(boolean calculator) throws Exception {
        return launchLocked(calculator, null);
    }

    static CalculatorActivity launchLocked(boolean calculator, Intent intent) throws Exception {
        // The PIN row is written and blocked on before launch; the three preferences then skip PIN
        // setup and onboarding and choose the pad or the calculator.
        Injection.providerNoteDataSource().insertResultCalculator(new ResultCalculator("2580"))
                .subscribeOn(Schedulers.io()).blockingAwait();
        PreferencesHelper.putBoolean("first set pass", false);
        PreferencesHelper.putBoolean("onboarding_showed", true);
        PreferencesHelper.putBoolean("show_calculator", calculator);
        CalculatorActivity activity = launch(intent);
        CalculatorViewModel viewModel = new ViewModelProvider(activity).get(CalculatorViewModel.class);
        // The test waits until the activity's view model holds the stored result, so a PIN typed
        // next has a value to be checked against.
        await(() -> viewModel.getmResultCalculator() != null);
        return activity;
    }

    static String storedPin() {
        // Reads the PIN row on the io scheduler and blocks until its result field is available.
        return Injection.providerNoteDataSource().getResultCalculator().subscribeOn(Schedulers.io()).blockingGet().result;
    }

    static void pin(CalculatorActivity activity, String digits) {
        View pad = activity.findViewById(R.id.pinCodeView);
        for (char digit : digits.toCharArray()) {
            // digit - '0' maps the characters '0' to '9' onto indices 0 to 9 of DIGITS, e.g. '5'
            // gives DIGITS[5].
            tap(pad.findViewById(DIGITS[digit - '0']));
        }
        // A zero-length idle runs whatever the last tap posted for now.
        idle(0);
    }

    /** Presses calculator keys: digits, + - * / . ( ) C and = (a short press). */
    static void keys(CalculatorActivity activity, String keys) {
        View calculator = activity.findViewById(R.id.containerCalculator);
        for (char key : keys.toCharArray()) {
            int id;
            switch (key) {
                case '+': id = R.id.plus_button; break;
                case '-': id = R.id.minus_button; break;
                case '*': id = R.id.multiply_button; break;
                case '/': id = R.id.divide_button; break;
                case '.': id = R.id.decimal_button; break;
                case '(': id = R.id.open_bracket; break;
                case ')': id = R.id.close_bracket; break;
                case 'C': id = R.id.clear_button; break;
                case '=': id = R.id.equals_button; break;
                // Any character not listed is treated as a digit, e.g. '7' gives DIGITS[7].
                default: id = DIGITS[key - '0'];
            }
            tap(calculator.findViewById(id));
            // Each = gets 300 ms more for the result, toast or unlock; other keys rely on the 1500
            // ms tap already gives.
            idle(key == '=' ? 300 : 0);
        }
    }

    /**
     * Index i holds the view id of the key for digit i, on both the PIN pad and the calculator.
     */
    private static final int[] DIGITS = {R.id.button0, R.id.button1, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    /** The view with this id on the resumed pager page of the given type, or null. */
    static View page(FragmentActivity activity, Class<? extends Fragment> type, int id) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Only a resumed fragment with a view counts, because a pager can keep neighbouring
            // pages attached; the first match is returned.
            if (type.isInstance(fragment) && fragment.isResumed() && fragment.getView() != null) {
                return fragment.getView().findViewById(id);
            }
        }
        return null;
    }

    static void tap(View view) {
        // A missing view fails here with a clear message rather than a NullPointerException.
        assertTrue("view to tap", view != null);
        view.performClick();
        // Each tap is followed by 1500 ms of looper time.
        idle(1500);
    }

    static void idle(long millis) {
        // idleFor advances the main looper's clock by the given time and runs the tasks that
        // become due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static void assertStarted(Activity activity, Class<?> type) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue("an activity was started", next != null);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // The lock screen that started the activity must also be finishing.
        assertTrue(activity.isFinishing());
    }
}
