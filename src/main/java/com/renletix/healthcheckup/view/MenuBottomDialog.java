/*
 * Bottom-anchored action sheet as an AppCompatDialog, built from the same menu_bottom_popu_window
 * layout as MenuBottomPopupWindow. The constructor inflates the layout, wires cancel, comment and
 * del buttons and a dismiss-on-touch-above rule, labels del from isMine, and finally sizes the
 * window. The comment and del buttons dismiss first and then forward the clicked view to the
 * caller's listener.
 */
package com.renletix.healthcheckup.view;

import android.app.Activity;
import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.blankj.utilcode.util.ScreenUtils;
import com.renletix.healthcheckup.R;

public class MenuBottomDialog extends AppCompatDialog{

    private Button btn_comment, btn_del, btn_cancel;
    private View mMenuView;

    public MenuBottomDialog(Activity context, android.view.View.OnClickListener itemsOnClick, boolean isMine) {
        super(context, R.style.dialogstyle);
        // Sets the enter and exit animation style on the dialog's window in the constructor.
        getWindow().setWindowAnimations(R.style.main_menu_animstyle);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mMenuView = View.inflate(context, R.layout.menu_bottom_popu_window, null);
        setContentView(mMenuView);

        btn_comment = (Button) mMenuView.findViewById(R.id.btn_comment);
        btn_del = (Button) mMenuView.findViewById(R.id.btn_del);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            // Cancel only dismisses the dialog and never reaches itemsOnClick.
            public void onClick(View v) {
                //销毁弹出框
                MenuBottomDialog.this.dismiss();
            }
        });

        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback. The clicked Button is passed on, so
                // one listener tells comment from del by view id.
                MenuBottomDialog.this.dismiss();
                if (itemsOnClick != null){
                    itemsOnClick.onClick(v);
                }
            }
        });

        //设置按钮监听
        btn_del.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                MenuBottomDialog.this.dismiss();
                if (itemsOnClick != null){
                    itemsOnClick.onClick(v);
                }
            }
        });

        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            // An ACTION_UP above pop_layout's top edge dismisses the dialog. Returning true
            // consumes every touch on the root, including ones that do not dismiss.
            public boolean onTouch(View v, MotionEvent event) {
                //这里如果mMenuView的onTouch事件用---return true
                //将窗口以外的mLayout点击事件拦截掉,在pop窗口内部仍可拨动

                //获取坐标
                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        MenuBottomDialog.this.dismiss();
                    }
                }
                return true;
            }
        });
        //判断是否本人
        if (isMine){
            // The same button is labelled "删除" when isMine is true and "举报" otherwise; its click
            // handling stays the same.
            btn_del.setText("删除");
        }else {
            btn_del.setText("举报");
        }
        // Runs after setContentView so the sizing applies to the window that holds the inflated
        // layout.
        setLayout();
    }

    private void setLayout() {

        this.getWindow().setGravity(Gravity.BOTTOM);
        Display display = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Full screen width with wrap-content height at bottom gravity makes the dialog span the
        // bottom edge.
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
        setCancelable(true);
    }

    /**
     * Returns the comment button so a caller can change it after construction.
     */
    public Button getBtnCommentButton() {
        return btn_comment;
    }
}
