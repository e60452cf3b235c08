/*
 * Shows a before-and-after comparison of two body measurements and lets the user share a
 * screenshot of it. initView registers a share result listener, asks the presenter to load the
 * data and attaches two list adapters. The presenter then calls showLoading, hideLoading and
 * callBackShare, which fills the avatar, the nickname, the difference texts and both lists. Clicks
 * from the view binding reach viewOnClick. It captures the window and offers a dialog; the user's
 * choice sends the bitmap to one of two WXShare targets after a storage permission check, or to
 * DynamicActivity.
 */
package com.renletix.healthcheckup.module.report.share;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.ShareCompareAdapter;
import com.renletix.healthcheckup.bean.BodyIndicatorBean;
import com.renletix.healthcheckup.bean.ShareModel;
import com.renletix.healthcheckup.module.dynamic.DynamicActivity;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.view.ChooseShareDialog;
import com.renletix.healthcheckup.wxapi.OnResponseListener;
import com.renletix.healthcheckup.wxapi.WXShare;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is reached through mPresenter, and the views declared below are filled in by the
 * view binding before initView runs.
 */
public class ShareReportFragment extends ClmFragment<ShareReportContract.Presenter> implements ShareReportContract.View{
    TextView diff_day_tv;
    TextView diff_weight_tv;
    TextView diff_fat_body_tv;
    TextView front_weight_tv;
    RecyclerView front_recyclerView;
    TextView after_weight_tv;
    RecyclerView after_recyclerView;
    TextView front_day_tv;
    TextView after_day_tv;
    ImageView mIcon;
    TextView mNickName;

    TextView btn_back;
    TextView share_tv;

    /**
     * The adapters are built in initView over mFrontList and mAfterList. callBackShare clears and
     * refills those same list objects and then notifies the adapters, so the list fields must keep
     * pointing at the lists the adapters were given.
     */
    BaseQuickAdapter mFrontAdapter;
    BaseQuickAdapter mAfterAdapter;
    List<BodyIndicatorBean> mFrontList = new ArrayList<>();
    List<BodyIndicatorBean> mAfterList = new ArrayList<>();

    private String imagePath;

    /**
     * Builds the fragment with an empty argument bundle; no argument is read anywhere in this
     * class.
     */
    public static ShareReportFragment newInstance(){
        Bundle args = new Bundle();
        ShareReportFragment fragment = new ShareReportFragment();
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    protected void initView(View view) {
        // A successful share shows a "Share succeeded!" toast, a failure shows its message as a
        // toast, and a cancel does nothing; the listener is set before register() is called.
        WXShare.newInstance(getContext()).setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("分享成功!");
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onCancel() {

            }
        });
        WXShare.newInstance(getContext()).register();
        // Starts the load: the presenter shows the loading dialog and later hands the result to
        // callBackShare.
        mPresenter.loadShare();
        mFrontAdapter = new ShareCompareAdapter(mFrontList);
        mAfterAdapter = new ShareCompareAdapter(mAfterList);
        LinearLayoutManager frontList = new LinearLayoutManager(getContext());
        // Each RecyclerView gets its own LinearLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        front_recyclerView.setHasFixedSize(true);
        front_recyclerView.setAdapter(mFrontAdapter);
        front_recyclerView.setLayoutManager(frontList);

