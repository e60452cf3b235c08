/*
 * Shows the health indicators of one checkup record as swipeable header pages, with a row of dots
 * below and three texts for the current indicator's name, description and suggestion. initView
 * reads the record id and name from the arguments, shows a progress dialog and asks the presenter
 * to load; setDataCallBack later builds the pages and opens the one whose name matches. The pager
 * and the dot row stay in step through IndicatorAdapter's currentPosition, which both
 * setDataCallBack and onPageSelected set.
 */
package com.renletix.healthcheckup.module.indicator;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.ViewAdapter;
import com.renletix.healthcheckup.bean.BodyIndicatorBean;
import com.renletix.healthcheckup.bean.BodyIndicatorModel;
import com.renletix.healthcheckup.module.indicator.view.ViewIndicatorHead;
import com.renletix.healthcheckup.mvp.ClmFragment;

import java.util.ArrayList;
import java.util.List;

public class IndicatorFragment extends ClmFragment<IndicatorContract.Presenter> implements IndicatorContract.View {

    ViewPager mViewPager;
    /**
     * One header view per bean, in the same order as indicatorBeans, so a pager position is also
     * an index into that list.
     */
    List<View> mList = new ArrayList<>();
    ViewAdapter mAdapter;
    TextView indicator_name_tv;
    TextView indicator_description_tv;
    TextView suggest_tv;
    RecyclerView indicatorContainer;


    private Drawable mSelectedDrawable;
    private Drawable mUnselectedDrawable;
    private int indicatorMargin;
    private IndicatorAdapter indicatorAdapter;

    List<BodyIndicatorBean> indicatorBeans = new ArrayList<>();
    String recordId = "";
    /**
     * Name of the indicator to open on; setDataCallBack compares it with each bean's name.
     */
    String indicator = "";

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_indicator;
    }

    @Override
    protected void initView(View v) {
        recordId = getArguments().getString("KEY_ID");
        indicator = getArguments().getString("KEY_NAME");
        // The dialog stays up until setDataCallBack dismisses it when the presenter delivers a
        // result.
        getProgressDialog(R.string.clm_loading).show();
        mPresenter.loadIndicator(recordId);


        // The null checks build each dot drawable once per fragment instance, even if initView
        // runs again for a new view.
        if(mSelectedDrawable == null) {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setColor(0xFF39DFF9);
            gd.setSize(dp2px(10), dp2px(10));
            // Radius is half the size; at density 1.5, dp2px(10) is 15 px and the radius is 7 by
            // integer division.
            gd.setCornerRadius(dp2px(10)/2);

            mSelectedDrawable = new LayerDrawable(new Drawable[]{gd});
        }

        if(mUnselectedDrawable == null) {
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.OVAL);
            gd.setColor(0xFF888888);
            gd.setSize(dp2px(10), dp2px(10));
            gd.setCornerRadius(dp2px(10)/2);

            mUnselectedDrawable = new LayerDrawable(new Drawable[]{gd});
        }

        indicatorMargin = dp2px(4);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL, false);
        indicatorContainer.setLayoutManager(layoutManager);
        indicatorAdapter = new IndicatorAdapter();
        indicatorContainer.setAdapter(indicatorAdapter);
    }

    public static IndicatorFragment newInstance(String id,String name) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_ID", id);
        bundle.putString("KEY_NAME", name);
        IndicatorFragment fragment = new IndicatorFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setDataCallBack(BodyIndicatorModel model) {
        getProgressDialog().dismiss();
        // With a missing model or list the old pages stay in place; only the dialog is closed.
        if ( model == null || model.getIndicator() == null) return;
        indicatorBeans.clear();
        indicatorBeans.addAll(model.getIndicator());
        mList.clear();
        for (int i = 0; i < indicatorBeans.size(); i++) {
            BodyIndicatorBean bean = indicatorBeans.get(i);
            // Marks the requested indicator as current: with names A, B, C and indicator B, the
            // position becomes 1. If several match, the last one wins; if none does, the previous
            // position is kept, 0 on first load.
            if (bean.getIndicator().equals(indicator)) {
                setViews(bean);
                indicatorAdapter.setPosition(i);
                indicatorAdapter.notifyDataSetChanged();
            }
            // Views are built in bean order before the pager adapter is replaced, so pages and
            // beans share indices.
            View view = new ViewIndicatorHead(getContext(), bean).getView();
            mList.add(view);
        }
        mAdapter = new ViewAdapter(mList);
        mViewPager.setAdapter(mAdapter);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // A swipe refreshes the three texts and moves the selected dot to the new page.
                BodyIndicatorBean bean = indicatorBeans.get(position);
                setViews(bean);
                indicatorAdapter.setPosition(position);
                indicatorAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The texts are filled here for the current position. ViewPager does not send onPageSelected
        // when the target is the page already shown, such as index 0.
        if (!indicatorBeans.isEmpty()) setViews(indicatorBeans.get(indicatorAdapter.getCurrentPosition()));
        // For position 1 this also fires onPageSelected(1), which sets the same texts again.
        mViewPager.setCurrentItem(indicatorAdapter.getCurrentPosition());
    }

    /**
     * Empty or null fields clear the view rather than keeping the previous page's text;
     * description and suggestion are rendered as HTML.
     */
    private void setViews(BodyIndicatorBean bean) {
        if (TextUtils.isEmpty(bean.getIndicator())) indicator_name_tv.setText("");
        else indicator_name_tv.setText(bean.getIndicator());
        if (TextUtils.isEmpty(bean.getIndicatorDescription())) indicator_description_tv.setText("");
        else indicator_description_tv.setText(Html.fromHtml(bean.getIndicatorDescription()));
        if (TextUtils.isEmpty(bean.getSuggest())) suggest_tv.setText("");
        else suggest_tv.setText(Html.fromHtml(bean.getSuggest()));
    }

    /**
     * Draws one dot per bean; only the item at currentPosition gets the selected drawable, so
     * callers set the position and then notify the adapter to repaint.
     */
    protected class IndicatorAdapter extends RecyclerView.Adapter {
        int currentPosition = 0;

        public void setPosition(int position) {
            currentPosition = position;
        }

        public IndicatorAdapter() {
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemType) {
            ImageView iv = new ImageView(getContext());
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            lp.setMargins(indicatorMargin, indicatorMargin, indicatorMargin, indicatorMargin);
            iv.setLayoutParams(lp);
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(iv) { };
            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ImageView iv = (ImageView)holder.itemView;
            iv.setImageDrawable(currentPosition == position ? mSelectedDrawable : mUnselectedDrawable);
        }

        @Override
        public int getItemCount() {
            // Reads the fragment's indicatorBeans directly, so the dot count follows the list
            // setDataCallBack fills.
            return indicatorBeans == null ? 0 : indicatorBeans.size();
        }

        public int getCurrentPosition() {
            return currentPosition;
        }
    }

    /**
     * The argument is taken as a dp value and turned into whole pixels with the system display
     * metrics, dropping any fraction: 4 dp at density 1.5 is 6 px.
     */
    protected int dp2px(int px) {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        return (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, dm);
    }
}
