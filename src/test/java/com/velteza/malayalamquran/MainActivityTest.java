/*
 * Drives MainActivity end to end: seeding on first start, the folder list, the switch to the file
 * list, the service intent for a tapped file, and the Toast raised by the service's broadcast.
 */
package com.velteza.malayalamquran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static String text(ListView list, int position, String column) {
        Cursor c = (Cursor) list.getItemAtPosition(position);
        return c.getString(c.getColumnIndexOrThrow(column));
    }

    @Test
    public void listsFoldersThenFilesAndQueuesTheTappedFile() {
        // A first activity seeds the table. The second then finds rows and must not seed again,
        // which the count of 114 confirms.
        Robolectric.buildActivity(MainActivity.class).create();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ListView list = activity.getListView();

        assertEquals(1, list.getCount());
        assertEquals("HOLY QURAN", text(list, 0, "FOLDER1"));
        assertEquals(114, DatabaseUtils.queryNumEntries(activity.dataAdapter.database_ob, "QURAN_TABLE2"));

        list.performItemClick(null, 0, list.getItemIdAtPosition(0));
        assertEquals(114, list.getCount());
        assertEquals("001-AL-FATTIHA", text(list, 0, "FILE_NAME"));

        // Position 1 is the second file in seed order.
        list.performItemClick(null, 1, list.getItemIdAtPosition(1));
        // The started service is only recorded, so it is run by hand next.
        Intent started = shadowOf(activity).getNextStartedService();
        assertEquals("https://archive.org/download/malayalam-meal/002_Al_Baqarah.mp3", started.getStringExtra(DownloadService.URL));
        assertEquals("002-AL-BAQARAH", started.getStringExtra(DownloadService.FILENAME));

        Robolectric.buildIntentService(DownloadService.class, started).handleIntent();
        // Idling the main looper delivers the DOWNLOAD broadcast to the receiver registered in
        // onResume, which shows the Toast.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download queued : 002-AL-BAQARAH", ShadowToast.getTextOfLatestToast());
    }
}
