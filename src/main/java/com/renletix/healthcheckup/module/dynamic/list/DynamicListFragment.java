/*
 * Shows one user's news feed posts in a vertical list with pull-to-refresh and paging, and lets
 * the user like, delete, report or open each post. initView reads the user id from the arguments
 * set by newInstance, wires the adapter and requests page 1. Paging works through the shared page
 * counter, the isRefresh flag and mList, which setUserNewsFeedBack fills. Row actions pass the
 * row's position to the presenter. The presenter answers through delSuccess, praiseSuccess or
 * praiseFailed, which update mList at that position and redraw the adapter.
 */
package com.renletix.healthcheckup.module.dynamic.list;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.callback.IDialogClickListener;
import com.renletix.healthcheckup.module.dynamic.adapter.DynamicListAdapter;
import com.renletix.healthcheckup.module.dynamic.detail.DynamicDetailActivity;
import com.renletix.healthcheckup.module.dynamic.view.InputTextMsgDialog;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListBean;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListModel;
import com.renletix.healthcheckup.module.knowledge.detail.OnSelectedListener;
import com.renletix.healthcheckup.module.knowledge.detail.ReportDialogFragment;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.view.MenuBottomDialog;
import com.renletix.healthcheckup.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class DynamicListFragment extends ClmFragment<DynamicListContract.Presenter> implements DynamicListContract.View {
    @BindView(R.id.pull_refresh_layout)
    SmartRefreshLayout mPullRefreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    BaseQuickAdapter mAdapter;
    /**
     * Backing list shared by the adapter and the position-based callbacks. It is changed in place,
     * so a position always refers to the list as it stands now.
     */
    List<HomeItemDynamicListBean> mList = new ArrayList<>();
    private long userId;

    /**
     * Key written by newInstance and read back in initView.
     */
    public static final String KEY_USER_ID = "KEY_USER_ID";
    private long page = 1;// 页码
    private long pageSize = 10;// 每页大小
    private boolean isRefresh = false;
    /**
     * Draft comment text kept between openings of the input dialog.
     */
    private String inputText = "";

    public static DynamicListFragment newInstance(long userId) {
        Bundle bundle = new Bundle();
        bundle.putLong(KEY_USER_ID, userId);
        DynamicListFragment fragment = new DynamicListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    InputTextMsgDialog inputTextMsgDialog; // 输入框

    /**
     * Builds the input dialog once and reuses it on later calls. The dismiss listener saves
     * whatever was typed, and the next show puts it back, so an unsent draft survives closing the
     * dialog.
     */
    private void showCommentInput(long newsFeedId) {
        if (inputTextMsgDialog == null) {
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialogstyle);
            inputTextMsgDialog.setMaxNumber(1000);

            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Sends the entered text as a reply to the post.
                    mPresenter.doReply(newsFeedId, msg);
                }

                @Override
                public void onTextSend(String content, long manualId, int position) {

                }
            });
            inputTextMsgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    inputText = inputTextMsgDialog.getContentText();
                }
            });
        }
        if (!TextUtils.isEmpty(inputText)) {
            inputTextMsgDialog.setContentText(inputText);
        }
        inputTextMsgDialog.show();
    }

    @Override
    public void showLoading(int loadingText) {
        getProgressDialog(loadingText).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
        // Also stops both pull indicators, so closing the loading dialog ends any pending refresh
        // or load-more animation.
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }


    @Override
    public void setUserNewsFeedBack(HomeItemDynamicListModel model) {
        if (model == null) {
            return;
        }
        // page advances on every non-null response. Example: page 1 loads and page becomes 2, so
        // the next loadMore asks for page 2 with 10 posts. After a refresh it is reset to 1, and
        // the response makes it 2 again.
        page++;
        // Old posts are cleared only when refreshed data arrives, so the list stays filled while
        // the refresh is in flight.
        if (isRefresh) {
            mList.clear();
            isRefresh = false;
        }
        if (mList == null || mAdapter == null) {
            mPullRefreshLayout.setEnableLoadMore(false);
        } else {
            // An empty or missing page ends paging by disabling load more until refresh re-enables
            // it.
            if (model == null || model.getNewsFeedList() == null || model.getNewsFeedList().isEmpty()) {
                mPullRefreshLayout.setEnableLoadMore(false);
                mAdapter.notifyDataSetChanged();
            } else {
                mList.addAll(model.getNewsFeedList());
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }

    @Override
    public void delSuccess(int position) {
        ToastUtils.showShort("删除成功");
        // The position is checked against the current size because a refresh can replace the list
        // between the delete request and this callback.
        if(mList != null &&  mList.size() > position) {
            mList.remove(position);
            if(mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void replySuccess() {
        ToastUtils.showShort("回复成功");
    }

    @Override
    public void replyFailed() {

    }

    @Override
    public void praiseSuccess(int position) {
        // The bean was already flipped when like was tapped, so isPraise holds the new state. True
        // means a like went through, and false means one was removed.
        if ( mList.get(position).isPraise()) {
            ToastUtils.showShort("点赞成功");
        } else {
            ToastUtils.showShort("取消成功");
        }

        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void praiseFailed(int position) {
        // Undoes the flip made when like was tapped, provided the row still exists.
        if (position >= mList.size()) {
            return;
        }
        mList.get(position).togglePraise();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void complaintSuccess() {
        ToastUtils.showShort("举报成功");
    }

    @Override
    protected void initView(View view) {
        userId = getArguments().getLong(KEY_USER_ID);

        mAdapter = new DynamicListAdapter(mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        // Adds a divider between rows, passing a thickness of 1dp converted to pixels for the
        // device density.
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 1), -1052689));
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // bean and position are captured by the dialog callbacks below, so those callbacks
                // act on this row even when they fire later.
                HomeItemDynamicListBean bean = mList.get(position);
                switch (view.getId()) {
                    case R.id.like_tv:
                        // Requests the opposite of the current like state, then flips the bean at
                        // once so the row shows the change before the server answers. praiseFailed
                        // flips it back if the request fails.
                        mPresenter.doPraise(bean.getId(), "NEWS_FEED", !bean.isPraise(), position);
                        bean.togglePraise();
                        break;
                    case R.id.more_btn:
                        // The last argument tells the menu whether delete is allowed. The same
                        // flag decides below whether btn_del deletes or reports.
                        MenuBottomDialog menuBottomDialog = new MenuBottomDialog(getActivity(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                switch (v.getId()) {
                                    case R.id.btn_del:
                                        // A deletable post asks for confirmation before
                                        // delNewsFeed is called. Any other post opens the report
                                        // dialog, and the chosen reason is sent with the post id
                                        // converted to a string.
                                        if (bean.isCanDelete()) {
                                            DialogUtil.showDialog(getContext(), "你确定要删除该动态吗?", new IDialogClickListener() {
                                                @Override
                                                public void ok() {
                                                    mPresenter.delNewsFeed(bean.getId(), position);
                                                }

                                                @Override
                                                public void cancel() {

                                                }
                                            });
                                        } else {
                                            ReportDialogFragment reportDialogFragment = new ReportDialogFragment(getContext());
                                            reportDialogFragment.setOnSelectedListener(new OnSelectedListener() {
                                                @Override
                                                public void selected(String content) {
                                                    mPresenter.doComplaint(bean.getId() + "", content);
                                                }
                                            });
                                            reportDialogFragment.show();
                                        }
                                        break;
                                    case R.id.btn_comment:
                                        // Opens the detail screen for this post by its id.
                                        DynamicDetailActivity.start(getContext(),bean.getId());
                                        break;
                                }
                            }
                        }, bean.isCanDelete());
                        menuBottomDialog.show();
                        break;
                }
            }
        });

        // The first request is sent while isRefresh is false, so its response is appended to the
        // empty list.
        mPresenter.loadUserNewsFeed(page, pageSize, userId);
        mPullRefreshLayout.setEnableRefresh(true);
        mPullRefreshLayout.setEnableLoadMore(true);
        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                Log.i("AppDebug", "加载更多");
                DynamicListFragment.this.refresh();
            }
        });
        mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.i("AppDebug", "加载更多");
                DynamicListFragment.this.loadMore();
            }
        });
    }

    /**
     * Resets to page 1 and re-enables load more. The old posts stay on screen until
     * setUserNewsFeedBack clears them.
     */
    public void refresh() {
        isRefresh = true;
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.loadUserNewsFeed(page, pageSize, userId);
        }
    }

    /**
     * Requests the page that setUserNewsFeedBack last advanced to. This method never changes the
     * counter itself.
     */
    public void loadMore() {
        mPresenter.loadUserNewsFeed(page, pageSize, userId);
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_topic_list;
    }
}
