/*
 * Edits a nickname passed in the arguments. Each text change is filtered through
 * FormatUtil.stringFilter, and the cursor is kept at the end. Saving checks the length, returns
 * the text as the "nickname" result extra with RESULT_OK, and finishes the activity. The back
 * arrow finishes without setting a result.
 */
package com.renletix.healthcheckup.module.profile;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.FormatUtil;

public class NickNameFragment extends ClmFragment<NickNameContract.Presenter> implements NickNameContract.View{
    @BindView(R.id.nick_name_edt)
    EditText mNickNameEdt;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.right_tv)
    TextView nRightTv;
    /**
     * Used both as the fragment argument key and as the intent extra key in NickNameActivity.
     */
    public static final String KEY_NICK_NAME = "KEY_NICK_NAME";
    private String nickName = "";

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_nick_name;
    }

    public static NickNameFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString(KEY_NICK_NAME, name);
        NickNameFragment fragment = new NickNameFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.iv_title_left, R.id.right_tv})
    public void onViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                // Only lengths 2 to 8 inclusive are accepted: "A" (1) or a nine-character name
                // shows the tip and keeps the screen open.
                if(mNickNameEdt.getText().toString().length()>8 || mNickNameEdt.getText().toString().length()<2){
                    showToast(R.string.error_string_tip);
                    return;
                }
                Intent intent = new Intent();
                // ProfileActivity reads this "nickname" extra in onActivityResult.
                intent.putExtra("nickname", mNickNameEdt.getText().toString());
                getActivity().setResult(Activity.RESULT_OK, intent);
                finishActivity();
                break;
        }
    }

    @Override
    protected void initView(android.view.View view) {
        nickName = getArguments().getString(KEY_NICK_NAME);
        mNickNameEdt.setText(nickName);
        // Puts the cursor after the existing text; the argument must be non-null, since its length
        // is read.
        mNickNameEdt.setSelection(nickName.length());
        mTitleTv.setText("昵称");
        nRightTv.setText("保存");
        mNickNameEdt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String editable = mNickNameEdt.getText().toString();
                // When filtering changes the text, it is set back and the cursor moves to the end.
                // setText runs this watcher again, and the equality check ends that repeat once
                // filtering leaves the text unchanged.
                String str = FormatUtil.stringFilter(editable.toString());
                if(!editable.equals(str)){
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

    @Override
    public void onResume() {
        super.onResume();
    }


}
