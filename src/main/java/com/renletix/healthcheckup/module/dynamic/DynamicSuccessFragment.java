/*
 * Shows a just-posted feed item, with an optional image, a bracketed topic, the author and the
 * content, and lets the user share a screenshot of it through WXShare. initView takes the
 * NewsFeedBean from the arguments and registers a share listener whose success path reports the
 * share through the presenter's doNewsFeedShare. It then downloads the image on a background
 * thread and sizes and shows it on the main thread. The share buttons check storage permission
 * first, then capture the whole scroll view with shotScrollView. Closing through finishActivity,
 * as the close button does, also opens DynamicDetailActivity for the item.
 */
package com.renletix.healthcheckup.module.dynamic;

import android.Manifest;
import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.module.dynamic.bean.NewsFeedBean;
import com.renletix.healthcheckup.module.dynamic.bean.ShareModel;
import com.renletix.healthcheckup.module.dynamic.detail.DynamicDetailActivity;
import com.renletix.healthcheckup.module.knowledge.detail.transformation.GlideRoundTransform;
import com.renletix.healthcheckup.module.tutor.dialog.ImageDialog;
import com.renletix.healthcheckup.mvp.ClmFragment;
import com.renletix.healthcheckup.util.ThreadUtil;
import com.renletix.healthcheckup.wxapi.OnResponseListener;
import com.renletix.healthcheckup.wxapi.WXShare;

public class DynamicSuccessFragment extends ClmFragment<DynamicSuccessContract.Presenter> implements DynamicSuccessContract.View {

	@BindView(R.id.success_tip_tv)
	TextView success_tip_tv;
	@BindView(R.id.icon_iv)
	ImageView icon_iv;
	@BindView(R.id.topic_tv)
	TextView topic_tv;
	@BindView(R.id.author_tv)
	TextView author_tv;
	@BindView(R.id.content_tv)
	TextView content_tv;
	@BindView(R.id.bg_layout)
	LinearLayout mBgLayout;
	@BindView(R.id.content_layout)
	LinearLayout mContentLayout;

	@BindView(R.id.scroll_view)
	ScrollView mScrollView;

	/**
	 * Read from the arguments in initView; finishActivity needs it non-null to open the detail
	 * screen.
	 */
	private NewsFeedBean bean;

	/**
	 * Key shared with DynamicSuccessActivity for both the intent extra and the fragment arguments.
	 */
	public static final String KEY_NEWS_FEED_BEAN = "KEY_NEWS_FEED_BEAN";

	@Override
	public void showLoading(int res) {
		getProgressDialog(res).show();
	}

	@Override
	public void hideLoading() {
		getProgressDialog().dismiss();
	}

	@Override
	protected int attachLayoutId() {
		return R.layout.fragment_dynamic_success_new;
	}

