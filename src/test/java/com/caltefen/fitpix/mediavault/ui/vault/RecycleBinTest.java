/*
 * Drives the recycle bin screen under Robolectric. Four device files are hidden in the image
 * folder and sent to the trash through FileManager, and one extra file, aged past the purge limit,
 * is planted in the trash. Opening the bin must delete that file and list only the other four. The
 * test then opens the picture, restores two rows, deletes one forever and empties the rest,
 * checking the disk after each step; it waits with await because the screen works off the main
 * thread.
 */
package com.caltefen.fitpix.mediavault.ui.vault;

import static com.caltefen.fitpix.mediavault.ui.MainScreen.await;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.click;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.clickMenu;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.deviceFiles;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.dialog;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.hide;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.row;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.shown;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.startMain;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.view;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.mediavault.AppStart;
import com.caltefen.fitpix.mediavault.MainActivity;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.ui.MainScreen;
import com.caltefen.fitpix.mediavault.ui.recycle.RecycleBinFragment;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.FileManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** J27: the recycle bin lists files deleted from a folder, opens, restores, deletes forever, empties and purges. */
@RunWith(RobolectricTestRunner.class)
public class RecycleBinTest {

    @After
    public void tearDown() throws Exception {
        VaultScreens.reset();
    }

    private static RecyclerView bin(MainActivity main) {
        return view(main, R.id.rcv_file);
    }

    @Test
    public void binOpensRestoresDeletesEmptiesAndPurges() throws Exception {
        List<File> originals = deviceFiles("a.pdf", "b.pdf", "c.jpg", "d.pdf");
        File folder = hide(Config.IMAGE_FOLDER, originals);
        List<File> hidden = new ArrayList<>();
        // The hidden copies keep their device names, so each path is rebuilt from the folder; a
        // restore is later expected to bring them back here.
        for (File f : originals) hidden.add(new File(folder, f.getName()));
        File trash = new File(Config.PATH_TRASH_FOLDER);
        new FileManager(RuntimeEnvironment.getApplication()).moveFilesTrash(0, hidden, trash).blockingSubscribe();
        File old = new File(trash, "old.pdf");
        assertTrue(old.createNewFile());
        // 61 days back is one day past the limit the assertion below names, so opening the bin has
        // to delete it.
        old.setLastModified(System.currentTimeMillis() - 61L * 24 * 3600 * 1000);

        MainActivity main = startMain();
        MainScreen.open(main, R.id.nav_recycle);
        // Four rows, not five: the planted file was purged rather than listed.
        await(() -> shown(main) instanceof RecycleBinFragment && bin(main).getChildCount() == 4);
        assertFalse("older than 60 days", old.exists());

        View picture = null;
        // Keeps the last row whose title view is hidden; of three PDFs and one JPG, the test takes
        // that row as the picture that opens the slide show.
        for (int i = 0; i < 4; i++) {
            if (bin(main).getChildAt(i).findViewById(R.id.tv_title).getVisibility() != View.VISIBLE) picture = bin(main).getChildAt(i);
        }
        click(picture);
        await(() -> shown(main) instanceof SlideShowFragment);
        main.onBackPressed();
        await(() -> shown(main) instanceof RecycleBinFragment && bin(main).getChildCount() == 4);

        Toolbar selection = view(main, R.id.toolbar_frm);
        // The long press enters selection mode, and the two clicks after it select the rows, as
        // both files coming back shows.
        row(bin(main), "a.pdf").performLongClick();
        AppStart.idle();
        click(row(bin(main), "a.pdf"));
        click(row(bin(main), "b.pdf"));
        click(selection.findViewById(R.id.action_revert));
        // A restore returns the files to the vault folder they were trashed from, not to their
        // device paths.
        await(() -> hidden.get(0).exists() && hidden.get(1).exists());
        assertFalse(new File(trash, "a.pdf").exists() || new File(trash, "b.pdf").exists());
        await(() -> bin(main).getChildCount() == 2);

        row(bin(main), "d.pdf").performLongClick();
        AppStart.idle();
        click(row(bin(main), "d.pdf"));
        click(selection.findViewById(R.id.action_delete));
        await(() -> !new File(trash, "d.pdf").exists() && bin(main).getChildCount() == 1);
        // Deleting forever leaves no copy in the trash, the vault or on the device.
        assertFalse(hidden.get(3).exists() || originals.get(3).exists());

        // With no selection, the toolbar's delete empties the whole bin once the dialog's OK is
        // pressed.
        clickMenu(main, R.id.action_delete);
        click(dialog().findViewById(R.id.tv_ok));
        await(() -> trash.list().length == 0 && bin(main).getChildCount() == 0);
    }
}
