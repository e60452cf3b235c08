/*
 * Hosts a two-page ViewPager, holding a conversation list and a tutor tab, that is switched by two
 * radio buttons whose checked state and underline follow the current page. initView builds the
 * pages and the underline drawables, and then the check handler and the page listener drive each
 * other. The loop between them stops because re-selecting the current page or re-checking a
 * checked button raises no further event. The title bar's right button opens a reused popup menu
 * that leads to the radar and recommend screens. The conversation list is refreshed on resume and
 * on every radio check change.
 */
package com.renletix.healthcheckup.module.tutor;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.FragmentAdapter;
import com.renletix.healthcheckup.bean.ListByTagModel;
import com.renletix.healthcheckup.bean.RecommendCaseListModel;
import com.renletix.healthcheckup.bean.TutorModel;
import com.renletix.healthcheckup.chat.ConversationListFragment;
import com.renletix.healthcheckup.module.tutor.radar.MatchingTutorActivity;
import com.renletix.healthcheckup.module.tutor.recommend.TutorRecommendActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.view.AddPopMenuMore;

import java.util.ArrayList;
import java.util.List;

public class TutorFragment extends ClmFragment<TutorContract.Presenter> implements TutorContract.View{
    // Views are bound in TutorFragment_ViewBinding
    ImageView mServiceIv;
    TextView mTitleTv;
    TextView mRightTv;
    ViewPager mViewPager;
    RadioButton mMsgRB;
    RadioButton mTutorRB;

    FragmentAdapter mAdapter;
    Drawable mSelectedDrawable;
    Drawable mUnSelectedDrawable;
    AddPopMenuMore mPopMenuMore;
    /**
     * Created in initView, so it is null until the view is built; both refresh calls check for
     * that.
     */
    ConversationListFragment conversationListFragment;
    /**
     * Pages in pager order: index 0 is the conversation list and index 1 is the tutor tab. The
     * page listener and the check handler rely on these indexes.
     */
    private List<Fragment> mList = new ArrayList<>();

    /**
     * Attaches an empty arguments bundle, so getArguments is non-null for this fragment.
     */
    public static TutorFragment newInstance() {
        Bundle args = new Bundle();
        TutorFragment fragment = new TutorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.service_iv: {
                ToastUtils.showShort("请联系客服...");
                break;
            }
            case R.id.right_tv:{
                // The popup and its menu listener are built on the first tap and reused on later
                // taps.
                if(mPopMenuMore==null){
                    mPopMenuMore = new AddPopMenuMore(getContext());
                    mPopMenuMore.setMenuOnClickListener(new AddPopMenuMore.MenuOnClickListener() {
                        @Override
                        public void onRadar() {
                            MatchingTutorActivity.start(getContext());
                        }

                        @Override
                        public void onRecommend() {
                            TutorRecommendActivity.start(getContext());
                        }
                    });
                }
                mPopMenuMore.showAtBottom(mRightTv);
                break;
            }
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_tutor;
    }

