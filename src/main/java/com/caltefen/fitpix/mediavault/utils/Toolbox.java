package com.caltefen.fitpix.mediavault.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.caltefen.fitpix.mediavault.R;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Locale;

/**
 * Static helpers shared by the screens: sizes and durations as text, the soft keyboard, the
 * launcher icon swap, the private-camera shortcut and the app language.
 */
public class Toolbox {

    /**
     * Parallel arrays: the language named at position i has the code at position i. Only the
     * languages whose strings the app ships (res/values, values-es, values-fr).
     */
    public static final String[] lstLanguage = new String[]{"English", "Español", "Français"};
    public static final String[] lstCodeLanguage = new String[]{"en", "es", "fr"};

    private static final String PREF_LANGUAGE = "language";

    /**
     * 1023 gives "1023 B", 1536 gives "1.5 KB", 5242880 gives "5 MB".
     */
    public static String formatSize(long size) {
        if (size <= 0) return "0 B";
        final String[] units = new String[]{"B", "KB", "MB", "GB", "TB"};
        int group = (int) (Math.log10(size) / Math.log10(1024));
        if (group >= units.length) group = units.length - 1;
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) return;
        View focus = activity.getCurrentFocus();
        if (focus == null) focus = activity.getWindow().getDecorView();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
    }

    public static void showSoftKeyboard(Activity activity) {
        if (activity == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * A touch on any view of the tree that is not a text field hides the keyboard.
     */
    public static void setupUI(View view, Activity activity) {
        if (view == null) return;
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_DOWN) hideSoftKeyboard(activity);
                return false;
            });
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setupUI(group.getChildAt(i), activity);
            }
        }
    }

    /**
     * Switches the launcher entry: the component packageName + oldName is disabled and
     * packageName + newName enabled (names such as ".ui.calculator.CalculatorActivity_1").
     */
    public static void replaceIconHome(Context context, String oldName, String newName) {
        if (context == null) return;
        PackageManager pm = context.getPackageManager();
        String pkg = context.getPackageName();
        pm.setComponentEnabledSetting(new ComponentName(pkg, pkg + newName),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        if (!oldName.equals(newName)) {
            pm.setComponentEnabledSetting(new ComponentName(pkg, pkg + oldName),
                    PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
        }
    }

    /**
     * Deletes the file, or the folder with everything in it. True when it is gone.
     */
    public static boolean deleteDir(File dir) {
        if (dir == null) return false;
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    if (!deleteDir(new File(dir, child))) return false;
                }
            }
        }
        return dir.delete();
    }

    /**
     * Asks the launcher for a home-screen shortcut that opens the private camera.
     */
    public static void creatShorCut(Activity activity) {
        if (activity == null) return;
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClassName(activity.getPackageName(),
                "com.caltefen.fitpix.mediavault.ui.privatecamera.PrivateCameraActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String label = activity.getString(R.string.shortcut_private_camera);
        ShortcutInfoCompat shortcut = new ShortcutInfoCompat.Builder(activity, "private_camera")
                .setShortLabel(label)
                .setIcon(IconCompat.createWithResource(activity, R.drawable.ic_shortcut_camera))
                .setIntent(intent)
                .build();
        ShortcutManagerCompat.requestPinShortcut(activity, shortcut, null);
    }

    /**
     * Turns the view from fromDegrees to toDegrees about its centre over 300 ms and keeps it there.
     */
    public static void rotateView(View view, int fromDegrees, int toDegrees) {
        if (view == null) return;
        RotateAnimation rotate = new RotateAnimation(fromDegrees, toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(300);
        rotate.setFillAfter(true);
        view.startAnimation(rotate);
    }

    public static int getWidthScreen(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * A duration in milliseconds (as text) as m:ss, or h:mm:ss from an hour up: "65000" gives
     * "1:05". Text that is not a number gives "0:00".
     */
    public static String convertDuration(String duration) {
        long millis;
        try {
            millis = Long.parseLong(duration);
        } catch (NumberFormatException e) {
            millis = 0;
        }
        long seconds = millis / 1000;
        long hours = seconds / 3600;
        long minutes = (seconds % 3600) / 60;
        long secs = seconds % 60;
        if (hours > 0) return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, secs);
        return String.format(Locale.US, "%d:%02d", minutes, secs);
    }

    public static float convertDpToPixel(float dp, Context context) {
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    /**
     * Width and height of the image at path, read from its header without decoding it.
     */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{options.outWidth, options.outHeight};
    }

    public static long getLastModifiedTimeInMillis(String path) {
        return new File(path).lastModified();
    }

    /**
     * The language code chosen in the language dialog, else the device's language.
     */
    public static String getPreLanguage(Context context) {
        return prefs(context).getString(PREF_LANGUAGE, Locale.getDefault().getLanguage());
    }

    /**
     * Saves the language code and applies it to the app's resources.
     */
    public static void setLocale(Context context, String code) {
        prefs(context).edit().putString(PREF_LANGUAGE, code).apply();
        Locale locale = new Locale(code);
        Locale.setDefault(locale);
        updateLocale(context.getResources(), locale);
        updateLocale(context.getApplicationContext().getResources(), locale);
    }

    private static void updateLocale(Resources resources, Locale locale) {
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("MyPref", Context.MODE_PRIVATE);
    }

    /**
     * True when an operator may follow the calculator's text: it ends with a digit or a closing
     * bracket ("12", "(2+3)", "7.5×4"); false after an operator, a point, an open bracket or nothing.
     */
    public static boolean onlyNumber(String text) {
        return text != null && text.matches("(?s).*[\\d)]");
    }
}
