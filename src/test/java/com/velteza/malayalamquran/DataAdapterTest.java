/*
 * Exercises DataAdapter against a real SQLite database under Robolectric: seeding, listing folders
 * and files, inserting one row and deleting rows. The row counts asserted below assume each test
 * starts with an empty QURAN_TABLE2.
 */
package com.velteza.malayalamquran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataAdapterTest {

    private final DataAdapter adapter = new DataAdapter(RuntimeEnvironment.getApplication());

    private long rowCount() {
        // Counts every stored row directly on the adapter's database, bypassing the query methods,
        // so it checks what was actually written or deleted.
        return DatabaseUtils.queryNumEntries(adapter.opnToRead().database_ob, "QURAN_TABLE2");
    }

    @Test
    public void seedingGivesOneFolderOf114Rows() {
        adapter.insertRowsProd();

        assertEquals(114, rowCount());
        Cursor folders = adapter.queryFolder1();
        assertEquals(1, folders.getCount());
        folders.moveToFirst();
        assertEquals("HOLY QURAN", folders.getString(folders.getColumnIndexOrThrow("FOLDER1")));
    }

    @Test
    public void queryFilesListsAFolderInSeedOrderAndEachNameOnce() {
        adapter.insertRowsProd();
        // Seeding twice must still yield 114 listed files, so the file list holds each name once.
        adapter.insertRowsProd();

        Cursor files = adapter.queryFiles("HOLY QURAN");
        assertEquals(114, files.getCount());
        files.moveToFirst();
        assertEquals("001-AL-FATTIHA", files.getString(files.getColumnIndexOrThrow("FILE_NAME")));
        assertEquals("https://archive.org/download/malayalam-meal/000_Al_Fattiha.mp3",
                files.getString(files.getColumnIndexOrThrow("FILE_URL")));
        files.moveToLast();
        assertEquals("114-AN-NASS", files.getString(files.getColumnIndexOrThrow("FILE_NAME")));
        // An unknown folder gives an empty cursor rather than an error.
        assertEquals(0, adapter.queryFiles("NO SUCH FOLDER").getCount());
    }

    @Test
    public void insertDetailsReturnsTheIdOfARowListedUnderItsFolder() {
        long id = adapter.opnToWrite().insertDetails("TALKS", "talk one", "https://example.org/talk one.mp3");
        adapter.Close();

        Cursor files = adapter.queryFiles("TALKS");
        assertEquals(1, files.getCount());
        files.moveToFirst();
        // The id that insertDetails returns is the row's _id, which is its rowid.
        assertEquals(id, files.getLong(files.getColumnIndexOrThrow("_id")));
        assertEquals("talk one", files.getString(files.getColumnIndexOrThrow("FILE_NAME")));
    }

    @Test
    public void deletingCountsOnlyRowsThatWereThere() {
        adapter.insertRowsProd();
        Cursor files = adapter.queryFiles("HOLY QURAN");
        files.moveToFirst();
        int id = files.getInt(files.getColumnIndexOrThrow("_id"));

        assertEquals(1, adapter.deletOneRecord(id));
        // Deleting an id that is already gone removes nothing and returns 0, leaving 114 - 1 = 113
        // rows.
        assertEquals(0, adapter.deletOneRecord(id));
        assertEquals(113, rowCount());
        assertTrue(adapter.deleteAllRows());
        // deleteAllRows reports true while rows were removed and false once the table is already
        // empty.
        assertFalse(adapter.deleteAllRows());
    }
}
