package com.caltefen.fitpix.mediavault.ui.vault;

import static com.caltefen.fitpix.mediavault.ui.MainScreen.await;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.click;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.closeProgress;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.dialog;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.row;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.shown;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.startMain;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.titles;
import static com.caltefen.fitpix.mediavault.ui.vault.VaultScreens.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.mediavault.AppStart;
import com.caltefen.fitpix.mediavault.MainActivity;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.ui.MainScreen;
import com.caltefen.fitpix.mediavault.ui.note.NoteFragment;
import com.caltefen.fitpix.mediavault.ui.vault.dialog.ChooseFolderDialog;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.FileManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Bringing files into the vault (J18, J19): from the device's albums and storage into Picture. */
@RunWith(RobolectricTestRunner.class)
public class ImportFilesTest {

    private DeviceMedia media;
    private final File picture = new File(Config.PATH_HIDDEN_FOLDER, Config.IMAGE_FOLDER);

    @Before
    public void setUp() {
        media = DeviceMedia.install();
    }

    @After
    public void tearDown() throws Exception {
        VaultScreens.reset();
    }

    private static File device(String path) {
        return new File(Config.PATH_INTERNAL_STORAGE, path);
    }

    /** The vault after unlock, with the Picture folder open and its add options shown. */
    private MainActivity openPicture() throws Exception {
        MainActivity main = startMain();
        RecyclerView folders = view(main, R.id.rcv_folder);
        await(() -> titles(folders).contains("Picture"));
        click(row(folders, "Picture"));
        await(() -> shown(main) instanceof DetailVaultFragment);
        click(view(main, R.id.fab));
        return main;
    }

    /** The record of a file's original path is written just after the file moves in. */
    private void assertHidden(String name, String originalPath) throws InterruptedException {
        await(() -> !new FileManager(null).readOldPath(name).isEmpty());
        assertTrue(name + " hidden", new File(picture, name).exists());
        assertEquals(originalPath, new FileManager(null).readOldPath(name));
    }

    /** J18: two pictures and the video of an album (its count takes both), picked and hidden; the fourth picture stays. */
    @Test
    public void albumPicksAreHiddenInTheFolder() throws Exception {
        media.add("DCIM/Trip/a.jpg", "Trip", "image/jpeg");
        media.add("DCIM/Trip/b.jpg", "Trip", "image/jpeg");
        media.add("DCIM/Trip/c.mp4", "Trip", "video/mp4");
        media.add("DCIM/Trip/d.jpg", "Trip", "image/jpeg");
        media.add("Pictures/Other/e.jpg", "Other", "image/jpeg");
        MainActivity main = openPicture();
        click(view(main, R.id.fabGallery));
        await(() -> shown(main) instanceof AddGalleryFragment);
        RecyclerView albums = view(main, R.id.rcv_gallery);
        await(() -> titles(albums).size() == 2);
        assertTrue(titles(albums).toString(), titles(albums).contains("Trip (4)"));

        click(row(albums, "Trip (4)"));
        await(() -> shown(main) instanceof ListGalleryFragment);
        RecyclerView items = view(main, R.id.rcv);
        await(() -> items.getChildCount() == 4);
        for (int i = 1; i <= 3; i++) click(items.getChildAt(i));
        click(view(main, R.id.btn_move));

        await(() -> new File(picture, "a.jpg").exists() && new File(picture, "c.mp4").exists());
        assertHidden("a.jpg", device("DCIM/Trip/a.jpg").getPath());
        assertHidden("b.jpg", device("DCIM/Trip/b.jpg").getPath());
        assertHidden("c.mp4", device("DCIM/Trip/c.mp4").getPath());
        assertFalse(device("DCIM/Trip/a.jpg").exists() || device("DCIM/Trip/c.mp4").exists());
        assertTrue(device("DCIM/Trip/d.jpg").exists());

        // The system asks before the three originals leave the media store; the user allows it.
        ShadowActivity.IntentSenderRequest ask = shadowOf(main).getLastIntentSenderRequest();
        shadowOf(main).callOnActivityResult(ask.requestCode, Activity.RESULT_OK, new Intent());
        closeProgress();
        await(() -> shown(main) instanceof DetailVaultFragment
                && ((RecyclerView) view(main, R.id.rcv_file)).getChildCount() == 3);
    }

