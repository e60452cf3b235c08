/*
 * Lets the user pick waist and hip circumferences on two scale rulers and submit them. Each
 * ruler's listener keeps a float field and its centimetre label in step. The confirm button hands
 * both fields to the presenter. On success the fragment shows a toast, posts a refresh event,
 * opens the ratio screen with the same two values and closes itself. The title-bar buttons close
 * the screen or open a help page.
 */
package com.renletix.healthcheckup.module.home.body.save;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.WhrDetailModel;
import com.renletix.healthcheckup.module.home.body.ratio.WhrRatioActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.view.ruler.DecimalScaleRulerView;
import com.renletix.healthcheckup.view.ruler.util.DrawUtil;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

public class SaveBodyFragment extends ClmFragment<SaveBodyContract.Presenter> implements SaveBodyContract.View {

    DecimalScaleRulerView ruler_waist;
    DecimalScaleRulerView ruler_hipline;
    TextView waist_tv;
    TextView hipline_tv;
    TextView tv_title;
    TextView right_tv;

    /**
     * Both rulers use the same range, 1 to 150.9, which is passed to initViewParam below.
     */
    private float minWaist = 1f;
    private float maxWaist = 150.9f;

    private float minHipLine = 1f;
    private float maxHipLine = 150.9f;

    /**
     * Starting values; these must match the 90 passed to initViewParam so the label and the ruler
     * agree before any scrolling.
     */
    private float mWaistValue = 90;
    private float mHipLineValue = 90;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_save_body;
    }

    public static SaveBodyFragment newInstance() {
        Bundle args = new Bundle();
        SaveBodyFragment fragment = new SaveBodyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(int msg) {
        getProgressDialog(msg).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setCallBack(WhrDetailModel data) {
        ToastUtils.showShort("录入成功！");
        // Posts "REFRESH_SAVE_BODY" on the shared event bus so that subscribers elsewhere can
        // reload after a save.
        RxBusUtil.getInstance().post("REFRESH_SAVE_BODY", true);
        // Passes the fragment's own values rather than fields of the returned model, so the ratio
        // screen shows exactly what the user just picked.
        WhrRatioActivity.start(getContext(), mWaistValue, mHipLineValue);
        this.finishActivity();
    }

    @Override
    protected void initView(View root) {
        tv_title.setText(R.string.body_save_top_title);
        right_tv.setText("帮助");

        ruler_waist.setParam(DrawUtil.dip2px(10f),
                DrawUtil.dip2px(32f),
                DrawUtil.dip2px(24f),
                DrawUtil.dip2px(14f),
                DrawUtil.dip2px(9f),
                DrawUtil.dip2px(12f)
        );

        ruler_waist.initViewParam(90, minWaist, maxWaist, 1);

        ruler_waist.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Only this listener updates mWaistValue, so the value submitted is the last one
                // the ruler reported; a float 90 is shown as "90.0cm".
                mWaistValue = value;
                waist_tv.setText(value + "cm");
            }
        });

        // Shows the default value before the listener reports anything.
        waist_tv.setText(mWaistValue + "cm");


        ruler_hipline.setParam(DrawUtil.dip2px(10f),
                DrawUtil.dip2px(32f),
                DrawUtil.dip2px(24f),
                DrawUtil.dip2px(14f),
                DrawUtil.dip2px(9f),
                DrawUtil.dip2px(12f)
        );

        ruler_hipline.initViewParam(90, minHipLine, maxHipLine, 1);

        ruler_hipline.setValueChangeListener(new DecimalScaleRulerView.OnValueChangeListener() {
            @Override
            public void onValueChange(float value) {
                // Does the same for the hip ruler as the waist listener does for the waist ruler.
                mHipLineValue = value;
                hipline_tv.setText(value + "cm");
            }
        });

        hipline_tv.setText(mHipLineValue + "cm");

    }


    /**
     * Handles clicks from the bound back button, confirm button and help text; any other id does
     * nothing.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {

            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_ok:
                // The float fields are widened to double here, so a pick of 90.1f reaches the JSON
                // as the nearest float, slightly below 90.1, rather than exactly 90.1.
                mPresenter.saveBody(mWaistValue, mHipLineValue);
                break;
            case R.id.right_tv:
                // Opens the measurement help page in the in-app web view, using the help title
                // string.
                WebViewActivity.start(getContext(), "http://help.example/help/measurement/help1.html", getString(R.string.body_help_top_title));
                break;
        }
    }
}
