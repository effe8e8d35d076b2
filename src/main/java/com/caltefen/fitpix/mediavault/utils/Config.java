/*
 * Holds constants used across the app: bundle keys, request codes, default values, folder names,
 * the paths of the hidden vault folders, and SelectModel option lists with resource labels. The
 * static fields are set when the class first loads, and most of them call App.getInstance(), so
 * the application instance must exist before any code touches Config. Labels in the option lists
 * are read from string resources once, at that load, so they keep the language in effect at that
 * moment.
 */
package com.caltefen.fitpix.mediavault.utils;

import android.os.Environment;

import com.caltefen.fitpix.mediavault.App;
import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.model.IconApp;
import com.caltefen.fitpix.mediavault.model.SelectModel;

import java.io.File;

public class Config {
    /**
     * The provider name Android uses for its keystore.
     */
    public static final String ANDROID_KEY_STORE = "AndroidKeyStore";
    public static final String KEY_STORE_NAME = "key store name";
    public static final String BUNDLE_ID = "ID";
    public static final String BUNDLE_LIST_IMAGE = "LIST_IMAGE";
    public static final String BUNDLE_AUDIO = "AUDIO";
    public static final String BUNDLE_CHOOSE_ON_MAIN = "MAIN_ON_CHOOSE";
    public static final String BUNDLE_SHOW_SKIP = "MAIN_SHOW_SKIP_STEP";
    public static final String BUNDLE_SHOW_FOLDER_DIALOG = "MAIN_SHOW_FOLDER_DIALOG";
    public static final String BUNDLE_FOLDER = "FOLDER";
    public static final String BUNDLE_GALLERY = "GALLERY";

    public static final int TIME_SLIDESHOW_DEFAULT = 3;

    public static final int TEXT_SIZE_DEFAULT = 15;
    public static final int TEXT_LINE_SPACE_DEFAULT = 10;


    /**
     * Distinct request codes, so a permission result can be matched to the storage or camera
     * request.
     */
    public static final int MY_PERMISSIONS_REQUEST_STORAGE = 111;
    public static final int MY_PERMISSIONS_REQUEST_CAMERA = 112;
    /**
     * Not final and read from Environment at load; unlike the paths below it points at shared
     * external storage, not the app's private files directory.
     */
    public static String PATH_INTERNAL_STORAGE = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * Name of the vault root under the app's files directory; every PATH_ constant built from it
     * below sits inside that root.
     */
    public static final String HIDDEN_FOLDER = ".hidefile";
    public static final String OLD_PATH_FOLDER = "old_path";
    public static final String OLD_PATH_TRASH = "old_path_trash";
    public static final String TRASH_FOLDER = "Trash";
    public static final String FAVORITE_FOLDER = "Favorites";
    public static final String SORT_FOLDER = "Sort";
    public static final String PATH_COVER = "Cover";
    public static final String INTRUDER_SELFIE = "intruder_selfie";

    public static final String PRIVATE_CAMERA_FOLDER = "From Camera";
    public static final String FILES_FOLDER = "Files";
    public static final String IMAGE_FOLDER = "Picture";
    public static final String VIDEO_FOLDER = "Video";
    public static final String MY_SCAN_DOCS_FOLDER = "Documents";

    public static final String BROWSER_URL_GOOGLE = "https://www.google.com/";
    public static final String BROWSER_URL_DUCK = "https://duckduckgo.com/";
    public static final String BROWSER_URL_QWANT = "https://www.qwant.com/";
    public static final String BROWSER_URL_SEARCH_ENCRYPT = "https://www.searchencrypt.com/";


    /**
     * Fixed literal paths, not derived from Environment like PATH_INTERNAL_STORAGE.
     */
    public static final String PATH_DOWNLOAD = "/storage/emulated/0/Download/";
    public static final String PATH_CAMERA = "/storage/emulated/0/DCIM/Camera/";
    /**
     * filesDir plus the separator and the folder name, e.g. <filesDir>/.hidefile;
     * VaultViewModel.createNewFolder makes new vault folders directly inside it.
     */
    public static final String PATH_HIDDEN_FOLDER = App.getInstance().getFilesDir() + File.separator + HIDDEN_FOLDER;
    /**
     * Each sits one level inside the hidden root: <filesDir>/.hidefile/old_path, then
     * .../old_path_trash, .../Trash, .../Cover, .../Sort and .../intruder_selfie.
     */
    public static final String PATH_OLD_PATH_FOLDER = App.getInstance().getFilesDir() + File.separator + HIDDEN_FOLDER + File.separator + OLD_PATH_FOLDER;
    public static final String PATH_OLD_PATH_TRASH = App.getInstance().getFilesDir() + File.separator + HIDDEN_FOLDER + File.separator + OLD_PATH_TRASH;
    public static final String PATH_TRASH_FOLDER = App.getInstance().getFilesDir() + File.separator + HIDDEN_FOLDER + File.separator + TRASH_FOLDER;
    public static final String PATH_COVER_FOLDER = App.getInstance().getFilesDir() + File.separator + HIDDEN_FOLDER + File.separator + PATH_COVER;
    public static final String PATH_SORT_FOLDER = App.getInstance().getFilesDir() + File.separator + HIDDEN_FOLDER + File.separator + SORT_FOLDER;
    public static final String PATH_INTRUDER_SELFIE = App.getInstance().getFilesDir() + File.separator + HIDDEN_FOLDER + File.separator + INTRUDER_SELFIE;


