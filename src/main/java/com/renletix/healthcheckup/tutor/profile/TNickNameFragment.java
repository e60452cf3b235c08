/*
 * Edits a nickname. The text field is seeded from the arguments and filtered on every change to
 * letters, digits and Chinese characters. On save the length must be 2 to 8, and the name then
 * goes back to the host activity as its result.
 */
package com.renletix.healthcheckup.tutor.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmFragment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TNickNameFragment extends ClmFragment<TNickNameContract.Presenter> implements TNickNameContract.View {

    EditText mNickNameEdt;
    TextView mTitleTv;
    TextView nRightTv;

    public static final String KEY_NICK_NAME = "KEY_NICK_NAME";


    @Override
    protected void initView(View view) {
        mNickNameEdt.setText(getArguments().getString(KEY_NICK_NAME));
        mTitleTv.setText("昵称");
        nRightTv.setText("保存");

        mNickNameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // The text is rewritten only when filtering changed it, which stops the watcher
                // from looping: the setText below fires onTextChanged again, but the filtered text
                // then equals itself. For example, typing "ab c!" becomes "abc" and the cursor
                // moves to its end.
                String editable = mNickNameEdt.getText().toString();
                String str = stringFilter(editable.toString());
                if (!editable.equals(str)) {
                    mNickNameEdt.setText(str);
                    //设置新的光标所在位置
                    mNickNameEdt.setSelection(str.length());
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public static TNickNameFragment newInstance(String nickName) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_NICK_NAME, nickName);
        TNickNameFragment fragment = new TNickNameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                // Length is counted on the already filtered text: "a" is rejected, and anything
                // from "ab" up to eight characters passes.
                if (mNickNameEdt.getText().toString().length()>8||mNickNameEdt.getText().toString().length()<2){
                    showToast(R.string.error_string_tip);
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("nickname",mNickNameEdt.getText().toString());
                // The result is set before finishing, so the caller's onActivityResult sees
                // RESULT_OK with the "nickname" extra.
                getActivity().setResult(Activity.RESULT_OK,intent);
                finishActivity();
                break;
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_nick_name;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public static String stringFilter(String str) {
        //更改匹配规则可以更改输入形式
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }
}
