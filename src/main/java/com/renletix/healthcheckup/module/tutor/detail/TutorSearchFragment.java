/*
 * Shows one tutor's profile card from a bean handed in through the fragment arguments. initView
 * reads the id and the bean, and setData then fills the avatar, name, gender icon, the two
 * certification labels, the help count and the reduced-fat total. onViewClick routes four buttons
 * to leave the screen, open matching, contact the tutor or open the detail screen. Contacting asks
 * the presenter to follow the tutor and opens a chat call at the same moment. The presenter
 * reports back through followSuccess and unfollowSuccess, and both broadcast one RxBus event.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hyphenate.easeui.model.EaseUserInfoBean;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.TutorDetailBean;
import com.renletix.healthcheckup.bean.TutorDetailModel;
import com.renletix.healthcheckup.module.me.view.GlideCircleTransform;
import com.renletix.healthcheckup.module.tutor.radar.MatchingTutorActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.util.EaseUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.UnitUtil;

import butterknife.BindView;

/**
 * @Describe 导师信息
 */
public class TutorSearchFragment extends ClmFragment<TutorSearchContract.Presenter> implements TutorSearchContract.View {

    @BindView(R.id.reduce_fat_count_tv)
    TextView mReduceFatCountTv;
    @BindView(R.id.reduce_fat_title_tv)
    TextView mReduceFatTitleTv;
    @BindView(R.id.dsrz_tv)
    TextView mDsrz;
    @BindView(R.id.wxrz_tv)
    TextView mWxrz;
    @BindView(R.id.help_tv)
    TextView mHelpCount;
    @BindView(R.id.head_iv)
    ImageView mHeadIv;
    @BindView(R.id.nick_tv)
    TextView mNickName;

    /**
     * Argument key for the serialized TutorDetailBean; the tutor id travels separately under the
     * key "id".
     */
    public static final String KEY_STUDENTS_USER_BEAN = "KEY_STUDENTS_USER_BEAN";

    private TutorDetailBean mTutorDetailBean;
    private long mTutorId;
    private boolean mYourMaster = false;

