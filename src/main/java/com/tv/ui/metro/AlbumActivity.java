/*
 * Reads a serialized DisplayItem and the "rid" query parameter from the launching Intent, then
 * shows the URI, album id and activity in a long toast.
 */
package com.tv.ui.metro;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.tv.ui.metro.model.DisplayItem;

public class AlbumActivity extends FragmentActivity {

    protected DisplayItem item;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        item = (DisplayItem) intent.getSerializableExtra("item");
        // Expects the Intent to carry a data URI; getQueryParameter returns null when rid is
        // absent.
        String albumid = intent.getData().getQueryParameter("rid");
        Toast.makeText(this, intent.getData().toString() + " albumid="+albumid + " this="+this, Toast.LENGTH_LONG).show();
    }

}
