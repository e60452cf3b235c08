/*
 * Builds a popup as wide as the screen from the above_error_dialog layout, and dims the host
 * activity while the popup exists. The constructor inflates the views and runs initWindow.
 * initWindow sets the size, focus, outside-touch dismissal and a transparent background, and dims
 * the activity to 0.5 at once. It also swaps an icon into the third step's text and registers a
 * dismiss listener that restores full opacity. Callers show the popup with showAtBottom; pressing
 * btn_ok dismisses it and then calls the listener's ok.
 */
package com.renletix.healthcheckup.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.util.DensityUtil;

public class AboveErrorPopupWindow extends PopupWindow implements View.OnClickListener {

    private final Context context;
    private TextView three_setp;
    private Button btn_ok;


    /**
     * Optional: onClick checks it for null, so the popup still dismisses when no listener is set.
     */
    private PupOnClickListener menuOnClickListener;

    public AboveErrorPopupWindow(Context context) {
        super(context);
        this.context = context;
        initalize();
    }




    /**
     * Initialize the popup window
     */
    private void initalize() {

        LayoutInflater infater = LayoutInflater.from(this.context);
        View view = infater.inflate(R.layout.above_error_dialog, null);

        three_setp = (TextView)view.findViewById(R.id.three_setp);
        btn_ok = (Button)view.findViewById(R.id.btn_ok);

        three_setp.setOnClickListener(this);
        btn_ok.setOnClickListener(this);


        // Set the content view
        this.setContentView(view);
        this.initWindow();

    }

    private void initWindow() {
        // 设置弹窗宽度
        this.setWidth( DensityUtil.getScreenWidth(context));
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
        // The dim is applied here, when the popup is constructed, rather than when it is shown.
        // The cast requires the constructor's context to be an Activity.
        backgroundAlpha((Activity) context, 0.5f);
        // 监听popWindow的隐藏动作
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha((Activity) context, 1f);
            }
        });

        Drawable nav_up=context.getResources().getDrawable(R.mipmap.icon_right_balance);
        nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
        // The text before the placeholder is 24 characters long, so the 7-character "[smile]"
        // occupies indices 24 to 30, and the span below uses 24 to 31. Changing the prefix text
        // means recomputing both indices.
        SpannableString spannableString = new SpannableString("3、查看上方的秤，确认是否选择正确，点击进行更改" + "[smile]"+"进行更改");
        // Replace the "[smile]" placeholder with the icon
        spannableString.setSpan(new ImageSpan(nav_up, ImageSpan.ALIGN_BASELINE),24,31, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        three_setp.setText(spannableString);


    }

    public void backgroundAlpha(Activity context, float bgAlpha) {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;// 0.0-1.0
        context.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        // The attributes object is written back because the window only applies a changed alpha
        // when setAttributes is called.
        context.getWindow().setAttributes(lp);
    }


    /**
     * Show the popup menu.
     */
    public void showAtBottom(View parent) {
        // Offset is 5px below the anchor. The x offset is half the width difference, which is
        // negative for an anchor narrower than the popup.
        this.showAsDropDown(parent , (parent.getWidth()- this.getWidth())/2, 5);
    }



    // 然后定义接口
    public interface PupOnClickListener {
         void ok();

    }

    // 添加接口的方法
    public void setMenuOnClickListener(PupOnClickListener onClickListener) {
        this.menuOnClickListener = onClickListener;
    }

    @Override
    public void onClick(View v) {
        // Only btn_ok is handled here, so a click on three_setp falls through the switch and
        // leaves the popup open.
        switch (v.getId()) {
            case R.id.btn_ok:
                // Dismissing first runs the dismiss listener, which restores the activity's
                // opacity before ok() is called.
                dismiss();
                if(null != menuOnClickListener){
                    menuOnClickListener.ok();
                }

                break;

        }
    }
}
