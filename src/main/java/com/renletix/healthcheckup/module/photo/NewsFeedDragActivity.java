/*
 * Opens the viewer from a serializable list of album entries instead of JSON URLs. createPages is
 * overridden so that each entry becomes a NewsFeedPhotoView page. start packs the list and the
 * start index into the intent. DragPhotoActivity then clamps the index, builds the pager and sets
 * the counter.
 */
package com.renletix.healthcheckup.module.photo;

import android.content.Context;
import android.content.Intent;

import com.renletix.healthcheckup.module.dynamic.bean.NewsFeedAlbumVOS;
import com.renletix.healthcheckup.module.photo.view.NewsFeedPhotoView;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture viewer for a user's album, one NewsFeedPhotoView page per album entry.
 */
public class NewsFeedDragActivity extends DragPhotoActivity {
    public static final String KEY_ALBUM_LIST = "KEY_ALBUM_LIST";

    public static void start(Context context, ArrayList<NewsFeedAlbumVOS> list, int position) {
        Intent intent = new Intent(context, NewsFeedDragActivity.class);
        // The list travels as a Serializable extra and is read back under the same key in
        // createPages.
        intent.putExtra(KEY_ALBUM_LIST, list);
        intent.putExtra(KEY_CURRENT_ID, position);
        context.startActivity(intent);
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void createPages() {
        // A missing extra gives null and leaves the viewer with no pages.
        List<NewsFeedAlbumVOS> list = (List<NewsFeedAlbumVOS>) getIntent().getSerializableExtra(KEY_ALBUM_LIST);
        if (list == null) return;
        for (NewsFeedAlbumVOS album : list) {
            NewsFeedPhotoView page = new NewsFeedPhotoView(this);
            page.setData(album);
            // The pager holds the page's view, not the NewsFeedPhotoView object itself.
            mPages.add(page.getView());
        }
    }
}
