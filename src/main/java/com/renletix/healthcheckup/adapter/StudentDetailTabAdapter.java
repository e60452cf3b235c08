/*
 * Binds each StudentDetailTabBean to a t_item_student_detail_tab cell that shows the tab name with
 * the bean's icon above it, and sets every cell to a quarter of the screen width.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.blankj.utilcode.util.ScreenUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.StudentDetailTabBean;

import java.util.List;

public class StudentDetailTabAdapter extends BaseQuickAdapter<StudentDetailTabBean,BaseViewHolder>{
    public StudentDetailTabAdapter(List<StudentDetailTabBean> data) {
        super(R.layout.t_item_student_detail_tab,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentDetailTabBean item) {
        // four tabs share the screen width
        RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) helper.itemView.getLayoutParams();
        // The width is set in code on each bind, so the cells split the screen evenly; for
        // example, a 1080 px wide screen gives 270 px cells. The cast expects the item view's
        // layout params to be RecyclerView.LayoutParams.
        layoutParams.width= (int) (ScreenUtils.getScreenWidth()/4f);
        helper.itemView.setLayoutParams(layoutParams);
        helper.setText(R.id.tab_name, item.getTabName());
        TextView tabNameTv=helper.getView(R.id.tab_name);
        Drawable drawable =helper.itemView.getContext().getResources().getDrawable(item.getResId());
        // Bounds must be set before setCompoundDrawables, which draws with them; the icon goes in
        // the top slot, above the text.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
        tabNameTv.setCompoundDrawables(null,drawable,null,null);
    }
}
