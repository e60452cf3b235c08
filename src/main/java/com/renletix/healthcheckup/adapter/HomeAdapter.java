/*
 * Binds home cards, taking the title from a string resource id and the image from a drawable
 * resource id. The adapter also holds an item height that callers set and read through its
 * accessors.
 */
package com.renletix.healthcheckup.adapter;

import android.content.res.Resources;
import android.util.TypedValue;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.HomeItemBean;

import java.util.List;

public class HomeAdapter extends BaseQuickAdapter<HomeItemBean, BaseViewHolder> {

    private int itemViewHeight = 0;
    /**
     * The field is initialised after the super constructor runs. It converts 100 dp to pixels
     * using the system display metrics; for example, a density of 3.0 gives 300 px.
     */
    private int minHeight = dp2px(100);
    public HomeAdapter(List<HomeItemBean> data) {
        super(R.layout.item_home_card, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, HomeItemBean item) {

        helper.setText(R.id.home_tv, item.getTitleResId());
        helper.setImageResource(R.id.home_iv, item.getImgResId());
    }

    public int getItemViewHeight() {
        return itemViewHeight;
    }

    public void setItemViewHeight(int itemViewHeight) {
        this.itemViewHeight = itemViewHeight;
    }

    protected int dp2px(int value) {
        // Resources.getSystem() needs no Context but reflects the system display metrics, not the
        // app's configuration. The float result is truncated by the cast, so 262.5 becomes 262.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }
}