    /** J19: the audio list, the documents list and the all-files browser each hide a file. */
    @Test
    public void audioDocumentsAndAllFilesRoutes() throws Exception {
        media.add("Music/song.mp3", "Music", "audio/mpeg");
        File pdf = device("Download/report.pdf");
        pdf.getParentFile().mkdirs();
        new FileOutputStream(pdf).close();
        File note = device("Notes/todo.txt");
        note.getParentFile().mkdirs();
        new FileOutputStream(note).close();

        MainActivity main = openPicture();
        click(view(main, R.id.arc_audios));
        await(() -> shown(main) instanceof ListFileFragment
                && ((RecyclerView) view(main, R.id.rcv)).getChildCount() == 1);
        // The media store's date added (2020-09-13, in seconds) shows as that day.
        TextView added = ((RecyclerView) view(main, R.id.rcv)).getChildAt(0).findViewById(R.id.tv_date);
        assertTrue(added.getText().toString(), added.getText().toString().startsWith("2020/09/1"));
        click(((RecyclerView) view(main, R.id.rcv)).getChildAt(0));
        click(view(main, R.id.btn_move));
        await(() -> new File(picture, "song.mp3").exists());
        assertHidden("song.mp3", device("Music/song.mp3").getPath());
        closeProgress();

        await(() -> shown(main) instanceof DetailVaultFragment);
        click(view(main, R.id.fab));
        click(view(main, R.id.arc_document));
        await(() -> shown(main) instanceof ListFileFragment
                && titles(view(main, R.id.rcv)).contains("report.pdf"));
        click(row(view(main, R.id.rcv), "report.pdf"));
        click(view(main, R.id.btn_move));
        await(() -> new File(picture, "report.pdf").exists());
        assertHidden("report.pdf", pdf.getPath());
        closeProgress();

        await(() -> shown(main) instanceof DetailVaultFragment);
        click(view(main, R.id.fab));
        click(view(main, R.id.arc_allfiles));
        await(() -> shown(main) instanceof AllFileFragment
                && titles(view(main, R.id.rcv_all_file)).contains("Notes"));
        click(row(view(main, R.id.rcv_all_file), "Notes"));
        await(() -> titles(view(main, R.id.rcv_all_file)).contains("todo.txt"));
        click(row(view(main, R.id.rcv_all_file), "todo.txt"));
        click(view(main, R.id.btn_move));
        await(() -> new File(picture, "todo.txt").exists());
        assertHidden("todo.txt", note.getPath());
        assertFalse(note.exists());

        // Closed, then left through the drawer before the screen's own return 400 ms later.
        closeProgress();
        MainScreen.open(main, R.id.nav_note);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(shown(main) instanceof NoteFragment);
    }

