package com.caltefen.fitpix.mediavault.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.caltefen.fitpix.mediavault.database.datasource.DataSource;
import com.caltefen.fitpix.mediavault.database.entity.BrowserModel;
import com.caltefen.fitpix.mediavault.database.entity.Note;
import com.caltefen.fitpix.mediavault.database.entity.Question;
import com.caltefen.fitpix.mediavault.database.entity.ResultCalculator;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

/** What the lock, reset, notes and browser jobs store, written and read back through the app's DataSource. */
@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {

    private final DataSource dataSource = Injection.providerNoteDataSource();

    @After
    public void close() {
        AppDataLocal.getInstance().close();
        AppDataLocal.setInstance(null);
    }

    @Test
    public void storesAndReadsBackWhatTheJobsKeep() throws Exception {
        // PIN (set, then changed: one row) and the recovery question.
        dataSource.insertResultCalculator(new ResultCalculator("1234")).subscribeOn(Schedulers.io()).blockingAwait();
        dataSource.insertResultCalculator(new ResultCalculator("5678")).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals("5678", dataSource.getResultCalculator().subscribeOn(Schedulers.io()).blockingGet().result);
        dataSource.insertQuestion(new Question(2, null, "Paris")).subscribeOn(Schedulers.io()).blockingAwait();
        Question question = dataSource.getQuestion().subscribeOn(Schedulers.io()).blockingGet();
        assertEquals(2, question.question);
        assertEquals("Paris", question.answer);

        // A note saved, then edited twice, stays one note with the last text.
        Note note = new Note("Shopping", "milk");
        dataSource.insertNote(note).subscribeOn(Schedulers.io()).blockingAwait();
        note.content = "milk, eggs";
        dataSource.insertNote(note).subscribeOn(Schedulers.io()).blockingAwait();
        note.title = "Groceries";
        note.dateUpdate = note.id + 5;
        dataSource.insertNote(note).subscribeOn(Schedulers.io()).blockingAwait();
        List<Note> notes = observe(dataSource.getListNote());
        assertEquals(1, notes.size());
        assertEquals("Groceries", notes.get(0).title);
        assertEquals("milk, eggs", notes.get(0).content);
        assertEquals(note.id + 5, notes.get(0).dateUpdate);
        dataSource.deleteNote(Arrays.asList(note.id)).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals(0, observe(dataSource.getListNote()).size());

        // Bookmarks: found by their exact URL; a deleted or unknown one is not.
        BrowserModel google = new BrowserModel("https://www.google.com/", "Google", null);
        BrowserModel site = new BrowserModel("https://example.org/", "Example", null);
        dataSource.insertBrowser(Arrays.asList(google, site)).subscribeOn(Schedulers.io()).blockingAwait();
        BrowserModel found = dataSource.getBrowserForUrl("https://example.org/").subscribeOn(Schedulers.io()).blockingGet();
        assertEquals("Example", found.title);
        assertEquals(site.color, found.color);
        assertEquals(google.icon, dataSource.getBrowserForUrl("https://www.google.com/").subscribeOn(Schedulers.io()).blockingGet().icon);
        assertNull(dataSource.getBrowserForUrl("https://example.org").subscribeOn(Schedulers.io()).blockingGet());
        dataSource.deleteBrowser(found).subscribeOn(Schedulers.io()).blockingAwait();
        assertNull(dataSource.getBrowserForUrl("https://example.org/").subscribeOn(Schedulers.io()).blockingGet());
        assertEquals(1, observe(dataSource.getListBrowser()).size());
    }

    /** The value Room's LiveData delivers to an observer on the main thread. */
    private static <T> T observe(LiveData<T> liveData) throws InterruptedException {
        Object[] value = new Object[1];
        liveData.observeForever(v -> value[0] = v);
        for (int i = 0; i < 500 && value[0] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        @SuppressWarnings("unchecked") T result = (T) value[0];
        return result;
    }
}
