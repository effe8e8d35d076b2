package com.caltefen.fitpix.mediavault.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;

import com.caltefen.fitpix.mediavault.model.Folder;
import com.caltefen.fitpix.mediavault.ui.vault.FolderUseCase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The vault's storage as the screens drive it: hiding, moving between folders, unhiding (J18,
 * J21), the recycle bin (J21, J27), covers (J16) and folder order (J17).
 */
@RunWith(RobolectricTestRunner.class)
public class VaultStorageTest {

    private FileManager fm;
    private File picture;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        fm = new FileManager(context);
        new FolderUseCase().initCoreFolder();
        picture = new File(Config.PATH_HIDDEN_FOLDER, Config.IMAGE_FOLDER);
    }

    private static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    private static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** DetailVaultFragment's unhide: each selected file paired with readOldPath of its name. */
    private List<Pair<File, File>> unhidePairs(File folder) {
        List<Pair<File, File>> pairs = new ArrayList<>();
        for (File file : folder.listFiles()) {
            pairs.add(Pair.create(file, new File(fm.readOldPath(file.getName()))));
        }
        return pairs;
    }

    @Test
    public void hideTwoFilesMoveThemAndUnhideThemWhereTheyWere() throws Exception {
        File photo = write(new File(Config.PATH_INTERNAL_STORAGE, "DCIM/Camera/beach.jpg"), "photo");
        File doc = write(new File(Config.PATH_INTERNAL_STORAGE, "Download/notes.pdf"), "doc");

        List<Pair<Integer, Integer>> progress = fm.moveFiles(Arrays.asList(photo, doc), picture, null, null, false)
                .toList().blockingGet();
        assertEquals(2, progress.size());
        assertEquals(Integer.valueOf(2), progress.get(1).first);
        assertEquals(Integer.valueOf(2), progress.get(1).second);
        assertFalse(photo.exists());
        assertFalse(doc.exists());
        assertEquals(photo.getAbsolutePath(), fm.readOldPath("beach.jpg"));

        // "Move all" to another folder keeps the record of where each file came from.
        File favorites = new File(Config.PATH_HIDDEN_FOLDER, Config.FAVORITE_FOLDER);
        fm.moveFiles(Arrays.asList(picture.listFiles()), favorites, null, null, true).blockingSubscribe();
        assertEquals(0, picture.listFiles().length);

        fm.revertFiles(unhidePairs(favorites)).blockingSubscribe();
        assertEquals("photo", read(photo));
        assertEquals("doc", read(doc));
        assertEquals(0, favorites.listFiles().length);
        assertEquals("", fm.readOldPath("beach.jpg"));
    }

    @Test
    public void aCameraShotIsUnhiddenToTheCameraFolderItWasGiven() throws Exception {
        // The capture is written in the app's own folder; the screen names the camera folder.
        File shot = write(FileManager.createImageFile(RuntimeEnvironment.getApplication()), "shot");
        File camera = new File(Config.PATH_INTERNAL_STORAGE, "DCIM/Camera/" + shot.getName());
        fm.moveFiles(Arrays.asList(shot), picture, null, camera.getAbsolutePath(), false).blockingSubscribe();

        fm.revertFiles(unhidePairs(picture)).blockingSubscribe();
        assertEquals("shot", read(camera));
        assertFalse(shot.exists());
    }

    @Test
    public void sameNameDoesNotOverwriteAHiddenFile() throws Exception {
        File a = write(new File(Config.PATH_INTERNAL_STORAGE, "A/img.jpg"), "a");
        File b = write(new File(Config.PATH_INTERNAL_STORAGE, "B/img.jpg"), "b");
        fm.moveFiles(Arrays.asList(a, b), picture, null, null, false).blockingSubscribe();
        assertEquals(2, picture.listFiles().length);

        fm.revertFiles(unhidePairs(picture)).blockingSubscribe();
        assertEquals("a", read(a));
        assertEquals("b", read(b));
    }

    @Test
    public void trashAndRestoreToTheFolder() throws Exception {
        File photo = write(new File(Config.PATH_INTERNAL_STORAGE, "DCIM/old.jpg"), "old");
        fm.moveFiles(Arrays.asList(photo), picture, null, null, false).blockingSubscribe();
        File hidden = new File(picture, "old.jpg");
        assertTrue(hidden.setLastModified(1000L));

        // DetailVaultFragment's delete with the recycle bin on.
        fm.moveFilesTrash(hidden.length(), Arrays.asList(hidden), new File(Config.PATH_TRASH_FOLDER))
                .blockingSubscribe();
        File trashed = new File(Config.PATH_TRASH_FOLDER, "old.jpg");
        assertFalse(hidden.exists());
        // The 60-day purge counts from the deletion.
        assertTrue(System.currentTimeMillis() - trashed.lastModified() < 60_000);

        // RecycleBinFragment's restore.
        List<Pair<File, File>> pairs = new ArrayList<>();
        pairs.add(new Pair<>(trashed, new File(fm.readOldPathTrash(trashed.getName()))));
        fm.revertFilesFromTrash(pairs).blockingSubscribe();
        assertEquals("old", read(hidden));
        assertFalse(trashed.exists());
        assertEquals("", fm.readOldPathTrash("old.jpg"));

        // Still unhides to where it was first hidden from.
        fm.revertFiles(unhidePairs(picture)).blockingSubscribe();
        assertEquals("old", read(photo));
    }

    @Test
    public void coverAndFolderOrderReadBack() {
        assertEquals("", FileManager.readCover("Trips"));
        FileManager.insertCover("Trips", "/x/cover.jpg");
        assertEquals("/x/cover.jpg", FileManager.readCover("Trips"));
        FileManager.insertCover("Trips", "");
        assertEquals("", FileManager.readCover("Trips"));

        // SortFolderFragment saves the dragged order; VaulutRepository reads each position back.
        List<Folder> dragged = new ArrayList<>();
        for (String title : new String[]{"Video", "Trips", "Picture"}) {
            Folder folder = new Folder();
            folder.setTitle(title);
            dragged.add(folder);
        }
        assertTrue(fm.saveSortFolder(dragged).blockingFirst());

        List<Folder> read = new ArrayList<>();
        for (String title : new String[]{"Picture", "Documents", "Trips", "Video"}) {
            Folder folder = new Folder();
            folder.setTitle(title);
            folder.setPos(FileManager.readSortFolder(title));
            read.add(folder);
        }
        String[] order = SortUtil.sortFolder(read).stream().map(Folder::getTitle).toArray(String[]::new);
        // A folder never sorted comes after the sorted ones.
        assertArrayEquals(new String[]{"Video", "Trips", "Picture", "Documents"}, order);
    }
}
