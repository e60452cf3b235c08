/*
 * Wallet screen with two pages, balance and cash, shown in a ViewPager under a pair of
 * radio-button tabs. initView builds each child fragment with its own presenter and hands both to
 * the pager adapter. Two listeners keep tabs and pager in step: swiping checks the matching
 * button, and checking a button moves the pager. The view fields are filled by
 * WalletFragment_ViewBinding before initView reads them.
 */
package com.renletix.healthcheckup.module.me.wallet;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.FragmentAdapter;
import com.renletix.healthcheckup.module.me.wallet.balance.BalanceFragment;
import com.renletix.healthcheckup.module.me.wallet.balance.BalancePresenter;
import com.renletix.healthcheckup.module.me.wallet.cash.CashFragment;
import com.renletix.healthcheckup.module.me.wallet.cash.CashPresenter;
import com.renletix.healthcheckup.mvp.ClmFragment;

import java.util.ArrayList;
import java.util.List;

public class WalletFragment extends ClmFragment<WalletContract.Presenter> implements WalletContract.View {
    /**
     * These views are assigned by WalletFragment_ViewBinding and are null once it unbinds.
     */
    RadioGroup tabRG;
    TextView mTitleTv;
    RadioButton mBalanceRB;
    RadioButton mCashRB;
    ViewPager mViewPager;

    FragmentAdapter mAdapter;
    /**
     * The order of this list fixes the page indexes: balance is page 0 and cash is page 1,
     * matching both switch statements below.
     */
    List<Fragment> mList=new ArrayList<>();

    public static WalletFragment newInstance() {
        Bundle args = new Bundle();

        WalletFragment fragment = new WalletFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void initView(View view) {
        // Runs before the tab listener is registered, so it only sets the initial tab and does not
        // move the pager, which starts on page 0 anyway.
        mBalanceRB.setChecked(true);
        mTitleTv.setText(R.string.wallet_top_title);

        BalanceFragment balanceFragment=BalanceFragment.newInstance();
        new BalancePresenter(balanceFragment);
        CashFragment cashFragment=CashFragment.newInstance();
        new CashPresenter(cashFragment);
        mList.add(balanceFragment);
        mList.add(cashFragment);
        mAdapter=new FragmentAdapter(getChildFragmentManager(),mList);
        mViewPager.setAdapter(mAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button here fires the tab listener, which asks the pager for the page
                // it is already on.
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
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {

                // Any id other than the two tab buttons leaves the pager where it is.
                switch (id) {
                    case R.id.rb_balance:
                        mViewPager.setCurrentItem(0);
                        break;
                    case R.id.rb_cash:
                        mViewPager.setCurrentItem(1);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Invoked by the binding class when the title bar's left icon is clicked; it closes the
     * hosting activity.
     */
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_wallet;
    }

}
