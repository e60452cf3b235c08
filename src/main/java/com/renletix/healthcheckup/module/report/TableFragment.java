/*
 * Shows history records as a paged list with a swipe delete menu, plus two summary text views for
 * weight and fat change. initView wires the adapter, swipe menu, item click and load-more, then
 * requests the first page. Each reply in setHistoryRecordBack appends rows, advances page and
 * stops load-more once the list reaches the server's record count. A confirmed swipe delete
 * removes the row at once and asks the presenter to delete it; delSuccess then clears the list and
 * reloads from page 1. An optional OnHaveDataListener learns after each reply whether the list is
 * empty.
 */
package com.renletix.healthcheckup.module.report;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.HistoryRecordAdapter;
import com.renletix.healthcheckup.bean.HistoryRecordItemBean;
import com.renletix.healthcheckup.bean.HistoryRecordModel;
import com.renletix.healthcheckup.callback.IDialogClickListener;
import com.renletix.healthcheckup.module.weight.WeightOnOneKeyActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.view.ClmLoadMoreView;
import com.renletix.healthcheckup.view.RecyclerViewDivider;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;
import com.yanzhenjie.recyclerview.swipe.touch.OnItemMoveListener;

import java.util.ArrayList;
import java.util.List;

public class TableFragment extends ClmFragment<TableContract.Presenter> implements TableContract.View {

    @BindView(R.id.recyclerView)
    SwipeMenuRecyclerView mRecyclerView;
    @BindView(R.id.weight_tv)
    TextView weight_tv;
    @BindView(R.id.fat_tv)
    TextView fat_tv;

