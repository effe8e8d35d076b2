/*
 * Exercises the vault's folder list on the main screen: default folders, grid or list mode,
 * creating, renaming and deleting folders, covers, moving and unhiding a folder's files,
 * long-press handling, icons on reused rows, an empty vault and drag sorting. Each test starts
 * MainActivity through VaultScreens, acts through clicks, menu items and dialogs, and uses await
 * to wait for background loads. Results are checked on the shown rows, in the database, in
 * FileManager's stored covers and sort positions, and on disk. tearDown wipes all of these, so
 * each test begins as a first run.
 */
package com.caltefen.fitpix.mediavault.ui.vault;

import static com.caltefen.fitpix.mediavault.ui.MainScreen.await;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.click;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.clickMenu;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.closeProgress;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.deviceFiles;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.dialog;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.hide;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.row;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.shown;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.startMain;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.titles;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.mediavault.AppStart;
import com.caltefen.fitpix.mediavault.MainActivity;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.database.Injection;
import com.caltefen.fitpix.mediavault.database.entity.Folder;
import com.caltefen.fitpix.mediavault.ui.vault.dialog.EditFolderDialog;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.FileManager;
import com.caltefen.fitpix.mediavault.utils.ItemMoveCallback;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;

/** The vault's folders (J15-J17), from the main screen that unlocking opens. */
@RunWith(RobolectricTestRunner.class)
public class VaultFoldersTest {

    @After
    public void tearDown() throws Exception {
        VaultScreens.reset();
    }

    private static RecyclerView folders(MainActivity main) {
        return view(main, R.id.rcv_folder);
    }

    /**
     * Only rows laid out at that moment count, because titles reads the list's current children.
     */
    private static void waitForRow(MainActivity main, String title) throws InterruptedException {
        await(() -> titles(folders(main)).contains(title));
    }

    /** Long-press a folder, pick an action of its dialog and confirm. */
    private static void folderAction(MainActivity main, String title, int radio) {
        row(folders(main), title).performLongClick();
        // dialog() returns the latest dialog, so it has to be read right after the long press
        // opens the actions dialog.
        Dialog edit = dialog();
        click(edit.findViewById(radio));
        click(edit.findViewById(R.id.tv_ok));
    }

    /** J15: the first run makes the default folders; counts; grid, then list mode kept on the next start. */
    @Test
    public void firstRunShowsDefaultFoldersInGridOrList() throws Exception {
        // Two hidden clips give the Video card a count to check.
        hide(Config.VIDEO_FOLDER, deviceFiles("clip1.mp4", "clip2.mp4"));
        MainActivity main = startMain();
        waitForRow(main, "Video");
        assertEquals(Arrays.asList("Documents", "Favorites", "Picture", "Video"), titles(folders(main)));
        assertEquals("2", ((TextView) row(folders(main), "Video").findViewById(R.id.tv_total)).getText().toString());
        assertTrue(folders(main).getLayoutManager() instanceof GridLayoutManager);

        clickMenu(main, R.id.action_list);
        // The wait ends once the first row has a guide_line view, which the test takes as the rows
        // being rebound in list mode.
        await(() -> folders(main).getChildAt(0).findViewById(R.id.guide_line) != null);
        // A second start without reset has to read the saved mode back.
        MainActivity again = startMain();
        waitForRow(again, "Picture");
        // GridLayoutManager extends LinearLayoutManager, so the instanceof check on the next line
        // alone could not tell list mode from grid.
        assertFalse(folders(again).getLayoutManager() instanceof GridLayoutManager);
        assertTrue(folders(again).getLayoutManager() instanceof LinearLayoutManager);
    }

