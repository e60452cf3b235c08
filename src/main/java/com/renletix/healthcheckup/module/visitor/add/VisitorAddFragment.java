/*
 * Form for adding a new visitor or editing an existing one, with a name field, boy and girl radio
 * buttons, and two rulers for height and birth year. initView seeds the fields from the
 * VisitorBean argument, or from defaults when there is none. The ruler and radio listeners then
 * keep height, birthday and sex current. On save the name is checked, and the presenter's
 * editVisitor or saveVisitor is called depending on whether a bean was given. onSaveSuccess then
 * closes the screen.
 */
package com.renletix.healthcheckup.module.visitor.add;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.VisitorBean;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.view.ruler.DecimalScaleRulerView;
import com.renletix.healthcheckup.view.ruler.util.DrawUtil;

import java.io.Serializable;
import java.util.Calendar;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

public class VisitorAddFragment extends ClmFragment<VisitorAddContract.Presenter> implements VisitorAddContract.View {
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.nameEdt)
    EditText mNameEdt;
    @BindView(R.id.boy_rb)
    RadioButton mBoyRb;
    @BindView(R.id.girl_rb)
    RadioButton mGirlRb;
    @BindView(R.id.heightTv)
    TextView mHeightTv;
    @BindView(R.id.rulerView)
    DecimalScaleRulerView mHeightRulerView;
    @BindView(R.id.birthTv)
    TextView mBornTv;
    @BindView(R.id.birthRulerView)
    DecimalScaleRulerView mBornRulerView;

    /**
     * Filled from the name field at save time. It starts empty, so in add mode setSelection puts
     * the cursor at 0.
     */
    private String username = "";
    /**
     * True means the boy radio is chosen; onRadioCheck keeps it current.
     */
    private boolean sex = true;
    /**
     * These are starting values only; initView recomputes the birth-year range from the current
     * year.
     */
    private int minYear = 0;
    private int maxYear = 100;
    /**
     * This is the height ruler's range, and the add-mode default of 166 falls inside it.
     */
    private int minHeight = 100;
    private int maxHeight = 230;
    /**
     * Holds a birth year only, not a full date, and it is sent to the presenter as its decimal
     * string.
     */
    private int birthday;
    private int height;
    public static final String KEY_VISITOR_BEAN = "KEY_VISITOR_BEAN";
    /**
     * A non-null value means edit mode, and its id is used for the edit request.
     */
    VisitorBean bean = null;

    @Override
    public void showLoading(int tip) {
        getProgressDialog(tip).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void onFail(String message) {
        ToastUtil.showToast(message);
    }

    @Override
    public void onSaveSuccess() {
        // The same toast text is shown after both adding and editing.
        ToastUtil.showToast("添加成功！");
        finishActivity();
    }

    @OnClick({R.id.iv_title_left, R.id.saveBtn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.saveBtn:
                username = mNameEdt.getText().toString();
                if (TextUtils.isEmpty(username)) {
                    ToastUtil.showToast("请输入昵称！");
                    return;
                }
                // Names must be 2 to 8 characters inclusive: "Al" passes, while "A" or a
                // nine-character name is rejected.
                if (username.length() > 8 || username.length() < 2) {
                    showToast(R.string.error_string_tip);
                    return;
                }
                if (bean != null) {
                    // height and birthday are whatever the rulers last reported, or the values
                    // seeded in initView if the rulers were never moved.
                    mPresenter.editVisitor(bean.getId(),username, height, "" + birthday, sex);
                } else {
                    mPresenter.saveVisitor(username, height, "" + birthday, sex);
                }
                break;
        }
    }

    @OnCheckedChanged({R.id.boy_rb, R.id.girl_rb})
    public void onRadioCheck(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.boy_rb:
                // Only a checked event changes sex, so an unchecked event on either button leaves
                // it as it was.
                if (isChecked) {
                    sex = true;
                }
                break;
            case R.id.girl_rb:
                if (isChecked) {
                    sex = false;
                }
                break;
        }

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_visitor_edit;
    }

    @Override
    protected void initView(View view) {
        // For current year Y, the birth-year range ends at Y - 7 and starts at Y - 100.
        minYear = Calendar.getInstance().get(Calendar.YEAR) - 7;
        maxYear = minYear;
        minYear -= 93;
        mTitleTv.setText(R.string.visitor_add_top_title);
        Serializable serializable = getArguments().getSerializable(KEY_VISITOR_BEAN);
        if (serializable == null) {
            // The default birth year lies 29 years before the range end, which is Y - 36.
            birthday = maxYear - 29;
            height = 166;
        } else {
            // Sex cannot be changed while editing, because both radios are disabled.
            mBoyRb.setEnabled(false);
            mGirlRb.setEnabled(false);
            mTitleTv.setText("编辑");
            bean = (VisitorBean) serializable;
            try {
                // Takes the year from the stored birthday; a value that cannot be parsed falls
                // back to the add-mode default.
                birthday = Integer.valueOf(DateUtils.getDateToString(bean.getBirthday(), "yyyy"));
            } catch (Exception e) {
                birthday = maxYear - 29;
            }
            height = bean.getHeight();
            username = bean.getUsername();
            sex = bean.isSex();
        }
        if (sex) {
            mBoyRb.setChecked(true);
        } else {
            mGirlRb.setChecked(true);
        }
        mNameEdt.setText(username);
        mNameEdt.setSelection(username.length());
        mHeightTv.setText(getString(R.string.visitor_height, "" + height));
        mHeightRulerView.setParam(DrawUtil.dip2px(10), DrawUtil.dip2px(32), DrawUtil.dip2px(24), DrawUtil.dip2px(14), DrawUtil.dip2px(9), DrawUtil.dip2px(12));
        mHeightRulerView.initViewParam(height, minHeight, maxHeight, 10);
        mHeightRulerView.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The ruler reports a float, which is truncated to a whole number, so 172.9
                // becomes 172.
                height = (int) value;
                mHeightTv.setText(getString(R.string.visitor_height, "" + height));
            }
        });
        mBornTv.setText(getString(R.string.visitor_born, "" + birthday));
        mBornRulerView.setParam(DrawUtil.dip2px(10), DrawUtil.dip2px(32), DrawUtil.dip2px(24), DrawUtil.dip2px(14), DrawUtil.dip2px(9), DrawUtil.dip2px(12));
        mBornRulerView.initViewParam(birthday, minYear, maxYear, 10);
        mBornRulerView.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // The year is truncated the same way.
                birthday = (int) value;
                mBornTv.setText(getString(R.string.visitor_born, "" + birthday));
            }
        });
        mNameEdt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                String content = mNameEdt.getText().toString();
                // Every edit passes through FormatUtil.stringFilter. When the filter changes the
                // text, setText re-enters this listener, and the equality check ends the loop once
                // the filter returns its input unchanged. The cursor is then moved to the end.
                String formatContent = FormatUtil.stringFilter(content.toString());
                if (!content.equals(formatContent)) {
                    mNameEdt.setText(formatContent);
                    mNameEdt.setSelection(formatContent.length());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    public static VisitorAddFragment newInstance(VisitorBean bean) {
        Bundle args = new Bundle();
        // A null bean is stored as well and read back in initView as add mode.
        args.putSerializable(KEY_VISITOR_BEAN, bean);
        VisitorAddFragment fragment = new VisitorAddFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
