/*
 * Shows a student's latest report and turns it into an image to share. initView reads the record
 * id from the arguments, binds mList to the adapter and asks the presenter to load; the presenter
 * then calls showLoading, hideLoading and setCallBack, which fills the header views and appends
 * the indicators to mList. Taps arrive in viewOnClick. Back closes the activity. Share masks the
 * avatar and nickname, draws the ScrollView into a bitmap, restores the views and offers a
 * two-choice dialog that checks storage permission before handing the bitmap to WXShare.
 */
package com.renletix.healthcheckup.tutor.student.share;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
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

public class TShareNewReportFragment extends ClmFragment<TShareNewReportContract.Presenter> implements TShareNewReportContract.View {
    public static final String KEY_ID = "KEY_ID";
    RecyclerView mRecyclerView;
    ImageView mIcon;
    TextView mNickName;
    TextView mDateTv;
    TextView mScoreTv;
    TextView mStatuesTv;
    ScrollView mRootView;
    LinearLayout mRootBG;
    FrameLayout mMosaicIV;
    ShareNewReportAdapter mAdapter;
    /**
     * Null until setCallBack accepts a response; viewOnClick relies on that to decide whether the
     * avatar and nickname are masked for the capture.
     */
    ShareNewReportModel mModel;
    /**
     * This same list instance is handed to the adapter in initView, so setCallBack fills it in
     * place rather than replacing it.
     */
    List<ReportIndexBean> mList = new ArrayList<>();
    /**
     * Overwritten in initView from the arguments; if the launch carried no "KEY_ID" extra,
     * getString yields null here.
     */
    private String recordId = "";

    /**
     * The id is kept in the arguments bundle so initView can read it back, also after the system
     * recreates the fragment.
     */
    public static TShareNewReportFragment newInstance(String recordId) {
        Bundle args = new Bundle();
        args.putString(KEY_ID, recordId);
        TShareNewReportFragment shareReportFragment = new TShareNewReportFragment();
        shareReportFragment.setArguments(args);
        return shareReportFragment;
    }

