/*
 * Drives the mall tab on a logged-in user: the bottom-bar item opens the fragment tagged
 * "mall_fragment", and its list is read row by row. A tap on a listed good is answered by a toast.
 * The shop entry is checked by the URL it hands to the web page screen.
 */
package com.renletix.healthcheckup.module.mall;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.main.MainActivity;
import com.renletix.healthcheckup.module.me.Screens;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

import org.junit.Test;

/** The mall tab: the goods on sale, and the shop page. */
public class MallTest extends Screens {

    @Test
    public void goodsOnSaleAndTheShopPage() {
        MainActivity main = login(false);
        main.findViewById(R.id.item_4).performClick();
        waitFor(() -> main.getSupportFragmentManager().findFragmentByTag("mall_fragment") != null);
        View mall = main.getSupportFragmentManager().findFragmentByTag("mall_fragment").getView();
        // Waits until the adapter holds at least the three items and position 0 has a laid-out
        // holder, so the text checks below never read an empty list.
        View first = row(mall, R.id.recyclerView, 3, 0);
        // Two goods on sale and the end-of-list footer; the good off sale is not listed.
        assertEquals(3, ((RecyclerView) mall.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals("低脂燕麦片 1kg", text(first, R.id.commodity_intro_tv));
        assertEquals("￥29.90", text(first, R.id.commodity_discount_tv));
        assertEquals("￥45.00", text(first, R.id.commodity_original_tv));
        assertEquals("软尺（腰臀围测量）", text(row(mall, R.id.recyclerView, 3, 1), R.id.commodity_intro_tv));
        first.performClick();
        waitForToast("商品已下架～");

        // Drains earlier starts so the check below sees the shop page and nothing the tab opened
        // before.
        clearStarted(main);
        main.loadShopAppInfo();
        WebViewActivity shop = next(main, WebViewActivity.class);
        assertEquals(server.address + "/view/shop", shop.getIntent().getStringExtra("url"));
    }
}
