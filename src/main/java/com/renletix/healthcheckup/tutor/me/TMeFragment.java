/*
 * Shows the tutor's own page: a parallax header with avatar, nickname, sex icon and help count,
 * and a three-column grid of six fixed menu entries. initView asks the presenter for user info,
 * builds the menu list and sets up the grid. setUserInfo fills the header and also stores the info
 * in HTApp.mUserInfo and the id in EaseConversationAdapter.mUserId. canGoDetail reads that shared
 * info and, while it is missing or incomplete, blocks the authentication entry and shows a dialog
 * that leads to the profile screen.
 */
package com.renletix.healthcheckup.tutor.me;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hyphenate.easeui.adapter.EaseConversationAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.TMeAdapter;
import com.renletix.healthcheckup.bean.MeUserInfo;
import com.renletix.healthcheckup.bean.TMeItemBean;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.extension.ExtensionActivity;
import com.renletix.healthcheckup.module.me.MeEnum;
import com.renletix.healthcheckup.module.me.set.SetActivity;
import com.renletix.healthcheckup.module.me.view.GlideCircleTransform;
import com.renletix.healthcheckup.module.me.wallet.WalletActivity;
import com.renletix.healthcheckup.module.profile.ProfileActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.me.auth.TutorAuthActivity;
import com.renletix.healthcheckup.tutor.me.dialog.SwitchDialog;
import com.renletix.healthcheckup.tutor.me.message.TMessageActivity;
import com.renletix.healthcheckup.tutor.student.invitation.TInvitationActivity;
import com.renletix.healthcheckup.view.ItemDecoration.GridDivider;
import com.renletix.healthcheckup.view.PullParallaxScrollView;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class TMeFragment extends ClmFragment<TMeContract.Presenter> implements TMeContract.View {

    @BindView(R.id.rsv_user_info)
    PullParallaxScrollView pullParallaxScrollView;
    @BindView(R.id.head_imageview)
    ImageView mHeadImageView;
    @BindView(R.id.me_head_iv)
    ImageView mHeadIv;
    @BindView(R.id.me_nick)
    TextView mNickName;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.dsrz_tv)
    TextView mDsrz;
    @BindView(R.id.wxrz_tv)
    TextView mWxrz;
    @BindView(R.id.help_tv)
    TextView mHelpCount;

    /**
     * Menu entries backing the grid adapter. They are rebuilt by initList.
     */
    List<TMeItemBean> mList = new ArrayList<>();
    BaseQuickAdapter mAdapter;
    /**
     * Built on the first failed check in canGoDetail and reused afterwards.
     */
    private SwitchDialog mDialog;

    public static TMeFragment newInstance() {

        Bundle args = new Bundle();

        TMeFragment fragment = new TMeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        // The request starts before the grid exists. This order works because setUserInfo touches
        // only header views, not the adapter.
        mPresenter.loadUserInfo();
        initList();
        // Vertical scrolling is turned off so the grid lies flat inside the outer scroll view,
        // which scrolls the whole page. It is used together with disabling nested scrolling below.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        manager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);

        mRecyclerView.addItemDecoration(new GridDivider(getContext(), 0, getResources().getColor(R.color.color_E3E3E3)));
        mAdapter = new TMeAdapter(mList);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Routing uses the item's MeEnum, not its position, so reordering initList does
                // not change where a tap leads. Every value added in initList has a case here.
                switch (mList.get(position).getMeEnum()) {
                    case FILE:
                        ProfileActivity.start(getContext());
                        break;
                    case AUTH:
                        // The authentication screen opens only if canGoDetail returns true;
                        // otherwise that method has already shown its dialog.
                        if (canGoDetail()) {
                            TutorAuthActivity.start(getContext());
                        }
                        break;
                    case INVITATION:
                        TInvitationActivity.start(getContext());
                        break;
                    case WALLET:
                        WalletActivity.start(getContext());
                        break;
                    case PromotionOfGoods:
                        ExtensionActivity.start(getContext());
                        break;
                    case MESSAGE:
                        TMessageActivity.start(getContext());
                        break;
                    // Shows a placeholder toast for any MeEnum value that has no case above.
                    default:
                        ToastUtils.showShort("功能开发中...");
                        break;
                }
            }
        });
        pullParallaxScrollView.setHeader(mHeadImageView);
        // With nested scrolling off, scroll gestures over the grid go to the outer
        // PullParallaxScrollView.
        mRecyclerView.setNestedScrollingEnabled(false);
    }


    /**
     * The list is cleared first, so a second initView does not add duplicates. The add order is
     * the display order: profile, message, wallet, authentication, invitation and goods, which
     * fill two rows of three.
     */
    private void initList() {
        mList.clear();
        TMeItemBean bean = new TMeItemBean();
        bean.setImgResId(R.mipmap.icon_wdzl);
        bean.setTitleResId(R.string.me_profile_title);
        bean.setMeEnum(MeEnum.FILE);
        mList.add(bean);

        bean = new TMeItemBean();
        bean.setImgResId(R.mipmap.me_icon_message);
        bean.setTitleResId(R.string.me_module_msg);
        bean.setMeEnum(MeEnum.MESSAGE);
        mList.add(bean);

        bean = new TMeItemBean();
        bean.setTitleResId(R.string.me_module_wallet);
        bean.setImgResId(R.mipmap.icon_wdqb);
        bean.setMeEnum(MeEnum.WALLET);
        mList.add(bean);

        bean = new TMeItemBean();
        bean.setImgResId(R.mipmap.icon_rzgl);
        bean.setTitleResId(R.string.me_certified_manage);
        bean.setMeEnum(MeEnum.AUTH);
        mList.add(bean);

        bean = new TMeItemBean();
        bean.setImgResId(R.mipmap.icon_invitation);
        bean.setTitleResId(R.string.me_module_invitation);
        bean.setMeEnum(MeEnum.INVITATION);
        mList.add(bean);

        bean = new TMeItemBean();
        bean.setImgResId(R.mipmap.icon_promotion_of_goods);
        bean.setTitleResId(R.string.me_module_goods);
        bean.setMeEnum(MeEnum.PromotionOfGoods);
        mList.add(bean);
    }

    /**
     * The avatar opens the profile screen and the settings row opens settings.
     */
    @OnClick({R.id.me_head_iv, R.id.rl_set})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.me_head_iv:
                ProfileActivity.start(getContext());
                break;
            case R.id.rl_set:
                SetActivity.start(getContext());
                break;
        }
    }


    /**
     * Redraws every grid cell from the unchanged list. It does nothing if called before initView
     * has created the adapter.
     */
    @Override
    public void refreshMessage(){
        if(mAdapter != null){
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void setUserInfo(MeUserInfo userInfo) {
        if (userInfo != null) {
            // Overwrites the app-wide user info that canGoDetail reads. Because of the null check
            // above, a null result keeps the previous info.
            HTApp.mUserInfo = userInfo;
            // The numeric id is turned into a string by concatenation.
            EaseConversationAdapter.mUserId = "" + HTApp.mUserInfo.getId();
            // The avatar is loaded only for a non-empty URL; otherwise mHeadIv keeps its current
            // image.
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                Glide.with(getContext()).load(userInfo.getAvatar()).apply(RequestOptions.bitmapTransform(new GlideCircleTransform(getContext(), 3,
                        getContext().getResources().getColor(R.color.android_white)))).into(mHeadIv);
            }
            // Sex maps to an icon: null gives a transparent drawable, false gives the female icon
            // and true keeps the male default.
            Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_me_male);
            if (userInfo.getSex() == null) {
                drawable = getContext().getResources().getDrawable(R.drawable.android_transparent);
            } else if (!userInfo.getSex()) {
                drawable = getContext().getResources().getDrawable(R.mipmap.icon_female);
            }
            // setCompoundDrawables draws the drawable at its own bounds, so without setBounds the
            // icon would have zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            mNickName.setCompoundDrawables(null, null, drawable, null);

            // The name is preferred and the mobile number is the fallback. If both are empty, the
            // old text stays.
            if (!TextUtils.isEmpty(userInfo.getName())) {
                mNickName.setText(userInfo.getName());
            } else if (!TextUtils.isEmpty(userInfo.getMobile())) {
                mNickName.setText(userInfo.getMobile());
            }
            // Concatenating with an empty string makes the count text; a bare int passed to
            // setText would be read as a resource id.
            mHelpCount.setText("" + userInfo.getHelpNum());
        }
    }

    /**
     * Returns true only when the shared user info exists and isPerfectInformation is true. In
     * every other case it shows the dialog and returns false.
     */
    private boolean canGoDetail() {
        if (HTApp.mUserInfo == null || !HTApp.mUserInfo.isPerfectInformation()) {
            if (mDialog == null) {
                mDialog = new SwitchDialog(getActivity());
                WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
                // The dialog is sized to 80% of the display width, so a 1080-pixel display gives
                // (int)(1080 * 0.8f) = 864.
                params.width = (int) (getActivity().getWindowManager().getDefaultDisplay().getWidth() * 0.8f);
                mDialog.getWindow().setAttributes(params);
                // This listener opens the profile screen but does not dismiss the dialog itself.
                mDialog.setFillClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ProfileActivity.start(getContext());
                    }
                });
            }
            mDialog.show();
            return false;
        }
        return true;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.t_fragment_me;
    }

    /**
     * Adds nothing beyond the superclass behaviour.
     */
    @Override
    public void onResume() {
        super.onResume();
    }

}
