/*
 * Sends an image to CalculatorActivity with ACTION_SEND and follows it through unlock: the lock
 * screen is launched with that intent, the PIN pad is unlocked with 2580 and the recorded
 * MainActivity intent is started. The main screen then shows a folder chooser dialog; the test
 * selects the row titled Picture, uploads, and waits until beach.jpg is in the hidden image
 * folder. It then checks the old path recorded for the file through FileManager and that the
 * shared original is gone.
 */
package com.caltefen.fitpix.mediavault.ui.calculator;

import static com.caltefen.fitpix.mediavault.ui.MainScreen.await;
import static com.caltefen.fitpix.mediavault.ui.calculator.LockScreenTest.launchLocked;
import static com.caltefen.fitpix.mediavault.ui.calculator.LockScreenTest.pin;
import static com.caltefen.fitpix.mediavault.ui.calculator.LockScreenTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.mediavault.AppStart;
import com.caltefen.fitpix.mediavault.MainActivity;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.ui.vault.DeviceMedia;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.FileManager;
import com.caltefen.fitpix.mediavault.ui.vault.VaultScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** J24: a picture shared to the app reaches the vault after unlock and is hidden in the folder picked. */
@RunWith(RobolectricTestRunner.class)
public class ShareToVaultTest {

    @After
    public void cleanUp() throws Exception {
        VaultScreens.reset();
    }

    @Test
    public void sharedPictureIsHiddenInAFolderAfterUnlock() throws Exception {
        // DeviceMedia adds the picture and returns its content uri, which is passed as
        // EXTRA_STREAM.
        Uri shared = DeviceMedia.install().add("Pictures/Shared/beach.jpg", "Shared", "image/jpeg");
        File original = new File(Config.PATH_INTERNAL_STORAGE, "Pictures/Shared/beach.jpg");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // The explicit class name routes the share to the lock screen rather than to the main
        // screen.
        Intent send = new Intent(Intent.ACTION_SEND).setClassName(app, CalculatorActivity.class.getName())
                .setType("image/jpeg").putExtra(Intent.EXTRA_STREAM, shared);

        CalculatorActivity lock = launchLocked(false, send);
        pin(lock, "2580");
        MainActivity main = (MainActivity) AppStart.start(shadowOf(lock).getNextStartedActivity()).get();

        // Waits until the latest dialog is showing and its album list has more than one row.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.recyclerAlbum)).getChildCount() > 1);
        Dialog choose = ShadowDialog.getLatestDialog();
        RecyclerView folders = choose.findViewById(R.id.recyclerAlbum);
        // -1 marks no match; the loop keeps the last row whose title is Picture.
        int picture = -1;
        for (int i = 0; i < folders.getChildCount(); i++) {
            if ("Picture".contentEquals(((android.widget.TextView) folders.getChildAt(i).findViewById(R.id.title)).getText())) picture = i;
        }
        // The row's container is tapped to select that folder, then upload starts the move.
        tap(folders.getChildAt(picture).findViewById(R.id.container));
        tap(choose.findViewById(R.id.upload));

        File hidden = new File(Config.PATH_HIDDEN_FOLDER + File.separator + Config.IMAGE_FOLDER, "beach.jpg");
        await(hidden::exists);
        // A path under a cache folder is recorded as the file's place in Download.
        String path = original.getPath();
        assertEquals(path.contains("cache") ? "/storage/emulated/0/Download/beach.jpg" : path,
                new FileManager(main).readOldPath("beach.jpg"));
        // After hiding, the file no longer exists at its shared location.
        assertFalse(original.exists());
    }
}
