/*
 * Runs the first-run onboarding from the launcher into the vault's import flow: the fourth slide's
 * button leads to the storage permission, then to the album list, where an album and its pictures
 * are picked and moved. Pictures are seeded through DeviceMedia and checked as files under the
 * hidden image folder, after which a files-hidden page leads on to PIN setup. Each test ends with
 * VaultScreens.reset and uses LockScreenTest's page, tap and idle helpers, so every screen is
 * found as the resumed page of a given fragment type.
 */
package com.caltefen.fitpix.mediavault.ui.calculator;

import static com.caltefen.fitpix.mediavault.ui.MainScreen.await;
import static com.caltefen.fitpix.mediavault.ui.calculator.LockScreenTest.idle;
import static com.caltefen.fitpix.mediavault.ui.calculator.LockScreenTest.launch;
import static com.caltefen.fitpix.mediavault.ui.calculator.LockScreenTest.page;
import static com.caltefen.fitpix.mediavault.ui.calculator.LockScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.mediavault.AppStart;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.FileMagicFragment;
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.SlideFirstFragment;
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.SlideFourthFragment;
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.SlideSecondFragment;
import com.caltefen.fitpix.mediavault.ui.calculator.onboarding.SlideThirdFragment;
import com.caltefen.fitpix.mediavault.ui.vault.AddGalleryFragment;
import com.caltefen.fitpix.mediavault.ui.vault.DeviceMedia;
import com.caltefen.fitpix.mediavault.ui.vault.ListGalleryFragment;
import com.caltefen.fitpix.mediavault.ui.vault.VaultScreens;
import com.caltefen.fitpix.mediavault.utils.Config;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

