/*
 * Shows one tutor's detail screen and turns its buttons into follow, bind and chat actions.
 * initView reads the tutor id and the "your master" flag from the arguments, builds the
 * single-page pager and the two dialogs, and asks the presenter to load the profile. The presenter
 * answers through setTutorProfileBallBack and the follow, unfollow and binding callbacks. These
 * keep isFollow, isMaster and bean current, and setButtonStatus and onViewClick read those fields
 * so the button text and the click action agree. The callbacks use mAdapter and the dialogs
 * without a null check on mAdapter, so initView must run before any of them.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.Ringtone;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.model.EaseUserInfoBean;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.FragmentAdapter;
import com.renletix.healthcheckup.bean.TutorDetailBean;
import com.renletix.healthcheckup.bean.TutorDetailModel;
import com.renletix.healthcheckup.callback.IDialogClickListener;
import com.renletix.healthcheckup.module.home.reduction.dialog.CommonDialog;
import com.renletix.healthcheckup.module.me.view.GlideCircleTransform;
import com.renletix.healthcheckup.module.tutor.dialog.ImageDialog;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.util.EaseUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.UnitUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The presenter is reached through mPresenter, which is inherited from ClmFragment, and every
 * server action goes through it.
 */
public class TutorDetailFragment extends ClmFragment<TutorDetailContract.Presenter> implements
        TutorDetailContract.View {
    @BindView(R.id.reduce_fat_count_tv)
    TextView mReduceFatCountTv;
    @BindView(R.id.reduce_fat_title_tv)
    TextView mReduceFatTitleTv;
    @BindView(R.id.appBarLayout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.tab_rg)
    RadioGroup tabRG;
    @BindView(R.id.dsrz_tv)
    TextView mDsrz;
    @BindView(R.id.wxrz_tv)
    TextView mWxrz;
    @BindView(R.id.help_tv)
    TextView mHelpCount;
    @BindView(R.id.rb_profile)
    RadioButton mProfileRB;
    @BindView(R.id.top_title_tv)
    TextView mTopTitleTv;
    @BindView(R.id.btn_ask_tutor)
    Button mAskTutorBtn;
    Button btn_ask_tutor;
    @BindView(R.id.btn_follow)
    Button mFollowBtn;
    @BindView(R.id.layout_follow)
    LinearLayout mFollowLayout;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.nick_tv)
    TextView mNickName;
    @BindView(R.id.follow_cb)
    TextView mFollowCB;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    Ringtone ringtonenotification;

    /**
     * Holds only the profile fragment, added once in initView, and mAdapter is built over this
     * same list.
     */
    List<Fragment> fragments = new ArrayList<>();
    FragmentAdapter mAdapter;
    TutorProfileFragment mTutorProfileFragment;
    CommonDialog mCommonDialog;
    ImageDialog mImageDialog;

    /**
     * Last known follow state, set by the load and the follow and unfollow callbacks, and read by
     * setButtonStatus and the click handler.
     */
    private boolean isFollow = false;
    private boolean isMaster = false;
    /**
     * Cached so that showTutorTalkDialog can choose between the QR dialog and the not-certified
     * notice without the bean.
     */
    private boolean wechatAuthenticationStatus = false;
    private String qrCodeUrl = "";
    /**
     * Used as the chat user id in string form, so tutor 42 becomes "42".
     */
    private long mTutorId;
    /**
     * Starts from the argument and becomes true on bindingSuccess; it picks the certification
     * label and the master flag in the chat user info.
     */
    private boolean mYourMaster = false;

    public static final String KEY_YOUR_MASTER = "KEY_YOUR_MASTER";

    /**
     * The keys "id" and KEY_YOUR_MASTER must match the ones read in initView, because getArguments
     * there has no fallback.
     */
    public static TutorDetailFragment newInstance(long id, boolean isYourMaster) {

        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putBoolean(KEY_YOUR_MASTER, isYourMaster);
        TutorDetailFragment fragment = new TutorDetailFragment();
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

    String groupName = "";
    /**
     * Null until the first load succeeds; the chat branches of onViewClick check it before they
     * use it.
     */
    TutorDetailBean bean = null;

    /**
     * A null model or a null tutor returns at once and leaves the earlier views and flags
     * unchanged. Otherwise it fills the header, the certification labels, the follow controls, the
     * help count, the QR image, the profile page and the weight total, and then sets the buttons.
     */
    @Override
    public void setTutorProfileBallBack(final TutorDetailModel model) {
        if (model == null || model.getTutor() == null) {
            return;
        }
        bean = model.getTutor();
        // Only a non-empty URL is loaded, cropped to a circle with a white border of width 2.0F.
        if (!TextUtils.isEmpty(bean.getAvatar()))
            Glide.with(getContext())
                    .load(bean.getAvatar())
                    .apply(RequestOptions.bitmapTransform(new GlideCircleTransform(getContext(), 2.0F,
                            getContext().getResources().getColor(R.color.android_white))))
                    .into(mHeadIv);
        BitmapUtil.setHeadView(getContext(), bean.getAvatar(), bean.isSex(), true, mHeadIv);
        if (!TextUtils.isEmpty(model.getTutor().getTrueName())) {
            mNickName.setText(bean.getTrueName());
        }
        // The male icon is the default and is swapped for the female one when isSex() is false.
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_me_male);
        if (!bean.isSex()) {
            drawable = getContext().getResources().getDrawable(R.mipmap.icon_female);
        }
        // setCompoundDrawables draws a drawable only inside its bounds, so each icon here is given
        // its own minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); //设置边界
        mNickName.setCompoundDrawables(null, null, drawable, null);
        Drawable drawableDsrz = getContext().getResources().getDrawable(R.mipmap.icon_certified_had);
        if (bean.isTutorAuthenticationStatus()) {
            drawableDsrz = getContext().getResources().getDrawable(R.mipmap.icon_certified);
        }

        // The label follows mYourMaster, the local flag, rather than any field of the loaded
        // tutor.
        if (mYourMaster) {
            mDsrz.setText(getString(R.string.me_tutor_certified_master));
        } else {
            mDsrz.setText(getString(R.string.me_tutor_certified));
        }

        drawableDsrz.setBounds(0, 0, drawableDsrz.getMinimumWidth(), drawableDsrz
                .getMinimumHeight()); //设置边界
        mDsrz.setCompoundDrawables(drawableDsrz, null, null, null);
        Drawable drawableWXrz = getContext().getResources().getDrawable(R.mipmap.icon_wxrz);
        mWxrz.setText(R.string.me_not_certified);
        if (bean.isWechatAuthenticationStatus()) {
            mWxrz.setText(R.string.me_wechat_certified);
            drawableWXrz = getContext().getResources().getDrawable(R.mipmap.icon_wxrz_had);
        }
        drawableWXrz.setBounds(0, 0, drawableWXrz.getMinimumWidth(), drawableWXrz
                .getMinimumHeight()); //设置边界
        mWxrz.setCompoundDrawables(drawableWXrz, null, null, null);
        wechatAuthenticationStatus = bean.isWechatAuthenticationStatus();
        // There are three states for the follow button: not followed gives "follow", followed but
        // not master gives "update master", and followed and master gives "contact".
        Drawable drawableFollow = getContext().getResources().getDrawable(R.mipmap
                .tutor_followed_icon);
        mFollowBtn.setText(R.string.tutor_detail_cancel_follow);
        if (!model.getTutor().isFocus()) {
            drawableFollow = getContext().getResources().getDrawable(R.mipmap
                    .tutor_follow_icon);
            mFollowBtn.setText(R.string.tutor_detail_follow_tutor);
        } else {
            if (!model.getTutor().isMaster()) {
                mFollowBtn.setText(R.string.tutor_detail_update_master);
            } else {

                mFollowBtn.setText(R.string.tutor_detail_contact_tutor);
            }

        }
        // The flags are stored before setButtonStatus runs at the end, because it reads them to
        // set the same three texts.
        isFollow = model.getTutor().isFocus();
        isMaster = model.getTutor().isMaster();
        drawableFollow.setBounds(0, 0, drawableFollow.getMinimumWidth(), drawableFollow
                .getMinimumHeight()); //设置边界
        mFollowCB.setCompoundDrawables(drawableFollow, null, null, null);
        // The count is joined with "" so that setText gets a String; an int would be taken as a
        // resource id.
        mHelpCount.setText(bean.getHelpNum() + "");
        mAdapter.notifyDataSetChanged();
        // The QR URL is kept only when the dialog already exists.
        if (mImageDialog != null) {
            qrCodeUrl = bean.getQrCord();
            mImageDialog.setImageView(bean.getQrCord());
        }
        if (mTutorProfileFragment!=null)
            mTutorProfileFragment.setTutorDetailBean(model.getTutor());
        // Joined with "" so that setText gets a String.
        mReduceFatCountTv.setText(UnitUtil.getValue(model.getTutor().getTotalReduceWeight()) + "");

        setButtonStatus();
    }


    /**
     * isMaster is left as it was, so a new follow of a tutor who is not the master shows "update
     * master" and the ask button. The bus event lets other screens refresh.
     */
    @Override
    public void followSuccess() {

        showFollowSuccessDialog();
        Drawable drawableFollow = getContext().getResources().getDrawable(R.mipmap
                .tutor_followed_icon);

        drawableFollow.setBounds(0, 0, drawableFollow.getMinimumWidth(), drawableFollow
                .getMinimumHeight()); //设置边界
        mFollowCB.setCompoundDrawables(drawableFollow, null, null, null);
        isFollow = true;
        setButtonStatus();
        if (mTutorProfileFragment != null) {
            mTutorProfileFragment.showFocusView(isFollow);
        }
        RxBusUtil.getInstance().post("FOLLOW_UNFOLLOW_SUCCESS", true);
    }

    /**
     * Unfollow shows a toast and not a dialog. It posts the same event key and value as follow, so
     * a subscriber cannot tell the two apart from the event alone.
     */
    @Override
    public void unfollowSuccess() {
        ToastUtils.showLong(R.string.tutor_detail_cancel_follow_success);
        Drawable drawableFollow = getContext().getResources().getDrawable(R.mipmap
                .tutor_follow_icon);
        drawableFollow.setBounds(0, 0, drawableFollow.getMinimumWidth(), drawableFollow
                .getMinimumHeight()); //设置边界
        mFollowCB.setCompoundDrawables(drawableFollow, null, null, null);
        mFollowBtn.setText(R.string.tutor_detail_follow_tutor);
        isFollow = false;
        setButtonStatus();
        if (mTutorProfileFragment != null) {
            mTutorProfileFragment.showFocusView(isFollow);
        }
        RxBusUtil.getInstance().post("FOLLOW_UNFOLLOW_SUCCESS", true);

    }

    /**
     * mYourMaster is set before the reload so the certification label reads as master. The reload
     * then brings isMaster and the button text up to date from the server.
     */
    @Override
    public void bindingSuccess() {
        mYourMaster = true;
        RxBusUtil.getInstance().post("TUTOR_LIST_REFRESH", true);
        mPresenter.loadTutorProfile(mTutorId);
    }

    @Override
    public void unBindingSuccess() {

    }

    /**
     * The order matters here: the arguments give the id, the pager must exist before the load
     * callback calls notifyDataSetChanged, and the dialogs are built after the load request
     * starts.
     */
    @Override
    protected void initView(View v) {

        mReduceFatTitleTv.setText(getString(R.string.tutor_detail_reduce_fat_title, UnitUtil
                .getUnit()));
        final Drawable upArrow = getContext().getResources().getDrawable(R.drawable
                .ic_white_left_arrow);
        final Drawable downArrow = getContext().getResources().getDrawable(R.drawable
                .ic_black_left_arrow);
        // The title and the arrow are white while the bar is collapsed by less than half of its
        // scroll range, and dark once past half. With a range of 400, an offset of 150 gives white
        // and 250 gives dark. Exactly 200 leaves the last state as it was.
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                int offset = Math.abs(verticalOffset);
                if (offset < appBarLayout.getTotalScrollRange() / 2) {
                    mTopTitleTv.setTextColor(Color.WHITE);
                    mToolBar.setNavigationIcon(upArrow);
                } else if (offset > appBarLayout.getTotalScrollRange() / 2) {
                    mTopTitleTv.setTextColor(0xFF454545);
                    mToolBar.setNavigationIcon(downArrow);
                }
            }
        });
        // Set once here, because the listener does nothing until the bar reports an offset other
        // than exactly half.
        mToolBar.setNavigationIcon(upArrow);
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finishActivity();
            }
        });
        // getArguments() is used without a null check, so the fragment must be created through
        // newInstance.
        mTutorId = getArguments().getLong("id");
        mYourMaster = getArguments().getBoolean(KEY_YOUR_MASTER);
        mTutorProfileFragment = TutorProfileFragment.newInstance();
        // The presenter is built only for the work its constructor does; no reference to it is
        // kept here.
        new TutorProfilePresenter(mTutorProfileFragment);
        fragments.add(mTutorProfileFragment);
        mAdapter = new FragmentAdapter(getChildFragmentManager(), fragments);
        mViewPager.setAdapter(mAdapter);

        mPresenter.loadTutorProfile(mTutorId);

        // The null checks keep one dialog of each kind if initView runs again.
        if (mCommonDialog == null) {
            mCommonDialog = new CommonDialog(getContext());
            mCommonDialog.showOneButton();

            mCommonDialog.setFillBtnText(R.string.ok);
            WindowManager.LayoutParams lp = mCommonDialog.getWindow().getAttributes();
            // The dialog is 80% of the display width, so a width of 1080 px gives 864 px.
            lp.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() *
                    0.8F); // 设置宽度
            mCommonDialog.getWindow().setAttributes(lp);
        }
        if (mImageDialog == null) {
            mImageDialog = new ImageDialog(getContext());
            WindowManager.LayoutParams lp = mImageDialog.getWindow().getAttributes();
            lp.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() *
                    0.8F); // 设置宽度
            mImageDialog.getWindow().setAttributes(lp);
        }

    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_tutor_detail;
    }

    /**
     * The three clickable views all come here, and the view id picks the action.
     */
    @OnClick({R.id.btn_ask_tutor, R.id.btn_follow, R.id.follow_cb})
    public void onViewClick(View view) {
        switch (view.getId()) {

            case R.id.btn_ask_tutor:
                // The true name is used when it is not empty, then the nickname. With no bean the
                // name is empty, and the chat still opens without storing user info.
                String userName = bean != null ? bean.getNickName() : "";
                if (bean != null) {
                    if (!TextUtils.isEmpty(bean.getTrueName())) {
                        userName = bean.getTrueName();
                    }
                    EaseUserInfoBean easeUserInfoBean = new EaseUserInfoBean();
                    easeUserInfoBean.setAvatarUrl(bean.getAvatar());
                    easeUserInfoBean.setSex(bean.isSex());
                    easeUserInfoBean.setNickName(userName);
                    easeUserInfoBean.setTutor(true);
                    easeUserInfoBean.setMaster(mYourMaster);
                    easeUserInfoBean.setUserId(mTutorId + "");
                    // The info is stored under the tutor id string so the chat library can show
                    // the tutor's avatar and name.
                    EaseUserUtils.usersMap.put(mTutorId + "", easeUserInfoBean);
                }

                EaseUtil.call(getContext(), mTutorId + "", userName);
                break;
            // This control toggles between follow and unfollow and does nothing about the master
            // binding.
            case R.id.follow_cb:
                if (isFollow) {
                    mPresenter.unfollowTutor(mTutorId);
                } else {
                    mPresenter.followTutor(mTutorId);
                }
                break;
            // Same three states as setButtonStatus: follow, then confirm and bind, then chat.
            case R.id.btn_follow:
                if (!isFollow) {
                    mPresenter.followTutor(mTutorId);
                } else if (!isMaster) {
                    // The binding is sent only after the user confirms; cancel does nothing.
                    DialogUtil.showDialog(getContext(), R.string.tutor_detail_update_master_confirm,
                            new IDialogClickListener() {
                                @Override
                                public void ok() {

                                    mPresenter.bindingTutor(mTutorId);
                                }

                                @Override
                                public void cancel() {

                                }
                            });
                } else {
                    mFollowBtn.setText(R.string.tutor_detail_contact_tutor);
                    // Unlike the ask branch, this name has no nickname fallback and stays empty
                    // when the true name is empty.
                    String userNames = "";
                    if (bean != null) {
                        if (!TextUtils.isEmpty(bean.getTrueName())) {
                            userNames = bean.getTrueName();
                        }
                        EaseUserInfoBean easeUserInfoBean = new EaseUserInfoBean();
                        easeUserInfoBean.setAvatarUrl(bean.getAvatar());
                        easeUserInfoBean.setSex(bean.isSex());
                        easeUserInfoBean.setNickName(userNames);
                        easeUserInfoBean.setTutor(true);
                        easeUserInfoBean.setMaster(mYourMaster);
                        easeUserInfoBean.setUserId(mTutorId + "");
                        EaseUserUtils.usersMap.put(mTutorId + "", easeUserInfoBean);
                    }
                    EaseUtil.call(getContext(), mTutorId + "", userNames);
                }
                break;
        }
    }

    /**
     * The follow layout is always shown. The ask button is visible only when the tutor is followed
     * but not the master, and hidden in the other two states.
     */
    private void setButtonStatus() {
        mFollowLayout.setVisibility(View.VISIBLE);
        mAskTutorBtn.setVisibility(View.GONE);
        if (!isFollow) {
            mFollowBtn.setText(R.string.tutor_detail_follow_tutor);
        } else {
            if (!isMaster) {
                mFollowBtn.setText(R.string.tutor_detail_update_master);
                mAskTutorBtn.setVisibility(View.VISIBLE);

            } else {
                mFollowBtn.setText(R.string.tutor_detail_contact_tutor);
            }
        }


    }

    /**
     * Opens another app's launcher activity in a new task. startActivity throws
     * ActivityNotFoundException when that component is not installed.
     */
    private void startWeChat() {
        Intent intent = new Intent();
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    private void showFollowSuccessDialog() {
        mCommonDialog.setTitle(getString(R.string.tutor_detail_dialog_title));
        mCommonDialog.setContent(getString(R.string.tutor_detail_dialog_follow_content));
        mCommonDialog.show();

    }

    private void showUnFollowSuccessDialog() {
        mCommonDialog.setTitle(getString(R.string.dialog_title));
        mCommonDialog.setContent(getString(R.string.tutor_detail_dialog_no_follow_content));
        mCommonDialog.show();
    }

    /**
     * The QR dialog shows the image set during the last load. Without the cached certification it
     * falls back to a notice in the common dialog.
     */
    private void showTutorTalkDialog() {
        if (wechatAuthenticationStatus) {
            mImageDialog.show();
        } else {
            mCommonDialog.setTitle(getString(R.string.dialog_title));
            mCommonDialog.setContent(getString(R.string.tutor_detail_dialog_wechat_no_auth));
            mCommonDialog.show();
        }
    }

}
