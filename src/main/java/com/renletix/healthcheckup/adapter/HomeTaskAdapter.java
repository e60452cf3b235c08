/*
 * Binds the home task list. The button label is chosen by task id. The first row shows its icon
 * and hides its divider. A finished task overrides the label with a completed text and a grey
 * style. The button is registered as a child click target so the host handles taps on it.
 */
package com.renletix.healthcheckup.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TaskBean;

import java.util.List;

public class HomeTaskAdapter extends BaseQuickAdapter<TaskBean, BaseViewHolder> {

    public HomeTaskAdapter(List<TaskBean> data) {
        super(R.layout.item_home_task_v6, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, TaskBean item) {
        TextView btnTv = helper.getView(R.id.btn_record);
        // This default is set before the switch, so ids outside 1–8 and recycled holders still get
        // a label.
        btnTv.setText("去记录");
        // Ids 2 and 3 share a label, and so do 5, 8 and the default. Any label set here is
        // overwritten later if the task is done.
        switch (item.getTaskId()) {
            case 1:
                btnTv.setText("去关注");
                break;
            case 2:
                btnTv.setText("去完善");
                break;
            case 3:
                btnTv.setText("去完善");
                break;
            case 4:
                btnTv.setText("去上秤");
                break;
            case 5:
                btnTv.setText("去记录");
                break;
            case 6:
                btnTv.setText("去上传");
                break;
            case 7:
                btnTv.setText("去提交");
                break;
            case 8:
                btnTv.setText("去记录");
                break;
            default:
                break;
        }

        View lineView = helper.getView(R.id.split_line);
        lineView.setVisibility(View.VISIBLE);
        ImageView ipIv = helper.getView(R.id.icon_iv);
        ipIv.setVisibility(View.INVISIBLE);
        // Only adapter position 0 shows the icon and drops the divider. INVISIBLE keeps the view's
        // space, unlike GONE, so row layouts stay aligned.
        if(helper.getAdapterPosition()== 0){
            ipIv.setVisibility(View.VISIBLE);
            lineView.setVisibility(View.INVISIBLE);
        }

        helper.setText(R.id.title_tv, item.getName());
        // This check runs after the switch so the completed text wins over the per-id label.
        // Background and text colour are set in both branches because holders are recycled.
        if (item.isDone()) {
            btnTv.setBackgroundResource(R.drawable.shape_task_finish);
            btnTv.setText("已完成");
            btnTv.setTextColor(Color.parseColor("#d0d0d0"));
        } else {
            btnTv.setBackgroundResource(R.drawable.shape_task_todo);
            btnTv.setTextColor(helper.itemView.getContext().getResources().getColor(R.color.color_3D9FF9));
        }
        helper.addOnClickListener(R.id.btn_record);
    }
}
