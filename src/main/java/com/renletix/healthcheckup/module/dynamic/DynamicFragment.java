/*
 * Lets the user write a post with text, images, a topic and a public/private choice, then submits
 * it through the presenter. The screen runs in one of two modes. With a shared bitmap it shows
 * that single image, locks the image and topic buttons and asks the presenter for the topic.
 * Otherwise it shows a three-column grid backed by mList, where picked images are followed by a
 * shared "add" placeholder while there is room. topicId can be set from three places: the fragment
 * arguments, a SELECT_TOPIC event on RxBus, or topicScaleBallBack. Submit reads it, together with
 * the grid paths or the bitmap.
 */
package com.renletix.healthcheckup.module.dynamic;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.MedicalReportImageBean;
import com.renletix.healthcheckup.callback.IDialogClickListener;
import com.renletix.healthcheckup.module.dynamic.adapter.DynamicImageAdapter;
import com.renletix.healthcheckup.module.dynamic.bean.NewsFeedModel;
import com.renletix.healthcheckup.module.dynamic.bean.ScaleTopicModel;
import com.renletix.healthcheckup.module.photo.NewsFeedDragPhotoActivity;
import com.renletix.healthcheckup.module.topic.TopicActivity;
import com.renletix.healthcheckup.module.topic.bean.TopicGroupItem;
import com.renletix.healthcheckup.mvp.AvatarFragment;
import com.renletix.healthcheckup.util.CustomHelper;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.ThreadUtil;
import com.renletix.healthcheckup.view.ChooseImageDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class DynamicFragment extends AvatarFragment<DynamicContract.Presenter> implements DynamicContract.View {
	
	/**
	 * These keys are used both for the Intent extras in DynamicActivity and for this fragment's
	 * arguments.
	 */
	public static final String KEY_TOPIC_ID    = "KEY_TOPIC_ID";
	public static final String KEY_TOPIC_NAME  = "KEY_TOPIC_NAME";
	public static final String KEY_TOPIC_IMAGE = "KEY_TOPIC_IMAGE";
	
	RecyclerView mRecyclerView;
	EditText     content_tv;
	TextView     right_tv;
	CheckBox     cb_public_private;
	TextView     add_topic_btn;
	BaseQuickAdapter                 mAdapter;
	/**
	 * Holds the picked images in order, with the addBean placeholder last while fewer than nine
	 * items would fill the grid.
	 */
	private List<MedicalReportImageBean> mList = new ArrayList<>();
	private CustomHelper customHelper;
	ImageView pic_btn;
	ImageView topic_btn;
	/**
	 * Built lazily by getAddBean, so every insertion, removal and contains check works on this
	 * same object.
	 */
	MedicalReportImageBean addBean;
	/**
	 * An empty string means no topic is chosen; submit sends whatever value this holds.
	 */
	private String topicId   = "";
	private String topicName = "";
	private CompositeDisposable             mCompositeDisposable;
	private Observable<TopicGroupItem>      mTopicObservable;
	ImageView single_iv;
	TextView  more_topic_tv;
	/**
	 * Comes from the KEY_TOPIC_IMAGE argument. When true, submit uploads topicBitmap instead of
	 * the grid images.
	 */
	private boolean isFeedShareBmp;
	/**
	 * DynamicActivity.start sets this static field and the activity's onDestroy clears it. This
	 * fragment only reads it.
	 */
	public static Bitmap topicBitmap;
	
	public static DynamicFragment newInstance(String topicId, String topicName, boolean hasTopicImage) {
		Bundle args = new Bundle();
		args.putString(KEY_TOPIC_ID, topicId);
		args.putString(KEY_TOPIC_NAME, topicName);
		args.putBoolean(KEY_TOPIC_IMAGE, hasTopicImage);
		DynamicFragment fragment = new DynamicFragment();
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void showLoading(int msgId) {
		getProgressDialog(msgId).show();
	}
	
	@Override
	public void hideLoading() {
		getProgressDialog().dismiss();
	}
	
	@Override
	public void uploadSuccess(NewsFeedModel model) {
		// Opens the success screen with the shared feed from the response, then closes this
		// screen.
		DynamicSuccessActivity.start(getContext(), model.getShareNewsFeed());
		finishActivity();
	}
	
	@Override
	public void uploadFailed() {
	}
	
	@Override
	public void topicScaleBallBack(ScaleTopicModel model) {
		// With no topic, the topic controls that share mode disabled in initView are unlocked, so
		// the user can choose one.
		if (model == null || model.getScaleTopic() == null) {
			add_topic_btn.setEnabled(true);
			topic_btn.setEnabled(true);
			more_topic_tv.setVisibility(View.VISIBLE);
		} else {
			// topicId and topicName are assigned before the empty-name check, so an empty name
			// still updates them but leaves the button text unchanged.
			topicId = model.getScaleTopic().getId() + "";
			topicName = model.getScaleTopic().getName();
			if (TextUtils.isEmpty(topicName)) {
				return;
			}
			// A "#" is added only when the name has none anywhere. For example, "Sleep" becomes
			// "#Sleep", while "#Sleep" stays as it is.
			if (!topicName.contains("#")) {
				add_topic_btn.setText("#" + topicName);
			} else {
				add_topic_btn.setText(topicName);
			}
			
		}
	}
	
	@Override
	protected int attachLayoutId() {
		return R.layout.fragment_dynamic;
	}
	
	@Override
	protected void initView(View view) {
		right_tv.setText("发布");
		//获取上个界面的 topic id
		topicId = getArguments().getString(KEY_TOPIC_ID);
		topicName = getArguments().getString(KEY_TOPIC_NAME);
		isFeedShareBmp = getArguments().getBoolean(KEY_TOPIC_IMAGE);
		// Share mode shows the single image view and hides the grid, then loads the bitmap with
		// Glide. It keeps the picture and topic buttons disabled until topicScaleBallBack answers.
		if (isFeedShareBmp) {
			single_iv.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.GONE);
			Glide.with(getContext()).load(topicBitmap).into(single_iv);
			mPresenter.getTopicScale();
			more_topic_tv.setVisibility(View.GONE);
			add_topic_btn.setEnabled(false);
			pic_btn.setEnabled(false);
			topic_btn.setEnabled(false);
		} else {
			single_iv.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.VISIBLE);
			pic_btn.setVisibility(View.VISIBLE);
		}
		// A topic passed in by the caller is locked: the add-topic button is disabled and the
		// topic button is hidden.
		if (!TextUtils.isEmpty(topicId)) {
			add_topic_btn.setEnabled(false);
			if (!topicName.contains("#")) {
				add_topic_btn.setText("#" + topicName);
			} else {
				add_topic_btn.setText(topicName);
			}
			more_topic_tv.setVisibility(View.GONE);
			topic_btn.setVisibility(View.GONE);
		}
		customHelper = CustomHelper.of(view);
		// The grid starts with only the placeholder, so the add tile is its first cell.
		mList.add(getAddBean());
		mAdapter = new DynamicImageAdapter(mList);
		GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
		manager.setOrientation(LinearLayout.VERTICAL);
		mRecyclerView.setLayoutManager(manager);
		mRecyclerView.setAdapter(mAdapter);
		mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// The bean is read before the switch so the preview branch can test whether it is
				// the placeholder.
				MedicalReportImageBean imageBean = mList.get(position);
				switch (view.getId()) {
					case R.id.btn_del:
						// Deleting from a full grid (nine images, no placeholder) brings the
						// placeholder back at the end.
						mList.remove(position);
						if (!mList.contains(getAddBean())) {
							mList.add(getAddBean());
						}
						mAdapter.notifyDataSetChanged();
						break;
					case R.id.report_iv:
						if (imageBean.isAdd()) {
							ChooseImageDialog.show(getContext(), new ChooseImageDialog.OnClickOkListener() {
								@Override
								public void onPressOK(DialogInterface dialog, int selectedIndex) {
									int type = 0;
									switch (selectedIndex) { // 0拍照 1选择照片
										case 0:
											type = 0;
											break;
										
										default:
											type = 1;
											break;
									}
									// mList still includes the placeholder here, so this comes to
									// 9 minus the picked images. For example, 3 images plus the
									// placeholder give 10 - 4 = 6.
									int num = 10 - mList.size();
									TakePhoto takePhoto = getTakePhoto();
									customHelper.onClick(takePhoto, type, false, num);
								}
							});
							
						} else {
							// Only real images have a path, so the placeholder is left out of the
							// preview list. Because the placeholder is always last, position also
							// indexes this list.
							List<String> list = new ArrayList<>();
							if (mList != null && mList.size() > 1) {
								for (MedicalReportImageBean bean : mList) {
									if (!TextUtils.isEmpty(bean.getImagePath())) {
										list.add(bean.getImagePath());
									}
								}
								NewsFeedDragPhotoActivity.start(getContext(), list, position);
							}
						}
						break;
				}
			}
		});
		// A checked box means private; submit sends the opposite of this as isOpen.
		cb_public_private.setOnCheckedChangeListener((buttonView, isChecked) -> {
			if (isChecked) {
				cb_public_private.setText("私密");
			} else {
				cb_public_private.setText("公开");
			}
		});
		
		mCompositeDisposable = new CompositeDisposable();
		
		// The subscription is kept in mCompositeDisposable and disposed in onDestroyView.
		// observeOn moves the handling to the main thread because it updates the button.
		mTopicObservable = RxBusUtil.getInstance().register("SELECT_TOPIC");
		mCompositeDisposable.add(
				mTopicObservable
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(topicGroupItem -> {
									if (topicGroupItem != null) {
										// A positive id selects that topic; any other id clears
										// topicId and resets the button to the add-topic label.
										if (topicGroupItem.getId() > 0) {
											topicId = topicGroupItem.getId() + "";
											if (!topicGroupItem.getTopicName().contains("#")) {
												add_topic_btn.setText("#" + topicGroupItem.getTopicName());
											} else {
												add_topic_btn.setText(topicGroupItem.getTopicName());
											}
										} else {
											topicId = "";
											add_topic_btn.setText("#添加话题");
										}
									}
								}
						));
		content_tv.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
				// When the keyboard action is consumed, a warning is shown if the text is over
				// 1000 characters; the text itself is not changed here.
				if (actionId == EditorInfo.IME_ACTION_DONE || actionId == KeyEvent.KEYCODE_ENTER) {
					if (content_tv.getText().length() > 1000) {
						Toast.makeText(getContext(), "内容不能超过1000个", Toast.LENGTH_LONG).show();
					}
					return true;
				}
				return false;
			}
		});
		content_tv.setFilters(new InputFilter[]{new MyLengthFilter(1000, getContext())});
	}
	
	/**
	 * Caps the text at mMax characters and shows a toast when an edit is blocked entirely. keep is
	 * the room left once the replaced range dest[dstart, dend) is removed. For example, with max
	 * 1000, a current length of 998 and a 5-character paste replacing nothing, keep is 2 and only
	 * the first 2 pasted characters are inserted. Returning null accepts the input unchanged.
	 */
	class MyLengthFilter implements InputFilter {
		private final int mMax;
		private       Context context;
		
		public MyLengthFilter(int max, Context context) {
			mMax = max;
			this.context = context;
		}
		
		@Override
		public CharSequence filter(CharSequence source, int start, int end,
		                           Spanned dest, int dstart, int dend) {
			int keep = mMax - (dest.length() - (dend - dstart));
			if (keep <= 0) {
				Toast.makeText(context, "字数不能超过" + mMax, Toast.LENGTH_SHORT).show();
				return "";
			} else if (keep >= end - start) {
				return null; // keep original
			} else {
				keep += start;
				// If the cut would end right after a high surrogate, it moves back one character
				// so a surrogate pair is not split; if that leaves nothing to insert, the edit is
				// dropped.
				if (Character.isHighSurrogate(source.charAt(keep - 1))) {
					--keep;
					if (keep == start) {
						return "";
					}
				}
				return source.subSequence(start, keep);
			}
		}
		
		public int getMax() {
			return mMax;
		}
	}
	
	public void onViewClick(android.view.View v) {
		switch (v.getId()) {
			// Topic changes from another screen are applied only by the SELECT_TOPIC subscription
			// set up in initView.
			case R.id.add_topic_btn://选择话题
			case R.id.topic_btn://选择话题
				TopicActivity.start(getContext());
				break;
			case R.id.iv_title_left:
				// Leaving goes through a confirmation dialog. Only ok closes the screen; cancel
				// does nothing.
				DialogUtil.showDialog(getContext(), "你还没发布动态,确定不发布吗?", new IDialogClickListener() {
					@Override
					public void ok() {
						finishActivity();
					}
					
					@Override
					public void cancel() {
						
					}
				});
				break;
			case R.id.pic_btn:
				ChooseImageDialog.show(getContext(), new ChooseImageDialog.OnClickOkListener() {
					@Override
					public void onPressOK(DialogInterface dialog, int selectedIndex) {
						int type = 0;
						switch (selectedIndex) { // 0拍照 1选择照片
							case 0:
								type = 0;
								break;
							
							default:
								type = 1;
								break;
						}
						// Counts only real images against the limit of nine. For example, 4 images
						// plus the placeholder give 9 - 5 + 1 = 5. When the grid is full, the
						// dialog closes and nothing is picked.
						int num = 9 - mList.size() + (mList.contains(getAddBean()) ? 1 : 0);
						if (num <= 0) {
							return;
						}
						TakePhoto takePhoto = getTakePhoto();
						customHelper.onClick(takePhoto, type, false, num);
					}
				});
				break;
			case R.id.right_tv://提交
				String content = content_tv.getText().toString();
				// The checks run in this order: empty text, fewer than 5 characters once trimmed,
				// then more than 1000. For example, "  ab  " fails the second check because it
				// trims to 2 characters.
				if (TextUtils.isEmpty(content)) {
					ToastUtils.showShort("您还没有记录动态内容哟！");
					return;
				}
				if (content.trim().length() < 5) {
					ToastUtils.showShort("内容不能少于5个字哟！");
					return;
				}
				if (content.length() > 1000) {
					Toast.makeText(getContext(), "内容不能超过1000个", Toast.LENGTH_LONG).show();
					return;
				}
				List<String> list = new ArrayList<>();
				boolean isOpen = !cb_public_private.isChecked();//是否能看得到动态
				// Share mode uploads the static bitmap and returns before the grid is read.
				if (this.isFeedShareBmp) {
					mPresenter.upLoad(topicBitmap, content, isOpen, topicId);
					return;
				}
				// Paths are gathered only when at least one image exists; otherwise an empty list
				// is sent, giving a text-only post.
				if (mList != null && mList.size() > 1) {
					for (MedicalReportImageBean bean : mList) {
						if (!TextUtils.isEmpty(bean.getImagePath())) {
							list.add(bean.getImagePath());
						}
					}
				}
				mPresenter.upLoad(list, content, isOpen, topicId);
				break;
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
			mCompositeDisposable.dispose();
		}
	}
	
	/**
	 * Returns the same lazily created placeholder bean on every call, marked as the add tile and
	 * showing the add icon.
	 */
	private MedicalReportImageBean getAddBean() {
		if (addBean == null) {
			addBean = new MedicalReportImageBean();
			addBean.setAdd(true);
			addBean.setImageResId(R.mipmap.icon_add);
		}
		
		return addBean;
	}
	
	@Override
	public void takeCancel() {
		super.takeCancel();
	}
	
	@Override
	public void takeFail(TResult result, String msg) {
		super.takeFail(result, msg);
	}
	
	@Override
	public void takeSuccess(TResult result) {
		super.takeSuccess(result);
		if (mList != null) {
			if (result != null && result.getImages() != null) {
				ArrayList<TImage> images = result.getImages();
				if (images == null || images.isEmpty()) {
					return;
				}
				// The placeholder is taken out first so the new images follow the existing ones,
				// and is then added back at the end only while the list holds fewer than 9 items.
				// For example, 7 images plus 2 new ones make 9, so no placeholder returns.
				mList.remove(getAddBean());
				MedicalReportImageBean newImge;
				for (TImage tImage : images) {
					newImge = new MedicalReportImageBean();
					newImge.setAdd(false);
					newImge.setImagePath(tImage.getCompressPath());
					mList.add(newImge);
				}
				if (mList.size() < 9) {
					mList.add(getAddBean());
				}
				// The grid refresh goes through ThreadUtil.executeMainThread, not a direct call to
				// the adapter.
				ThreadUtil.executeMainThread(new Runnable() {
					@Override
					public void run() {
						mAdapter.notifyDataSetChanged();
					}
				});
			}
		}
	}
	
}
