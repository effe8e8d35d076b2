/*
 * Drives the private browser from the main screen's drawer in one long test: the default
 * bookmarks, opening one in BrowserDetailsFragment, typing an address, switching its bookmark on
 * and off, search, deleting with a confirm dialog, and cleaning the web view's cache. The helpers
 * read state from the RecyclerView's laid-out rows, from the bookmark icon's resource id and from
 * the database through Injection's DataSource. Each change is waited for with await, since the
 * list and the database are updated off the main thread, and @After closes the database for the
 * next test.
 */
package com.caltefen.fitpix.mediavault.ui.browser;

import static com.caltefen.fitpix.mediavault.ui.MainScreen.await;
import static com.caltefen.fitpix.mediavault.ui.MainScreen.click;
import static com.caltefen.fitpix.mediavault.ui.MainScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.database.Injection;
import com.caltefen.fitpix.mediavault.ui.MainScreen;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J26 Private browser, from the drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class BrowserTest {

    /**
     * The bookmarks the browser lists on its first open; the test checks that all of them are
     * there, in any order.
     */
    private static final List<String> DEFAULTS = Arrays.asList("Google", "DuckDuckGo", "Search Encrypt", "Qwant");

    @After
    public void tearDown() {
        MainScreen.closeDatabase();
    }

    @Test
    public void bookmarksOpenAreAddedSearchedAndDeleted() throws Exception {
        FragmentActivity main = MainScreen.start();
        assertTrue(MainScreen.open(main, R.id.nav_browser) instanceof BrowserFragment);
        // The defaults reach the list from background work, so it is empty until they arrive.
        await(() -> titles(main).size() == 4);
        assertTrue(titles(main).containsAll(DEFAULTS));

        // A bookmark opens in the in-app browser; a typed address loads and is bookmarked.
        row(main, "DuckDuckGo").performClick();
        MainScreen.idle();
        assertTrue(shown(main) instanceof BrowserDetailsFragment);
        WebView web = main.findViewById(R.id.webview);
        assertEquals("https://duckduckgo.com/", shadowOf(web).getLastLoadedUrl());
        // DuckDuckGo is stored with exactly this address, so the lookup finds it and the icon
        // turns on.
        await(() -> bookmarkIcon(main) == R.drawable.ic_bookmark_on);
        EditText address = main.findViewById(R.id.edt_address);
        address.setText("example.org");
        address.onEditorAction(EditorInfo.IME_ACTION_GO);
        MainScreen.idle();
        assertEquals("https://example.org", shadowOf(web).getLastLoadedUrl());
        await(() -> bookmarkIcon(main) == R.drawable.ic_bookmark_off);
        click(main, R.id.im_bookmark);
        // Both must hold: the row is in the database and the icon shows it.
        await(() -> stored("https://example.org") && bookmarkIcon(main) == R.drawable.ic_bookmark_on);
        click(main, R.id.im_close);
        // Back at the list, the new bookmark shows with its address as its title.
        await(() -> titles(main).contains("example.org"));

        // Opened from the list, its bookmark is switched off and it leaves the list.
        row(main, "example.org").performClick();
        MainScreen.idle();
        assertEquals("https://example.org", shadowOf((WebView) main.findViewById(R.id.webview)).getLastLoadedUrl());
        await(() -> bookmarkIcon(main) == R.drawable.ic_bookmark_on);
        click(main, R.id.im_bookmark);
        await(() -> !stored("https://example.org") && bookmarkIcon(main) == R.drawable.ic_bookmark_off);
        click(main, R.id.im_close);
        // Switching the bookmark off in the details removes its row, leaving the four defaults.
        await(() -> titles(main).size() == 4 && !titles(main).contains("example.org"));

        // Search filters the list.
        shadowOf(main).clickMenuItem(R.id.action_search);
        ((EditText) main.findViewById(R.id.edt_search)).setText("qwa");
        // The filter ignores case: "qwa" matches "Qwant" and none of the others.
        await(() -> titles(main).equals(Arrays.asList("Qwant")));
        click(main, R.id.im_back_search);
        await(() -> titles(main).size() == 4);

        // Delete asks first; the last bookmark is never deleted.
        for (int left = 3; left >= 1; left--) {
            // Each pass long-presses the first row and confirms with the dialog's positive button,
            // taking the list from 4 to 3, 2 and 1.
            rows(main).getChildAt(0).performLongClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            // A copy of the loop counter, since the lambda below needs an effectively final value.
            int expected = left;
            await(() -> titles(main).size() == expected);
        }
        // Clearing the latest dialog lets the null below show that this long-press opened none.
        ShadowDialog.reset();
        rows(main).getChildAt(0).performLongClick();
        assertEquals(null, ShadowDialog.getLatestDialog());
        assertEquals(main.getString(R.string.not_delete_last_item), ShadowToast.getTextOfLatestToast());

        // The defaults come with the first open only: opened again, the browser keeps the one left.
        MainScreen.open(main, R.id.nav_note);
        MainScreen.open(main, R.id.nav_browser);
        await(() -> titles(main).size() == 1);
        // The wait gives any late insert of the defaults time to show; the list must still hold
        // one row.
        Thread.sleep(300);
        MainScreen.idle();
        assertEquals(1, titles(main).size());

        // Clean cache asks, then removes the web view's databases.
        File cache = main.getDatabasePath("webview.db");
        // The database directory may not exist yet, so it is made before the file.
        cache.getParentFile().mkdirs();
        assertTrue(cache.createNewFile());
        shadowOf(main).clickMenuItem(R.id.action_clean_cache);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        // Clicking the dialog's ok deletes the file, which shows the confirm step ran the
        // cleaning.
        assertFalse(cache.exists());
    }

    private static int bookmarkIcon(FragmentActivity main) {
        // getCreatedFromResId gives the resource the drawable was made from, so the icon state
        // compares as a drawable id.
        return shadowOf(((ImageView) main.findViewById(R.id.im_bookmark)).getDrawable()).getCreatedFromResId();
    }

    private static boolean stored(String url) {
        // Reads the database directly, without the screen, so the check does not depend on the
        // list being refreshed.
        return Injection.providerNoteDataSource().getBrowserForUrl(url).subscribeOn(Schedulers.io()).blockingGet() != null;
    }

    private static RecyclerView rows(FragmentActivity main) {
        return main.findViewById(R.id.rcv_browser);
    }

    private static View row(FragmentActivity main, String title) {
        RecyclerView rows = rows(main);
        // Only laid-out children are searched; a row not bound to a view is not found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.tv_title);
            if (title.equals(name.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        // The message lists the titles present, to show what the list held instead.
        throw new AssertionError(title + " not in " + titles(main));
    }

    private static List<String> titles(FragmentActivity main) {
        RecyclerView rows = rows(main);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            out.add(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }
}
