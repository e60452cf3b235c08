/*
 * Shows a before-and-after comparison of two weigh-ins for one user and lets the user share that
 * screen as an image. initView registers the WXShare result listener, asks the presenter to load a
 * ShareModel for the id stored in the arguments, and attaches two RecyclerViews to adapters that
 * read mFrontList and mAfterList. The presenter answers through callBackShare, which checks the
 * model, fills the header, the two columns and the summary, then refills both lists in place.
 * Tapping share hides the avatar and nickname, captures the window, restores them, and offers a
 * two-choice dialog that calls imageShare with 0 or 1 once storage permission is granted.
 */
package com.renletix.healthcheckup.tutor.student.share;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 分享前后减重图片
 */
public class TShareReportFragment extends ClmFragment<TShareReportContract.Presenter> implements TShareReportContract.View {

    /**
     * The view fields below are assigned by TShareReportFragment_ViewBinding from the inflated
     * layout and set back to null by its unbind, so they are only valid between those two calls.
     */
    @BindView(R.id.diff_day_tv)
    TextView diff_day_tv;
    @BindView(R.id.diff_weight_tv)
    TextView diff_weight_tv;
    @BindView(R.id.diff_fat_body_tv)
    TextView diff_fat_body_tv;

    @BindView(R.id.front_weight_tv)
    TextView front_weight_tv;
    @BindView(R.id.front_recyclerView)
    RecyclerView front_recyclerView;

    @BindView(R.id.after_weight_tv)
    TextView after_weight_tv;
    @BindView(R.id.after_recyclerView)
    RecyclerView after_recyclerView;

    @BindView(R.id.front_day_tv)
    TextView front_day_tv;
    @BindView(R.id.after_day_tv)
    TextView after_day_tv;