/** J2 from the launcher: the onboarding slides, the storage permission and the import from the albums. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingImportTest {

    @After
    public void cleanUp() throws Exception {
        VaultScreens.reset();
    }

    @Test
    public void onboardingHidesTwoPicturesFromTheAlbums() throws Exception {
        // Two JPEGs in one Camera album, so the album list has one row and that album has two
        // items.
        DeviceMedia media = DeviceMedia.install();
        media.add("DCIM/Camera/one.jpg", "Camera", "image/jpeg");
        media.add("DCIM/Camera/two.jpg", "Camera", "image/jpeg");
        CalculatorActivity activity = launchThroughTheSlides();
        // The storage permission is asked for; the user allows it.
        String[] storage = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // The request code the activity used must be 111, and the same code is passed back with
        // both permissions granted.
        assertEquals(111, shadowOf(activity).getLastRequestedPermission().requestCode);
        shadowOf(activity.getApplication()).grantPermissions(storage);
        // The grant is set on the shadow application first, then the result callback is called
        // directly, as the system would.
        activity.onRequestPermissionsResult(111, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        idle(1500);

        // The album row, and later the picture rows, are awaited by child count, since the lists
        // are not filled right after the taps.
        await(() -> page(activity, AddGalleryFragment.class, R.id.rcv_gallery) != null
                && ((RecyclerView) page(activity, AddGalleryFragment.class, R.id.rcv_gallery)).getChildCount() == 1);
        tap(((RecyclerView) page(activity, AddGalleryFragment.class, R.id.rcv_gallery)).getChildAt(0));
        await(() -> page(activity, ListGalleryFragment.class, R.id.rcv) != null
                && ((RecyclerView) page(activity, ListGalleryFragment.class, R.id.rcv)).getChildCount() == 2);
        RecyclerView items = (RecyclerView) page(activity, ListGalleryFragment.class, R.id.rcv);
        // Both pictures are selected before Move is tapped.
        tap(items.getChildAt(0));
        tap(items.getChildAt(1));
        tap(page(activity, ListGalleryFragment.class, R.id.btn_move));

        await(() -> page(activity, FileMagicFragment.class, R.id.title) != null);
        File picture = new File(Config.PATH_HIDDEN_FOLDER, Config.IMAGE_FOLDER);
        // Each file moves on its own io call; the page comes when the last one's call ends.
        await(() -> new File(picture, "one.jpg").exists() && new File(picture, "two.jpg").exists());
        // Once both files exist, four seconds of looper time pass before the title is read; two
        // moved files give "2 files hidden".
        idle(4000);
        assertEquals("2 files hidden", ((TextView) page(activity, FileMagicFragment.class, R.id.title)).getText().toString());
        // The page's button goes on to the first PIN screen.
        tap(page(activity, FileMagicFragment.class, R.id.button));
        TextView title = activity.findViewById(R.id.txtEnterPin);
        assertEquals(activity.getString(R.string.set_app_pin), title.getText().toString());
    }

    /** Storage granted before the first run: no prompt, and the albums open with the vault's folders made. */
    @Test
    public void storageGrantedBeforeMakesTheFoldersToo() throws Exception {
        // reset also runs before this test, not only after it.
        VaultScreens.reset();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CalculatorActivity activity = launchThroughTheSlides();
        // With storage already granted no permission request is recorded at all.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        await(() -> page(activity, AddGalleryFragment.class, R.id.rcv_gallery) != null);
        // The hidden image folder exists as a directory by the time the album page is shown.
        assertTrue(new File(Config.PATH_HIDDEN_FOLDER, Config.IMAGE_FOLDER).isDirectory());
    }

    /** The phone turned on the fourth slide: the screen is made again, still shows that slide, and its skip works. */
    @Test
    public void fourthSlideStaysWhenTheScreenTurns() throws Exception {
        // The controller is kept so the same activity can be recreated, as on a rotation.
        ActivityController<? extends Activity> controller = AppStart.launch();
        idle(1000);
        CalculatorActivity activity = (CalculatorActivity) controller.get();
        tap(page(activity, SlideFirstFragment.class, R.id.button));
        tap(page(activity, SlideSecondFragment.class, R.id.button));
        tap(page(activity, SlideThirdFragment.class, R.id.button));
        // recreate destroys and rebuilds the activity; controller.get() then returns the new
        // instance.
        controller.recreate();
        idle(1500);
        CalculatorActivity turned = (CalculatorActivity) controller.get();
        // Its skip still leads on to the first PIN.
        tap(page(turned, SlideFourthFragment.class, R.id.skip));
        assertEquals(turned.getString(R.string.set_app_pin), ((TextView) turned.findViewById(R.id.txtEnterPin)).getText().toString());
    }

    /** Move tapped twice on the album's page: the pick is hidden once, and one "files hidden" page follows. */
    @Test
    public void moveTappedTwiceHidesOnce() throws Exception {
        // A single picture, so the album has one row and one item.
        DeviceMedia.install().add("DCIM/Camera/one.jpg", "Camera", "image/jpeg");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        CalculatorActivity activity = launchThroughTheSlides();
        await(() -> page(activity, AddGalleryFragment.class, R.id.rcv_gallery) != null
                && ((RecyclerView) page(activity, AddGalleryFragment.class, R.id.rcv_gallery)).getChildCount() == 1);
        tap(((RecyclerView) page(activity, AddGalleryFragment.class, R.id.rcv_gallery)).getChildAt(0));
        await(() -> page(activity, ListGalleryFragment.class, R.id.rcv) != null
                && ((RecyclerView) page(activity, ListGalleryFragment.class, R.id.rcv)).getChildCount() == 1);
        tap(((RecyclerView) page(activity, ListGalleryFragment.class, R.id.rcv)).getChildAt(0));
        View move = page(activity, ListGalleryFragment.class, R.id.btn_move);
        // Move is tapped twice, each tap followed by 1500 ms of looper time.
        tap(move);
        tap(move);

        await(() -> new File(new File(Config.PATH_HIDDEN_FOLDER, Config.IMAGE_FOLDER), "one.jpg").exists());
        // A real half-second sleep comes before idling, since the file moves run on io calls
        // rather than on the main looper.
        Thread.sleep(500);
        idle(4000);
        // Counts the FileMagicFragment instances among the activity's fragments; exactly one is
        // expected.
        long pages = activity.getFragments().stream().filter(f -> f instanceof FileMagicFragment).count();
        assertEquals(1, pages);
    }

    private static CalculatorActivity launchThroughTheSlides() throws Exception {
        CalculatorActivity activity = launch();
        tap(page(activity, SlideFirstFragment.class, R.id.button));
        tap(page(activity, SlideSecondFragment.class, R.id.button));
        tap(page(activity, SlideThirdFragment.class, R.id.button));
        tap(page(activity, SlideFourthFragment.class, R.id.button));
        return activity;
    }

}