    @Override
    protected void initView(View view) {
        mTitleTv.setText(R.string.tutor_top_title);
        // The text is cleared so the button shows only its background icon.
        mRightTv.setText("");
        mRightTv.setBackgroundResource(R.mipmap.icon_recommend_tutor);
        mServiceIv.setVisibility(View.GONE);
        // This must run before any radio button is checked, because the check handler attaches
        // these drawables.
        initLineDrawable();
        conversationListFragment = new ConversationListFragment();
        TutorTabTutorFragment tutorFragment = TutorTabTutorFragment.newInstance();
        // The presenter is constructed with the tab fragment as its view and is not kept in a
        // field here.
        new TutorPresenter(tutorFragment);

        mList.add(conversationListFragment);
        mList.add(tutorFragment);
        mAdapter = new FragmentAdapter(getChildFragmentManager(), mList);
        mViewPager.setAdapter(mAdapter);
        // Checked only after the adapter and the underline drawables exist, because a check change
        // makes the handler call setCurrentItem and attach those drawables.
        mMsgRB.setChecked(true);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 exist, matching the two entries in mList.
                switch (position){
                    case 0:{
                        mMsgRB.setChecked(true);
                        break;
                    }
                    case 1:{
                        mTutorRB.setChecked(true);
                        break;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Runs for both checking and unchecking, but moves the pager only for the button that becomes
     * checked. Switching tabs therefore produces two calls, and the conversation list refresh at
     * the end runs on each of them.
     */
    public void OnCheckedChangeListener(CompoundButton compoundButton,boolean isCheck){
        switch (compoundButton.getId()){
            case R.id.msg_rb:{
                if (isCheck) {
                    mViewPager.setCurrentItem(0);
                    // Both buttons get a bottom drawable every time. The unselected one is a
                    // transparent bar of the same size, so a button's text does not shift when the
                    // bar moves to the other button.
                    mMsgRB.setCompoundDrawables(null, null, null, mSelectedDrawable);
                    mTutorRB.setCompoundDrawables(null, null, null, mUnSelectedDrawable);

                }
                break;
            }
            case R.id.tutor_rb:{
                if (isCheck) {
                    mViewPager.setCurrentItem(1);
                    mMsgRB.setCompoundDrawables(null, null, null, mUnSelectedDrawable);
                    mTutorRB.setCompoundDrawables(null, null, null, mSelectedDrawable);
                }
                break;
            }
        }
        if(conversationListFragment!=null){
            conversationListFragment.refresh();
        }
    }

    @Override
    public void showLoading(int message) {
        getProgressDialog(message).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void showFail(String message) {
        ToastUtils.showLong(message);
    }

    @Override
    public void refresh() {

    }

    @Override
    public void clear() {

    }

    public void loadMore() {

    }

    @Override
    public void setFocusListCallBack(TutorModel tutorModel) {

    }

    @Override
    public void setListByTag(ListByTagModel tutorModel) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the conversation list each time the fragment resumes; the null check covers
        // the case where initView has not run yet.
        if (conversationListFragment!=null) {
            conversationListFragment.refresh();
        }
    }

    @Override
    public void setRecommendCaseList(RecommendCaseListModel model) {

    }

    /**
     * Builds each bar only once: a 50 dp by 2 dp GradientDrawable wrapped in a LayerDrawable,
     * coloured tab_bottom_selected for the selected state and fully transparent (alpha 0) for the
     * other.
     */
    private void initLineDrawable(){
        if (mSelectedDrawable == null) {
            GradientDrawable positiveDrawable = new GradientDrawable();
            positiveDrawable.setColor(getResources().getColor(R.color.tab_bottom_selected));
            positiveDrawable.setSize(SizeUtils.dp2px(50), SizeUtils.dp2px(2));
            Drawable[] drawableList = new Drawable[]{positiveDrawable};
            mSelectedDrawable = new LayerDrawable(drawableList);
        }
        if (mUnSelectedDrawable == null) {
            GradientDrawable unPositiveDrawable = new GradientDrawable();
            unPositiveDrawable.setColor(0x00000000);
            unPositiveDrawable.setSize(SizeUtils.dp2px(50), SizeUtils.dp2px(2));
            Drawable[] drawableList = new Drawable[]{unPositiveDrawable};
            mUnSelectedDrawable = new LayerDrawable(drawableList);
        }
        // Bounds are required because setCompoundDrawables uses them as given. The minimum size
        // comes from the layer's intrinsic size; for example, on a 3x density screen dp2px gives
        // 150 by 6 pixels.
        mSelectedDrawable.setBounds(0, 0, mSelectedDrawable.getMinimumWidth(), mSelectedDrawable.getMinimumHeight());
        mUnSelectedDrawable.setBounds(0, 0, mUnSelectedDrawable.getMinimumWidth(), mUnSelectedDrawable.getMinimumHeight());

    }
}
