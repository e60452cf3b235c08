/*
 * Small focusable popup menu with remark and share entries, shown under an anchor view.
 * showAtBottom lowers the host activity window's alpha before showing, and the dismiss listener
 * sets it back to 1. A click on either entry dismisses the menu first and then calls the matching
 * MenuOnClickListener method.
 */
package com.renletix.healthcheckup.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.util.DensityUtil;

/**
 * 更多菜单
 */
public class PopMenuMore extends PopupWindow implements
        View.OnClickListener {

    /**
     * Cast to Activity in showAtBottom and in the dismiss listener, so it must be an Activity.
     */
    private Context context;

    private View remark_tv, share_tv;

    /**
     * Each showAtBottom dims the activity to alpha 0.8. It is restored only on dismiss.
     */
    public PopMenuMore(Context context) {
        super(context);
        this.context = context;
        initalize();
    }

    private void initalize() {
        View rootView = LayoutInflater.from(context).inflate(
                R.layout.t_more_menu_view, null);
        remark_tv = rootView.findViewById(R.id.remark_tv);
        share_tv = rootView.findViewById(R.id.share_tv);

        remark_tv.setOnClickListener(this);
        share_tv.setOnClickListener(this);

        this.setContentView(rootView);
        initWindow();
    }

    private void initWindow() {
        // Fixed width of 150 dp converted to px; the height follows the content.
        this.setWidth(DensityUtil.dip2px(context, 150));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
        // Focusable and outside-touchable together let a touch outside the menu dismiss it.
        this.setOutsideTouchable(true);
        this.update();
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // Every dismiss path, whether a menu item or an outside touch, goes through this listener.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });
    }

    /**
     * Writes the alpha onto the activity window's attributes and adds FLAG_DIM_BEHIND on each
     * call; nothing here clears that flag.
     */
    public void backgroundAlpha(Activity activity, float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(lp);
    }

    public void showAtBottom(View view) {
        backgroundAlpha((Activity) context, 0.8f);
        // Centers the popup horizontally under the anchor, 5 px below it. Example: a 100 px anchor
        // with a 450 px popup gives x offset (100 - 450) / 2 = -175.
        this.showAsDropDown(view, (view.getWidth() - getWidth()) / 2, 5);
    }

    private MenuOnClickListener menuOnClickListener;

    public void setMenuOnClickListener(MenuOnClickListener listener) {
        this.menuOnClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // Views with any other id fall to default and are ignored.
        switch (v.getId()) {
            case R.id.remark_tv:
                dismiss();
                if (menuOnClickListener != null) {
                    menuOnClickListener.onEditRemark();
                }
                break;
            case R.id.share_tv:
                dismiss();
                if (menuOnClickListener != null) {
                    menuOnClickListener.onShare();
                }
                break;
            default:
                break;
        }

    }

    /**
     * Implemented by callers; onEditRemark comes from remark_tv and onShare from share_tv.
     */
    public interface MenuOnClickListener {
        /**
         * 修改备注
         */
        void onEditRemark();

        /**
         * 分享
         */
        void onShare();
    }
}
