/*
 * Shows one post with its paged comments and lets the user like, share, comment, reply, report or
 * delete. initView reads the post id, wires up the header, adapter and pull-to-refresh, and asks
 * the presenter for the post and the first comment page. The presenter answers through the View
 * callbacks, which fill in the counters, append comments and advance the page. refresh() resets
 * paging and flags the next comment result to replace the list. Sends, deletes and reports go from
 * dialogs to mPresenter, and code that sets the like box itself first detaches mLikeListener so no
 * request is fired.
 */
package com.renletix.healthcheckup.module.dynamic.detail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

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
import com.renletix.healthcheckup.module.dynamic.DynamicSuccessActivity;
import com.renletix.healthcheckup.module.dynamic.adapter.DynamicDetailAdapter;
import com.renletix.healthcheckup.module.dynamic.bean.DynamicModel;
import com.renletix.healthcheckup.module.dynamic.bean.FeedCommentBean;
import com.renletix.healthcheckup.module.dynamic.bean.FeedCommentModel;
import com.renletix.healthcheckup.module.dynamic.bean.ItemDynamicDetailBean;
import com.renletix.healthcheckup.module.dynamic.bean.NewsFeedBean;
import com.renletix.healthcheckup.module.dynamic.view.DynamicDetailHeadView;
import com.renletix.healthcheckup.module.dynamic.view.InputTextMsgDialog;
import com.renletix.healthcheckup.module.home.itemViews.bean.HomeItemDynamicListBean;
import com.renletix.healthcheckup.module.knowledge.detail.OnSelectedListener;
import com.renletix.healthcheckup.module.knowledge.detail.ReportDialogFragment;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.util.SoftKeyBoardListener;
import com.renletix.healthcheckup.view.ArticleDetailPopMenuMore;
import com.renletix.healthcheckup.view.MenuBottomDialog;
import com.renletix.healthcheckup.view.RecyclerViewDivider;
import com.renletix.healthcheckup.view.ViewEmpty;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class DynamicDetailFragment extends ClmFragment<DynamicDetailContract.Presenter> implements DynamicDetailContract.View {


    /**
     * Used both as the intent extra key in the activity and as the argument key read by initView.
     */
    public static final String KEY_NEWS_FEED_ID = "KEY_NEWS_FEED_ID";

    @BindView(R.id.feed_like_btn)
    CheckBox feed_like_btn;
    /** Sends a praise on each toggle; set with the loaded state in setNewsFeedCallBack. */
    CompoundButton.OnCheckedChangeListener mLikeListener;

    @BindView(R.id.forward_btn)
    TextView forward_btn;

    @BindView(R.id.feed_comment_btn)
    TextView feed_comment_btn;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.mPullRefreshLayout)
    SmartRefreshLayout mPullRefreshLayout;

    /**
     * This list is handed to the adapter and changed in place, with each change followed by
     * notifyDataSetChanged.
     */
    List<FeedCommentBean> mList = new ArrayList<>();
    BaseQuickAdapter mAdapter;
    /**
     * The next comment page to request, starting at 1; setFeedCommentList increments it after each
     * non-null result and refresh() sets it back to 1.
     */
    private long page = 1;
    private long pageSize = 10;
    private DynamicDetailHeadView headView;
    /**
     * Holds the loaded post; it stays null until the first setNewsFeedCallBack, which is why the
     * share and menu code check it.
     */
    HomeItemDynamicListBean dynamicListBean;
    private long feedId;
    /**
     * Set by refresh() so that the next comment result clears mList before appending.
     */
    private boolean isRefresh;
    View mEmptyView;
    ArticleDetailPopMenuMore mMenuMore;
    /**
     * Draft text of the comment input: saved whenever the dialog is dismissed, restored on the
     * next opening, and cleared only by replySuccess.
     */
    private String inputText = "";

    public static DynamicDetailFragment newInstance(long feedId) {

        Bundle args = new Bundle();
        DynamicDetailFragment fragment = new DynamicDetailFragment();
        fragment.setArguments(args);
        args.putLong(KEY_NEWS_FEED_ID,feedId);
        return fragment;
    }

    @Override
    public void showLoading(int strRid) {
        getProgressDialog(strRid).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setNewsFeedCallBack(DynamicModel model) {
        // Skips the update when the model has no detail or initView has not yet created headView.
        if(!(model == null || model.getFeedDetail() == null || headView == null)){
            // Detaching first stops the setChecked below from sending a praise request for the
            // state the server just reported.
            feed_like_btn.setOnCheckedChangeListener(null);
            dynamicListBean = model.getFeedDetail();
            feed_comment_btn.setText(""+model.getFeedDetail().getCommentNumber());
            forward_btn.setText(""+model.getFeedDetail().getShareNumber());
            feed_like_btn.setText(""+model.getFeedDetail().getLikeNumber());
            feed_like_btn.setChecked(model.getFeedDetail().isPraise());
            headView.setData(model.getFeedDetail());
            headView.setCommentCount(""+model.getFeedDetail().getCommentNumber());
            if(mAdapter != null){
                mAdapter.notifyDataSetChanged();
            }
            // The listener disables the box until praiseSuccess or praiseFailed re-enables it, so
            // no second praise is sent while one is pending; it always sends the fragment's
            // feedId.
            feed_like_btn.setOnCheckedChangeListener(mLikeListener = new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    feed_like_btn.setEnabled(false);
                    mPresenter.doPraise(feedId,"NEWS_FEED",isChecked);
                }
            });
        }
    }

    @Override
    public void setNewsFeedCallBackFailed(String message) {
        ToastUtils.showShort(message);
        // A failed load shows the message and then closes the screen.
        finishActivity();
    }

    @Override
    public void setFeedCommentList(FeedCommentModel model) {
        // A null model returns early, before finishLoadMore and finishRefresh, so the indicators
        // are not stopped on this path.
        if (model == null) return;
        // page advances on every non-null result, even an empty one. For example, the first
        // request for page 1 leaves page at 2, so the next loadMore asks for page 2.
        page++;
        // After refresh() the old comments are dropped here, so the reloaded page 1 replaces them
        // rather than being appended after them.
        if (isRefresh) {
            mList.clear();
            isRefresh = false;
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
        }
        if (mList == null || mAdapter == null) {
            mPullRefreshLayout.setEnableLoadMore(false);
        } else {
            // A missing or empty comment list ends paging: load-more stays off until refresh()
            // turns it back on.
            if (model == null || model.getComment() == null || model.getComment().isEmpty()) {
                mPullRefreshLayout.setEnableLoadMore(false);
            } else {
                mList.addAll(model.getComment());
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }
        }
        // Both indicators are finished whichever gesture started the request.
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
        // The empty tip sits in the adapter footer and is visible only while mList has no
        // comments.
        if (mList.isEmpty()) {
            mEmptyView.setVisibility(View.VISIBLE);
        } else {
            mEmptyView.setVisibility(View.GONE);
        }
    }

    @Override
    public void praiseSuccess() {
        feed_like_btn.setEnabled(true);
        // The server has accepted the toggle, so the checked state now holds and the stored count
        // moves one step that way: with 5 likes, a like shows 6 and an unlike shows 4. Keeping the
        // count in dynamicListBean lets later toggles build on it.
        if(feed_like_btn.isChecked()){
            dynamicListBean.setLikeNumber(dynamicListBean.getLikeNumber()+1);
            feed_like_btn.setText(""+dynamicListBean.getLikeNumber());
        }else{
            dynamicListBean.setLikeNumber(dynamicListBean.getLikeNumber()-1);
            feed_like_btn.setText(""+dynamicListBean.getLikeNumber());
        }

    }

    @Override
    public void praiseFailed() {
        // Re-enables the button and puts the unrecorded toggle back without sending it again; the
        // like count text is left unchanged.
        feed_like_btn.setEnabled(true);
        feed_like_btn.setOnCheckedChangeListener(null);
        feed_like_btn.setChecked(!feed_like_btn.isChecked());
        feed_like_btn.setOnCheckedChangeListener(mLikeListener);
    }

    @Override
    public void replySuccess() {
        // Clears the saved draft so the next input opens empty, then reloads the post and comments
        // so the new comment and counts appear.
        inputText = "";
        refresh();
    }
    @Override
    public void replyFailed() {
    }

    @Override
    public void complaintSuccess() {
        ToastUtils.showShort("举报成功");
    }

    @Override
    public void delSuccess() {
        // After the post is deleted the screen closes behind the toast.
        ToastUtils.showShort("删除成功!");
        finishActivity();
    }

    @Override
    public void delCommentSuccess() {
        ToastUtils.showShort("删除成功!");
        // A deleted comment or reply disappears by reloading from page 1.
        refresh();
    }

    @Override
    public void delCommentFailed() {
        ToastUtils.showShort("删除失败!");
    }

    @Override
    public void replyForReplySuccess() {
        // Reloads the post and comments so the new reply appears.
        refresh();
    }

    @OnClick(value = {R.id.btn_more, R.id.iv_title_left, R.id.share_tv,R.id.feed_comment_btn})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_more:
                // The popup is built once and reused; its labels are updated below each time it
                // opens.
                if (mMenuMore == null) {
                    mMenuMore = new ArticleDetailPopMenuMore(getContext());
                    mMenuMore.setMenuOnClickListener(new ArticleDetailPopMenuMore.MenuOnClickListener() {

                        /**
                         * 点赞
                         */
                        @Override
                        public void onLike() {
                            // Toggling the box here reaches mLikeListener just like a direct tap;
                            // before the post has loaded no listener is attached, so nothing is
                            // sent.
                            feed_like_btn.setChecked(!feed_like_btn.isChecked());
                        }

                        /**
                         * 分享
                         */
                        @Override
                        public void onShare() {
                            NewsFeedBean bean = new NewsFeedBean();
                            if (dynamicListBean != null) {
                                bean.setNewsFeedId(dynamicListBean.getId());
                                bean.setContent(dynamicListBean.getContent());
                                // Only the first image is shared, or an empty string when the post
                                // has no images.
                                bean.setImgUrl(dynamicListBean.getImgUrls() == null || dynamicListBean.getImgUrls().isEmpty() ? "" : dynamicListBean.getImgUrls().get(0));
                                bean.setTopicName(dynamicListBean.getTopicName());
                                bean.setUserName(dynamicListBean.getUserName());
                                bean.setFromDetail(true);
                            }
                            // If the post has not loaded, an empty bean is still passed on.
                            DynamicSuccessActivity.start(getContext(), bean);
                        }

                        /**
                         * 投诉，可删除时为删除
                         */
                        @Override
                        public void onComplaint() {
                            // The same menu entry deletes the post when it is marked deletable and
                            // reports it otherwise; the label is set to match further down.
                            if(dynamicListBean != null && dynamicListBean.isCanDelete()){
                                DialogUtil.showDialog(getContext(), "你确定要删除该动态吗?", new IDialogClickListener() {
                                    @Override
                                    public void ok() {
                                        mPresenter.delNewsFeed(dynamicListBean.getId());
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                });
                            }else{
                                final ReportDialogFragment fragment = new ReportDialogFragment(getContext());
                                fragment.setOnSelectedListener(new OnSelectedListener() {
                                    @Override
                                    public void selected(String reason) {
                                        // The report sends the fragment's feedId converted to a
                                        // string, matching the contract's String parameter.
                                        mPresenter.doComplaint(""+feedId, reason);
                                    }
                                });
                                fragment.show();
                            }
                        }
                    });
                }
                // The like label follows the box's current state each time the menu opens.
                if (feed_like_btn.isChecked()) {
                    mMenuMore.getLikeView().setText("取消");
                } else {
                    mMenuMore.getLikeView().setText("点赞");
                }
                if(dynamicListBean != null && dynamicListBean.isCanDelete()){
                    // The complaint label is changed only for deletable posts and is not set back
                    // here.
                    mMenuMore.getComplaint_tv().setText("删除");
                }
                mMenuMore.showAtBottom(getActivity().findViewById(R.id.btn_more));
                break;

            case R.id.iv_title_left:
                finishActivity();
                break;

            case R.id.share_tv:
                // Builds the same share payload as the menu's onShare.
                NewsFeedBean bean = new NewsFeedBean();
                if (dynamicListBean != null) {
                    bean.setNewsFeedId(dynamicListBean.getId());
                    bean.setContent(dynamicListBean.getContent());
                    bean.setImgUrl(dynamicListBean.getImgUrls() == null || dynamicListBean.getImgUrls().isEmpty() ? "" : dynamicListBean.getImgUrls().get(0));
                    bean.setTopicName(dynamicListBean.getTopicName());
                    bean.setUserName(dynamicListBean.getUserName());
                    bean.setFromDetail(true);
                }
                DynamicSuccessActivity.start(getContext(), bean);
                break;

            case R.id.feed_comment_btn:
                // Targets the post id with type -1, unlike the 1 and 2 used when answering a
                // comment or a reply.
                showCommentInput(feedId,-1);
                break;

        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_dynamic_detail;
    }

    @Override
    protected void initView(View view) {
        // Every later request uses this id, read from the arguments set by newInstance.
        feedId = getArguments().getLong(KEY_NEWS_FEED_ID);

        headView = new DynamicDetailHeadView(getContext());
        // Tapping the header opens the input aimed at the post itself.
        headView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCommentInput(feedId,-1);
            }
        });
        mAdapter = new DynamicDetailAdapter(mList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows without a tag are ignored; the tag carries the item's id, its type (2 for a
                // reply) and whether it can be deleted.
                if(v.getTag() != null){
                    final ItemDynamicDetailBean detailBean = (ItemDynamicDetailBean) v.getTag();
                    MenuBottomDialog dialog = new MenuBottomDialog(getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()){
                                case R.id.btn_comment:

                                    // The type passed here later picks the presenter method in
                                    // onTextSend: 2 leads to doReplyForReply and 1 to
                                    // feedReplyComment.
                                    if(detailBean.getType() == 2){//回复的评论
                                        showCommentInput(detailBean.getId(),2);
                                    }else{//动态的评论
                                        showCommentInput(detailBean.getId(),1);
                                    }
                                    break;
                                case R.id.btn_del:
                                    // One button either deletes the item after confirmation or
                                    // opens a report; the type string tells the server whether the
                                    // id belongs to a comment or a reply.
                                    if(detailBean.isCanDel()){
                                        String msg = "你确定要删除该评论吗?";
                                        String type = "NEWS_FEED_COMMENT";
                                        if(detailBean.getType() == 2){//回复的评论
                                            msg = "你确定要删除该回复吗?";
                                            type = "NEWS_FEED_REPLY_COMMENT";
                                        }
                                        final String finalType = type;
                                        DialogUtil.showDialog(getContext(), msg, new IDialogClickListener() {
                                            @Override
                                            public void ok() {
                                                mPresenter.delComment(detailBean.getId(), finalType);
                                            }

                                            @Override
                                            public void cancel() {

                                            }
                                        });
                                    }else{
                                        final ReportDialogFragment fragment = new ReportDialogFragment(getContext());
                                        fragment.setOnSelectedListener(new OnSelectedListener() {
                                            @Override
                                            public void selected(String reason) {
                                                String type = "NEWS_FEED_COMMENT";
                                                if(detailBean.getType() == 2){
                                                    type = "NEWS_FEED_REPLY_COMMENT";
                                                }
                                                mPresenter.doCommentComplaint(detailBean.getId(),reason,type);
                                            }
                                        });
                                        fragment.show();
                                    }
                                    break;
                            }
                        }
                    },detailBean.isCanDel());
                    dialog.getBtnCommentButton().setText("回复");
                    // For deletable items the reply button is hidden, which leaves only the delete
                    // action.
                    if(detailBean.isCanDel()){
                        dialog.getBtnCommentButton().setVisibility(View.GONE);
                    }
                    dialog.show();
                }
            }
        });
        mEmptyView = ViewEmpty.getCommentEmpty(getContext(), R.string.comment_reply_no_data_tip);
        mEmptyView.setVisibility(View.GONE);

        tv_title.setText("动态详情");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(mAdapter);
        // The header is added after setAdapter and the empty tip as a footer, so the list reads
        // header, then comments, then tip.
        mAdapter.addHeaderView(headView.getView());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), LinearLayoutManager.VERTICAL, DensityUtil.dip2px(getContext(), 0), 0xFFEFEFEF));
        mAdapter.notifyDataSetChanged();
        mAdapter.addFooterView(mEmptyView);
        // The first post load shows the progress dialog; the page 1 comment request is sent right
        // after it.
        mPresenter.loadNewsFeed(feedId,true);
        mPresenter.loadFeedCommentList(page,pageSize,feedId);
        mPullRefreshLayout.setEnableRefresh(true);
        mPullRefreshLayout.setEnableLoadMore(true);
        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));

        // Pulling down reloads both the post and the comments; pulling up requests the stored next
        // page.
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.i("DynamicDetail","加载更多");
                refresh();
            }
        });
        mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                Log.i("DynamicDetail", "加载更多");
                loadMore();
            }
        });
    }

    InputTextMsgDialog inputTextMsgDialog;
    /**
     * The input dialog is created lazily and reused; id and type are set again on every call so
     * each send goes to the current target.
     */
    private void showCommentInput(final long id, final int type) {
        if (inputTextMsgDialog == null) {
            // Hiding the soft keyboard dismisses the input dialog, and that dismissal saves the
            // draft through the listener below.
            SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {

                @Override
                public void keyBoardShow(int height) {

                }

                @Override
                public void keyBoardHide(int height) {
                    if (inputTextMsgDialog != null) {
                        inputTextMsgDialog.dismiss();
                    }
                }
            });
            inputTextMsgDialog = new InputTextMsgDialog(getContext(),R.style.dialogstyle);
            inputTextMsgDialog.setMaxNumber(1000);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // A send without a target goes to the post, using the fragment's feedId.
                    mPresenter.doReply(feedId, msg);
                }

                @Override
                public void onTextSend(String msg, long id, int type) {
                    // Type 1 replies to a post comment, and any other type goes to
                    // doReplyForReply.
                    if(type == 1){
                        mPresenter.feedReplyComment(id, msg);
                    }else{
                        mPresenter.doReplyForReply(id, msg);
                    }
                }
            });
            inputTextMsgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // Saving on every dismiss keeps the draft across openings and across a send
                    // that failed.
                    inputText = inputTextMsgDialog.getContentText();
                }
            });
        }
        // An empty draft leaves the dialog's current text untouched.
        if(!TextUtils.isEmpty(inputText)){
            inputTextMsgDialog.setContentText(inputText);
        }
        inputTextMsgDialog.setType(type);
        inputTextMsgDialog.setId(id);
        inputTextMsgDialog.show();
    }

    /**
     * Resets paging, flags the next comment result to replace the list, and reloads the post
     * without the progress dialog. Load-more is switched back on because an earlier empty page may
     * have turned it off.
     */
    public void refresh() {
        isRefresh = true;
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);
        if (mPresenter != null) {
            mPresenter.loadNewsFeed(feedId,false);
            mPresenter.loadFeedCommentList(page, pageSize, feedId);
        }
    }

    public void loadMore() {
        // Requests whatever page holds, which setFeedCommentList has already advanced past the
        // last page received.
        mPresenter.loadFeedCommentList(page, pageSize, feedId);
    }

}