    /**
     * Adapter backed directly by mList, so changes to mList appear only after a notify call.
     */
    HistoryRecordAdapter mAdapter;
    private List<HistoryRecordItemBean> mList = new ArrayList<>();



    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_table;
    }
 /**
  * status and dayCount are sent unchanged with every page request; dayCount goes out as the page
  * size.
  */
 int status = 2;
    int dayCount = 15;

    @Override
    protected void initView(View view) {
        mAdapter = new HistoryRecordAdapter(mList);

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        // The swipe creator and menu click listener are instance fields, already built by the time
        // initView runs.
        mRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        mRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setHasFixedSize(true);
        // Shown by the adapter while mList is empty, including before the first page arrives.
        View emptyView = View.inflate(getContext(), R.layout.clm_layout_table_empty, null);
        mAdapter.setEmptyView(emptyView);

        mRecyclerView.setLayoutManager(mLayoutManager);
        // Swipe-to-dismiss is off; rows are deleted only through the swipe menu's button.
        mRecyclerView.setItemViewSwipeEnabled(false);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL,
                DensityUtil.dip2px(getContext(), 15), ContextCompat.getColor(getContext(), R.color.color_F5F5F5)));

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                HistoryRecordItemBean item = mList.get(position);
                // Clicks on rows where none of weight, fat or body fat ratio is above zero are
                // ignored; one positive value is enough to open WeightOnOneKeyActivity with the
                // record ID as a string.
                if (!(item.getWeight() > 0) && !(item.getFat() > 0) && !(item.getBodyFatRatio() > 0))
                    return;
                WeightOnOneKeyActivity.start(getContext(),item.getId()+"",true);
            }
        });

        mAdapter.setEnableLoadMore(true);
        mAdapter.setLoadMoreView(new ClmLoadMoreView());
        // Called by the adapter when the list is scrolled to its end; request() uses the current
        // page, which setHistoryRecordBack has already advanced.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                request();
            }
        });

        // The first request uses page 1 from the field's initial value.
        request();

    }

    /**
     * The arguments bundle is empty; the fragment takes no parameters.
     */
    public static TableFragment newInstance() {
        Bundle args = new Bundle();
        TableFragment fragment = new TableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setHistoryRecordBack(HistoryRecordModel model) {
        // Rows are appended only when the model and its record list are present; a null reply
        // leaves page unchanged, so the next load-more asks for the same page again.
        if (null != model && model.getRecordList() != null) {
            page++;
            mAdapter.loadMoreComplete();
            mList.addAll(model.getRecordList());
            mAdapter.notifyDataSetChanged();
            // Load-more stops once the rows held reach the server's total. For example, with
            // recordCount 20 and 15 per page, page 1 gives 15 < 20, and page 2 gives 20 >= 20, so
            // loading ends.
            if (mList.size() >= model.getRecordCount()) {
                //没有更多数据，关闭加载更多
                mAdapter.setEnableLoadMore(false);
            }
            //成功获取更多数据
            mAdapter.loadMoreComplete();
        }
        // Runs for every reply, including a null model, so the listener reflects the current list
        // even when nothing was added.
        if (null != onHaveDataListener) {
            onHaveDataListener.isEmpty(mList.isEmpty());
        }
        // Summary values come from getSinkVO; without it both text views show "--".
        if (null != model && null != model.getSinkVO()) {
            if (TextUtils.isEmpty(model.getSinkVO().getWeight().getValue())) {
                weight_tv.setText("--");
            }else {
                String value = model.getSinkVO().getWeight().getValue();
                // The text goes through UnitUtil.getValue and back to a string before a sign is
                // added.
                value = UnitUtil.getValue(value) + "";
                int status = model.getSinkVO().getWeight().getStatus();
                // Sign from status: -1 or 0 prefixes "-", 1 prefixes "+", and any other status
                // leaves the value unsigned.
                switch (status) {
                    case -1:
                    case 0:
                        value = "-" + value;
                        break;
                            case 1:
                        value = "+" + value;
                        break;
                    }
               weight_tv.setText(value);
           }
            if (TextUtils.isEmpty(model.getSinkVO().getFat().getValue())) {
                fat_tv.setText("--");
            }else {
                //在设置的值上加上-,+
                String value = model.getSinkVO().getFat().getValue();
                value = UnitUtil.getValue(value) + "";
                // Fat uses the same sign rule as weight.
                int variation = model.getSinkVO().getFat().getStatus();
                switch (variation) {
                    case -1:
                    case 0:
                        value = "-" + value;
                        break;
                    case 1:
                        value = "+" + value;
                        break;
                }
                fat_tv.setText(value);
            }
        }else {
            weight_tv.setText("--");
            fat_tv.setText("--");
        }


    }

    @Override
    public void delSuccess(final HistoryRecordItemBean item, int position) {
        // Other RxBus subscribers are told through the "modify_profile" event that the records
        // changed.
        RxBusUtil.getInstance().post("modify_profile",true);
        // The list is rebuilt from page 1 instead of relying on the local removal already done in
        // the dialog. Load-more is re-enabled in case the last page had turned it off.
        page = 1;
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mAdapter.setEnableLoadMore(true);
        request();
    }

    @Override
    public void delFail(HistoryRecordItemBean item, int position) {

    }

    @Override
    public void loadFail() {
        // Ends the load-more state so the adapter can ask again; page is unchanged, so the retry
        // requests the same page.
        mAdapter.loadMoreComplete();

    }

    /**
     * Gives every row a single right-side menu item, a 150dp red delete button.
     */
    SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
        @Override
        public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
            SwipeMenuItem mDeleteItem = new SwipeMenuItem(getContext())
                    .setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
                    .setWidth(DensityUtil.dip2px(getContext(),150))

                    .setBackgroundColor(getContext().getResources().getColor(android.R.color.holo_red_dark))
                    .setText("删除")
                    .setTextSize(16)
                    .setTextColorResource(R.color.android_white);
            rightMenu.addMenuItem(mDeleteItem)
            ;
        }
    };
    SwipeMenuItemClickListener mMenuItemClickListener = new SwipeMenuItemClickListener() {
        @Override
        public void onItemClick(final SwipeMenuBridge mSwipeMenuBridge) {
            // The menu is closed before the dialog, so the row is back in place whatever the user
            // chooses.
            mSwipeMenuBridge.closeMenu();

            int direction = mSwipeMenuBridge.getDirection();// 左侧还是右侧菜单。
            Log.i("sulk", "direction:" + direction);
            // The position is captured now and used later in ok(), so it must still point at the
            // same row when the dialog is confirmed.
            final int adapterPosition = mSwipeMenuBridge.getAdapterPosition();// RecyclerView的Item的position。
            final int menuPosition = mSwipeMenuBridge.getPosition();// 菜单在RecyclerView的Item中的Position。
            DialogUtil.showDialog(getContext(), R.string.history_record_del_record, new IDialogClickListener() {
                @Override
                public void ok() {
                    // The item is read before removal and handed to the presenter. The row is then
                    // removed locally without waiting for the server, and delSuccess later reloads
                    // the list.
                    final HistoryRecordItemBean item = mList.get(adapterPosition);
                    mPresenter.delHistoryRecord(item,adapterPosition);
                    mList.remove(adapterPosition);
                    mAdapter.notifyItemRemoved(adapterPosition);
                }

                @Override
                public void cancel() {

                }
            });

        }
    };

    OnItemMoveListener mItemMoveListener = new OnItemMoveListener() {
        @Override
        public boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder) {
            return true;
        }

        @Override
        public void onItemDismiss(RecyclerView.ViewHolder srcHolder) {
            final int adapterPosition = srcHolder.getAdapterPosition();
            final HistoryRecordItemBean item = mList.get(adapterPosition);
            mPresenter.delHistoryRecord(item,adapterPosition);
            mList.remove(adapterPosition);
            mAdapter.notifyItemRemoved(adapterPosition);
        }
    };

    /**
     * Scrolls so row n is visible. A row above the first visible one or below the last is brought
     * in by scrollToPosition. A row already on screen is scrolled by its child's top offset so it
     * sits at the top; for example, with first 3, last 8 and n 5, child index 2's top is the
     * scroll distance.
     */
    public void MoveToPosition(RecyclerView recyclerView, int n) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int firstItem = manager.findFirstVisibleItemPosition();
        int lastItem = manager.findLastVisibleItemPosition();
        if (n <= firstItem) {
            recyclerView.scrollToPosition(n);
        } else if (n <= lastItem) {
            int top = recyclerView.getChildAt(n - firstItem).getTop();
            recyclerView.scrollBy(0, top);
        } else {
            recyclerView.scrollToPosition(n);
        }
    }
    /**
     * Next page to request, starting at 1; advanced in setHistoryRecordBack and reset in
     * delSuccess.
     */
    int page = 1;
    private void request() {
        mPresenter.loadHistoryRecord(status,dayCount,page);
    }
    // 通知列表是否为空
    public interface OnHaveDataListener {
        /**
         * Receives true when mList holds no rows after a page reply.
         */
        void isEmpty(boolean isEmpty);
    }

    public OnHaveDataListener onHaveDataListener;

    /**
     * Only one listener is kept: setting another replaces it, and null stops notification.
     */
    public void setOnHaveDataListener(
            OnHaveDataListener onHaveDataListener) {
        this.onHaveDataListener = onHaveDataListener;
    }
}
