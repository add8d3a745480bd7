/*
 * Queues an audio download with the system DownloadManager for each intent it receives, then
 * broadcasts that the request was queued. As an IntentService, it handles intents one at a time on
 * a worker thread. onHandleIntent reads the URL and name extras, encodes the URL through
 * encodeUrl, and saves the file as an mp3 in the public Downloads folder. publishResults then
 * sends the "DOWNLOAD" broadcast. That broadcast reports that the request was queued, not that the
 * file has finished downloading.
 */
package com.velteza.malayalamquran;

import android.app.Activity;
import android.app.DownloadManager;
import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.net.MalformedURLException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

public class DownloadService extends IntentService {

    /**
     * Starts as RESULT_CANCELED and is set to RESULT_OK just before the only publishResults call,
     * so every broadcast this service sends carries RESULT_OK.
     */
    private int result = Activity.RESULT_CANCELED;
    /**
     * Extra keys: the service reads URL and FILENAME from the incoming intent and writes FILEPATH
     * and RESULT into the broadcast.
     */
    public static final String URL = "urlpath";
    public static final String FILENAME = "filename";
    public static final String FILEPATH = "filepath";
    public static final String RESULT = "result";

    public DownloadService() {
        super("DownloadService");
    }

    private String encodeUrl(String url) {
        String encodedURL = url;
        try {

            URL parsedUrl = new URL(url);

            URI uri = new URI(parsedUrl.getProtocol(), parsedUrl.getUserInfo(), parsedUrl.getHost(), parsedUrl.getPort(), parsedUrl.getPath(), parsedUrl.getQuery(), parsedUrl.getRef());

            encodedURL = uri.toURL().toString();


        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
        return encodedURL;
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        String urlPath = intent.getStringExtra(URL);
        String fileName = intent.getStringExtra(FILENAME);
        // Spaces become underscores in the saved file name, e.g. "Al Fattiha" is stored as
        // "Al_Fattiha.mp3", while the notification title keeps the original name.
        String mp3_fileName = fileName.replace(" ", "_") + ".mp3";

        DownloadManager.Request request=new DownloadManager.Request(Uri.parse(encodeUrl(urlPath)));
        request.setDescription("Downloading");
        request.setTitle(getResources().getString(R.string.title) +" : "+fileName);

        // allowScanningByMediaScanner and setNotificationVisibility only exist from Honeycomb on,
        // so older releases skip them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        }
        // An IllegalArgumentException thrown anywhere in this block skips both the enqueue result
        // and the broadcast, and a toast is shown instead.
        try{
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, mp3_fileName);

            // Network Type
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI |
                    DownloadManager.Request.NETWORK_MOBILE);

            request.setAllowedOverRoaming(false);
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            request.setMimeType("audio/MP3");


            manager.enqueue(request);

         /*
        * Broadcast the result
        */

            result = Activity.RESULT_OK;
            // Sends the display name, not the saved file path, under FILEPATH.
            publishResults(fileName, result);
        }catch (IllegalArgumentException  e){
            // Shown from the main thread: this worker thread's looper quits as soon as the service stops.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(getApplicationContext(), "Please enable DownloadManager! Settings->Applications->All->DownloadManager", Toast.LENGTH_LONG).show();
                }
            });

        }

    }

    /**
     * Sends an implicit broadcast with the action "DOWNLOAD", which any receiver registered for
     * that action receives.
     */
    private void publishResults(String outputPath, int result) {
        Intent intent = new Intent();
        intent.setAction("DOWNLOAD");
        intent.putExtra(FILEPATH, outputPath);
        intent.putExtra(RESULT, result);
        sendBroadcast(intent);

    }


}
