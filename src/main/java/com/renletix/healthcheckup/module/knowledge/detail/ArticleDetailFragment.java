/*
 * Shows one article in an embedded AgentWeb page loaded from a URL built from the article id, with
 * a like box, share and complaint actions. initView reads the arguments, sets share callbacks,
 * opens the page and asks the presenter for the current praise state. setPraiseStatus then fills
 * the like box and only then wires its change listener to doPraise, and praiseSuccess moves a
 * local counter by one. The web view's lifecycle is forwarded from onPause, onResume and
 * onDestroyView.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.just.agentweb.AgentWeb;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.knowledge.detail.bean.PraiseStatusModel;
import com.renletix.healthcheckup.module.knowledge.detail.util.ShareUrlUtil;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.DensityUtil;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.view.ArticleDetailPopMenuMore;
import com.renletix.healthcheckup.view.ChooseShareDialog;
import com.renletix.healthcheckup.view.webview.CustomSettings;
import com.renletix.healthcheckup.wxapi.OnResponseListener;
import com.renletix.healthcheckup.wxapi.WXShare;

public class ArticleDetailFragment extends ClmFragment<ArticleDetailContract.Presenter> implements ArticleDetailContract.View {

    @BindView(R.id.mLyWebView)
    LinearLayout mLyWebView;
    /**
     * Set in initView and cleared in onDestroyView; the lifecycle methods check it for null so
     * they skip the web view before the page is opened and after it is torn down.
     */
    private AgentWeb mAgentWeb;
    private AgentWeb.PreAgentWeb preAgentWeb;
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_ARTICLE_ID = "KEY_ARTICLE_ID";
    public static final String KEY_SHARE_PEOPLE = "KEY_SHARE_PEOPLE";
    /**
     * The empty defaults are overwritten in initView, so a missing argument leaves these null;
     * onReceivedTitle relies on a null mTitle to take the page title instead.
     */
    private String mTitle = "";

    private String mArticleId = "";
    private String mUrl = "";
    private String mSharePeople = "";

    /**
     * Values go in the arguments Bundle rather than constructor parameters so they survive the
     * system recreating the fragment.
     */
    public static ArticleDetailFragment newInstance(String articleId, String title, String sharePeople) {
        Bundle args = new Bundle();
        args.putString(KEY_ARTICLE_ID, articleId);
        args.putString(KEY_TITLE, title);
        args.putString(KEY_SHARE_PEOPLE, sharePeople);
        ArticleDetailFragment fragment = new ArticleDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.share_tv)
    TextView share_tv;
    @BindView(R.id.like_tv)
    CheckBox like_tv;
    /**
     * Built on the first More click and reused, so its listener is attached once.
     */
    ArticleDetailPopMenuMore mMenuMore;

    @Override
    public void showLoading(int loadingType) {
        getProgressDialog(loadingType).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }
    /**
     * Local copy of the like count, seeded by setPraiseStatus and moved by one per successful
     * praise request, so the label updates without another fetch.
     */
    private long praisePoints;
    @Override
    public void praiseSuccess(boolean praise) {
        // E.g. a seeded count of 5: a successful like shows 6, a following unlike shows 5 again.
        if (praise){
            praisePoints=praisePoints+1;
        }else {
            praisePoints=praisePoints-1;
        }
       // Concatenating with an empty string turns the long into text for setText.
       like_tv.setText(praisePoints+"");
    }

    @Override
    public void complaintSuccess() {
        ToastUtils.showShort("举报成功");
    }

    @Override
    public void setPraiseStatus(PraiseStatusModel model) {
        // Both the model and its nested praise data must be present; otherwise the box keeps its
        // layout state and no listener is attached, so toggling it sends nothing.
        if (model!=null&&null!=model.getPraisePoints()) {
            // The state is applied before the listener is set, so restoring the server value does
            // not itself send a praise request.
            like_tv.setChecked(model.getPraisePoints().isPraise());
            like_tv.setText(model.getPraisePoints().getPraisePoints() + "");
            praisePoints=model.getPraisePoints().getPraisePoints();
            // Each toggle, including one made through the menu's onLike, sends doPraise for this
            // article with the new checked state; a later call here replaces the listener.
            like_tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mPresenter.doPraise(mArticleId, "ARTICLE", isChecked);
                }
            });
        }
    }

    @Override
    protected void initView(View parentView) {
        mTitle = getArguments().getString(KEY_TITLE);
        mArticleId = getArguments().getString(KEY_ARTICLE_ID);
        mSharePeople = getArguments().getString(KEY_SHARE_PEOPLE);
        // Every {id} in the template is replaced by the article id, e.g. id 42 gives the template
        // with 42 in that place; this same URL is the base for sharing.
        mUrl = UrlManager.ARTICLE_DETAIL_URL.replace("{id}", mArticleId);
        tv_title.setText(mTitle);
        share_tv.setText("");
        // Share results toast a success message or the failure text; a cancelled share shows
        // nothing.
        WXShare.newInstance(getContext()).setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("分享成功!");
            }

            @Override
            public void onFail(String errMsg) {
                ToastUtil.showToast(errMsg);
            }

            @Override
            public void onCancel() {

            }
        });
        WXShare.newInstance(getContext()).register();
        preAgentWeb = AgentWeb.with(this)//传入Activity or Fragment
                .setAgentWebParent(mLyWebView, new LinearLayout.LayoutParams(-1, -1))//传入AgentWeb 的父控件
                .useDefaultIndicator() // 是否使用默认进度条
                .setAgentWebWebSettings(new CustomSettings())// 设置 IAgentWebSettings。
                .setWebViewClient(new WebViewClient())
                .setWebChromeClient(new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // Takes the page title only when no title argument was given, and only
                        // once, because mTitle is then set; an empty-string argument counts as
                        // given.
                        if (mTitle == null) {
                            tv_title.setText(title);
                            mTitle = title;
                        }
                    }
                })
                .createAgentWeb()
                .ready();
        // go starts loading the URL and returns the AgentWeb used later for lifecycle calls and to
        // reach the WebView.
        mAgentWeb = preAgentWeb.go(mUrl);
        // On API 19 and below the WebView height is set after the first layout to screen height
        // minus 48 dp in pixels, e.g. 1280 px minus 96 px gives 1184 px; the listener removes
        // itself so this runs once.
        if (Build.VERSION.SDK_INT <= 19) {
            WebView webView = mAgentWeb.getWebCreator().getWebView();
            webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressLint("NewApi")
                @Override
                public void onGlobalLayout() {
                    ViewGroup.LayoutParams params = webView.getLayoutParams();
                    params.height = DensityUtil.getScreenHeight(getContext()) - DensityUtil.dip2px(getContext(), 48);
                    webView.setLayoutParams(params);
                    webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // Requested after the page setup; the like box only starts sending requests once this
        // response reaches setPraiseStatus.
        mPresenter.getPraiseStatus(mArticleId, "ARTICLE");
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_article_detail;
    }

    @Override
    public void onPause() {
        // Pauses the page while the fragment is not in front; the null check covers calls after
        // onDestroyView.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onResume();
        }
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Nulling the field after destroying the web view makes any later onPause or onResume skip
        // it.
        if (mAgentWeb != null) {
            mAgentWeb.getWebLifeCycle().onDestroy();
            mAgentWeb = null;
        }
        super.onDestroyView();
    }

    @OnClick({R.id.share_tv, R.id.iv_title_left, R.id.btn_more})
    public void onClickView(View view) {
        // One handler for the three views wired in the view binding: back closes the activity,
        // share opens the share-choice dialog, and more opens the pop menu.
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.share_tv:
                ChooseShareDialog.show(getActivity(), new ChooseShareDialog.OnClickOkListener() {
                    @Override
                    public void onPressOK(int way) {
                        // way 0 or 1 is passed straight to shareUrl as its first argument and any
                        // other value does nothing; the link comes from mUrl through ShareUrlUtil,
                        // with the current mTitle and an empty last argument.
                        switch (way) {
                            case 0:
                                Log.d("sulk","mUrl:"+ShareUrlUtil.getShareUrl(mUrl)+"  mTitle:"+mTitle);
                                WXShare.newInstance(getContext()).shareUrl(0, getContext(), ShareUrlUtil.getShareUrl(mUrl), mTitle, "");
                                break;
                            case 1:
                                Log.d("sulk","mUrl:"+ShareUrlUtil.getShareUrl(mUrl)+"  mTitle:"+mTitle);
                                WXShare.newInstance(getContext()).shareUrl(1, getContext(), ShareUrlUtil.getShareUrl(mUrl), mTitle, "");
                                break;
                        }
                    }
                });

                break;
            case R.id.btn_more:
                // The menu and its listeners are created on the first click only; later clicks
                // just show it again.
                if (mMenuMore == null) {
                    mMenuMore = new ArticleDetailPopMenuMore(getContext());
                    mMenuMore.setMenuOnClickListener(new ArticleDetailPopMenuMore.MenuOnClickListener() {
                        @Override
                        public void onLike() {
                            // Flipping the box fires its change listener, so this sends a praise
                            // request just as a direct tap does, once setPraiseStatus has attached
                            // that listener.
                            like_tv.setChecked(!like_tv.isChecked());
                        }

                        @Override
                        public void onShare() {
                            // Same share flow as the share button.
                            ChooseShareDialog.show(getActivity(), new ChooseShareDialog.OnClickOkListener() {
                                @Override
                                public void onPressOK(int way) {
                                    switch (way) {
                                        case 0:
                                            Log.d("sulk","mUrl:"+ShareUrlUtil.getShareUrl(mUrl)+"  mTitle:"+mTitle);
                                            WXShare.newInstance(getContext()).shareUrl(0, getContext(), ShareUrlUtil.getShareUrl(mUrl), mTitle, "");
                                            break;
                                        case 1:
                                            Log.d("sulk","mUrl:"+ShareUrlUtil.getShareUrl(mUrl)+"  mTitle:"+mTitle);
                                            WXShare.newInstance(getContext()).shareUrl(1, getContext(), ShareUrlUtil.getShareUrl(mUrl), mTitle, "");
                                            break;
                                    }
                                }
                            });
                        }

                        @Override
                        public void onComplaint() {
                            // The chosen value is passed unchanged as complaintContentEnum for
                            // this article.
                            ReportDialogFragment reportDialogFragment = new ReportDialogFragment(getContext());
                            reportDialogFragment.setOnSelectedListener(new OnSelectedListener() {
                                @Override
                                public void selected(String selectVal) {
                                    mPresenter.doComplaint(mArticleId, selectVal);
                                }
                            });
                            reportDialogFragment.show();
                        }
                    });
                }
                // Anchored to btn_more looked up through the activity rather than through the
                // fragment's own view.
                mMenuMore.showAtBottom(getActivity().findViewById(R.id.btn_more));
                break;

        }
    }
}
