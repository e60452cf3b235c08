/*
 * Shows the user's latest shared health report and turns it into an image for sharing. initView
 * registers the WXShare listener, attaches the adapter and asks the presenter for data.
 * setCallBack then fills the header and list, or closes the screen when there is nothing to show.
 * Tapping share paints a background, draws the whole scroll content into a bitmap and clears the
 * background again, then offers WXShare targets (after storage permission) or the dynamic post
 * screen. onDestroyView unregisters the WXShare instance that initView registered.
 */
package com.renletix.healthcheckup.module.report.share;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.ShareNewReportAdapter;
import com.renletix.healthcheckup.bean.ReportIndexBean;
import com.renletix.healthcheckup.bean.ShareNewReportModel;
import com.renletix.healthcheckup.module.dynamic.DynamicActivity;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.BitmapUtil;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.view.ChooseShareDialog;
import com.renletix.healthcheckup.view.ItemDecoration.FullyLinearLayoutManager;
import com.renletix.healthcheckup.wxapi.OnResponseListener;
import com.renletix.healthcheckup.wxapi.WXShare;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class ShareNewReportFragment extends ClmFragment<ShareNewReportContract.Presenter> implements ShareNewReportContract.View {

    public static final String KEY_ID = "KEY_ID";
    ShareNewReportAdapter mAdapter;
    /**
     * The adapter is built over this exact list instance, so new data must be appended to it and
     * then notified; assigning a new list would leave the adapter showing the old one.
     */
    List<ReportIndexBean> mList = new ArrayList<>();
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.icon)
    ImageView mIcon;
    @BindView(R.id.name)
    TextView mNickName;
    @BindView(R.id.date_tv)
    TextView mDateTv;
    @BindView(R.id.score_tv)
    TextView mScoreTv;
    @BindView(R.id.statues_tv)
    TextView mStatuesTv;
    @BindView(R.id.root_view)
    ScrollView mRootView;
    @BindView(R.id.root_bg)
    LinearLayout mRootBG;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_share_new_report;
    }

    public static ShareNewReportFragment newInstance() {
        Bundle args = new Bundle();
        ShareNewReportFragment fragment = new ShareNewReportFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void setCallBack(ShareNewReportModel model) {
        // A null model, missing share info or an empty indicator list each end the screen with a
        // toast, so the code below can read getShareInfo() without further checks.
        if (model == null || model.getShareInfo() == null || model.getShareInfo().getIndicators().isEmpty()) {
            ToastUtils.showShort(getText(R.string.share_no_data_tip));
            finishActivity();
            return;
        }
        // With no sex value a default avatar is set; otherwise the head image is loaded from the
        // model's URL with the sex passed along.
        if (model.getSex() == null)
            BitmapUtil.setDefaultImageView(getContext(), model.getSex(), false, mIcon);
        else
            BitmapUtil.setHeadView(getContext(), model.getImageUrl(), model.getSex(), false, mIcon);
        Drawable drawable = BitmapUtil.getSexIconDrawable(getContext(), model.getSex());
        // setCompoundDrawables draws nothing for a drawable without bounds, so its intrinsic
        // minimum size is applied first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mNickName.setCompoundDrawables(null, null, drawable, null);
        // An empty nickname leaves whatever text the layout already shows.
        if (!TextUtils.isEmpty(model.getNickName()))
            mNickName.setText(model.getNickName());

        mDateTv.setText(DateUtils.getDateToString(model.getShareInfo().getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // The score gets the 分 suffix, so a score of 85 is shown as "85分".
        mScoreTv.setText(model.getShareInfo().getHealthScore() + "分");
        mStatuesTv.setText(model.getShareInfo().getSomatotype());
        // Rows are appended, not replaced, so a second successful load would list every indicator
        // twice.
        mList.addAll(model.getShareInfo().getIndicators());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {
        getProgressDialog(R.string.clm_loading).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    protected void initView(View root) {
        // Registration here is paired with unregister in onDestroyView, so the success, cancel and
        // failure toasts below only appear while this view exists.
        WXShare.newInstance(getContext()).register();
        WXShare.newInstance(getContext()).setListener(new OnResponseListener() {
            @Override
            public void onSuccess() {
                ToastUtil.showToast("分享成功!");
            }

            @Override
            public void onCancel() {
                ToastUtil.showToast("取消分享!");
            }

            @Override
            public void onFail(String message) {
                ToastUtil.showToast(message);
            }
        });
        mAdapter = new ShareNewReportAdapter(mList);
        FullyLinearLayoutManager linearLayoutManager = new FullyLinearLayoutManager(getContext());

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The empty view is shown while mList has no rows, which covers the time before the load
        // finishes and a failed request.
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        // This runs after mAdapter is created, because setCallBack calls notifyDataSetChanged on
        // it when the reply arrives.
        mPresenter.getReportIndicator();
    }

    @OnClick({R.id.btn_back, R.id.share_tv})
    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity();
                break;
            case R.id.share_tv: {
                // The share background is applied only for the capture and reset to transparent
                // right after the synchronous draw, so the image includes share_bg but the screen
                // does not change.
                mRootBG.setBackgroundResource(R.mipmap.share_bg);
                final Bitmap bitmap = getScrollViewBitmap(mRootView);
                mRootBG.setBackgroundColor(getResources().getColor(R.color.android_transparent));

                if (bitmap != null)
                    ChooseShareDialog.show(getActivity(), new ChooseShareDialog.OnClickOkListener() { @Override public void onPressOK(int which) {
                        // 0 and 1 are passed unchanged to imageShare as its second argument; 2
                        // hands the bitmap to DynamicActivity with two empty strings.
                        switch (which) {
                            case 0:
                                RxPermissions rxPermissions = new RxPermissions(getActivity());
                                // If storage permission is already held the image is shared at
                                // once; otherwise it is requested asynchronously and shared only
                                // if granted, with a "拒绝权限" (permission refused) toast on denial.
                                if (rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    WXShare.newInstance(getContext()).imageShare(bitmap, 0);
                                    return;
                                }
                                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        WXShare.newInstance(getContext()).imageShare(bitmap, 0);
                                    } else {
                                        Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                break;
                            case 1:
                                RxPermissions rxPermissions1 = new RxPermissions(getActivity());
                                if (rxPermissions1.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                    WXShare.newInstance(getContext()).imageShare(bitmap, 1);
                                    return;
                                }
                                rxPermissions1.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                                    if (aBoolean) {
                                        WXShare.newInstance(getContext()).imageShare(bitmap, 1);
                                    } else {
                                        Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
                                    }
                                });
                                break;
                            case 2:
                                DynamicActivity.start(getContext(), "", "", bitmap);
                                break;
                            default:
                                break;
                        }
                    }}, true);
                break;
            }
            default:
        }
    }

    //截ScrollView的屏
    private Bitmap screenshot() {
        // Measuring with UNSPECIFIED specs lets the ScrollView take its full content size rather
        // than the screen size; it is then laid out at that size and its drawing cache is
        // returned.
        ScrollView view = mRootView;
        view.setDrawingCacheEnabled(true);
        view.measure(View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED), View.MeasureSpec
                .makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        try {
            return view.getDrawingCache();
        } catch (Exception e) {
            return null;
        }
    }

    // ----截图---START

    /**
     * 截取分享图
     *
     * @param layout 为要截屏的布局
     */
    public static Bitmap getLinearLayoutBitmap(LinearLayout layout) {
        // The bitmap is as wide as the layout and as tall as the sum of its children's heights;
        // for children of 300 and 500 px on a 1080 px wide layout, that is 1080×800 ARGB_8888
        // pixels, or 3,456,000 bytes.
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < layout.getChildCount(); i++) {
            h += layout.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(layout.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }


    public static Bitmap getScrollViewBitmap(ScrollView layout) {

        // Summing child heights makes the bitmap tall enough for the full scrolled content, not
        // just the visible part; a zero width or height makes createBitmap throw.
        int h = 0;
        Bitmap bitmap;
        for (int i = 0; i < layout.getChildCount(); i++) {
            h += layout.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(layout.getWidth(), h, Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }

    // ----截图---END

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register call made in initView.
        WXShare.newInstance(getContext()).unregister();
    }
}
