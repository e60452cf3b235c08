/*
 * Shows questionnaire results in sections. Header rows from item_result_head show the section
 * title, and content rows from item_result_content show a question and its answer. Content rows
 * draw their own white background, so a section's rows together look like one card with a divider
 * under every row but the last.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.QuestionResultData;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.util.DensityUtil;

import java.util.List;

/**
 * 问卷结果列表Adapter
 */

public class QuestionsResultAdapter extends BaseSectionQuickAdapter<QuestionResultData,BaseViewHolder> {

    public QuestionsResultAdapter(List<QuestionResultData> mList) {
        super(R.layout.item_result_content, R.layout.item_result_head, mList);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, QuestionResultData item) {
        helper.setText(R.id.head_tv,item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, QuestionResultData item) {
        helper.setText(R.id.title_tv,item.t.getQuestion());
        helper.setText(R.id.value_tv,item.t.getAnswer());

        LinearLayout root= (LinearLayout) helper.getView(R.id.root);
        View lineView=helper.getView(R.id.line);
        // Shown by default and hidden again only for the last row, since a recycled view may carry
        // either state.
        lineView.setVisibility(View.VISIBLE);
        // Five dp converted to pixels for the screen's density, used for every rounded corner.
        int radius = DensityUtil.dip2px(HTApp.getContext(), 5.0F);
        // Radii run in pairs for top-left, top-right, bottom-right and bottom-left. So the first
        // row rounds its top and the last row its bottom. A row with both flags rounds all four.
        float[] bgShape = new float[]{0,0,0,0,0,0,0,0};
        if (item.t.isFirst()) {
            bgShape = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        }
        // The last row drops its divider because the card ends there.
        if (item.t.isLast()) {
            lineView.setVisibility(View.GONE);
            bgShape = new float[]{bgShape[0], bgShape[1], bgShape[2], bgShape[3], radius, radius, radius, radius};
        }
        // A new drawable on every bind, so no row keeps corner radii left by another row.
        root.setBackground(getBackGround("#ffffff", bgShape));
    }

    /**
     * Fill and stroke both come from the one color and the stroke width is 0, so only the filled
     * shape with the eight given corner radii shows.
     */
    private GradientDrawable getBackGround(String color, float[] radius) {
        int strokeColor = Color.parseColor(color);
        int fillColor = Color.parseColor(color);
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(fillColor);
        gd.setCornerRadii(radius);
        gd.setStroke(0, strokeColor);
        return gd;
    }
}
