/*
 * Offers a choice between two share screens, shown as two image buttons. initView makes the status
 * bar transparent and, once layout has run, gives both buttons a height of 1.77 times the first
 * button's width. onViewClick, wired by the view binding, closes the screen or starts one of the
 * two share activities.
 */
package com.renletix.healthcheckup.module.report.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jaeger.library.StatusBarUtil;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;

public class ShareSelectActivity extends ClmActivity {

    ImageView mReduceBtn;
    ImageView mReportBtn;

    public static void start(Context context) {
        Intent intent = new Intent(context, ShareSelectActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        StatusBarUtil.setTransparent(this);

        // The width is known only after layout, so the sizing waits for the first global layout
        // callback and then removes itself so it runs once. For example, a width of 400 px gives
        // 708.0 and a height of 708, with any fraction dropped by the int cast. Both buttons must
        // sit in LinearLayouts, or the casts fail.
        mReduceBtn.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // mReduceBtn is cleared when the binding is undone, and in that case
                        // nothing is resized.
                        if(mReduceBtn != null) {
                            float h = mReduceBtn.getWidth() * 1.77f;
                            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mReduceBtn.getLayoutParams();
                            int height = (int) h;
                            params.height = height;
                            mReduceBtn.setLayoutParams(params);

                            LinearLayout.LayoutParams params_1 = (LinearLayout.LayoutParams ) mReportBtn.getLayoutParams();
                            params_1.height = height;
                            mReportBtn.setLayoutParams(params_1);

                            mReduceBtn.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }
                    }
                });
    }

    public void onViewClick(View view) {
        switch(view.getId()) {
            case R.id.btn_close:
                finish();
                break;

            case R.id.btn_reduce:
                // The reduce button leads to ShareReportActivity and the report button to
                // ShareNewReportActivity.
                ShareReportActivity.start(this);
                break;

            case R.id.btn_report:
                ShareNewReportActivity.start(this);
                break;

        }
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_share_select;
    }
}
