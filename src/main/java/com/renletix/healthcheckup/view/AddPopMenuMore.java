package com.renletix.healthcheckup.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.util.DensityUtil;

/**
 * Drop-down menu, 150dp wide, with radar and recommend entries. The context must be an Activity
 * for the dimming cast.
 */
public class AddPopMenuMore extends PopupWindow implements View.OnClickListener {

    private final Context context;

    private View radar_tv, recommend_tv;


    private MenuOnClickListener menuOnClickListener;

    public AddPopMenuMore(Context context) {
        super(context);
        this.context = context;
        initalize();
    }




    /**
     * Initialize the popup window
     */
    private void initalize() {

        LayoutInflater infater = LayoutInflater.from(this.context);
        View view = infater.inflate(R.layout.more_menu_add_view, null);

        recommend_tv = view.findViewById(R.id.recommend_tv);
        radar_tv = view.findViewById(R.id.radar_tv);

        recommend_tv.setOnClickListener(this);
        radar_tv.setOnClickListener(this);

        // Set the content view
        this.setContentView(view);
        this.initWindow();

    }

    private void initWindow() {
        // 设置弹窗宽度
        this.setWidth( DensityUtil.dip2px(context, 150));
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
        // The activity is dimmed to 0.8 each time showAtBottom shows the menu. Only dismissal sets
        // it back to 1.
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
        // Example: an anchor 400px wide and a menu of 150dp at density 2 (300px) give x = 100
        // / 2 = 50. The menu sits 5px below the anchor.
        backgroundAlpha((Activity) context, 0.8f);
        this.showAsDropDown(parent , (parent.getWidth()- this.getWidth())/2, 5);
    }



    // 然后定义接口
    public interface MenuOnClickListener {
         void onRadar();
         void onRecommend();
    }

    // 添加接口的方法
    public void setMenuOnClickListener(MenuOnClickListener onClickListener) {
        this.menuOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.radar_tv:
                // Both entries close the menu before calling the listener. With no listener set, a
                // tap only closes the menu.
                dismiss();
                if(null != menuOnClickListener){
                    menuOnClickListener.onRadar();
                }

                break;
            case R.id.recommend_tv:
                dismiss();
                if(null != menuOnClickListener){
                    menuOnClickListener.onRecommend();
                }
                break;

        }
    }
}
