/*
 * Drives the notes feature end to end on the main screen under Robolectric. One test writes two
 * notes, switches the list layout, edits the older note, searches, and deletes, checking the
 * visible list after each step. The helpers all work on the same activity, and titles reads
 * rcv_note row by row, so a list check passes only once every row is laid out. The simulated clock
 * is moved on between saves, so each save has a later time and the expected newest-first order is
 * fixed.
 */
package com.caltefen.fitpix.mediavault.ui.note;

import static com.caltefen.fitpix.mediavault.ui.MainScreen.await;
import static com.caltefen.fitpix.mediavault.ui.MainScreen.click;
import static com.caltefen.fitpix.mediavault.ui.MainScreen.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.caltefen.fitpix.mediavault.R;
import com.caltefen.fitpix.mediavault.ui.MainScreen;
import com.caltefen.fitpix.mediavault.utils.PreferencesHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** J25 Notes, from the drawer of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /**
     * Closes MainScreen's database after each test, pass or fail, so the next test does not share
     * it.
     */
    @After
    public void tearDown() {
        MainScreen.closeDatabase();
    }

    @Test
    public void notesAreWrittenEditedSearchedAndDeleted() throws Exception {
        FragmentActivity main = MainScreen.start();
        assertTrue(MainScreen.open(main, R.id.nav_note) instanceof NoteFragment);
        write(main, "Shopping", "milk and eggs");
        // Moves the simulated clock a minute on, so Trip is saved later than Shopping and the list
        // below is expected to show it first.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        write(main, "Trip", "train to Lyon");
        // Compared with equals, so a row with no laid-out view holder (null in titles) also fails
        // the check until the list settles.
        await(() -> titles(main).equals(Arrays.asList("Trip", "Shopping")));
        RecyclerView rows = main.findViewById(R.id.rcv_note);
        assertTrue(rows.getLayoutManager() instanceof StaggeredGridLayoutManager);
        click(main, R.id.imv_list);
        // assertSame checks the exact class, so a GridLayoutManager, which extends
        // LinearLayoutManager, would not pass.
        assertSame(LinearLayoutManager.class, rows.getLayoutManager().getClass());
        assertEquals(Arrays.asList("Trip", "Shopping"), titles(main));

        // Editing the older note: its text shows, the text-size dialog resizes it, saving moves it to the top.
        row(main, 1).performClick();
        MainScreen.idle();
        assertTrue(shown(main) instanceof NoteDetailFragment);
        EditText content = main.findViewById(R.id.edt_content);
        assertEquals("milk and eggs", content.getText().toString());
        // 13 is the length of "milk and eggs", the text loaded into the editor.
        assertEquals(main.getString(R.string.note_count, 13), ((TextView) main.findViewById(R.id.tv_count)).getText().toString());
        shadowOf(main).clickMenuItem(R.id.action_text_note);
        Dialog dialog = ShadowDialog.getLatestDialog();
        SeekBar size = dialog.findViewById(R.id.sb_text_size);
        size.setProgress(30);
        // setProgress alone does not call onStopTrackingTouch, so the listener is called by hand
        // to apply and store the size.
        shadowOf(size).getOnSeekBarChangeListener().onStopTrackingTouch(size);
        dialog.dismiss();
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 30, main.getResources().getDisplayMetrics()),
                content.getTextSize(), 0.01f);
        // The default 15 is returned only when the key is absent, so 30 shows the size was stored.
        assertEquals(30, PreferencesHelper.getInt("note text size", 15));
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1));
        content.setText("milk, eggs and bread");
        click(main, R.id.fab_save);
        // The clock moved again before saving, so the edited Shopping note now sorts above Trip.
        await(() -> shown(main) instanceof NoteFragment && titles(main).equals(Arrays.asList("Shopping", "Trip")));

        // Search by a word of the content.
        shadowOf(main).clickMenuItem(R.id.action_search);
        ((EditText) main.findViewById(R.id.edt_search)).setText("lyon");
        // Lower-case "lyon" finds Trip only through its content "train to Lyon", so the search
        // matches content words regardless of case.
        await(() -> titles(main).equals(Arrays.asList("Trip")));
        click(main, R.id.im_back_search);
        await(() -> titles(main).size() == 2);

        // Delete: with nothing selected it says so; the selected note goes, the other stays.
        row(main, 0).performLongClick();
        // The long click only enters selection mode here; the toast checked below shows that it
        // selected no row.
        MainScreen.idle();
        confirmDelete(main);
        assertEquals(main.getString(R.string.must_select_one_item), ShadowToast.getTextOfLatestToast());
        // After the reorder, row 1 is Trip, so selecting and deleting it leaves only Shopping.
        row(main, 1).performClick();
        confirmDelete(main);
        await(() -> titles(main).equals(Arrays.asList("Shopping")));
    }

    private static void write(FragmentActivity main, String title, String content) throws Exception {
        click(main, R.id.fab_creat_note);
        assertTrue(shown(main) instanceof NoteDetailFragment);
        ((EditText) main.findViewById(R.id.edt_title)).setText(title);
        ((EditText) main.findViewById(R.id.edt_content)).setText(content);
        click(main, R.id.fab_save);
        await(() -> shown(main) instanceof NoteFragment);
    }

    private static void confirmDelete(FragmentActivity main) {
        MainScreen.idle();
        click(main, R.id.fab_confirm_delete);
        // Clicks OK on the confirmation dialog; the idle after it lets the delete and the list
        // update run.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok).performClick();
        MainScreen.idle();
    }

    private static android.view.View row(FragmentActivity main, int position) {
        RecyclerView rows = main.findViewById(R.id.rcv_note);
        // Throws NullPointerException when that position has no view holder yet, that is, when the
        // row is not laid out.
        return rows.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> titles(FragmentActivity main) {
        RecyclerView rows = main.findViewById(R.id.rcv_note);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            // Counts every adapter item and adds null for one without a view holder, so the list
            // size matches the adapter even before layout.
            out.add(holder == null ? null : ((TextView) holder.itemView.findViewById(R.id.tv_title)).getText().toString());
        }
        return out;
    }
}
