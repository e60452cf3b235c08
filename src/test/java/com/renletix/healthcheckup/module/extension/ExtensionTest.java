/*
 * Checks the promotion list as a member. The first of three rows shows the item name, price and
 * original price from the server. Its share button fetches a link naming item 501 and the sharer,
 * then shows ChooseShareDialog. Next, an item id the server lacks yields a toast and no link.
 * mShareUrl is reset to null first, so its staying null proves that no new link arrived.
 */
package com.renletix.healthcheckup.module.extension;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.ExtensionBean;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.me.Screens;
import com.renletix.healthcheckup.view.ChooseShareDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Promoting goods: the items from the server and the share link of one. */
public class ExtensionTest extends Screens {

    @Test
    public void itemsAndTheShareLinkOfOne() {
        login(true);
        ExtensionActivity activity = start(ExtensionActivity.class);
        ExtensionFragment fragment = (ExtensionFragment) activity.getSupportFragmentManager().findFragmentByTag("login_fragment");
        View first = row(fragment.getView(), R.id.recyclerView, 3, 0);
        assertEquals("家用智能体脂秤", text(first, R.id.content_tv));
        assertEquals("¥199.00", text(first, R.id.price_tv));
        assertEquals("¥299.00", text(first, R.id.origin_tv));

        first.findViewById(R.id.share_btn).performClick();
        waitFor(() -> fragment.mShareUrl != null);
        assertEquals(server.address + "/view/item/501?sharer=" + HTApp.mUserInfo.getId(), fragment.mShareUrl);
        Dialog choose = ShadowDialog.getLatestDialog();
        assertTrue(choose instanceof ChooseShareDialog && choose.isShowing());
        choose.dismiss();

        // An item the server no longer has is refused.
        fragment.mShareUrl = null;
        ((ExtensionBean) fragment.mAdapter.getItem(1)).setItemId(999);
        row(fragment.getView(), R.id.recyclerView, 3, 1).findViewById(R.id.share_btn).performClick();
        waitForToast("商品不存在");
        assertNull(fragment.mShareUrl);
    }
}