	public static DynamicSuccessFragment newInstance(NewsFeedBean bean) {
		Bundle bundle = new Bundle();
		// The bean travels as a Serializable argument, so it is still there when the fragment is
		// recreated.
		bundle.putSerializable(KEY_NEWS_FEED_BEAN, bean);
		DynamicSuccessFragment fragment = new DynamicSuccessFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@SuppressLint("CheckResult")
	@Override
	protected void initView(View view) {
		bean = (NewsFeedBean) getArguments().getSerializable(KEY_NEWS_FEED_BEAN);
		// Without a bean there is nothing to show; finishActivity then skips the detail screen
		// because bean is still null.
		if (bean == null) {
			finishActivity();
			return;
		}
		// INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift for items
		// opened from the detail screen.
		if (bean.isFromDetail()) {
			success_tip_tv.setVisibility(View.INVISIBLE);
		} else {
			success_tip_tv.setVisibility(View.VISIBLE);
		}
		WXShare.newInstance(getContext()).register();
		WXShare.newInstance(getContext()).setListener(new OnResponseListener() {
			@Override
			public void onSuccess() {
				ToastUtils.showShort("分享成功!");

				// Reports the completed share by feed id; the presenter answers through
				// shareSuccess or shareFailed.
				mPresenter.doNewsFeedShare(bean.getNewsFeedId());
			}

			@Override
			public void onCancel() {
				ToastUtils.showShort("取消分享!");
			}

			@Override
			public void onFail(String msg) {
				ToastUtils.showShort(msg);
			}
		});

		if (!TextUtils.isEmpty(bean.getImgUrl())) {
			// The download runs off the main thread, and only its result is posted back to update
			// the views.
			new Thread(new Runnable() {
				@Override
				public void run() {
					final Bitmap bitmap = ImageDialog.getPic(bean.getImgUrl());
					ThreadUtil.executeMainThread(new Runnable() {
						@Override
						public void run() {
							// Nothing to show when the download failed or the screen has closed.
							if (bitmap == null || getContext() == null) {
								return;
							}
							// Floats keep height / width from truncating to zero in integer
							// division.
							float width = bitmap.getWidth();
							float height = bitmap.getHeight();
							Log.d("sulk", "xxxxxxxxwidth:" + width + " :height:" + height);
							Log.d("sulk", "mContentLayout:width:" + mContentLayout.getWidth() + " :height:" + mContentLayout.getHeight());
							// Both branches scale the icon to its current width and keep the
							// image's aspect ratio: a 1200x800 image in a 600-pixel-wide icon_iv
							// gives 600 * (800 / 1200) = 400 pixels high. The width is read from
							// icon_iv here, so it must already have been laid out.
							if (width > height) {
								int iconWidth = icon_iv.getWidth();
								int iconHeight = (int) (iconWidth * (height / width));
								LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
								// New LayoutParams replace the old ones along with their margins,
								// so the 12dp top margin is set again.
								layoutParams.topMargin = DensityUtil.dp2px(12);
								icon_iv.setLayoutParams(layoutParams);
							} else {
								int iconWidth = icon_iv.getWidth();
								int iconHeight = (int) (iconWidth * (height / width));
								LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
								layoutParams.topMargin = DensityUtil.dp2px(12);
								icon_iv.setLayoutParams(layoutParams);
							}

							// Glide draws the already-downloaded bitmap through
							// GlideRoundTransform with 6; the placeholder doubles as the error
							// image.
							Glide.with(getContext()).load(bitmap)
									.apply(RequestOptions
											.bitmapTransform(new GlideRoundTransform(getContext(), 6))
											.placeholder(R.mipmap.icon_placeholder_image)
											.error(R.mipmap.icon_placeholder_image)
									).into(icon_iv);
						}
					});
				}
			}).start();
			// Made visible right away, before the download ends; the image fills in later.
			icon_iv.setVisibility(View.VISIBLE);
		} else {
			icon_iv.setVisibility(View.GONE);
		}

		if (!TextUtils.isEmpty(bean.getTopicName())) {
			topic_tv.setText("【" + bean.getTopicName() + "】");
		} else {
			topic_tv.setVisibility(View.GONE);
		}
		author_tv.setText(bean.getUserName());
		content_tv.setText(bean.getContent());
	}

	@SuppressLint("CheckResult")
	@OnClick({R.id.close_btn, R.id.btn_share_friend, R.id.btn_share_wechat})
	public void onViewClick(View view) {
		switch (view.getId()) {
			case R.id.close_btn:
				finishActivity();
				break;
			case R.id.btn_share_friend:
				// The share waits for WRITE_EXTERNAL_STORAGE: if it is not yet granted it is
				// requested, the share runs only when the user allows it, and a refusal just
				// toasts. This button passes 1 as imageShare's second argument.
				RxPermissions rxPermissions = new RxPermissions(getActivity());
				if (!rxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(b -> {
						if (b) {
							// 获得存储卡的读取权限
							WXShare.newInstance(getContext()).imageShare(shotScrollView(mScrollView), 1);
						} else {
							Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					WXShare.newInstance(getContext()).imageShare(shotScrollView(mScrollView), 1);
				}

				break;
			case R.id.btn_share_wechat:
				// Same permission flow as btn_share_friend, but with 0 as imageShare's second
				// argument.
				RxPermissions rxPermissions2 = new RxPermissions(getActivity());
				if (!rxPermissions2.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
					rxPermissions2.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(b -> {
						if (b) {
							// 获得存储卡的读取权限
							WXShare.newInstance(getContext()).imageShare(shotScrollView(mScrollView), 0);
						} else {
							Toast.makeText(getContext(), "拒绝权限", Toast.LENGTH_SHORT).show();
						}
					});
				} else {
					WXShare.newInstance(getContext()).imageShare(shotScrollView(mScrollView), 0);
				}
				break;
			default:
				break;
		}
	}

	/**
	 * The height is the sum of the children's heights, so the bitmap spans the whole scrollable
	 * content rather than the visible window. Example: a width of 1080 and one 2400-pixel child
	 * give a 1080x2400 RGB_565 bitmap of 1080 * 2400 * 2 = 5,184,000 bytes. With no children or
	 * zero heights, h is 0 and Bitmap.createBitmap throws.
	 */
	public static Bitmap shotScrollView(ScrollView scrollView) {
		int h = 0;
		Bitmap bitmap;
		for (int i = 0; i < scrollView.getChildCount(); i++) {
			h += scrollView.getChildAt(i).getHeight();
		}
		bitmap = Bitmap.createBitmap(scrollView.getWidth(), h, Bitmap.Config.RGB_565);
		final Canvas canvas = new Canvas(bitmap);
		scrollView.draw(canvas);
		return bitmap;
	}

	/**
	 * 按布局参数的宽高将 View 绘制为位图，宽高未指定时返回 null
	 */
	public static Bitmap getCacheBitmapFromView(View v) {
		if (v.getLayoutParams().width > 0 && v.getLayoutParams().height > 0) {
			Bitmap bitmap = Bitmap.createBitmap(v.getLayoutParams().width,
					v.getLayoutParams().height, Bitmap.Config.ARGB_4444);
			Canvas canvas = new Canvas(bitmap);
			// Lays the view out again at its current bounds before drawing; ARGB_4444 stores 2
			// bytes per pixel.
			v.layout(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
			v.draw(canvas);
			return bitmap;
		} else {
			return null;
		}
	}

	/**
	 * LinearLayout 截图，高度为所有子 View 高度之和
	 */
	public static Bitmap getLinearLayoutBitmap(LinearLayout parentView) {
		Bitmap bitmap;
		int h = 0;
		for (int i = 0; i < parentView.getChildCount(); i++) {
			h += parentView.getChildAt(i).getHeight();
		}
		// ARGB_8888 keeps transparency at 4 bytes per pixel, twice the size of shotScrollView's
		// RGB_565.
		bitmap = Bitmap.createBitmap(parentView.getWidth(), h, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		parentView.draw(canvas);
		return bitmap;
	}

	@Override
	public void shareSuccess(ShareModel model) {

	}

	@Override
	public void shareFailed() {

	}

	@Override
	public void finishActivity() {
		super.finishActivity();
		if (bean != null) {
			DynamicDetailActivity.start(getContext(), bean.getNewsFeedId());
		}
	}
}
