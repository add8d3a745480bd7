/*
 * Runs DownloadService once on a URL containing a space, then checks both the request it hands to
 * DownloadManager and the broadcast it sends back.
 */
package com.velteza.malayalamquran;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadServiceTest {

    @Test
    public void queuesTheEncodedUrlAndBroadcastsDownload() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, DownloadService.class)
                .putExtra(DownloadService.URL, "https://archive.org/download/malayalam-meal/a b.mp3")
                .putExtra(DownloadService.FILENAME, "HOLY QURAN");

        // handleIntent runs the service's work synchronously on the test thread, so its effects
        // can be asserted right after.
        Robolectric.buildIntentService(DownloadService.class, intent).handleIntent();

        // Robolectric's shadow DownloadManager records enqueued requests instead of downloading
        // them.
        ShadowDownloadManager manager = shadowOf((DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(1, manager.getRequestCount());
        ShadowDownloadManager.ShadowRequest request = shadowOf(manager.getRequest(0));
        // The space in the URL must arrive encoded as %20.
        assertEquals(Uri.parse("https://archive.org/download/malayalam-meal/a%20b.mp3"), request.getUri());
        assertEquals("Malayalam Quran : HOLY QURAN", request.getTitle());
        // The saved file is named after the given file name with spaces replaced by underscores,
        // so HOLY QURAN gives HOLY_QURAN.mp3.
        assertEquals("HOLY_QURAN.mp3", request.getDestination().getLastPathSegment());
        assertEquals("audio/MP3", request.getMimeType());

        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(1, sent.size());
        assertEquals("DOWNLOAD", sent.get(0).getAction());
        // FILEPATH carries the given file name, which MainActivity's receiver puts in its Toast.
        assertEquals("HOLY QURAN", sent.get(0).getStringExtra(DownloadService.FILEPATH));
        assertEquals(Activity.RESULT_OK, sent.get(0).getIntExtra(DownloadService.RESULT, Activity.RESULT_CANCELED));
    }
}
