/*
 * Shows a non-cancelable dialog with one remark field and two buttons, and keeps the field's text
 * within its rules as the user types. A text watcher cuts input longer than 12 characters to its
 * first 12 and strips any character the filter pattern rejects. The confirm button checks that the
 * text is 2 to 12 characters long before it dismisses and calls the fill listener. The cancel
 * button always dismisses and calls its own listener, and every constructor builds the views
 * first, so listeners, labels and preset text can be set right after construction.
 */
package com.renletix.healthcheckup.tutor.student.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RemarkDialog extends Dialog {

    private TextView cancel_btn, fill_btn;

    private EditText remark_edt;

    private View line;

    private View mView;

    private View.OnClickListener mOnClickListener, mFillClickListener;

    public RemarkDialog(Context context) {
        super(context);
        initView(context);
    }

    public RemarkDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected RemarkDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    public void initView(Context context) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // With cancelable off, the back key does not close the dialog, so callers rely on the two
        // buttons or on dismiss.
        setCancelable(false);
        mView = View.inflate(context, R.layout.dialog_remark, null);
        cancel_btn = (TextView) mView.findViewById(R.id.cancel_btn);
        fill_btn = (TextView) mView.findViewById(R.id.fill_btn);
        remark_edt = (EditText) mView.findViewById(R.id.remark_edt);
        line = mView.findViewById(R.id.line);

        cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing comes before the callback, so the listener runs while the dialog is
                // already closing; with a null listener the click only closes it.
                dismiss();
                if (null != mOnClickListener)
                    mOnClickListener.onClick(v);
            }
        });
        fill_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (TextUtils.isEmpty(remark_edt.getText().toString())){

                    ToastUtils.showShort("请输入备注！");
                    return;
                }
                // Accepted lengths are 2 through 12 inclusive: "a" shows the error toast and keeps
                // the dialog open, while "ab" passes.
                if (remark_edt.getText().toString().length() > 12 || remark_edt.getText().toString().length() < 2){
                    ToastUtils.showShort(R.string.error_string_tip);
                    return;
                }
                dismiss();
                if (null != mFillClickListener)
                    mFillClickListener.onClick(v);
            }
        });

        remark_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s. Each setText below fires this watcher again, and
                // on that pass the text already obeys the rules, so nothing changes and the
                // recursion stops. Cutting returns before filtering, but the re-entry filters the
                // cut text: pasting "ab-cdefghijklmn" (15 chars) becomes "ab-cdefghijk", then
                // "abcdefghijk".
                String editable = remark_edt.getText().toString();
                String str = stringFilter(editable.toString());
                if (editable.length() > 12){
                    String txtString = editable.substring(0, 12);
                    remark_edt.setText(txtString);
                    remark_edt.setSelection(txtString.length());
                    return;
                }
                if (!editable.equals(str)) {
                    remark_edt.setText(str);
                    remark_edt.setSelection(str.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        setContentView(mView);
    }

    public void setOnClickListener(
            View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void setFillClickListener(
            View.OnClickListener fillClickListener) {
        mFillClickListener = fillClickListener;
    }

    public void setCancelButtonText(int id) {
        if(null != cancel_btn) {
            cancel_btn.setText(id);
        }
    }

    public void setFillButtonText(int id){
        if (null != fill_btn){
            fill_btn.setText(id);
        }
    }

    public String getRemarkText(){
        return remark_edt.getText().toString();
    }

    public void setRemarkText(String str){
        if (!TextUtils.isEmpty(str)){
            remark_edt.setText(str);
            // If the watcher shortened the text, str.length() can exceed the field length; a
            // 15-character str leaves 12 characters, so setSelection(15) throws and the catch
            // absorbs it. A null or empty str leaves the field unchanged.
            try {
                remark_edt.setSelection(str.length());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * @Description:去掉字母、数字和汉字以外的字符
     */
    public static String stringFilter(String str) {
        // 只允许字母、数字和汉字
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        // The pattern is compiled on every call, and removal runs before trim, so "a b!1" becomes
        // "ab1".
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
