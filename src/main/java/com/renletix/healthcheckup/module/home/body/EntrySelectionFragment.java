/*
 * Shows the entry selection layout and turns its three buttons into navigation: weight entry, body
 * entry, or closing the host activity. The click binding comes from the ButterKnife binding class,
 * and the loading hooks the contract requires do nothing here.
 */
package com.renletix.healthcheckup.module.home.body;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.home.body.weight.BodyWeightActivity;
import com.renletix.healthcheckup.module.home.body.whr.EntryBodyActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;

public class EntrySelectionFragment extends ClmFragment<EntrySelectionContract.Presenter> implements EntrySelectionContract.View {



    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_entry_selection;
    }

    @Override
    protected void initView(View rootView) {


    }

    public static EntrySelectionFragment newInstance() {
        Bundle args = new Bundle();
        EntrySelectionFragment fragment = new EntrySelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * One handler serves all three ids; the switch on the clicked view's id picks the action, and
     * an id that is not listed does nothing.
     */
    @OnClick({R.id.btn_weight, R.id.btn_close, R.id.btn_body})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_weight:
                BodyWeightActivity.start(getContext());

                break;
            case R.id.btn_body:
                EntryBodyActivity.start(getContext());
                break;
            case R.id.btn_close:
                finishActivity();
                break;
        }
    }



    @Override
    public void showLoading(int msg) {

    }

    @Override
    public void hideLoading() {

    }
}
