package com.renletix.healthcheckup.module.photo;

import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import java.util.List;

/**
 * The picture viewer for a feed post's images, opened at the tapped one.
 */
public class NewsFeedDragPhotoActivity extends DragPhotoActivity {

    public static void start(Context context, List<String> urls, int position) {
        Intent intent = new Intent(context, NewsFeedDragPhotoActivity.class);
        intent.putExtra(KEY_JSON, new Gson().toJson(urls));
        intent.putExtra(KEY_CURRENT_ID, position);
        context.startActivity(intent);
    }
}
