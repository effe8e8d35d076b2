/*
 * Tests FileManager directly, without a screen, on two rules. Two files with the same name from
 * different folders are hidden and then restored, each to its own place. A dragged folder order is
 * saved, and folders are sorted by the positions read back. setUp runs the core-folder setup and
 * points picture at the image folder; tearDown wipes the database and files through VaultScreens.
 */
package com.caltefen.fitpix.mediavault.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Pair;

import org.robolectric.RuntimeEnvironment;

import com.caltefen.fitpix.mediavault.model.Folder;
import com.caltefen.fitpix.mediavault.ui.vault.FolderUseCase;
import com.caltefen.fitpix.mediavault.ui.vault.VaultScreens;

import org.junit.After;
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

/** The vault's storage rules the screen tests do not reach: hiding two files of one name (J18, J21) and folder order (J17). */
@RunWith(RobolectricTestRunner.class)
public class VaultStorageTest {

    private FileManager fm;
    private File picture;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        fm = new FileManager(context);
        new FolderUseCase().initCoreFolder();
        // The image folder inside the vault root, where moveFiles hides both files.
        picture = new File(Config.PATH_HIDDEN_FOLDER, Config.IMAGE_FOLDER);
    }

    @After
    public void tearDown() throws Exception {
        VaultScreens.reset();
    }

    private static File write(File file, String text) throws Exception {
        // Creates the missing parent directories, so the source folders A and B need no setup.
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
            // Each old path is looked up by the hidden file's name, so each of the two hidden
            // files can find its own origin only if their names differ.
            pairs.add(Pair.create(file, new File(fm.readOldPath(file.getName()))));
        }
        return pairs;
    }

    @Test
    public void sameNameDoesNotOverwriteAHiddenFile() throws Exception {
        File a = write(new File(Config.PATH_INTERNAL_STORAGE, "A/img.jpg"), "a");
        File b = write(new File(Config.PATH_INTERNAL_STORAGE, "B/img.jpg"), "b");
        fm.moveFiles(Arrays.asList(a, b), picture, null, null, false).blockingSubscribe();
        // Two files, so the second img.jpg was stored under another name instead of replacing the
        // first.
        assertEquals(2, picture.listFiles().length);

        fm.revertFiles(unhidePairs(picture)).blockingSubscribe();
        // Each content back at its own source path shows that each hidden name kept its own old
        // path.
        assertEquals("a", read(a));
        assertEquals("b", read(b));
    }

    @Test
    public void aFolderNeverSortedComesLast() {
        // SortFolderFragment saves the dragged order; VaulutRepository reads each position back.
        List<Folder> dragged = new ArrayList<>();
        for (String title : new String[]{"Video", "Trips", "Picture"}) {
            Folder folder = new Folder();
            folder.setTitle(title);
            dragged.add(folder);
        }
        // Saves positions for Video, Trips and Picture in that list order; blockingFirst waits for
        // the save's result.
        assertTrue(fm.saveSortFolder(dragged).blockingFirst());

        List<Folder> read = new ArrayList<>();
        for (String title : new String[]{"Picture", "Documents", "Trips", "Video"}) {
            Folder folder = new Folder();
            folder.setTitle(title);
            // Documents was never saved, so it gets whatever readSortFolder returns for a title
            // with no stored position.
            folder.setPos(FileManager.readSortFolder(title));
            read.add(folder);
        }
        String[] order = SortUtil.sortFolder(read).stream().map(Folder::getTitle).toArray(String[]::new);
        // A folder never sorted comes after the sorted ones.
        assertArrayEquals(new String[]{"Video", "Trips", "Picture", "Documents"}, order);
    }
}