    /** J16: create with colour and icon, a taken name refused, rename on disk, delete. */
    @Test
    public void createRenameAndDeleteFolder() throws Exception {
        MainActivity main = startMain();
        waitForRow(main, "Picture");
        click(view(main, R.id.imv_create));
        Dialog create = dialog();
        ((EditText) create.findViewById(R.id.edt)).setText("Trips");
        RecyclerView colors = create.findViewById(R.id.rvColor);
        RecyclerView icons = create.findViewById(R.id.rvIcons);
        // The colour and icon choices fill in asynchronously, and children 2 and 3 are clicked
        // below, so enough of them must exist first.
        await(() -> colors.getChildCount() > 2 && icons.getChildCount() > 3);
        click(colors.getChildAt(2).findViewById(R.id.color));
        click(icons.getChildAt(3));
        click(create.findViewById(R.id.tv_ok));
        waitForRow(main, "Trips");
        int chosen = main.getResources().getIntArray(R.array.folder)[2];
        // The colour resource may lack an alpha byte, so the card's colour is compared with the
        // resource value forced opaque; 0x336699, for example, is expected as 0xFF336699.
        assertEquals(chosen | 0xFF000000, ((ColorDrawable) row(folders(main), "Trips").findViewById(R.id.bgr).getBackground()).getColor());
        // The data source is queried on a worker thread, and get() blocks for its list; Trips is
        // the only stored row, as the later size check confirms.
        Folder stored = Executors.newSingleThreadExecutor().submit(() -> Injection.providerNoteDataSource().getFolders()).get().get(0);
        assertEquals("Trips", stored.getName());
        // The icon at child 3, the fourth one, is stored as ic_folder_icon_4.
        assertEquals(Integer.valueOf(R.drawable.ic_folder_icon_4), stored.getIconPath());

        click(view(main, R.id.imv_create));
        ((EditText) dialog().findViewById(R.id.edt)).setText("Trips");
        click(dialog().findViewById(R.id.tv_ok));
        await(() -> main.getString(R.string.folder_name_exists).equals(ShadowToast.getTextOfLatestToast()));
        // A name that makes no folder (its parent is missing) is refused too, and stores no row.
        int toasts = ShadowToast.shownToastCount();
        click(view(main, R.id.imv_create));
        ((EditText) dialog().findViewById(R.id.edt)).setText("Summer/2024");
        click(dialog().findViewById(R.id.tv_ok));
        await(() -> ShadowToast.shownToastCount() > toasts);
        // Still one stored folder: neither refused name added a row.
        assertEquals(1, Executors.newSingleThreadExecutor().submit(() -> Injection.providerNoteDataSource().getFolders()).get().size());

        folderAction(main, "Trips", R.id.rd_rename);
        ((EditText) dialog().findViewById(R.id.edt)).setText("Travel");
        click(dialog().findViewById(R.id.tv_ok));
        waitForRow(main, "Travel");
        // Renaming moves the directory on disk as well as changing the title.
        assertFalse(new File(Config.PATH_HIDDEN_FOLDER, "Trips").exists());
        assertTrue(new File(Config.PATH_HIDDEN_FOLDER, "Travel").isDirectory());

        folderAction(main, "Travel", R.id.rd_delete);
        await(() -> !titles(folders(main)).contains("Travel"));
        assertFalse(new File(Config.PATH_HIDDEN_FOLDER, "Travel").exists());
    }

    /** J16: set the cover (the card shows it), move all to another folder, unhide all back to where the files came from. */
    @Test
    public void coverMoveAllAndUnhideAll() throws Exception {
        List<File> originals = deviceFiles("a.jpg", "b.jpg");
        File picture = hide(Config.IMAGE_FOLDER, originals);
        MainActivity main = startMain();
        waitForRow(main, "Picture");

        folderAction(main, "Picture", R.id.rd_setcover);
        await(() -> shown(main) instanceof SetCoverFragment);
        RecyclerView images = view(main, R.id.rcv_image);
        await(() -> images.getChildCount() == 2);
        click(images.getChildAt(1));
        String cover = FileManager.readCover("Picture");
        // Either image is accepted, so the test does not depend on which one the grid shows
        // second; on failure the message shows the stored path.
        assertTrue(cover, cover.equals(new File(picture, "a.jpg").getPath()) || cover.equals(new File(picture, "b.jpg").getPath()));

        main.onBackPressed();
        waitForRow(main, "Picture");
        await(() -> ((ImageView) row(folders(main), "Picture").findViewById(R.id.imv_cover)).getDrawable() != null);
        // A folder without a cover shows no image, so Picture's drawable comes from the cover just
        // set.
        assertNull(((ImageView) row(folders(main), "Video").findViewById(R.id.imv_cover)).getDrawable());
        folderAction(main, "Picture", R.id.rd_move);
        RecyclerView targets = dialog().findViewById(R.id.rcv_move_file);
        // The move dialog lists all four folders; child 3 is taken as Video, which the files
        // landing there confirms.
        await(() -> targets.getChildCount() == 4);
        click(targets.getChildAt(3));
        click(dialog().findViewById(R.id.tv_ok));
        File video = new File(Config.PATH_HIDDEN_FOLDER, "Video");
        await(() -> new File(video, "a.jpg").exists() && new File(video, "b.jpg").exists());
        assertEquals(0, picture.list().length);
        // Moving every file out also resets the folder's stored cover to an empty string.
        assertEquals("", FileManager.readCover("Picture"));

        // The move runs behind a progress dialog, which must close before the next long press so
        // that dialog() returns the actions dialog.
        closeProgress();
        await(() -> "2".contentEquals(((TextView) row(folders(main), "Video").findViewById(R.id.tv_total)).getText()));
        // rd_unhie sends every file back to the device path it was hidden from, leaving Video
        // empty.
        folderAction(main, "Video", R.id.rd_unhie);
        await(() -> originals.get(0).exists() && originals.get(1).exists());
        assertEquals(0, video.list().length);
    }

