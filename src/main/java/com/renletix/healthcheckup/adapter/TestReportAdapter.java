/*
 * Shows report images in a grid and forces every cell to one height, which is computed once from
 * the screen width.
 */
package com.renletix.healthcheckup.adapter;

import android.support.v7.widget.GridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TestReportBean;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.util.DensityUtil;

import java.util.List;

public class TestReportAdapter extends BaseQuickAdapter<TestReportBean, BaseViewHolder> {
    /**
     * Screen width less 20dp, times 0.38, halved. On a 1080px screen at density 3 that is
     * (1080-60)*0.38/2 = 193px.
     */
    int itemHeight;

    public TestReportAdapter(List<TestReportBean> data) {
        super(R.layout.item_test_report, data);
        itemHeight = (int) ((ScreenUtils.getScreenWidth() - DensityUtil.dip2px(HTApp.getContext(), 20)) * 0.38f / 2f);

    }


    @Override
    protected void convert(BaseViewHolder helper, TestReportBean item) {
        helper.setImageResource(R.id.test_img_iv, item.getResId());
        // The cast works only when the RecyclerView uses a GridLayoutManager; any other layout
        // manager makes it throw.
        GridLayoutManager.LayoutParams layoutParams = (GridLayoutManager.LayoutParams) helper.itemView.getLayoutParams();
        layoutParams.height = itemHeight;
        helper.itemView.setLayoutParams(layoutParams);
    }


}
