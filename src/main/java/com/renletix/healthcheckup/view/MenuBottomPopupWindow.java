/*
 * Full-screen PopupWindow action sheet using the menu_bottom_popu_window layout, with cancel,
 * comment and del buttons. The constructor wires the buttons and configures the window but never
 * shows it, so the caller must position it. Touches above pop_layout dismiss it. The del label
 * depends on isMine.
 */
package com.renletix.healthcheckup.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;

import com.renletix.healthcheckup.R;

public class MenuBottomPopupWindow extends PopupWindow {

    private Button btn_comment, btn_del, btn_cancel;
    private View mMenuView;

    public MenuBottomPopupWindow(Activity context, android.view.View.OnClickListener itemsOnClick, boolean isMine) {
        // Constructing only prepares the window; nothing is shown until the caller does so.
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the view is later set as the popup's content.
        mMenuView = inflater.inflate(R.layout.menu_bottom_popu_window, null);
        btn_comment = (Button) mMenuView.findViewById(R.id.btn_comment);
        btn_del = (Button) mMenuView.findViewById(R.id.btn_del);
        btn_cancel = (Button) mMenuView.findViewById(R.id.btn_cancel);
        //取消按钮
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                //销毁弹出框
                dismiss();
            }
        });

        btn_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The popup is dismissed before the callback, and the clicked Button is forwarded
                // so the caller can branch on its id.
                dismiss();
                if (itemsOnClick != null){
                    itemsOnClick.onClick(v);
                }
            }
        });

        //设置按钮监听
        btn_del.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
                if (itemsOnClick != null){
                    itemsOnClick.onClick(v);
                }
            }
        });

        //设置MenuBottomPopupWindow的View
        this.setContentView(mMenuView);
        //设置MenuBottomPopupWindow弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置MenuBottomPopupWindow弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置MenuBottomPopupWindow弹出窗体可点击
        this.setFocusable(true);
        //设置MenuBottomPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为半透明
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        //设置MenuBottomPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //mMenuView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        mMenuView.setOnTouchListener(new View.OnTouchListener() {
            // With MATCH_PARENT width and height and the 0xb0000000 background, the area above
            // pop_layout is part of mMenuView. An ACTION_UP there dismisses the popup, and
            // returning true consumes every touch on the root.
            public boolean onTouch(View v, MotionEvent event) {
                //这里如果mMenuView的onTouch事件用---return true
                //将窗口以外的mLayout点击事件拦截掉,在pop窗口内部仍可拨动

                //获取坐标
                int top = mMenuView.findViewById(R.id.pop_layout).getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < top) {
                        dismiss();
                    }
                }
                return true;
            }
        });
        //判断是否本人
        if (isMine){
            // Label only; "删除" when isMine is true, "举报" otherwise.
            btn_del.setText("删除");
        }else {
            btn_del.setText("举报");
        }
    }
}
