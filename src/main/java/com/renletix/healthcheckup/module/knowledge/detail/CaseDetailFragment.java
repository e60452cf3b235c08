/*
 * Shows one case page in an embedded web view, with a like checkbox and a share menu, as the view
 * half of the case-detail contract. initView reads the article id and title from the arguments,
 * builds the page URL from them, loads it through AgentWeb and then asks the presenter for the
 * current like status. The presenter answers through setPraiseStatus, which seeds the praisePoints
 * counter before it attaches the change listener. Later toggles post to the presenter, whose
 * success callback moves that counter by one. The share button opens a dialog whose choice is
 * handed to WXShare with the shareable form of the same URL.
 */
package com.renletix.healthcheckup.module.knowledge.detail;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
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
import com.renletix.healthcheckup.view.ChooseShareDialog;
import com.renletix.healthcheckup.view.webview.CustomSettings;
import com.renletix.healthcheckup.wxapi.OnResponseListener;
import com.renletix.healthcheckup.wxapi.WXShare;

public class CaseDetailFragment extends ClmFragment<CaseDetailContract.Presenter> implements CaseDetailContract.View {

    /**
     * Argument keys that newInstance writes and initView reads back, so both sides must use these
     * same constants.
     */
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_ARTICLE_ID = "KEY_ARTICLE_ID";

    @BindView(R.id.like_tv)
    CheckBox like_tv;

    @BindView(R.id.btn_more)
    ImageView btn_more;
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.mLyWebView)
    LinearLayout mLyWebView;

    /**
     * These start as empty strings, but initView overwrites the first two from the arguments, so
     * either becomes null when its argument is absent.
     */
    private String mTitle = "";
    private String mArticleId = "";
    private String mUrl = "";

    private AgentWeb mAgentWeb;

    private AgentWeb.PreAgentWeb preAgentWeb;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_case_detail;
    }

    /**
     * Packs the id and title into the arguments bundle; create the fragment this way so initView
     * finds both keys.
     */
    public static CaseDetailFragment newInstance(String id, String title) {

        Bundle args = new Bundle();
        args.putString(KEY_ARTICLE_ID, id);
        args.putString(KEY_TITLE, title);
        CaseDetailFragment fragment = new CaseDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(@StringRes int msgId) {
        getProgressDialog(msgId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    /**
     * Local copy of the like count, seeded by setPraiseStatus and stepped by praiseSuccess, so the
     * label changes without another request.
     */
    private long praisePoints;

    @Override
    public void praiseSuccess(boolean praise) {
        // Example: a count of 5 becomes 6 after a successful like and goes back to 5 after a
        // successful unlike; the checkbox itself was already toggled by the user.
        if (praise) {
            praisePoints += 1;
        } else {
            praisePoints -= 1;
        }
        like_tv.setText("" + praisePoints);
    }

    @Override
    public void complaintSuccess() {
        ToastUtils.showShort("举报成功");
    }

    @Override
    public void setPraiseStatus(PraiseStatusModel model) {
        // A null model or null inner praise data leaves the checkbox, label and counter untouched.
        if (model != null && model.getPraisePoints() != null) {
            // The listener is removed before setChecked so that restoring the stored state does
            // not fire onCheckedChanged and send a like request back to the server.
            like_tv.setOnCheckedChangeListener(null);
            like_tv.setChecked(model.getPraisePoints().isPraise());
            like_tv.setText("" + model.getPraisePoints().getPraisePoints());
            praisePoints = model.getPraisePoints().getPraisePoints();

            // Attached only after a status has arrived, so the checkbox sends nothing until the
            // server state is known; each later toggle posts the new checked state for this
            // article with type CAUSE.
            like_tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    mPresenter.doPraise(mArticleId, "CAUSE", b);
                }
            });
        }
    }

    @Override
    protected void initView(View v) {
        mTitle = getArguments().getString(KEY_TITLE);
        mArticleId = getArguments().getString(KEY_ARTICLE_ID);
        // String.replace swaps every {id} token for the article id and rejects a null replacement,
        // so the id argument must be present.
        mUrl = UrlManager.CASE_DETAIL_URL.replace("{id}", mArticleId);

        tv_title.setText(TextUtils.isEmpty(mTitle) ? "案例详情" : mTitle);
        btn_more.setImageResource(R.mipmap.icon_menu_share);

        // Share outcomes: success and failure each show a toast, while a cancel is ignored.
        WXShare.newInstance(getContext()).setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("分享成功!");
            }

            @Override
            public void onFail(String msg) {
                ToastUtil.showToast(msg);
            }

            @Override
            public void onCancel() {

            }
        });
        WXShare.newInstance(getContext()).register();

        // The web view fills mLyWebView, where -1 means MATCH_PARENT for both sides, and uses
        // CustomSettings with a plain WebViewClient, so pages load inside the view.
        preAgentWeb = AgentWeb.with(this)//
                .setAgentWebParent(mLyWebView, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator()
                .setAgentWebWebSettings(new CustomSettings())//
                .setWebViewClient(new WebViewClient())
                .setWebChromeClient(new WebChromeClient() {

                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        // The page title replaces the header and share title only when no title
                        // argument was given; an empty argument keeps the fallback header text set
                        // above.
                        if (mTitle == null) {
                            tv_title.setText(title);
                            mTitle = title;
                        }
                    }
                })//
                .createAgentWeb()//
                .ready();
        mAgentWeb = preAgentWeb.go(mUrl);

        // On API level 19 and below, the web view height is set once after the first layout pass
        // to the screen height minus 48 dp; the listener then removes itself so the resize does
        // not repeat.
        if (Build.VERSION.SDK_INT <= 19) {
            final WebView webView = mAgentWeb.getWebCreator().getWebView();
            ViewTreeObserver vto = webView.getViewTreeObserver();

            vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {

                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    layoutParams.height = DensityUtil.getScreenHeight(getContext()) - DensityUtil.dip2px(getContext(), 48);
                    webView.setLayoutParams(layoutParams);
                    ViewTreeObserver obs = webView.getViewTreeObserver();
                    obs.removeOnGlobalLayoutListener(this);
                }
            });
        }

        // Requested after the page load starts; the reply arrives in setPraiseStatus.
        mPresenter.getPraiseStatus(mArticleId, "CAUSE");
    }

    /**
     * Back closes the hosting activity; the share button opens the share dialog.
     */
    @OnClick(value = {R.id.iv_title_left, R.id.btn_more})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_more:
                ChooseShareDialog.show(getActivity(),
                        new ChooseShareDialog.OnClickOkListener() {
                            @Override
                            public void onPressOK(int type) {

                                // Choices 0 and 1 both share the converted URL with the current
                                // title and an empty description, passing the choice number on to
                                // shareUrl; any other value does nothing.
                                switch (type) {
                                    case 0:
                                        Log.d("sulk", "mUrl:" + ShareUrlUtil.getShareUrl(mUrl) + "  mTitle:" + mTitle);
                                        WXShare.newInstance(getContext()).shareUrl(0, getContext(),
                                                ShareUrlUtil.getShareUrl(mUrl), mTitle, "");
                                        break;
                                    case 1:
                                        Log.d("sulk", "mUrl:" + ShareUrlUtil.getShareUrl(mUrl) + "  mTitle:" + mTitle);
                                        WXShare.newInstance(getContext()).shareUrl(1, getContext(),
                                                ShareUrlUtil.getShareUrl(mUrl), mTitle, "");
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                break;
        }

    }
}