        LinearLayoutManager afterList = new LinearLayoutManager(getContext());
        after_recyclerView.setHasFixedSize(true);
        after_recyclerView.setAdapter(mAfterAdapter);
        after_recyclerView.setLayoutManager(afterList);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_share_report;
    }

    @Override
    public void showLoading(int resId) {
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void callBackShare(ShareModel shareModel) {
        // With no weight records there is nothing to compare, so a tip is shown and the host
        // activity is closed; the return keeps the rest of the method from running.
        if (shareModel == null || shareModel.getShareInfo() == null || shareModel.getShareInfo().getShareWeight() == null
                || shareModel.getShareInfo().getShareWeight().isEmpty()){
            ToastUtils.showShort(getText(R.string.share_no_data_tip));
            finishActivity();
            return;
        }
        // With no sex value a default avatar is shown; otherwise the avatar is loaded from the
        // image URL. Both calls also pass the tutor flag.
        if (shareModel.getSex() == null){
            BitmapUtil.setDefaultImageView(getContext(), shareModel.getSex(), LoginUtil.getIsTutor(), mIcon);
        }else {
            BitmapUtil.setHeadView(getContext(), shareModel.getImageUrl(),
                    shareModel.getSex(), LoginUtil.getIsTutor(), mIcon);
        }

        //put the sex icon as a drawable on the right of the nickname.
        Drawable d = BitmapUtil.getSexIconDrawable(getContext(), shareModel.getSex());
        // setCompoundDrawables draws the drawable with whatever bounds it already has, so the
        // bounds are set to its minimum size first.
        d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());

        mNickName.setCompoundDrawables(null, null, d, null);
        // An empty or null nickname leaves the text view's current text in place.
        if (!TextUtils.isEmpty(shareModel.getNickName())){
            mNickName.setText(shareModel.getNickName());
        }


        // The day count is followed by the character for "day".
        diff_day_tv.setText(shareModel.getShareInfo().getDifferDay()+"天");

        double weightLossDouble = shareModel.getShareInfo().getWeightLoss();
        String weightLoss;
        // A positive loss gets an explicit plus sign; zero and negative values keep the form
        // FormatUtil gives them.
        if (weightLossDouble > 0){
            weightLoss = "+" + FormatUtil.formatNum(weightLossDouble);
        }else {
            weightLoss = FormatUtil.formatNum(weightLossDouble);
        }

        double fatLossDouble = shareModel.getShareInfo().getFatLoss();
        String fatLoss;
        if (fatLossDouble > 0){
            fatLoss = "+" + FormatUtil.formatNum(fatLossDouble);
        }else {
            fatLoss = FormatUtil.formatNum(fatLossDouble);
        }

        // The signed text goes through UnitUtil.getValue, and the number it returns is turned back
        // into a string. A plus sign is added again when that number is positive, and these
        // strings are what the centre texts show.
        String gainNum = "" + UnitUtil.getValue(weightLoss);
        if (UnitUtil.getValue(weightLoss) > 0){
            gainNum = "+" + gainNum;
        }
        String fatLossNum = "" + UnitUtil.getValue(fatLoss);
        if (UnitUtil.getValue(fatLoss) > 0){
            fatLossNum = "+" + fatLossNum;
        }

        // The labels read "Weight:" and "Fat:", and each value sits between its label and the unit
        // text from UnitUtil.
        diff_weight_tv.setText(getShareReportCenterSpannable("体重：", gainNum,
                UnitUtil.getUnit()));
        diff_fat_body_tv.setText(getShareReportCenterSpannable("脂肪：",fatLossNum,
                UnitUtil.getUnit()));

        mFrontList.clear();
        mAfterList.clear();
        // The lists, weights and dates are filled only when there are at least two records: record
        // 0 fills the front side and record 1 the after side, and any further records are ignored.
        // With exactly one record both lists stay empty, and the weight and date views keep their
        // previous text.
        if (shareModel.getShareInfo().getShareWeight() != null && shareModel.getShareInfo().getShareWeight().size() > 1) {
            mFrontList.addAll(shareModel.getShareInfo().getShareWeight().get(0).getIndicators());
            mAfterList.addAll(shareModel.getShareInfo().getShareWeight().get(1).getIndicators());

            double frontWeightD = UnitUtil.getValue(shareModel.getShareInfo().getShareWeight().get(0).getWeight());
            double afterWeightD = UnitUtil.getValue(shareModel.getShareInfo().getShareWeight().get(1).getWeight());
            front_weight_tv.setText(getShareReportCenterSpannable("体重：",
                    FormatUtil.formatNum(frontWeightD), UnitUtil.getUnit()));
            after_weight_tv.setText(getShareReportCenterSpannable("体重：",
                    FormatUtil.formatNum(afterWeightD), UnitUtil.getUnit()));


            long front = shareModel.getShareInfo().getShareWeight().get(0).getCreateTime();
            long after = shareModel.getShareInfo().getShareWeight().get(1).getCreateTime();
            // Creation times are shown as year-month-day dates.
            front_day_tv.setText(DateUtils.getDateToString(front, "yyyy-MM-dd"));
            after_day_tv.setText(DateUtils.getDateToString(after,"yyyy-MM-dd"));
        }
        // The adapters are notified in every case, so lists that were only cleared are redrawn
        // too.
        mFrontAdapter.notifyDataSetChanged();
        mAfterAdapter.notifyDataSetChanged();


    }

    public void viewOnClick(View view) {
        switch(view.getId()) {
            case R.id.btn_back:
                finishActivity();
                break;
            case R.id.share_tv:
                // The share and back buttons are hidden during the capture so they are left out of
                // the image, then shown again right after it.
                share_tv.setVisibility(View.INVISIBLE);
                btn_back.setVisibility(View.INVISIBLE);
                Bitmap bitmap = screenshot();
                share_tv.setVisibility(View.VISIBLE);
                btn_back.setVisibility(View.VISIBLE);
                // When the capture is null, no share dialog appears.
                if(bitmap!=null){
                    ChooseShareDialog.show(getActivity(), new ChooseShareDialog.OnClickOkListener() {
                        @Override
                        public void onPressOK(int id) {
                            switch (id){
                                case 0:
                                    // Choices 0 and 1 differ only in the number passed to
                                    // imageShare. Each one first checks the external storage write
                                    // permission and, if it is not held, requests it. The share
                                    // goes ahead only when the permission is granted; otherwise a
                                    // "permission denied" toast is shown.
                                    RxPermissions rxPermissions0 = new RxPermissions(getActivity());
                                    if (!rxPermissions0.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        rxPermissions0
                                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .subscribe(aBoolean -> {
                                                    if (aBoolean) {
                                                        WXShare.newInstance(getContext()).imageShare(bitmap,0);
                                                    } else {
                                                        Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    } else {
                                        WXShare.newInstance(getContext()).imageShare(bitmap,0);
                                    }
                                    break;
                                case 1:
                                    RxPermissions rxPermissions1 = new RxPermissions(getActivity());
                                    if (!rxPermissions1.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        rxPermissions1
                                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .subscribe(aBoolean -> {
                                                    if (aBoolean) {
                                                        WXShare.newInstance(getContext()).imageShare(bitmap,1);
                                                    } else {
                                                        Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    } else {
                                        WXShare.newInstance(getContext()).imageShare(bitmap,1);
                                    }
                                    break;
                                case 2://分享到动态
                                    // This choice hands the bitmap to DynamicActivity with no
                                    // permission check.
                                    DynamicActivity.start(getContext(),"","",bitmap);
                                    break;
                            }
                        }
                    },true);
                }
                break;
        }
    }

    /**
     * Joins three parts and sets only the middle one to 20 dp. For example, a top of "体重：" (3
     * characters) and a center of "+1.2" (4 characters) give a span from index 3 to 7, so the
     * label and the unit keep the text view's size. The inclusive flags also extend the span to
     * text inserted at either edge.
     */
    private Spannable getShareReportCenterSpannable(String top,String center,String bottom) {
        String all = top + center + bottom;
        SpannableString ss = new SpannableString(all);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(20, true);
        ss.setSpan(sizeSpan, top.length(), top.length() + center.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return ss;
    }

    // 获取当前Activity的截屏
    private Bitmap screenshot() {
        // The decor view covers the whole window, so the capture includes everything the activity
        // draws, not only this fragment.
        View view = getActivity().getWindow().getDecorView();
        // 使能view.getDrawingCache()
        view.setDrawingCacheEnabled(true);
        // 方法（）来更新缓存，create a snapshot of the view
        view.buildDrawingCache();
        // getDrawingCache can return null; viewOnClick checks for that before opening the dialog.
        Bitmap screenshot = view.getDrawingCache();
        if (screenshot != null) {
            return screenshot;
        } else
            return null;
    }
}
