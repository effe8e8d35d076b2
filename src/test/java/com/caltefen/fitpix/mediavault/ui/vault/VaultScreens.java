package com.caltefen.fitpix.mediavault.ui.vault;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.mediavault.AppStart;
import com.caltefen.fitpix.mediavault.MainActivity;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.ui.MainScreen;
import com.caltefen.fitpix.mediavault.utils.Config;
import com.caltefen.fitpix.mediavault.utils.FileManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/** Test helper for the vault screens: the main screen as the lock screen opens it, and its views. */
public final class VaultScreens {

    private VaultScreens() {
    }

    /** MainActivity after unlock, with the storage and camera grants the vault asks for. */
    static MainActivity startMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        return (MainActivity) MainScreen.start();
    }

    /** After each test: the database closed and the vault's and device's files gone (Config's paths outlive a test). */
    public static void reset() throws IOException {
        MainScreen.closeDatabase();
        for (String root : new String[]{Config.PATH_HIDDEN_FOLDER, Config.PATH_INTERNAL_STORAGE}) {
            if (new File(root).exists()) {
                try (Stream<Path> walk = Files.walk(Paths.get(root))) {
                    walk.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
                }
            }
        }
    }

    static Fragment shown(Activity activity) {
        return MainScreen.shown((FragmentActivity) activity);
    }

    static <T extends View> T view(Activity activity, int id) {
        return shown(activity).requireView().findViewById(id);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** Waits until the progress dialog reports its work done (its count hides), then closes it. */
    static void closeProgress() throws InterruptedException {
        MainScreen.await(() -> dialog().findViewById(R.id.tv_progress).getVisibility() != View.VISIBLE);
        click(dialog().findViewById(R.id.tv_cancel));
    }

    /** A click as a user makes it, then the main thread runs. */
    static void click(View view) {
        view.performClick();
        AppStart.idle();
    }

    static void clickMenu(Activity activity, int item) {
        shadowOf(activity).clickMenuItem(item);
        AppStart.idle();
    }

    /** The tv_title texts of a list's shown rows, in order. */
    static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.tv_title);
            if (title != null) out.add(title.getText().toString());
        }
        return out;
    }

    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView tv = list.getChildAt(i).findViewById(R.id.tv_title);
            if (tv != null && title.contentEquals(tv.getText())) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title + " in " + titles(list));
    }

    /** Files on the device, each with its own modification time (oldest first). */
    static List<File> deviceFiles(String... names) throws Exception {
        File dir = new File(Config.PATH_INTERNAL_STORAGE, "DCIM/Camera");
        dir.mkdirs();
        List<File> files = new ArrayList<>();
        long time = 1_600_000_000_000L;
        for (String name : names) {
            File file = new File(dir, name);
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(("content of " + name).getBytes());
            }
            file.setLastModified(time += 60_000);
            files.add(file);
        }
        return files;
    }

    /** Hides the files in a vault folder the way the vault does it. */
    static File hide(String folder, List<File> files) {
        File root = new File(Config.PATH_HIDDEN_FOLDER, folder);
        new FileManager(RuntimeEnvironment.getApplication()).moveFiles(files, root, null, null, false).blockingSubscribe();
        return root;
    }
}
