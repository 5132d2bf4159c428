/*
 * Browses external storage as a list, starting at its root. showFolder resets folder and entries
 * together and gives the adapter a fresh list, so positions in the list always match entries. A
 * tapped folder is listed in place, and a tapped file returns its path and closes. Back climbs one
 * folder until the root, where it closes with no result.
 */
package mibeto.MeetingRoomSchedule;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import mibeto.MeetingRoomSchedule.OD.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

import unnamed.FontAdapter;

/**
 * File browser that the Browse button of the local calendar file screen opens (request 1). It lists
 * the folders and files of a folder with the file or folder icon (FontAdapter, mode 0), opens a
 * folder when tapped, goes up with Back, and hands a tapped file back to Conn_frag_local as the
 * result extra "file_path".
 */
public class Conn_frag_local_file_browser extends ListActivity {

    /** The folder shown, and its entries in the order of the list: folders first, then by name. */
    public File folder;
    /**
     * The same list instance is cleared and refilled for each folder; the adapter is also handed
     * it as its source.
     */
    public final ArrayList<File> entries = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Browsing always begins at the storage root, which onBackPressed also uses as the top.
        showFolder(Environment.getExternalStorageDirectory());
    }

    public final void showFolder(File dir) {
        // The folder is set before listing, so onBackPressed always knows which folder is shown.
        folder = dir;
        setTitle(dir.getPath());
        entries.clear();
        File[] files = dir.listFiles();
        // listFiles gives null for a folder that cannot be read, and the list is then shown empty.
        if (files != null) {
            // Folders come before files, since false sorts before true, and names are then
            // compared case-insensitively: "b/", "C/", "a.txt" for two folders and a file.
            Arrays.sort(files, Comparator.comparing((File f) -> !f.isDirectory()).thenComparing(File::getName, String.CASE_INSENSITIVE_ORDER));
            entries.addAll(Arrays.asList(files));
        }
        // A new adapter is made for each folder, with the row layout and name view, in mode 0 as
        // the class note says.
        FontAdapter adapter = new FontAdapter(this, R.layout.activity_conn_frag_local_file_browser, R.id.name, entries);
        // The adapter's source is the same list as entries, not a copy.
        adapter.source = entries;
        setListAdapter(adapter);
    }

    @Override
    protected void onListItemClick(ListView list, View row, int position, long id) {
        // The position maps straight into entries, because the adapter shows that list in its
        // order.
        File chosen = entries.get(position);
        if (chosen.isDirectory()) {
            showFolder(chosen);
            return;
        }
        // The result for the caller's request: RESULT_OK with the file's path under "file_path".
        setResult(RESULT_OK, new Intent().putExtra("file_path", chosen.getPath()));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Up to the storage folder where browsing starts; Back there closes the browser, no file chosen.
        if (folder.equals(Environment.getExternalStorageDirectory())) {
            super.onBackPressed();
        } else {
            // Climbs one folder; the storage-root check above ends the climb before the parent
            // could run out.
            showFolder(folder.getParentFile());
        }
    }
}
