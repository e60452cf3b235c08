/*
 * Shows a shareable summary of a plan: the user's avatar and name, the days used, and the weight
 * lost or regained. It then screenshots that summary and sends it through WXShare. initView
 * registers the share result listener, reads the bean from the arguments and fills the views. The
 * view fields are assigned by PlanShareFragment_ViewBinding, so setViews relies on binding having
 * happened first. Clicks from the title bar arrive at onViewClick, which either closes the
 * activity or runs the share flow after a storage-permission check.
 */
package com.renletix.healthcheckup.module.home.plan.share;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.PlanDetailFatLossBean;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.view.ChooseShareDialog;
import com.renletix.healthcheckup.wxapi.OnResponseListener;
import com.renletix.healthcheckup.wxapi.WXShare;

/**
 * 分享页面
 *
 */
public class PlanShareFragment extends ClmFragment<PlanShareContract.Presenter> implements PlanShareContract.View {

    /**
     * Bundle key used both for the activity's intent extra and for this fragment's arguments.
     */
    public static final String KEY_BEAN = "KEY_BEAN";
    TextView mTitleTv;
    TextView mRightTv;
    ImageView mAvatarIv;
    TextView mNameTv;
    TextView mDayTv;
    TextView mReduceTv;
    LinearLayout mShareView;
    TextView mUnitTv;
    PlanDetailFatLossBean mFatLossBean;
    TextView value_title_tv;

    /**
     * The bean travels in the arguments and is read back in initView. A null bean is stored as is
     * and makes initView skip setViews.
     */
    public static PlanShareFragment newInstance(PlanDetailFatLossBean bean) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_BEAN, bean);
        PlanShareFragment fragment = new PlanShareFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_plan_share;
    }

    @Override
    protected void initView(View mRoot) {
        // Results of any share started from this screen are reported as toasts through this
        // listener. A cancel is ignored.
        WXShare.newInstance(getContext()).setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("分享成功!");
            }

            @Override
            public void onFail(String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onCancel() {
            }
        });
        WXShare.newInstance(getContext()).register();
        mFatLossBean = (PlanDetailFatLossBean) getArguments().get(KEY_BEAN);
        if (mFatLossBean != null) {
            setViews(mFatLossBean);
        }
    }


    /**
     * Fills the summary from the bean and from the global user info. The share button and the unit
     * label are set whether or not user info exists.
     */
    public void setViews(PlanDetailFatLossBean bean) {
        mTitleTv.setText(R.string.plan_top_title);
        // Falls back to an empty URL when the user or the avatar is missing. The URL is used only
        // in the branch where sex is non-null.
        String url = HTApp.mUserInfo != null && !TextUtils.isEmpty(HTApp.mUserInfo.getAvatar()) ? HTApp.mUserInfo.getAvatar() : "";
        // The name drawable starts as the male icon. A null sex shows the default avatar and a
        // transparent drawable, false switches to the female icon, and true keeps the male icon.
        // Without user info, the avatar and name are left untouched.
        if (HTApp.mUserInfo != null) {
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_me_male);
            if (HTApp.mUserInfo.getSex() == null) {
                BitmapUtil.setDefaultImageView(getContext(), HTApp.mUserInfo.getSex(), LoginUtil.getIsTutor(), mAvatarIv);
                drawable = getContext().getResources().getDrawable(R.drawable.android_transparent);
            } else {
                BitmapUtil.setHeadView(getContext(), url, HTApp.mUserInfo.getSex(),
                        LoginUtil.getIsTutor(), mAvatarIv);
                if (!HTApp.mUserInfo.getSex()) {//女
                    drawable = getContext().getResources().getDrawable(R.mipmap.icon_female);
                }
            }
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
            mNameTv.setCompoundDrawables(null, null, drawable, null);
            mNameTv.setText(HTApp.mUserInfo.getName());
        }
        // Concatenating with "" passes a String, so setText does not treat the number as a string
        // resource id.
        mDayTv.setText("" + bean.getUsedDays());
        // A negative reduction means weight went up, so the label switches to the regain text and
        // the value shows the magnitude. For example, -1.5 is displayed from 1.5 after
        // UnitUtil.getValue and FormatUtil.formatNum. A zero or positive value keeps the label
        // from the layout.
        if(bean.getReduceWeight() < 0){
            value_title_tv.setText("反弹:");
        }
        mReduceTv.setText(FormatUtil.formatNum(UnitUtil.getValue(Math.abs(bean.getReduceWeight()))));

        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_plan_share);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());//必须设置图片大小，否则不显示
        // The right title view becomes an icon-only share button, and its clicks go to
        // onViewClick.
        mRightTv.setCompoundDrawables(null, null, drawable, null);
        mRightTv.setText("");
        mUnitTv.setText(UnitUtil.getUnit());

    }


    /**
     * The view binding attaches this to the back arrow and the share button, both behind
     * debouncing listeners.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.right_tv:
                // The screenshot is taken before the chooser opens, so the dialog never appears in
                // the image. If the screenshot is null, the click does nothing.
                Bitmap bitmap  = BitmapUtil.screenshot(mShareView);
                if(bitmap != null) {
                    // The shareType chosen is passed unchanged as the second argument to
                    // imageShare. Only 0 and 1 are handled; any other value is ignored.
                    ChooseShareDialog.show(getActivity(), new ChooseShareDialog.OnClickOkListener() { @Override public void onPressOK(int shareType) {
                        switch (shareType) {
                            case 1:
                                RxPermissions rxPermissions2 = new RxPermissions(getActivity());
                                // If storage permission is already granted, the share runs at
                                // once. Otherwise the result of the request decides between
                                // sharing and a denial toast.
                                if (!rxPermissions2.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    rxPermissions2
                                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(aBoolean -> {
                                                if(aBoolean) {
                                                    WXShare.newInstance(getContext()).imageShare(bitmap , 1);
                                                } else {
                                                    Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                } else {
                                    WXShare.newInstance(getContext()).imageShare(bitmap , 1);
                                }
                                break;
                            case 0:
                                RxPermissions rxPermissions = new RxPermissions(getActivity());
                                if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    rxPermissions
                                            .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            .subscribe(aBoolean -> {
                                                if(aBoolean) {
                                                    WXShare.newInstance(getContext()).imageShare(bitmap , 0);
                                                } else {
                                                    Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                } else {
                                    WXShare.newInstance(getContext()).imageShare(bitmap , 0);
                                }
                                break;
                        }
                    }});
                }
                break;
        }
    }

    /**
     * Both loading hooks from the view contract do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