    /**
     * Avatar, nickname and mosaic frame are the three views that viewOnClick swaps out while the
     * screenshot is taken and then restores.
     */
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.name)
    TextView mNickName;
    @BindView(R.id.mosaic_iv)
    FrameLayout mMosaicIV;

    /**
     * Each adapter keeps a reference to its list, so callBackShare must clear and refill
     * mFrontList and mAfterList rather than assign new lists, or the adapters would go on showing
     * the old rows.
     */
    BaseQuickAdapter mFrontAdapter;
    BaseQuickAdapter mAfterAdapter;
    /**
     * Set only after callBackShare accepts a model; while it stays null, the share click takes the
     * screenshot without masking or restoring anything.
     */
    ShareModel mModel = null;
    List<BodyIndicatorBean> mFrontList = new ArrayList<>();
    List<BodyIndicatorBean> mAfterList = new ArrayList<>();

    public static final String KEY_ID = "KEY_ID";
    private String imagePath;
    private String recordId = "";
    /**
     * Stores the id under KEY_ID so that initView can read it back; a fragment built without this
     * factory has null arguments, and initView would throw.
     */
    public static TShareReportFragment newInstance(String userId) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_ID, userId);
        TShareReportFragment shareReportFragment = new TShareReportFragment();
        shareReportFragment.setArguments(bundle);
        return shareReportFragment;
    }

    @Override
    protected void initView(View view) {

        // Success and failure are shown as toasts, and a cancelled share does nothing.
        WXShare.newInstance(getContext()).setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("分享成功!");
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast(message);
            }

            @Override
            public void onCancel() {
            }
        });
        WXShare.newInstance(getContext()).register();

        // callBackShare calls notifyDataSetChanged on both adapters, so it must not run before
        // they are created below.
        recordId = getArguments().getString(KEY_ID);
        mPresenter.loadShare(recordId);

        mFrontAdapter = new ShareCompareAdapter(mFrontList);
        mAfterAdapter = new ShareCompareAdapter(mAfterList);

        // Each RecyclerView gets its own LinearLayoutManager, because RecyclerView throws if one
        // LayoutManager is attached to two RecyclerViews.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        front_recyclerView.setHasFixedSize(true);
        front_recyclerView.setAdapter(mFrontAdapter);
        front_recyclerView.setLayoutManager(linearLayoutManager);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getContext());
        after_recyclerView.setHasFixedSize(true);
        after_recyclerView.setAdapter(mAfterAdapter);
        after_recyclerView.setLayoutManager(linearLayoutManager2);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_share_report;
    }

    @Override
    public void callBackShare(ShareModel model) {

        if (model == null
                || model.getShareInfo() == null
                || model.getShareInfo().getShareWeight() == null
                || model.getShareInfo().getShareWeight().isEmpty()) {
            ToastUtils.showShort("该学员没有上秤数据");
            finishActivity();
            return;
        }
        mModel = model;

        if (model.getSex() == null) {
            BitmapUtil.setDefaultImageView(getContext(), model.getSex(), false, mIcon);
        } else {
            BitmapUtil.setHeadView(getContext(), model.getImageUrl(), model.getSex(), false, mIcon);
        }

        // The icon to the right of the nickname defaults to the male icon; it becomes a
        // transparent drawable when sex is null and the female icon when sex is false.
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_me_male);
        if (mModel.getSex() == null) drawable = getContext().getResources().getDrawable(R.drawable.android_transparent);
        else if (!model.getSex()) drawable = getContext().getResources().getDrawable(R.mipmap.icon_female);
        // setCompoundDrawables draws each drawable at its current bounds, so without setBounds the
        // icon would have zero size and not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mNickName.setCompoundDrawables(null, null, drawable, null);

        // An empty nickname leaves whatever text the layout already holds.
        if (!TextUtils.isEmpty(model.getNickName())) mNickName.setText(model.getNickName());

        diff_day_tv.setText(model.getShareInfo().getDifferDay() + "天");

        // 组合减重数据
        double dWeight = model.getShareInfo().getWeightLoss();
        // A positive value gets a "+" before it is passed to UnitUtil.getValue. The text on screen
        // is rebuilt from the returned double, so its sign comes from the later checks.
        String formatWeight;
        if (dWeight > 0) formatWeight = "+" + FormatUtil.formatNum(dWeight);
        else formatWeight = FormatUtil.formatNum(dWeight);
        double dFat = model.getShareInfo().getFatLoss();
        String formatFat;
        if (dFat > 0) formatFat = "+" + FormatUtil.formatNum(dFat);
        else formatFat = FormatUtil.formatNum(dFat);
        // Example: if getValue returns 1.2, strWeight becomes "+1.2". A result of -1.2 keeps the
        // minus sign from Double's string form, and 0 shows as "0.0" with no sign. The unit text
        // is appended afterwards.
        String strWeight = "" + UnitUtil.getValue(formatWeight);
        if (UnitUtil.getValue(formatWeight) > 0) strWeight = "+" + strWeight;
        String strFat = "" + UnitUtil.getValue(formatFat);
        if (UnitUtil.getValue(formatFat) > 0) strFat = "+" + strFat;

        diff_weight_tv.setText(getString(R.string.share_report_weight, strWeight + UnitUtil.getUnit()));
        diff_fat_body_tv.setText(getString(R.string.share_report_body_fat, strFat + UnitUtil.getUnit()));

        // Both lists are cleared first, so a repeated callback replaces the rows instead of adding
        // to them.
        mFrontList.clear();
        mAfterList.clear();

        // 拆分  对比数据前后数据
        if (model.getShareInfo().getShareWeight() != null
                && model.getShareInfo().getShareWeight().size() > 1) {
            mFrontList.addAll(model.getShareInfo().getShareWeight().get(0).getIndicators());
            mAfterList.addAll(model.getShareInfo().getShareWeight().get(1).getIndicators());
            double dFrontWeight = UnitUtil.getValue(model.getShareInfo().getShareWeight().get(0).getWeight());
            double dAfterWeight = UnitUtil.getValue(model.getShareInfo().getShareWeight().get(1).getWeight());

            front_weight_tv.setText("体重:" + FormatUtil.formatNum(dFrontWeight) + UnitUtil.getUnit());
            after_weight_tv.setText("体重:" + FormatUtil.formatNum(dAfterWeight) + UnitUtil.getUnit());

            // createTime is a long, which DateUtils formats with the pattern yyyy-MM-dd.
            long frontTime = model.getShareInfo().getShareWeight().get(0).getCreateTime();
            long afterTime = model.getShareInfo().getShareWeight().get(1).getCreateTime();

            front_day_tv.setText(DateUtils.getDateToString(frontTime, "yyyy-MM-dd"));
            after_day_tv.setText(DateUtils.getDateToString(afterTime, "yyyy-MM-dd"));
        }
        // Runs even when the lists stayed empty, so rows left from an earlier callback are removed
        // from the screen.
        mFrontAdapter.notifyDataSetChanged();
        mAfterAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading(int msgId) {
        // The presenter calls showLoading before each request and hideLoading on both success and
        // failure.
        getProgressDialog(msgId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }


    @OnClick({R.id.btn_back, R.id.share_tv})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity();
                break;
            case R.id.share_tv:

                // 截图前隐藏头像和昵称
                if (mModel != null) {
                    if (mModel.getSex() == null || !mModel.getSex()) {
                        mIcon.setImageResource(R.mipmap.icon_user_female);
                    } else {
                        mIcon.setImageResource(R.mipmap.icon_user_male);
                    }
                    mMosaicIV.setBackgroundResource(R.mipmap.icon_mosaic);
                    mNickName.setVisibility(View.GONE);
                }

                // The capture is taken while the masked state is set, and the real avatar and
                // nickname are restored right after it, in the same click.
                Bitmap bitmap = screenshot();

                // Restores the same avatar that callBackShare chose, using the same null-sex
                // branch.
                if (mModel != null) {
                    if (mModel.getSex() == null) {
                        BitmapUtil.setDefaultImageView(getContext(), mModel.getSex(), false, mIcon);
                    } else {
                        BitmapUtil.setHeadView(getContext(), mModel.getImageUrl(), mModel.getSex(), false, mIcon);
                    }
                    mNickName.setVisibility(View.VISIBLE);
                    // A background colour of 0 is fully transparent, which removes the mosaic.
                    mMosaicIV.setBackgroundColor(0);
                }

                // A null capture means no dialog is shown and nothing is shared.
                if (bitmap != null) {
                    ChooseShareDialog.show(getActivity(), new ChooseShareDialog.OnClickOkListener() {
                        @Override
                        public void onPressOK(int index) {

                            // The dialog index is passed straight to imageShare as its second
                            // argument; any index other than 0 or 1 does nothing. When the
                            // permission is already granted, the image is shared at once.
                            // Otherwise it is requested, and the image is shared only if the user
                            // grants it; a refusal shows a toast instead.
                            switch (index) {
                                case 0:
                                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                                    final boolean isGranted = rxPermissions.isGranted("android.permission.WRITE_EXTERNAL_STORAGE");
                                    if (!isGranted) {
                                        rxPermissions
                                                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                                                .subscribe(granted -> {
                                                    if (granted) {
                                                        WXShare.newInstance(getContext()).imageShare(bitmap, 0);
                                                    } else {
                                                        Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    } else {
                                        WXShare.newInstance(getContext()).imageShare(bitmap, 0);
                                    }
                                    break;
                                case 1:
                                    RxPermissions rxPermissions2 = new RxPermissions(getActivity());
                                    boolean isGranted2 = rxPermissions2.isGranted("android.permission.WRITE_EXTERNAL_STORAGE");
                                    if (!isGranted2) {
                                        rxPermissions2
                                                .request("android.permission.WRITE_EXTERNAL_STORAGE")
                                                .subscribe(granted -> {
                                                    if (granted) {
                                                        WXShare.newInstance(getContext()).imageShare(bitmap, 1);
                                                    } else {
                                                        Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    } else {
                                        WXShare.newInstance(getContext()).imageShare(bitmap, 1);
                                    }
                                    break;
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 截取当前屏幕
     */
    private Bitmap screenshot() {
        // 设置是否可以进行绘图缓存
        getActivity().getWindow().getDecorView().setDrawingCacheEnabled(true);
        // 如果绘图缓存无法，强制构建绘图缓存
        getActivity().getWindow().getDecorView().buildDrawingCache();
        // 返回这个缓存视图
        Bitmap bitmap = getActivity().getWindow().getDecorView()
                .getDrawingCache();
        // A null drawing cache is passed on as null, and viewOnClick then skips the share dialog.
        if (bitmap != null) {
            return bitmap;
        }
        // 此处的bitmap为空
        return null;
    }
}
