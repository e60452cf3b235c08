/*
 * Bottom-anchored reply and delete menu that reports REPLY or DELETE to an
 * OnDynamicSelectedListener and then closes. Setup follows the same order as the photo dialog:
 * inflate the layout, bind the clicks, close when a finger lifts above pop_layout, then size the
 * window to full width.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.renletix.healthcheckup.R;

public class DynamicDialogFragment extends AppCompatDialog {

    /**
     * Values passed to selected(); listeners compare against these constants, not against view
     * ids.
     */
    public static final int REPLY = 0;
    public static final int DELETE = 1;

    private View mMenuView;

    private OnDynamicSelectedListener onSelectedListener;

    public DynamicDialogFragment(Context context) {
        super(context, R.style.dialogstyle);
        //给窗口设置动画
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mMenuView = inflater.inflate(R.layout.fragment_dialog_dynamic, null);
        //添加布局
        setContentView(mMenuView);
        ButterKnife.bind(this, mMenuView);

        // A release whose y lies above pop_layout's top edge closes the menu; returning true
        // consumes every touch on the root.
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        setLayout();
    }

    /**
     * Pins the window to the bottom at full screen width and content height; setCancelable(true)
     * lets Back close it.
     */
    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenWidth() ;
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        getWindow().setAttributes(attributes);
        setCancelable(true);
    }

    /**
     * Reply and delete notify the listener only when one is set; every branch, and any unlisted
     * id, ends in dismiss.
     */
    @OnClick({R.id.reply_tv, R.id.activity_channel,
                    R.id.delete_tv,R.id.cancel_tv})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.reply_tv:
                if (onSelectedListener != null) {
                    onSelectedListener.selected(REPLY);
                }
                dismiss();
                break;
            case R.id.activity_channel:
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.delete_tv:
                if (onSelectedListener != null) {
                    onSelectedListener.selected(DELETE);
                }
                dismiss();
                break;
        }
        dismiss();
    }

    /**
     * Without a listener, reply and delete simply close the menu.
     */
    public void setOnSelectedListener(OnDynamicSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }
}