    /**
     * Packs the id and the bean into the arguments that initView later reads back, so set them
     * before the fragment's view is created.
     */
    public static TutorSearchFragment newInstance(long id, TutorDetailBean bean) {
        Bundle args = new Bundle();
        args.putLong("id", id);
        args.putSerializable(KEY_STUDENTS_USER_BEAN, bean);
        TutorSearchFragment fragment = new TutorSearchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Reached only through the debouncing listeners that the view binding installs on the four
     * buttons.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity();
                break;
            case R.id.btn_change:
                MatchingTutorActivity.start(getContext());
                break;
            case R.id.btn_contact_tutor:
                // The follow request is fired and the chat is started without waiting for its
                // result. This branch dereferences mTutorDetailBean, so it needs a non-null bean
                // passed to newInstance.
                mPresenter.followTutor(mTutorId);
                String nickname = "";
                if (!TextUtils.isEmpty(mTutorDetailBean.getTrueName())) {
                    nickname = mTutorDetailBean.getTrueName();
                }
                EaseUserInfoBean userInfoBean = new EaseUserInfoBean();
                userInfoBean.setAvatarUrl(mTutorDetailBean.getAvatar());
                userInfoBean.setSex(mTutorDetailBean.isSex());
                userInfoBean.setNickName(nickname);
                // The numeric id is turned into a string for the chat user id, for example 42
                // becomes "42". The nickname falls back to an empty string when the true name is
                // empty.
                EaseUtil.call(getContext(), mTutorId + "", nickname);
                break;
            case R.id.btn_detail:
                TutorDetailActivity.start(getContext(), mTutorId, false);
                break;
        }
    }

    @Override
    public void showLoading(int messageId) {
        getProgressDialog(messageId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setTutorProfileBallBack(TutorDetailModel tutorDetailModel) {
        if (tutorDetailModel == null) {
            return;
        }
        if (tutorDetailModel.getTutor() != null) {
            tutorDetailModel.getTutor();
        }
    }

    /**
     * Follow and unfollow post the same key with the same value true, so subscribers only learn
     * that the follow state changed, not in which direction.
     */
    @Override
    public void followSuccess() {
        RxBusUtil.getInstance().post("FOLLOW_UNFOLLOW_SUCCESS", true);
    }

    @Override
    public void unfollowSuccess() {
        RxBusUtil.getInstance().post("FOLLOW_UNFOLLOW_SUCCESS", true);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_tutor_search;
    }

    @Override
    protected void initView(View view) {
        // The title text is built from a format string that takes the unit returned by UnitUtil.
        mReduceFatTitleTv.setText(getString(R.string.tutor_detail_reduce_fat_title, UnitUtil.getUnit()));
        // The id is read before setData runs, and setData returns early when the bean is missing.
        mTutorId = getArguments().getLong("id");
        mTutorDetailBean = (TutorDetailBean) getArguments().getSerializable(KEY_STUDENTS_USER_BEAN);
        setData(mTutorDetailBean);
    }

    private void setData(TutorDetailBean userBean) {
        if (userBean == null) return;
        // The circular Glide load only runs for a non-empty avatar URL. BitmapUtil.setHeadView
        // then always runs on the same ImageView with the avatar and gender.
        if (!TextUtils.isEmpty(userBean.getAvatar())) {
            Glide.with(getContext()).load(userBean.getAvatar()).
                    apply(RequestOptions.bitmapTransform(new GlideCircleTransform(getContext()
                            , 2, getContext().getResources().getColor(R.color.android_white)))).into(mHeadIv);
        }
        BitmapUtil.setHeadView(getContext(), userBean.getAvatar(), userBean.isSex(), true, mHeadIv);

        if (!TextUtils.isEmpty(userBean.getTrueName())) {
            mNickName.setText(userBean.getTrueName());
        }

        // The male icon is the default and is swapped for the female icon when isSex() is false,
        // so true means male here.
        Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_me_male);
        if (!userBean.isSex()) {
            drawable = getContext().getResources().getDrawable(R.mipmap.icon_female);
        }
        // setCompoundDrawables draws a drawable within its own bounds, so without setBounds the
        // icon would have zero size and not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mNickName.setCompoundDrawables(null, null, drawable, null);

        // Starts with icon_certified_had and switches to icon_certified when tutor authentication
        // is true; the resource names are used as they stand.
        Drawable dsrzDrawable = getContext().getResources().getDrawable(R.mipmap.icon_certified_had);
        if (userBean.isTutorAuthenticationStatus()) {
            dsrzDrawable = getContext().getResources().getDrawable(R.mipmap.icon_certified);
        }
        // mYourMaster is a private field that is only set at its declaration, so this code shows
        // the plain certified text.
        if (mYourMaster) {
            mDsrz.setText(getString(R.string.me_tutor_certified_master));
        } else {
            mDsrz.setText(getString(R.string.me_tutor_certified));
        }
        dsrzDrawable.setBounds(0, 0, dsrzDrawable.getMinimumWidth(), dsrzDrawable.getMinimumHeight());
        mDsrz.setCompoundDrawables(dsrzDrawable, null, null, null);

        // The not-certified text and icon_wxrz are the defaults, and both are replaced when WeChat
        // authentication is true.
        Drawable wxrzDrawable = getContext().getResources().getDrawable(R.mipmap.icon_wxrz);
        mWxrz.setText(R.string.me_not_certified);
        if (userBean.isWechatAuthenticationStatus()) {
            mWxrz.setText(R.string.me_wechat_certified);
            wxrzDrawable = getContext().getResources().getDrawable(R.mipmap.icon_wxrz_had);
        }
        wxrzDrawable.setBounds(0, 0, wxrzDrawable.getMinimumWidth(), wxrzDrawable.getMinimumHeight());
        mWxrz.setCompoundDrawables(wxrzDrawable, null, null, null);

        // Appending "" makes the number a String, because setText with a bare int would treat it
        // as a string resource id.
        mHelpCount.setText(userBean.getHelpNum() + "");
        // The total reduced weight is converted by UnitUtil.getValue and then shown as text in the
        // same way.
        mReduceFatCountTv.setText(UnitUtil.getValue(userBean.getTotalReduceWeight()) + "");
    }
}
