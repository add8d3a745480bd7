package com.velteza.malayalamquran;

import android.app.Activity;
import android.app.ListActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.SimpleCursorAdapter;
import android.widget.Toast;

/**
 * Lists the folders of the catalogue, then the files of the tapped folder; tapping a file hands it
 * to DownloadService, and its DOWNLOAD broadcast is shown in a Toast.
 */
public class MainActivity extends ListActivity {

    DataAdapter dataAdapter;
    // null while the folders are listed
    String folder;

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getIntExtra(DownloadService.RESULT, Activity.RESULT_CANCELED) == Activity.RESULT_OK) {
                Toast.makeText(context, getString(R.string.queued) + " : " + intent.getStringExtra(DownloadService.FILEPATH), Toast.LENGTH_LONG).show();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataAdapter = new DataAdapter(this);
        Cursor folders = dataAdapter.queryFolder1();
        // Seed only once, so a second start adds no rows.
        if (folders.getCount() == 0) {
            dataAdapter.insertRowsProd();
            folders = dataAdapter.queryFolder1();
        }
        show(folders, "FOLDER1");
    }

    private void show(Cursor c, String column) {
        setListAdapter(new SimpleCursorAdapter(this, android.R.layout.simple_list_item_1, c,
                new String[]{column}, new int[]{android.R.id.text1}));
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Cursor c = (Cursor) l.getItemAtPosition(position);
        if (folder == null) {
            folder = c.getString(c.getColumnIndexOrThrow("FOLDER1"));
            show(dataAdapter.queryFiles(folder), "FILE_NAME");
        } else {
            Intent intent = new Intent(this, DownloadService.class);
            intent.putExtra(DownloadService.URL, c.getString(c.getColumnIndexOrThrow("FILE_URL")));
            intent.putExtra(DownloadService.FILENAME, c.getString(c.getColumnIndexOrThrow("FILE_NAME")));
            startService(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter filter = new IntentFilter("DOWNLOAD");
        // From Android 13 on, a receiver registered at run time must say whether other apps may reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(receiver);
    }
}