    /** J19: an audio row the media store holds without a size leaves the audio list empty; the app does not stop. */
    @Test
    public void audioRowWithoutSizeDoesNotStopTheApp() throws Exception {
        Uri song = media.add("Music/song.mp3", "Music", "audio/mpeg");
        ContentValues noSize = new ContentValues();
        noSize.putNull(MediaStore.MediaColumns.SIZE);
        media.update(song, noSize, null, null);
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            MainActivity main = openPicture();
            click(view(main, R.id.arc_audios));
            await(() -> shown(main) instanceof ListFileFragment);
            Thread.sleep(1000); // the list loads on Rx's io thread
            AppStart.idle();
            assertEquals(0, ((RecyclerView) view(main, R.id.rcv)).getChildCount());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(system);
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    /** J19: a photo from the camera and a file from the document picker each land in the folder (the media store refuses to delete it as a document); picked again once gone, nothing is hidden and no progress stays open. */
    @Test
    public void cameraAndOtherFileRoutes() throws Exception {
        Uri picked = media.add("Download/picked.jpg", "Download", "image/jpeg");
        installCamera();
        MainActivity main = openPicture();
        click(view(main, R.id.fabCamera));
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File shot = newestIn(main.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES));
        new FileOutputStream(shot).close();
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        await(() -> new File(picture, shot.getName()).exists());
        assertHidden(shot.getName(), "/storage/emulated/0/DCIM/Camera/" + shot.getName());
        closeProgress();

        click(view(main, R.id.fab));
        click(view(main, R.id.fabOther));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.intent.getAction());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(picked));
        await(() -> new File(picture, "picked.jpg").exists());
        // A path under a cache folder is recorded as the file's place in Download.
        String original = device("Download/picked.jpg").getPath();
        assertHidden("picked.jpg", original.contains("cache") ? "/storage/emulated/0/Download/picked.jpg" : original);
        assertFalse(device("Download/picked.jpg").exists());
        closeProgress();

        pickFile(main, picked);
        assertFalse(dialog().isShowing());
    }

    /**
     * J18, J19 from the folder list: a picked file's import ends though its source keeps it, each
     * gallery import asks to remove its own originals, and picks cancelled at the album chooser
     * leave nothing for the next import.
     */
    @Test
    public void folderListImportsKeepToTheirOwnPicks() throws Exception {
        media.add("DCIM/Trip/a.jpg", "Trip", "image/jpeg");
        media.add("DCIM/Trip/b.jpg", "Trip", "image/jpeg");
        media.add("DCIM/Home/c.jpg", "Home", "image/jpeg");
        media.add("DCIM/Home/d.jpg", "Home", "image/jpeg");
        Uri cancelled = media.add("DCIM/Work/e.jpg", "Work", "image/jpeg");
        Uri picked = media.add("Download/picked.jpg", "Download", "image/jpeg");
        Uri later = media.add("Download/later.jpg", "Download", "image/jpeg");
        installCamera();
        MainActivity main = startMain();
        await(() -> titles(view(main, R.id.rcv_folder)).contains("Picture"));

        // The media store refuses to delete a picked file as a document.
        pickFile(main, picked);
        chooseFolder("Picture");
        closeProgress();
        assertTrue(new File(picture, "picked.jpg").exists());

        // Each album import asks the system to remove its own originals; the user allows it.
        ShadowActivity.IntentSenderRequest asked = null;
        for (String album : new String[]{"Trip (2)", "Home (2)"}) {
            pickAlbum(main, album, 2);
            chooseFolder("Picture");
            ShadowActivity.IntentSenderRequest previous = asked;
            await(() -> shadowOf(main).getLastIntentSenderRequest() != previous);
            asked = shadowOf(main).getLastIntentSenderRequest();
            shadowOf(main).callOnActivityResult(asked.requestCode, Activity.RESULT_OK, new Intent());
            closeProgress();
        }
        assertTrue(new File(picture, "a.jpg").exists() && new File(picture, "d.jpg").exists());

        // An album pick and a picked file, both cancelled; then a camera photo goes in alone.
        pickAlbum(main, "Work (1)", 1);
        chooseFolder(null);
        pickFile(main, later);
        chooseFolder(null);
        click(view(main, R.id.fab));
        click(view(main, R.id.fabCamera));
        ShadowActivity.IntentForResult camera = shadowOf(main).getNextStartedActivityForResult();
        File shot = newestIn(main.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES));
        Files.write(shot.toPath(), "the photo".getBytes());
        shadowOf(main).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        chooseFolder("Picture");
        closeProgress();
        assertEquals("the photo", new String(Files.readAllBytes(new File(picture, shot.getName()).toPath())));
        assertSame(asked, shadowOf(main).getLastIntentSenderRequest());
        try (Cursor row = main.getContentResolver().query(cancelled, null, null, null, null)) {
            assertEquals(1, row.getCount());
        }
        assertTrue(device("Download/later.jpg").exists());
    }

    /** From the folder list or a folder's files: a file from the document picker. */
    private static void pickFile(MainActivity main, Uri file) {
        click(view(main, R.id.fab));
        click(view(main, R.id.fabOther));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(file));
    }

    /** From the folder list: the device's albums, one album's items all ticked, then move. */
    private static void pickAlbum(MainActivity main, String album, int count) throws Exception {
        click(view(main, R.id.fab));
        click(view(main, R.id.fabGallery));
        await(() -> shown(main) instanceof AddGalleryFragment && titles(view(main, R.id.rcv_gallery)).contains(album));
        click(row(view(main, R.id.rcv_gallery), album));
        await(() -> shown(main) instanceof ListGalleryFragment && ((RecyclerView) view(main, R.id.rcv)).getChildCount() == count);
        RecyclerView items = view(main, R.id.rcv);
        for (int i = 0; i < count; i++) click(items.getChildAt(i));
        click(view(main, R.id.btn_move));
    }

    /** The album chooser: upload to the folder named, or cancel when null. */
    private static void chooseFolder(String folder) throws Exception {
        await(() -> dialog() instanceof ChooseFolderDialog && dialog().isShowing()
                && ((RecyclerView) dialog().findViewById(R.id.recyclerAlbum)).getChildCount() > 1);
        Dialog choose = dialog();
        if (folder == null) {
            click(choose.findViewById(R.id.cancel));
            return;
        }
        RecyclerView folders = choose.findViewById(R.id.recyclerAlbum);
        for (int i = 0; i < folders.getChildCount(); i++) {
            if (folder.contentEquals(((TextView) folders.getChildAt(i).findViewById(R.id.title)).getText())) {
                click(folders.getChildAt(i).findViewById(R.id.container));
            }
        }
        click(choose.findViewById(R.id.upload));
    }

    private static void installCamera() {
        ResolveInfo cameraApp = new ResolveInfo();
        cameraApp.activityInfo = new ActivityInfo();
        cameraApp.activityInfo.packageName = "com.example.camera";
        cameraApp.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cameraApp);
    }

    private static File newestIn(File dir) {
        File newest = null;
        for (File f : dir.listFiles()) if (newest == null || f.lastModified() >= newest.lastModified()) newest = f;
        return newest;
    }
}
