/*
 * Shows the waist-to-hip ratio result. initView reads waist and hipline from the fragment
 * arguments and asks the presenter to load the detail; setDataCallBack later builds the indicator
 * header and fills the name, description and suggestion text. initView uses mPresenter without a
 * null check, so a presenter must already be set when it runs.
 */
package com.renletix.healthcheckup.module.home.body.ratio;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.BodyIndicatorBean;
import com.renletix.healthcheckup.bean.WhrDetailModel;
import com.renletix.healthcheckup.module.indicator.view.ViewIndicatorHead;
import com.renletix.healthcheckup.mvp.ClmFragment;

public class WhrRatioFragment extends ClmFragment<WhrRatioContract.Presenter> implements WhrRatioContract.View {
    /**
     * Keys for the waist and hipline doubles, used both in the fragment arguments and in the
     * activity's intent extras.
     */
    public static String KEY_WAIST = "KEY_WAIST";
    public static String KEY_HIPLINE = "KEY_HIPLINE";
    @BindView(R.id.indicator_name_tv)
    TextView indicator_name_tv;
    @BindView(R.id.indicator_description_tv)
    TextView indicator_description_tv;
    @BindView(R.id.suggest_tv)
    TextView suggest_tv;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_whr_detail;
    }

    @BindView(R.id.head_view_container)
    LinearLayout head_view_container;
    double waist;
    double hipline;

    @Override
    protected void initView(View rootView) {
        waist = getArguments().getDouble(KEY_WAIST);
        hipline = getArguments().getDouble(KEY_HIPLINE);
        mPresenter.loadWhrDetail(waist, hipline);

    }

    public static WhrRatioFragment newInstance(double waist, double hipline) {
        Bundle args = new Bundle();
        args.putDouble(KEY_WAIST, waist);
        args.putDouble(KEY_HIPLINE, hipline);
        WhrRatioFragment fragment = new WhrRatioFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setDataCallBack(WhrDetailModel whrDetailModel) {
        // A null model or a missing ratio detail leaves the screen as it was, with no error shown.
        if (whrDetailModel != null && whrDetailModel.getWaistHipRatioDetail() != null) {
            BodyIndicatorBean weightIndicator = whrDetailModel.getWaistHipRatioDetail();
            // The flag is set before the header view is built from this bean; removeAllViews then
            // keeps repeated callbacks from stacking more than one header.
            weightIndicator.setFromWhr(true);
            View headView = new ViewIndicatorHead(getContext(), weightIndicator).getView();
            head_view_container.removeAllViews();
            head_view_container.addView(headView);
            setViews(weightIndicator);
        }
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void showLoading(int msg) {
        getProgressDialog(msg).show();
    }

    /**
     * Empty or null fields clear their text view. A non-empty description or suggestion is parsed
     * as HTML with four non-breaking spaces in front as an indent, while the indicator name is set
     * as plain text.
     */
    private void setViews(BodyIndicatorBean bodyIndicatorBean) {
        if (TextUtils.isEmpty(bodyIndicatorBean.getIndicator())) {
            indicator_name_tv.setText("");
        } else {
            indicator_name_tv.setText(bodyIndicatorBean.getIndicator());
        }
        if (TextUtils.isEmpty(bodyIndicatorBean.getIndicatorDescription())) {
            indicator_description_tv.setText("");
        } else {
            indicator_description_tv.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;" + bodyIndicatorBean.getIndicatorDescription()));
        }
        if (TextUtils.isEmpty(bodyIndicatorBean.getSuggest())) {
            suggest_tv.setText("");
        } else {
            suggest_tv.setText(Html.fromHtml("&nbsp;&nbsp;&nbsp;&nbsp;" + bodyIndicatorBean.getSuggest()));
        }
    }
}
