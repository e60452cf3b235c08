/*
 * Logs in as a tutor and opens the promotion-items list. It checks the name and price shown in
 * rows picked by the row helper, then taps a row's share button. It expects exactly one new
 * request on the stub server's share-item path and a share chooser dialog showing afterwards.
 */
package com.renletix.healthcheckup.tutor.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.tutor.student.Students;
import com.renletix.healthcheckup.view.ChooseShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 5: the tutor's promotion items and the share link of one. */
public class TutorExtensionTest extends Students {

    @Test
    public void theItemsAreListedAndOneGetsItsShareLink() {
        login(true);
        Activity extension = start(TExtensionActivity.class);
        RecyclerView items = extension.findViewById(R.id.recyclerView);
        assertEquals("家用智能体脂秤", text(row(items, 3, 0), R.id.content_tv));
        assertEquals("¥39.90", text(row(items, 3, 1), R.id.price_tv));

        // The earlier count of hits on this path lets the wait below look for one new request, not
        // just any request.
        int shared = server.served("/share/item");
        click(row(items, 3, 2).findViewById(R.id.share_btn));
        waitFor(() -> server.served("/share/item") == shared + 1);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose instanceof ChooseShareDialog && choose.isShowing());
    }
}
