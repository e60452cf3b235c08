/*
 * Displays one ketone record: newInstance stores the record in the fragment arguments, and
 * initView reads it back to fill the test time, the level label and a colour swatch. The back
 * arrow in the title bar finishes the host activity.
 */
package com.renletix.healthcheckup.tutor.home.ketone.detail;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.KeToneBean;
import com.renletix.healthcheckup.module.home.ketone.util.KeToneUtil;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DateUtils;

public class TKeToneDetailFragment extends ClmFragment<TKeToneDetailContract.Presenter> implements TKeToneDetailContract.View {
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.ketone_tv)
    TextView ketone_tv;
    @BindView(R.id.color_tv)
    TextView color_tv;
    public static final String KEY_KETONE_BEAN = "KEY_KETONE_BEAN";
    private KeToneBean mKetoneBean = null;
    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_ketone_detail;
    }

    public static TKeToneDetailFragment newInstance(KeToneBean detail) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_KETONE_BEAN, detail);
        TKeToneDetailFragment fragment = new TKeToneDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(int content) {
        getProgressDialog(content).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    protected void initView(View view) {
        // The record must have been supplied through newInstance; if the argument is missing,
        // mKetoneBean is null and the calls below throw.
        mKetoneBean = (KeToneBean) getArguments().getSerializable(KEY_KETONE_BEAN);
        mTitleTv.setText(R.string.ketone_detail_top_title);

        // The test time is formatted through DateUtils as year/month/day followed by 24-hour hours
        // and minutes.
        time_tv.setText(DateUtils.getDateToString(mKetoneBean.getTestTime(),"yyyy/MM/dd HH:mm"));

        // The test status is used directly as an index into KeToneUtil's parallel arrays, so the
        // label and the swatch colour come from the same position; a status outside the arrays
        // throws ArrayIndexOutOfBoundsException.
        ketone_tv.setText(KeToneUtil.KeToneTexts[mKetoneBean.getTestStatus()]);

        // Color.parseColor turns the table's "#RRGGBB" string into the colour painted behind the
        // swatch view.
        color_tv.setBackgroundColor(Color.parseColor(KeToneUtil.KeToneColors[mKetoneBean.getTestStatus()]));
    }


    @OnClick({R.id.iv_title_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }
}