    @Override
    public void setCallBack(ShareNewReportModel response) {
        // A missing response, missing share info or an empty indicator list all end the screen
        // with a short toast instead of showing an empty report.
        if (response == null||response.getShareInfo() == null||response.getShareInfo().getIndicators().isEmpty()){
            ToastUtils.showShort("该学员没有上秤数据");
            finishActivity();
            return;
        }
        mModel = response;
        if (mModel.getSex() == null) {
            BitmapUtil.setDefaultImageView(getContext(), mModel.getSex(), false, mIcon);
        } else {
            BitmapUtil.setHeadView(getContext(), mModel.getImageUrl(), mModel.getSex(), false, mIcon);
        }
        //云端性别
        Drawable drawable;
        // The sex flag is a nullable Boolean with three outcomes: null puts a transparent icon
        // beside the nickname, false the female icon and true the male icon.
        if (mModel == null || mModel.getSex() == null) {
            drawable = getContext().getResources().getDrawable(R.drawable.android_transparent);
        } else if (!mModel.getSex()) {
            drawable = getContext().getResources().getDrawable(R.mipmap.icon_female);
        } else {
            drawable = getContext().getResources().getDrawable(R.mipmap.icon_me_male);
        }
        /// 这一步必须要做,否则不会显示.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mNickName.setCompoundDrawables(null, null, drawable, null);
        // A null or empty nickname leaves the view's existing text as it is.
        if (!TextUtils.isEmpty(mModel.getNickName())) {
            mNickName.setText(mModel.getNickName());
        }

        mDateTv.setText(DateUtils.getDateToString(mModel.getShareInfo().getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        // The score gets the 分 unit appended, so a health score of 85 is shown as "85分".
        mScoreTv.setText(mModel.getShareInfo().getHealthScore() + "分");
        mStatuesTv.setText(mModel.getShareInfo().getSomatotype());
        // Items are appended to whatever mList already holds, and the adapter built over mList is
        // then notified so the rows are redrawn.
        mList.addAll(mModel.getShareInfo().getIndicators());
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
    protected int attachLayoutId() {
        return R.layout.fragment_share_new_report;
    }

    @Override
    protected void initView(View view) {
        // Share outcomes are reported as toasts: success shows a fixed message, failure shows the
        // message it receives, and cancel does nothing.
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
        recordId = getArguments().getString(KEY_ID);
        // The adapter must exist before the request below, because the presenter's success
        // callback ends in setCallBack, which notifies mAdapter.
        mAdapter = new ShareNewReportAdapter(mList);
        FullyLinearLayoutManager layoutManager = new FullyLinearLayoutManager(getContext());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(layoutManager);
        //空界面加载
        mAdapter.setEmptyView(View.inflate(getContext(), R.layout.clm_layout_load_empty, null));
        // Prefixing with "" turns a null id into the text "null" rather than passing null to the
        // presenter.
        mPresenter.getReportIndicator("" + recordId);
    }

    public void viewOnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity();
                break;
            case R.id.share_tv:
                // Before capture, the avatar is replaced by a generic icon, the mosaic covers its
                // area and the nickname is hidden, so neither appears in the shared image. The
                // avatar is put back afterwards.
                Drawable avatar = mIcon.getDrawable();
                // Before any data has loaded mModel is null, so only the background is swapped and
                // the avatar and nickname are captured as they are.
                if (mModel != null) {
                    // A null sex fails this test and falls through to the female placeholder.
                    if (mModel.getSex() != null && mModel.getSex()) {
                        mIcon.setImageResource(R.mipmap.icon_user_male);
                    } else {
                        mIcon.setImageResource(R.mipmap.icon_user_female);
                    }

                    mMosaicIV.setBackgroundResource(R.mipmap.icon_mosaic);
                    mNickName.setVisibility(View.GONE);
                }
                // The share background exists only for the capture and is set back to transparent
                // right after, so these steps must stay in this order around getScrollViewBitmap.
                mRootBG.setBackgroundResource(R.mipmap.share_bg);
                final Bitmap bitmap = getScrollViewBitmap(mRootView);
                mRootBG.setBackgroundColor(getResources().getColor(R.color.android_transparent));
                if (mModel != null) {
                    mNickName.setVisibility(View.VISIBLE);
                    mIcon.setImageDrawable(avatar);
                    // Colour 0 is fully transparent, which clears the mosaic background again.
                    mMosaicIV.setBackgroundColor(0);
                }

                if (bitmap != null) {
                    ChooseShareDialog.show(getActivity(), new ChooseShareDialog.OnClickOkListener() {
                        @Override
                        public void onPressOK(int num) {
                            // The dialog's choice, 0 or 1, is passed unchanged as the second
                            // argument to imageShare; any other value does nothing.
                            switch (num) {
                                case 0:
                                    //获取权限
                                    RxPermissions rxPermissions = new RxPermissions(getActivity());
                                    // With storage permission already granted the image is shared
                                    // at once; otherwise the result of the request decides between
                                    // sharing and a refusal toast.
                                    if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//请求权限
                                        rxPermissions
                                                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .subscribe(granted -> {
                                                    if (granted) {
                                                        // 已经获取权限
                                                        WXShare.newInstance(getContext()).imageShare(bitmap, 0);
                                                    } else {   // 未获取权限
                                                        Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    } else {
                                        WXShare.newInstance(getContext()).imageShare(bitmap, 0);
                                    }
                                    break;
                                case 1:
                                    //获取权限
                                    RxPermissions rp = new RxPermissions(getActivity());
                                    if (!rp.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {//请求权限
                                        rp.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                                .subscribe(granted -> {
                                                    if (granted) {
                                                        // 已经获取权限
                                                        WXShare.newInstance(getContext()).imageShare(bitmap, 1);
                                                    } else {   // 未获取权限
                                                        Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    } else {
                                        WXShare.newInstance(getContext()).imageShare(bitmap, 1);
                                    }
                                    break;
                            }
                        }
                    });
                }
                break;
        }
    }

    /**
     * 图片截屏
     */
    private Bitmap screenshot() {
        View view = getActivity().getWindow().getDecorView();
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        if (bitmap != null) {
            return bitmap;
        }
        return null;
    }

    /**
     * 将ScrollView的完整内容绘制成图片
     */
    public static Bitmap getScrollViewBitmap(ScrollView scrollView) {
        // The height is the sum of the children's laid-out heights, so the bitmap spans the whole
        // scrollable content and not just the visible part: one child 2400 px tall in a view 1080
        // px wide gives a 1080 × 2400 ARGB_8888 bitmap of 1080 × 2400 × 4 = 10,368,000 bytes.
        // Bitmap.createBitmap throws IllegalArgumentException for a width or height of 0, so the
        // view must already be laid out.
        int h = 0;
        Bitmap bitmap = null;
        // 获取scrollview实际高度
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            h += scrollView.getChildAt(i).getHeight();
        }
        // 创建对应大小的bitmap
        bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The hierarchy is rendered into the canvas backed by the new bitmap, not onto the screen.
        scrollView.draw(canvas);
        return bitmap;
    }

}