    /**
     * Fixed English texts, not string resources, so they are not translated like the option labels
     * below.
     */
    public static final String[] LST_QUESTION = new String[]{"Where's my brithplace?", "What was your first car?",
            "When is your anniversary?", "What is your oldest sibling's middle name?", "In what city or town did your mother and father meet?"
    };

    /**
     * Each constant keeps the string resource id of its label.
     */
    public enum ActionButton {
        REMOVE(R.string.remove),
        DELETE(R.string.delete),
        UNHIDE(R.string.unhide),
        SHARE(R.string.share);
        private int res;

        ActionButton(int res) {
            this.res = res;
        }
    }

    /**
     * Each SelectModel pairs a number with a label. In this list and the next five, the numbers
     * run 0, 1, 2 and onward in array order, so a number is also the item's position.
     */
    public static SelectModel[] lstSelectPress = new SelectModel[]{
            new SelectModel(0, App.getInstance().getString(R.string.none)),
            new SelectModel(1, App.getInstance().getString(R.string.short_press)),
            new SelectModel(2, App.getInstance().getString(R.string.long_press)),
    };

    public static SelectModel[] lstSelectScreenOff = new SelectModel[]{
            new SelectModel(0, App.getInstance().getString(R.string.no_action)),
            new SelectModel(1, App.getInstance().getString(R.string.lock_again)),
            new SelectModel(2, App.getInstance().getString(R.string.go_to_home)),
    };

    public static SelectModel[] lstLoginScreenType = new SelectModel[]{
            new SelectModel(0, App.getInstance().getString(R.string.pin_title)),
            new SelectModel(1, App.getInstance().getString(R.string.touch_id)),
    };

    public static SelectModel[] lstTemporaryFileTime = new SelectModel[]{
            new SelectModel(0, App.getInstance().getString(R.string.after_app_locked)),
            new SelectModel(1, App.getInstance().getString(R.string.after_exit_the_app)),
    };

    /**
     * Labels take format arguments, sec with 30 and min with 1, 5 and 10, so those string
     * resources must hold a matching placeholder.
     */
    public static SelectModel[] lstAutoLockAfterTime = new SelectModel[]{
            new SelectModel(0, App.getInstance().getString(R.string.immediately)),
            new SelectModel(1, App.getInstance().getString(R.string.sec, 30)),
            new SelectModel(2, App.getInstance().getString(R.string.min, 1)),
            new SelectModel(3, App.getInstance().getString(R.string.min, 5)),
            new SelectModel(4, App.getInstance().getString(R.string.min, 10)),
            new SelectModel(5, App.getInstance().getString(R.string.never)),
    };

    /**
     * 22 entries, numbered 0 to 21; a new effect needs the next number to keep numbers equal to
     * positions.
     */
    public static SelectModel[] lstAnimSlideShow = {
            new SelectModel(0, App.getInstance().getString(R.string.slide_simple)),
            new SelectModel(1, App.getInstance().getString(R.string.slide_anti_clock)),
            new SelectModel(2, App.getInstance().getString(R.string.slide_clock)),
            new SelectModel(3, App.getInstance().getString(R.string.slide_cubein_depth)),
            new SelectModel(4, App.getInstance().getString(R.string.slide_cubein_roration)),
            new SelectModel(5, App.getInstance().getString(R.string.slide_cubein_scaling)),
            new SelectModel(6, App.getInstance().getString(R.string.slide_cubeout_depth)),
            new SelectModel(7, App.getInstance().getString(R.string.slide_cubeout_roration)),
            new SelectModel(8, App.getInstance().getString(R.string.slide_cubeout_scaling)),
            new SelectModel(9, App.getInstance().getString(R.string.slide_depth)),
            new SelectModel(10, App.getInstance().getString(R.string.slide_fade)),
            new SelectModel(11, App.getInstance().getString(R.string.slide_fidget_spin)),
            new SelectModel(12, App.getInstance().getString(R.string.slide_gate)),
            new SelectModel(13, App.getInstance().getString(R.string.slide_hinge)),
            new SelectModel(14, App.getInstance().getString(R.string.slide_horizontal_flip)),
            new SelectModel(15, App.getInstance().getString(R.string.slide_pop)),
            new SelectModel(16, App.getInstance().getString(R.string.slide_spinner)),
            new SelectModel(17, App.getInstance().getString(R.string.slide_fan)),
            new SelectModel(18, App.getInstance().getString(R.string.slide_toss)),
            new SelectModel(19, App.getInstance().getString(R.string.slide_vertical_flip)),
            new SelectModel(20, App.getInstance().getString(R.string.slide_vertical_shut)),
            new SelectModel(21, App.getInstance().getString(R.string.slide_zoom_out)),
    };

    /**
     * Unlike the other lists, the numbers here are the counts themselves, 1, 3 and 5, not
     * positions, so index and number differ.
     */
    public static SelectModel[] lstIncorrectPasswordEntries = new SelectModel[]{
            new SelectModel(1, App.getInstance().getString(R.string.once)),
            new SelectModel(3, App.getInstance().getString(R.string.times_3)),
            new SelectModel(5, App.getInstance().getString(R.string.times_5)),
    };

    /**
     * Each IconApp pairs a number with a class name starting with a dot and a drawable; the
     * numbers again match array positions.
     */
    public static IconApp[] lstIconApp = new IconApp[]{
            new IconApp(0, ".ui.calculator.CalculatorActivity", R.drawable.ic_vault_logo),
            new IconApp(1, ".ui.calculator.CalculatorActivity_1", R.drawable.ic_calc_logo)
    };
}
