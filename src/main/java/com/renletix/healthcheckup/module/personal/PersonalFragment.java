/*
 * Shows a user's profile page for the id given to newInstance: the presenter loads the profile,
 * and setUserInfoBack fills the header and background. Below it a ViewPager holds the user's
 * dynamic list and album list, each with its own presenter, and two radio buttons mirror the
 * selected page both ways. When the id is the signed-in user's, tapping the background offers
 * camera or gallery; a chosen picture arrives in takeSuccess, is uploaded through the presenter,
 * and the new background comes back in setUserBackGround.
 */
package com.renletix.healthcheckup.module.personal;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.FragmentAdapter;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.module.dynamic.list.AlbumListFragment;
import com.renletix.healthcheckup.module.dynamic.list.AlbumListPresenter;
import com.renletix.healthcheckup.module.dynamic.list.DynamicListFragment;
import com.renletix.healthcheckup.module.dynamic.list.DynamicListPresenter;
import com.renletix.healthcheckup.module.knowledge.detail.ChangePhotoDialogFragment;
import com.renletix.healthcheckup.module.personal.bean.PersonalModel;
import com.renletix.healthcheckup.module.personal.bean.UserBackgroundModel;
import com.renletix.healthcheckup.mvp.AvatarFragment;
import com.renletix.healthcheckup.util.CustomHelper;

import org.devio.takephoto.model.TResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 个人主页：背景、头像、昵称和简介，下面分"动态"和"相册"两页。自己的主页点背景可拍照或从相册换背景。
 */
public class PersonalFragment extends AvatarFragment<PersonalContract.Presenter> implements PersonalContract.View {
    /**
     * Argument key for the profile's user id.
     */
    private static final String KEY_USER_ID = "KEY_USER_ID";

    private ImageView mBackgroundIv;
    private ImageView mAvatarIv;
    private TextView mTitleTv;
    private TextView mNickNameTv;
    private TextView mIntroductionTv;
    private long userId;

    public static PersonalFragment newInstance(long userId) {
        Bundle args = new Bundle();
        // Kept in arguments, so the id is restored with the fragment after recreation.
        args.putLong(KEY_USER_ID, userId);
        PersonalFragment fragment = new PersonalFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void initView(View view) {
        // Assumes the arguments were set by newInstance; otherwise getArguments() is null here.
        userId = getArguments().getLong(KEY_USER_ID);
        mBackgroundIv = view.findViewById(R.id.iv_background);
        mAvatarIv = view.findViewById(R.id.iv_avatar);
        mTitleTv = view.findViewById(R.id.tv_title);
        mNickNameTv = view.findViewById(R.id.tv_nickname);
        mIntroductionTv = view.findViewById(R.id.tv_introduction);
        view.findViewById(R.id.iv_title_left).setOnClickListener(v -> finishActivity());

        // A missing signed-in user counts as someone else's page, so the background is then not
        // clickable.
        boolean mine = HTApp.mUserInfo != null && HTApp.mUserInfo.getId() == userId;
        if (mine) {
            CustomHelper customHelper = CustomHelper.of(view);
            mBackgroundIv.setOnClickListener(v -> {
                ChangePhotoDialogFragment dialog = new ChangePhotoDialogFragment(getContext());
                // Any choice other than TAKE_PHOTO opens the gallery.
                dialog.setOnSelectedListener(item -> customHelper.onClick(getTakePhoto(),
                        item == ChangePhotoDialogFragment.TAKE_PHOTO ? CustomHelper.Capture : CustomHelper.Gallery, false, 1));
                dialog.show();
            });
        }

        DynamicListFragment dynamicListFragment = DynamicListFragment.newInstance(userId);
        // Each presenter is created for its fragment here and not kept; new pages and presenters
        // are made on each initView.
        new DynamicListPresenter(dynamicListFragment);
        AlbumListFragment albumListFragment = AlbumListFragment.newInstance(userId);
        new AlbumListPresenter(albumListFragment);
        List<Fragment> pages = new ArrayList<>();
        pages.add(dynamicListFragment);
        pages.add(albumListFragment);
        ViewPager viewPager = view.findViewById(R.id.view_pager);
        // Child fragment manager, since the pages live inside this fragment.
        viewPager.setAdapter(new FragmentAdapter(getChildFragmentManager(), pages));

        RadioButton dynamicRb = view.findViewById(R.id.rb_dynamic);
        RadioButton albumRb = view.findViewById(R.id.rb_album);
        dynamicRb.setText("动态");
        albumRb.setText("相册");
        // Checking a button selects its page and selecting a page checks its button; the loop ends
        // because setChecked on an already checked button and setCurrentItem to the current page
        // fire no further callbacks.
        dynamicRb.setOnCheckedChangeListener((b, checked) -> {
            if (checked) viewPager.setCurrentItem(0);
        });
        albumRb.setOnCheckedChangeListener((b, checked) -> {
            if (checked) viewPager.setCurrentItem(1);
        });
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                (position == 0 ? dynamicRb : albumRb).setChecked(true);
            }
        });
        // Starts on the first page; this call goes through the listener above.
        dynamicRb.setChecked(true);

        // The result arrives in setUserInfoBack.
        mPresenter.loadUserInfo(userId);
    }

    @Override
    public void takeSuccess(TResult result) {
        // Super runs first, then the compressed image path is uploaded as a one-element list.
        super.takeSuccess(result);
        mPresenter.userBackground(Collections.singletonList(result.getImage().getCompressPath()));
    }

    @Override
    public void setUserInfoBack(PersonalModel data) {
        if (data == null) {
            return;
        }
        mTitleTv.setText(data.getNickname());
        mNickNameTv.setText(data.getNickname());
        mIntroductionTv.setText(data.getIntroduction());
        // Female only when sex is present and false; null or true use the male placeholder.
        boolean female = data.getSex() != null && !data.getSex();
        // Glide bound to this fragment stops the load when the fragment stops.
        Glide.with(this).load(data.getHeadImage())
                .apply(RequestOptions.circleCropTransform()
                        .placeholder(female ? R.mipmap.icon_user_female : R.mipmap.icon_user_male))
                .into(mAvatarIv);
        showBackground(data.getBackground());
    }

    @Override
    public void setUserBackGround(UserBackgroundModel data) {
        // Only the first returned background is shown; a null or empty list keeps the current
        // image.
        if (data != null && data.getBackgrounds() != null && !data.getBackgrounds().isEmpty()) {
            showBackground(data.getBackgrounds().get(0));
        }
    }

    private void showBackground(String url) {
        // An empty or null url leaves the current background in place.
        if (!TextUtils.isEmpty(url)) {
            Glide.with(this).load(url).into(mBackgroundIv);
        }
    }

    @Override
    public void showLoading(int loadingRes) {
        getProgressDialog(loadingRes).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }
}
