/*
 * A screen-wide dialog anchored to the bottom that offers three report reasons. The constructor
 * inflates the layout, binds click handling with ButterKnife, and installs a touch handler that
 * dismisses the dialog when a finger lifts above the pop_layout container; setLayout then sizes
 * the window. onClickView is reached through ReportDialogFragment_ViewBinding. It passes the
 * tapped reason's string to the listener set by setOnSelectedListener and then dismisses the
 * dialog.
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

import com.blankj.utilcode.util.ScreenUtils;
import com.renletix.healthcheckup.R;

public class ReportDialogFragment extends AppCompatDialog {
    private View mMenuView;
    private OnSelectedListener onSelectedListener;


    /**
     * Each reason id maps to a fixed string, and the listener is optional. The dismiss after the
     * switch runs for every id, so the dialog also closes after a reason is chosen.
     */
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.infringement_of_copyright_tv:
                if (onSelectedListener != null) {
                    onSelectedListener.selected("INFRINGEMENT_OF_COPYRIGHT");
                }
                break;
            case R.id.politically_sensitive_tv:
                if (onSelectedListener != null) {
                    onSelectedListener.selected("POLITICALLY_SENSITIVE");
                }
                break;
            case R.id.vulgar_in_content_tv:
                if (onSelectedListener != null) {
                    onSelectedListener.selected("VULGAR_IN_CONTENT");
                }
                break;
            case R.id.close_btn:
            case R.id.activity_channel:
                dismiss();
                break;
        }

        dismiss();
    }

    public void setOnSelectedListener(OnSelectedListener onSelectedListener) {
        this.onSelectedListener = onSelectedListener;
    }


    public ReportDialogFragment(Context context) {
        super(context, R.style.dialogstyle);
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        //获取自定义布局的视图
        mMenuView = View.inflate(context, R.layout.fragment_dialog_report, null);
        setContentView(mMenuView);

        // Binding needs mMenuView, so it must follow the inflate.
        ButterKnife.bind(this, mMenuView);
        //xml中的pop_layout是载体，点击pop_layout以上的区域时关闭对话框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Both values are in mMenuView's coordinates and are read on each touch. If
                // pop_layout's top is 400 px, a release at y = 250 dismisses the dialog and a
                // release at y = 500 does not.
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
        // Runs after setContentView so the window attributes apply to the inflated content.
        setLayout();
    }

    private void setLayout() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
        // The width is taken from the screen size, so the panel spans the display edge to edge
        // whatever the theme's default width is.
        int width = ScreenUtils.getScreenWidth();
        p.width = width; // 宽度设置为屏幕的宽度
        p.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度自适应内容
        getWindow().setAttributes(p); // 设置生效
        setCancelable(true); // 设置是否可以通过点击Back键取消
    }
}