    /** J16: a long press on a folder opens its actions only; lifting the finger does not open the folder. */
    @Test
    public void longPressOpensTheFolderActionsOnly() throws Exception {
        MainActivity main = startMain();
        waitForRow(main, "Picture");
        View card = row(folders(main), "Picture");
        long down = SystemClock.uptimeMillis();
        card.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 20, 20, 0));
        // Running the main looper past the long-press and tap timeouts lets the long-press
        // callback fire before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout()));
        card.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 20, 20, 0));
        AppStart.idle();
        assertTrue(dialog() instanceof EditFolderDialog && dialog().isShowing());
        // The vault list is still shown, so the up event did not also count as a tap that opens
        // the folder.
        assertTrue(shown(main) instanceof VaultFragment);
    }

    /** J15, J16: a folder made with no icon shows none, also on a card or a move-dialog row that showed another folder's icon. */
    @Test
    public void folderWithoutIconShowsNoOtherIcon() throws Exception {
        // Twenty extra folders, Album 10 to Album 29, make the list long enough that scrolling
        // reuses rows.
        for (int i = 10; i < 30; i++) new File(Config.PATH_HIDDEN_FOLDER, "Album " + i).mkdirs();
        MainActivity main = startMain();
        waitForRow(main, "Album 10");
        click(view(main, R.id.imv_create));
        ((EditText) dialog().findViewById(R.id.edt)).setText("Zoo");
        click(dialog().findViewById(R.id.tv_ok));
        // 25 is the 4 default folders, the 20 albums and Zoo.
        await(() -> folders(main).getAdapter().getItemCount() == 25 && iconsShown(folders(main), R.id.tv_title));
        scrollTo(folders(main), R.id.tv_title);
        // Zoo is bound on a reused view that last showed another folder's icon, so a leftover
        // drawable would show here.
        assertNull(((ImageView) row(folders(main), "Zoo").findViewById(R.id.icon)).getDrawable());

        folderAction(main, "Zoo", R.id.rd_move);
        RecyclerView targets = dialog().findViewById(R.id.rcv_move_file);
        // More than five rows appear before scrolling, so some of them are reused for the rows
        // further down.
        await(() -> targets.getChildCount() > 5 && iconsShown(targets, R.id.title));
        scrollTo(targets, R.id.title);
        for (int i = 0; i < targets.getChildCount(); i++) {
            if ("Zoo".contentEquals(((TextView) targets.getChildAt(i).findViewById(R.id.title)).getText())) {
                assertNull(((ImageView) targets.getChildAt(i).findViewById(R.id.icon)).getDrawable());
            }
        }
    }

    /** Whether every shown row but Zoo's has its icon (the icons load in the background). */
    private static boolean iconsShown(RecyclerView list, int title) {
        // Zoo's row is skipped because it is the one expected to have no icon; an empty list
        // returns true, so callers also check the row count.
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            if (!"Zoo".contentEquals(((TextView) item.findViewById(title)).getText())
                    && ((ImageView) item.findViewById(R.id.icon)).getDrawable() == null) return false;
        }
        return true;
    }

    /** Scrolls as a finger does (rows that leave are reused below) until Zoo, the last row, is shown with the others' icons. */
    private static void scrollTo(RecyclerView list, int title) throws InterruptedException {
        // Scrolls in steps of 100 pixels until the list can move no further down, letting the main
        // thread bind and lay out rows after each step.
        while (list.canScrollVertically(1)) {
            list.scrollBy(0, 100);
            AppStart.idle();
        }
        await(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if ("Zoo".contentEquals(((TextView) list.getChildAt(i).findViewById(title)).getText())) return iconsShown(list, title);
            }
            return false;
        });
    }

    /** J15: with the vault's folder gone after the first run, the folder list still loads (empty). */
    @Test
    public void missingVaultFolderLoadsAnEmptyList() throws Exception {
        // Makes the start behave as a later run while reset has left no vault directory on disk.
        PreferencesHelper.putBoolean("firt install", false);
        MainActivity main = startMain();
        await(() -> folders(main).getAdapter() != null);
        assertEquals(0, folders(main).getAdapter().getItemCount());
        assertEquals(View.GONE, view(main, R.id.loading).getVisibility());
    }

    /** J17: dragging a folder to the top of the sort screen keeps that order on the next start. */
    @Test
    public void draggedFolderOrderSurvivesRestart() throws Exception {
        MainActivity main = startMain();
        waitForRow(main, "Video");
        clickMenu(main, R.id.action_sort_folder);
        await(() -> shown(main) instanceof SortFolderFragment);
        RecyclerView list = view(main, R.id.rcv_folder);
        await(() -> list.getChildCount() == 4);
        // The adapter must implement ItemTouchHelperContract; calling the callback directly
        // replays a drag without touch events.
        ItemMoveCallback drag = new ItemMoveCallback((ItemMoveCallback.ItemTouchHelperContract) list.getAdapter());
        RecyclerView.ViewHolder video = list.getChildViewHolder(list.getChildAt(3));
        // Drops the last row, Video, onto the first; the order expected after the restart shows
        // Video and Documents trading places while the two rows between them stay.
        drag.onMove(list, video, list.getChildViewHolder(list.getChildAt(0)));
        // clearView ends the drag, and the wait below checks that Video's stored position has
        // become 0.
        drag.clearView(list, video);
        await(() -> FileManager.readSortFolder("Video") == 0);

        main.finish();
        MainActivity again = startMain();
        waitForRow(again, "Video");
        assertEquals(Arrays.asList("Video", "Favorites", "Picture", "Documents"), titles(folders(again)));
    }
}
