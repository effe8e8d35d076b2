/*
 * Checks the private camera flow under Robolectric. A pinned shortcut opens the camera screen, and
 * a tips dialog leads to the system still-image camera. A photo that appears in the media provider
 * while the camera is out is then moved into the hidden private-camera folder. DeviceMedia serves
 * media rows backed by real files, so the move is checked on disk and through FileManager.
 */
package com.caltefen.fitpix.mediavault.ui.privatecamera;

import static com.caltefen.fitpix.mediavault.ui.MainScreen.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.ShortcutManager;
import android.view.View;

import com.caltefen.fitpix.mediavault.App;
import com.caltefen.fitpix.mediavault.AppStart;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.ui.vault.DeviceMedia;
import com.caltefen.fitpix.mediavault.ui.vault.VaultScreens;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.FileManager;
import com.caltefen.fitpix.mediavault.utils.Toolbox;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** J34: the private camera, opened from its home-screen shortcut, hides the photos it takes. */
@RunWith(RobolectricTestRunner.class)
public class PrivateCameraTest {

    /**
     * Runs after each test, even when it fails.
     */
    @After
    public void tearDown() throws Exception {
        VaultScreens.reset();
    }

    @Test
    public void newPhotoFromTheShortcutGoesToFromCamera() throws Exception {
        DeviceMedia media = DeviceMedia.install();
        // This photo is already in the camera album before the camera opens; it must stay where it
        // is and not be hidden.
        File old = new File(Config.PATH_INTERNAL_STORAGE, "DCIM/Camera/old.jpg");
        media.add("DCIM/Camera/old.jpg", "Camera", "image/jpeg");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        // The shortcut is created from a plain activity, and the intent of the first pinned
        // shortcut then starts the camera screen as a launcher would.
        Toolbox.creatShorCut(Robolectric.setupActivity(Activity.class));
        Activity camera = AppStart.start(app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent()).get();

        Dialog tips = ShadowDialog.getLatestDialog();
        // OK on the tips dialog launches the camera intent checked next.
        tips.findViewById(R.id.tv_ok).performClick();
        ShadowActivity.IntentForResult opened = shadowOf(camera).getNextStartedActivityForResult();
        assertEquals("android.media.action.STILL_IMAGE_CAMERA", opened.intent.getAction());

        media.add("DCIM/Camera/new.jpg", "Camera", "image/jpeg");
        // The result carries no data, so new.jpg can only be found through the media provider,
        // where it was added just before.
        shadowOf(camera).receiveResult(opened.intent, Activity.RESULT_OK, null);
        File hidden = new File(Config.PATH_HIDDEN_FOLDER + File.separator + Config.PRIVATE_CAMERA_FOLDER, "new.jpg");
        // The progress dialog hides its count once the move has reported its last file.
        await(() -> hidden.exists()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_progress).getVisibility() != View.VISIBLE);
        // readOldPath must give back where new.jpg was under the device's storage before the move.
        assertEquals(new File(Config.PATH_INTERNAL_STORAGE, "DCIM/Camera/new.jpg").getPath(),
                new FileManager(app).readOldPath("new.jpg"));
        assertTrue("the older photo stays", old.exists());

        // Cancel on the progress dialog ends the flow: the app is marked for refresh and the
        // camera activity finishes.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        AppStart.idle();
        assertTrue(App.getInstance().isNeedRefresh());
        assertTrue(camera.isFinishing());
        // Only the photo taken is moved; old.jpg never shows up in the hidden folder.
        assertFalse(new File(hidden.getParentFile(), "old.jpg").exists());
    }
}
