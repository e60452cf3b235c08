/*
 * Builds a bottom input dialog entirely in code: a row holding a text box that fills the width and
 * a send label, in a window pinned to the screen's bottom with the keyboard up. Tapping send trims
 * the text, refuses blank input with a toast, passes the text to the listener and then empties the
 * box and dismisses. For the three-argument callback, setId and setType must be called before the
 * send happens.
 */
package com.renletix.healthcheckup.module.dynamic.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.app.AppCompatDialog;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.util.DensityUtil;

/**
 * Comment box at the bottom of the screen, over the soft keyboard. The text stays in the box when
 * it is closed, so a draft survives; it is cleared after a send. With the default type -1 a send
 * goes to onTextSend(msg), otherwise to onTextSend(msg, id, type) with the target set before show.
 */
public class InputTextMsgDialog extends AppCompatDialog {

    public interface OnTextSendListener {
        void onTextSend(String msg);

        void onTextSend(String msg, long id, int type);
    }

    private EditText mEditText;
    private OnTextSendListener mOnTextSendListener;
    private long mId;
    /**
     * -1 routes sends to the one-argument callback and any other value to the id-and-type one.
     * Nothing resets it after a send, so a dialog reused for a plain comment needs setType(-1)
     * again.
     */
    private int mType = -1;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        // 10 dp converted to pixels and used as padding around the whole row and on three sides of
        // the send label.
        int pad = DensityUtil.dip2px(context, 10);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        layout.setPadding(pad, pad, pad, pad);

        mEditText = new EditText(context);
        mEditText.setHint("说点什么吧...");
        mEditText.setMaxLines(4);
        // Width 0 with weight 1 gives the text box all the width the send label leaves.
        layout.addView(mEditText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));

        TextView send = new TextView(context);
        send.setText("发送");
        send.setTextColor(Color.parseColor("#3D9FF9"));
        send.setPadding(pad, pad, 0, pad);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        layout.addView(send);
        setContentView(layout);

        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shows the keyboard when the window opens and resizes the window, so the row sits just
        // above the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setCanceledOnTouchOutside(true);
    }

    private void send() {
        // Trimmed first, so input made only of spaces counts as empty, and the listener receives
        // the trimmed text.
        String msg = mEditText.getText().toString().trim();
        if (TextUtils.isEmpty(msg)) {
            ToastUtils.showShort("请输入文字");
            return;
        }
        if (mOnTextSendListener != null) {
            if (mType == -1) {
                mOnTextSendListener.onTextSend(msg);
            } else {
                mOnTextSendListener.onTextSend(msg, mId, mType);
            }
        }
        // Runs even when no listener is set. The box is emptied only on a send, so any other way
        // of closing keeps the draft.
        mEditText.setText("");
        dismiss();
    }

    @Override
    public void show() {
        super.show();
        mEditText.requestFocus();
        // Puts the caret after a kept draft, so typing continues it; a 12-character draft gets the
        // caret at 12.
        mEditText.setSelection(mEditText.getText().length());
    }

    public void setmOnTextSendListener(OnTextSendListener onTextSendListener) {
        mOnTextSendListener = onTextSendListener;
    }

    /** Most characters the box takes. */
    public void setMaxNumber(int maxNumber) {
        // Replaces any earlier filters with this single length limit.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxNumber)});
    }

    public String getContentText() {
        return mEditText.getText().toString();
    }

    public void setContentText(String text) {
        mEditText.setText(text);
    }

    public void setId(long id) {
        mId = id;
    }

    public void setType(int type) {
        mType = type;
    }
}
