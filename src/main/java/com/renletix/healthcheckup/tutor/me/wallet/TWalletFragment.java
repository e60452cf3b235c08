/*
 * Shows the wallet as two swipeable pages, balance first and cash second, with a row of
 * radio-button tabs kept in step with the pager in both directions. initView builds each page
 * fragment with its own presenter, hands both to an adapter on the child fragment manager, and
 * wires the two listeners. The back icon in the title bar closes the host activity.
 */
package com.renletix.healthcheckup.tutor.me.wallet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.FragmentAdapter;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.tutor.me.wallet.balance.TBalanceFragment;
import com.renletix.healthcheckup.tutor.me.wallet.balance.TBalancePresenter;
import com.renletix.healthcheckup.tutor.me.wallet.cash.TCashFragment;
import com.renletix.healthcheckup.tutor.me.wallet.cash.TCashPresenter;

import java.util.ArrayList;
import java.util.List;

public class TWalletFragment extends ClmFragment<TWalletContract.Presenter> implements TWalletContract.View{

    public static TWalletFragment newInstance() {
        Bundle args = new Bundle();
        TWalletFragment fragment = new TWalletFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_wallet;
    }


    @BindView(R.id.tab_rg)
    RadioGroup tabRG;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.rb_balance)
    RadioButton mBalanceRB;
    @BindView(R.id.rb_cash)
    RadioButton mCashRB;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;

    /**
     * Page order here fixes the index mapping that both listeners assume: 0 is balance and 1 is
     * cash.
     */
    List<Fragment> mList = new ArrayList<>();
    FragmentAdapter mAdapter;

    @Override
    protected void initView(View rootView) {

        // This button is checked before the group listener is attached, so this first check does
        // not call setCurrentItem; the pager already starts at page 0.
        mBalanceRB.setChecked(true);
        mTitleTv.setText(R.string.wallet_top_title);

        TBalanceFragment balanceFragment = TBalanceFragment.newInstance();
        TBalancePresenter balancePresenter = new TBalancePresenter(balanceFragment);

        TCashFragment cashFragment = TCashFragment.newInstance();
        TCashPresenter cashPresenter = new TCashPresenter(cashFragment);

        mList.add(balanceFragment);
        mList.add(cashFragment);
        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        mAdapter = new FragmentAdapter(getChildFragmentManager(), mList);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Swiping to a page checks its tab. When the page change came from a tab tap, that
            // button is already checked, so the group reports no new change and the two listeners
            // do not loop.
            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        mBalanceRB.setChecked(true);
                        break;
                    case 1:
                        mCashRB.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        tabRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Tapping a tab moves the pager; ids other than the two tab buttons are ignored.
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_balance:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_cash:
                        mViewPager.setCurrentItem(1);
                        break;
                }
            }
        });
    }

    /**
     * The back icon ends the host activity, which leaves the whole wallet screen.
     */
    @OnClick({R.id.iv_title_left})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }
}
