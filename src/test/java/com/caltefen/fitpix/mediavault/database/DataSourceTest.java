/*
 * Stores one bookmark through the DataSource from Injection and reads it back by address, running
 * each Rx call on the io scheduler and blocking for its result; after the test the shared database
 * is closed so the next test opens a new one.
 */
package com.caltefen.fitpix.mediavault.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.caltefen.fitpix.mediavault.database.datasource.DataSource;
import com.caltefen.fitpix.mediavault.database.entity.BrowserModel;
import com.caltefen.fitpix.mediavault.ui.MainScreen;

import io.reactivex.rxjava3.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/** The browser's bookmark lookup, through the app's DataSource: only the exact address finds a bookmark. */
@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {

    private final DataSource dataSource = Injection.providerNoteDataSource();

    @After
    public void close() {
        MainScreen.closeDatabase();
    }

    @Test
    public void aBookmarkIsFoundByItsExactAddressOnly() {
        BrowserModel site = new BrowserModel("https://example.org/", "Example", null);
        // blockingAwait holds the test until the insert has finished, so the lookups below see the
        // row.
        dataSource.insertBrowser(Arrays.asList(site)).subscribeOn(Schedulers.io()).blockingAwait();
        assertEquals("Example", dataSource.getBrowserForUrl("https://example.org/").subscribeOn(Schedulers.io()).blockingGet().title);
        // The stored address ends in a slash; without it the lookup finds no row and yields null.
        assertNull(dataSource.getBrowserForUrl("https://example.org").subscribeOn(Schedulers.io()).blockingGet());
    }
}
