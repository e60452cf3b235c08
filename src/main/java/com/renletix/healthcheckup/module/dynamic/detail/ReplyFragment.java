/*
 * Shows the replies under one feed comment as a paged, pull-to-refresh list, with the parent
 * comment drawn in a header view above them. initView reads the comment id, builds the adapter and
 * requests page 1; the presenter later calls commentListCallBack, which appends rows and advances
 * the page counter. Pull-down calls refresh and pull-up calls loadMore, and both issue the same
 * list request. Tapping a reply's text opens a bottom menu to reply, delete or report it. A single
 * lazily built input dialog is reused for all typing, and its text is kept as a draft between
 * openings.
 */
package com.renletix.healthcheckup.module.dynamic.detail;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.renletix.healthcheckup.module.dynamic.adapter.ReplyAdapter;
import com.renletix.healthcheckup.module.dynamic.bean.CommentListBean;
import com.renletix.healthcheckup.module.dynamic.bean.CommentListModel;
import com.renletix.healthcheckup.module.dynamic.view.InputTextMsgDialog;
import com.renletix.healthcheckup.module.dynamic.view.ReplyHeadView;
import com.renletix.healthcheckup.module.knowledge.detail.OnSelectedListener;
import com.renletix.healthcheckup.module.knowledge.detail.ReportDialogFragment;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.util.SoftKeyBoardListener;
import com.renletix.healthcheckup.view.MenuBottomDialog;
import com.renletix.healthcheckup.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class ReplyFragment extends ClmFragment<ReplyContract.Presenter> implements ReplyContract.View {


    /**
     * Bundle key for the id of the comment whose replies are listed; only newInstance writes it
     * and only initView reads it.
     */
    public static final String KEY_REPLY_COMMENT_ID = "KEY_REPLY_COMMENT_ID";

    SmartRefreshLayout mPullRefreshLayout;

    TextView tv_title;
    TextView input_btn;
    RecyclerView mRecyclerView;
    /**
     * The adapter is built on this same list object, so rows change by mutating it in place and
     * then notifying the adapter, never by replacing it.
     */
    List<CommentListBean> mList = new ArrayList<>();
    BaseQuickAdapter mAdapter;
    /**
     * Set by refresh so that the next list callback clears the old rows before it appends; the
     * callback resets it to false.
     */
    private boolean isRefresh;
    private long replyCommentId;
    /**
     * Number of the next page to request: refresh sets it to 1 and each non-null list callback
     * adds one.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * The id is put into the Bundle after setArguments, but it is the same Bundle object, so
     * initView still finds the key.
     */
    public static ReplyFragment newInstance(long commentId) {
        Bundle args = new Bundle();
        ReplyFragment fragment = new ReplyFragment();
        fragment.setArguments(args);
        args.putLong(KEY_REPLY_COMMENT_ID, commentId);
        return fragment;
    }

    @Override
    public void showLoading(int resourceId) {
        getProgressDialog(resourceId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_reply_list;
    }

    @Override
    public void replySuccess() {
        ToastUtils.showShort("回复成功!");
        refresh();
    }

    @Override
    public void commentListCallBack(CommentListModel commentListModel) {
        if (commentListModel == null) {
            return;
        }
        // The page advances before the refresh check, so after refresh sets page to 1 and the
        // reply arrives, page is 2 and the next loadMore asks for page 2.
        page++;
        // The old rows are cleared only here, when the reply comes back, so the list keeps showing
        // the old rows while a refresh is in flight.
        if (isRefresh == true) {
            mList.clear();
            if (mAdapter != null) {
                mAdapter.notifyDataSetChanged();
            }
            isRefresh = false;
        }
        // Each page's response can carry the parent comment, which refreshes the header view.
        if(commentListModel.getNewsFeedComment()!=null){
            replyHeadView.setData(commentListModel.getNewsFeedComment());
        }
        tv_title.setText(commentListModel.getTotal() + "条回复");
        if (mList != null && mAdapter != null) {
            if (commentListModel != null) {
                // An empty or missing page turns off pull-up loading until refresh turns it back
                // on, which stops requests past the last page.
                if (commentListModel.getReplyCommentList() != null && !commentListModel.getReplyCommentList().isEmpty()) {
                    mList.addAll(commentListModel.getReplyCommentList());
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    mPullRefreshLayout.setEnableLoadMore(false);
                }
            } else {
                mPullRefreshLayout.setEnableLoadMore(false);


            }
        } else {
            mPullRefreshLayout.setEnableLoadMore(false);
        }


        // Both indicators are ended on every non-null response, because this one callback serves
        // both gestures.
        mPullRefreshLayout.finishLoadMore();
        mPullRefreshLayout.finishRefresh();
    }


    @Override
    public void complaintSuccess() {
        ToastUtils.showShort("举报成功");
    }


    @Override
    public void delCommentFailed() {

    }

    @Override
    public void delCommentSuccess() {
        ToastUtils.showShort("删除成功");
        refresh();
    }

    ReplyHeadView replyHeadView;

    @Override
    protected void initView(View rootView) {

        // A missing argument would make getArguments return null, so the fragment must be created
        // through newInstance.
        replyCommentId = getArguments().getLong(KEY_REPLY_COMMENT_ID);
        replyHeadView = new ReplyHeadView(getContext());
        mAdapter = new ReplyAdapter(mList);
        tv_title.setText("动态详情");
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(mAdapter);
        // The parent comment is shown as an adapter header, so it scrolls with the replies.
        mAdapter.addHeaderView(replyHeadView.getView());
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.addItemDecoration(new RecyclerViewDivider(getContext(), 1, DensityUtil.dip2px(getContext(), 0), -1052689));
        mAdapter.notifyDataSetChanged();

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a reply's text view open the menu.
                if (view.getId() == R.id.content_tv) {

                    final CommentListBean bean = mList.get(position);
                    MenuBottomDialog menuBottomDialog = new MenuBottomDialog(getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            switch (v.getId()) {

                                // Type 2 tells the input dialog listener to send the text through
                                // doReplyForReply with this reply's id.
                                case R.id.btn_comment:
                                    showCommentInput(bean.getId(), 2);
                                    break;
                                case R.id.btn_del:
                                    // A reply the user may delete gets a confirm dialog that
                                    // deletes it; any other reply opens the report picker, whose
                                    // chosen value is sent as the complaint type.
                                    if (bean.isCanDelete()) {
                                        DialogUtil.showDialog(getContext(), "你确定要删除该回复吗?", new IDialogClickListener() {
                                            @Override
                                            public void ok() {
                                                mPresenter.delComment(bean.getId(), "NEWS_FEED_REPLY_COMMENT");
                                            }

                                            @Override
                                            public void cancel() {
                                            }
                                        });
                                    } else {
                                        ReportDialogFragment reportDialogFragment = new ReportDialogFragment(getContext());
                                        reportDialogFragment.setOnSelectedListener(new OnSelectedListener() {
                                            @Override
                                            public void selected(String value) {
                                                mPresenter.doCommentComplaint(bean.getId(), value, "NEWS_FEED_REPLY_COMMENT");

                                            }
                                        });
                                        reportDialogFragment.show();
                                    }
                                    break;
                            }
                        }
                    }, bean.isCanDelete());
                    menuBottomDialog.getBtnCommentButton().setText("回复");
                    // The reply button is hidden for deletable replies, so for them the menu
                    // offers only the delete action.
                    if (bean.isCanDelete()) {
                        menuBottomDialog.getBtnCommentButton().setVisibility(View.GONE);
                    }
                    menuBottomDialog.show();



                }

            }
        });
        // The first load is the only one that passes true to show the blocking progress dialog;
        // refresh and loadMore load silently behind the pull indicators.
        mPresenter.getCommentList(replyCommentId, page, pageSize, true);
        //设置可以下拉刷新
        mPullRefreshLayout.setEnableRefresh(true);
        //设置可以上拉加载
        mPullRefreshLayout.setEnableLoadMore(true);
        //设置下拉刷新头部
        mPullRefreshLayout.setRefreshHeader(new ClassicsHeader(getContext()));
        //设置上拉加载底部
        mPullRefreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        mPullRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                Log.i("sulk", "加载更多");
                refresh();

            }
        });

        mPullRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                Log.i("sulk", "加载更多");
                loadMore();
            }
        });
    }

    /**
     * Resets to page 1 and re-enables load-more, which an earlier empty page may have turned off.
     * The clearing waits for the response through isRefresh.
     */
    public void refresh() {
        isRefresh = true;
        page = 1;
        mPullRefreshLayout.setEnableLoadMore(true);

        if (mPresenter != null) {
            mPresenter.getCommentList(replyCommentId, page, pageSize, false);
        }


    }


    /**
     * Requests the page that the last callback left in page; it does not move the counter itself.
     */
    public void loadMore() {
        mPresenter.getCommentList(replyCommentId, page, pageSize, false);

    }

    /**
     * Click handler wired by the view binding for the back icon, the input bar and the send
     * button.
     */
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.input_btn:
                // Id 0 and type -1 open the dialog for a direct reply to the parent comment, not
                // for a reply to one of the replies.
                showCommentInput(0, -1);
                break;
            case R.id.send_btn:
                // The send button posts the saved draft, not the dialog's live text, so it sees
                // only what the dialog's dismiss listener last stored.
                if (TextUtils.isEmpty(inputText)) {
                    ToastUtils.showShort("请输入评论!");
                    return;
                }
                mPresenter.feedReplyComment(replyCommentId, inputText);
                break;

        }
    }

    InputTextMsgDialog inputTextMsgDialog;
    /**
     * The draft, copied from the dialog each time it closes and put back each time it opens. It
     * also sets the text of the input bar.
     */
    private String inputText = "";

    /**
     * Builds the dialog and its listeners only on the first call. Later calls reuse the dialog and
     * only update its target id and type.
     */
    private void showCommentInput(final long id, final int type) {
        if (inputTextMsgDialog == null) {
            // Hiding the soft keyboard also closes the dialog, and that closing triggers the
            // dismiss listener that saves the draft.
            SoftKeyBoardListener.setListener(getActivity(), new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void keyBoardShow(int height) {


                }

                @Override
                public void keyBoardHide(int height) {
                    if (inputTextMsgDialog != null)
                        inputTextMsgDialog.dismiss();
                }
            });
            inputTextMsgDialog = new InputTextMsgDialog(getContext(), R.style.dialogstyle);
            inputTextMsgDialog.setMaxNumber(1000);
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    mPresenter.feedReplyComment(replyCommentId, msg);
                }

                @Override
                public void onTextSend(String msg, long id, int type) {
                    // In this overload only type 2 sends anything; every other type is ignored
                    // here.
                    if (type == 2) {
                        mPresenter.doReplyForReply(id, msg);
                    }


                }
            });
            inputTextMsgDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    // The dialog's text is saved on every dismiss, whatever the reason, so closing
                    // without sending keeps the typed text for the next opening.
                    inputText = inputTextMsgDialog.getContentText();
                    input_btn.setText(inputText);
                }
            });
        }
        // The type and id are set on every call, because the one dialog serves both direct replies
        // and replies to replies.
        inputTextMsgDialog.setType(type);
        inputTextMsgDialog.setId(id);
        if (!TextUtils.isEmpty(inputText)) {
            inputTextMsgDialog.setContentText(inputText);
        }
        inputTextMsgDialog.show();
    }
}
