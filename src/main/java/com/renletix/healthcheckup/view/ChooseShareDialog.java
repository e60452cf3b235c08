/*
 * Shows a title-less share dialog whose buttons report a fixed code to a caller-supplied
 * OnClickOkListener. Both constructors call init, which inflates dialog_choose_share, shows or
 * hides the mNewsFeed button and wires every button. The static show helpers build the dialog, set
 * its window width to three quarters of the display width and show it. A share button click first
 * writes the code and isItemClick onto the listener, then calls onPressOK with the same code, then
 * dismisses.
 */
package com.renletix.healthcheckup.view;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.renletix.healthcheckup.R;

public class ChooseShareDialog extends Dialog {

    /**
     * Root of the inflated dialog_choose_share layout; init assigns it and then sets it as the
     * content view.
     */
    View mView;
    public ChooseShareDialog(Activity context, OnClickOkListener listener) {
        super(context, R.style.dialog);
        init(context, listener, false);
    }

    public ChooseShareDialog(Activity context, OnClickOkListener listener, boolean is_show_newsfeed) {
        super(context, R.style.dialog);
        init(context, listener, is_show_newsfeed);
    }

    // 初始化风格
    private void init(final Activity context, final OnClickOkListener listener, boolean is_show_newsfeed) {

        // Window features must be requested before content is added, so this runs ahead of
        // setContentView at the end of init.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        mView = View.inflate(context, R.layout.dialog_choose_share, null);

        TextView  mNewsFeed = (TextView) mView.findViewById(R.id.btn_news_feed);
        TextView mWeChat = (TextView) mView.findViewById(R.id.btn_wechat);
        TextView mCircle = (TextView) mView.findViewById(R.id.btn_circle);
        ImageView close = (ImageView) mView.findViewById(R.id.btn_close);
        // The two-argument constructor passes false, so mNewsFeed is GONE unless a caller asks for
        // it.
        if (is_show_newsfeed) {
            mNewsFeed.setVisibility(View.VISIBLE);
        }else {
            mNewsFeed.setVisibility(View.GONE);
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        mWeChat.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Codes are 0 for mWeChat, 1 for mCircle and 2 for mNewsFeed. With a null listener
                // the click does nothing and the dialog stays open.
                if (listener != null) {
                    listener.sexValue = 0;
                    listener.isItemClick = true;
                    listener.onPressOK(0);
                    dismiss();
                }
            }
        });

        mCircle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sexValue = 1;
                    listener.isItemClick = true;
                    listener.onPressOK(1);
                    dismiss();
                }
            }
        });

        mNewsFeed.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.sexValue = 2;
                    listener.isItemClick = true;
                    listener.onPressOK(2);
                    dismiss();
                }
            }
        });

        setContentView(mView);
    }

    /**
     * Callers subclass this; sexValue is private, but the enclosing dialog can still write it.
     */
    public abstract static  class OnClickOkListener {
        public boolean isItemClick = false;
        private int sexValue;

        public abstract void onPressOK(int sex);
    }

    /**
     * The width is set on the window attributes before show. For a 1080 px wide display, 1080 *
     * 0.75F gives 810 px.
     */
    public static Dialog show(Activity context, OnClickOkListener listener) {

        ChooseShareDialog dialog = new ChooseShareDialog(context, listener);
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        params.width = (int) (context.getWindowManager().getDefaultDisplay()
                .getWidth() * 0.75F);
        dialog.getWindow().setAttributes(params);
        dialog.show();

        return dialog;
    }

    /**
     * Same sizing as the two-argument show, with mNewsFeed visibility taken from the flag.
     */
    public static Dialog show(Activity context, OnClickOkListener listener, boolean is_show_newsfeed) {

        ChooseShareDialog dialog = new ChooseShareDialog(context, listener, is_show_newsfeed);
        WindowManager.LayoutParams params = dialog.getWindow()
                .getAttributes();
        params.width = (int) (context.getWindowManager().getDefaultDisplay()
                .getWidth() * 0.75F);
        dialog.getWindow().setAttributes(params);
        dialog.show();

        return dialog;
    }
}
