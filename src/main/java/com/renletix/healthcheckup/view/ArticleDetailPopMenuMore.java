/*
 * Provides a 115dp drop-down menu with like, share and complaint entries, and forwards each tap to
 * a MenuOnClickListener. The constructor inflates article_detail_more_menu and configures the
 * window. showAtBottom dims the host activity to 0.8 and drops the menu centred under the anchor;
 * the dismiss listener restores full opacity. getLikeView and getComplaint_tv expose two of the
 * entries so callers can change them after construction.
 */
package com.renletix.healthcheckup.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.util.DensityUtil;

public class ArticleDetailPopMenuMore extends PopupWindow implements View.OnClickListener {

    /**
     * Must be an Activity, because backgroundAlpha casts it both when the menu is shown and when
     * it is dismissed.
     */
    private final Context context;

    private TextView share_tv, complaint_tv, like_tv;


    /**
     * Optional: each branch in onClick skips it when it is null, so the menu still dismisses
     * without one.
     */
    private MenuOnClickListener menuOnClickListener;

    public ArticleDetailPopMenuMore(Context context) {
        super(context);
        this.context = context;
        initalize();
    }




    /**
     * Initialize the popup window
     */
    private void initalize() {

        LayoutInflater infater = LayoutInflater.from(this.context);
        View view = infater.inflate(R.layout.article_detail_more_menu, null);

        like_tv = (TextView)view.findViewById(R.id.like_tv);
        share_tv = (TextView)view.findViewById(R.id.share_tv);
        complaint_tv = (TextView)view.findViewById(R.id.complaint_tv);


        like_tv.setOnClickListener(this);
        share_tv.setOnClickListener(this);
        complaint_tv.setOnClickListener(this);


        // Set the content view
        this.setContentView(view);
        this.initWindow();

    }

    private void initWindow() {
        // 设置弹窗宽度
        this.setWidth( DensityUtil.dip2px(context, 115));
        // Set the height
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置焦点
        this.setFocusable(true);
        // 点击空白处时，隐藏掉pop窗口
        this.setOutsideTouchable(true);
        // Update
        this.update();
        // Create a ColorDrawable object
        ColorDrawable back = new ColorDrawable(Color.TRANSPARENT);
        // Set the background drawable
        this.setBackgroundDrawable(back);
        // Dimming to 0.8 happens at show time in showAtBottom, not at construction. The dismiss
        // listener is the only place that undoes it.
        // 监听popWindow的隐藏动作
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;// 0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        context.getWindow().setAttributes(lp);
    }


    /**
     * Show the popup menu.
     */
    public void showAtBottom(View parent) {
        backgroundAlpha((Activity) context, 0.8f);
        // Example: an anchor 300px wide and a 115dp menu at density 2 (230px) give x = 70 / 2 =
        // 35. The menu sits 5px below the anchor.
        this.showAsDropDown(parent , (parent.getWidth()- this.getWidth())/2, 5);
    }



    // 然后定义接口
    public interface MenuOnClickListener {
         void onLike();
         void onShare();
         void onComplaint();
    }

    // 添加接口的方法
    public void setMenuOnClickListener(MenuOnClickListener onClickListener) {
        this.menuOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.like_tv:
                // Like and share dismiss first, so the opacity is restored before the listener
                // runs.
                dismiss();
                if(null != menuOnClickListener){
                    menuOnClickListener.onLike();
                }

                break;
            case R.id.share_tv:
                dismiss();
                if(null != menuOnClickListener){
                    menuOnClickListener.onShare();
                }
                break;
            case R.id.complaint_tv:
                // Complaint calls the listener before dismissing, so the callback runs while the
                // menu is still showing and the activity is still dimmed.
                if(null != menuOnClickListener){
                    menuOnClickListener.onComplaint();
                }
                dismiss();
                break;
        }
    }

    /**
     * Returns the view inflated in initalize, so callers can update the like entry while the menu
     * is in use.
     */
    public TextView getLikeView(){
    	return like_tv;
    }

    public TextView getComplaint_tv() {
        return complaint_tv;
    }
}
