/*
 * Feedback form where the user types text and picks images. The images are kept in mList together
 * with one shared placeholder item that opens the image chooser when tapped. Picked images arrive
 * through takeSuccess. Tapping a picked image opens DragPhotoActivity with all the paths, and the
 * delete button removes an item and puts the placeholder back. On save, the non-empty image paths
 * and the text go to the presenter, which reports back through uploadSuccess to show a toast and
 * close the activity.
 */
package com.renletix.healthcheckup.tutor.me.feedback;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.MedicalReportImageAdapter;
import com.renletix.healthcheckup.bean.MedicalReportImageBean;
import com.renletix.healthcheckup.module.photo.DragPhotoActivity;
import com.renletix.healthcheckup.mvp.AvatarFragment;
import com.renletix.healthcheckup.util.CustomHelper;
import com.renletix.healthcheckup.util.ThreadUtil;
import com.renletix.healthcheckup.view.ChooseImageDialog;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class TFeedBackFragment extends AvatarFragment<TFeedBackContract.Presenter> implements
        TFeedBackContract.View {
    /**
     * Filled by TFeedBackFragment_ViewBinding from the layout and set to null when it unbinds, so
     * these views can only be used between binding and unbinding.
     */
    EditText content_tv;

    TextView mTitleTV;
    RecyclerView mRecyclerView;
    /**
     * Created lazily by getAddBean and then reused, so every add, contains and remove call on
     * mList works with this one instance.
     */
    MedicalReportImageBean addBean;

    BaseQuickAdapter mAdapter;
    /**
     * Passed straight to the adapter, so every change to this list needs
     * mAdapter.notifyDataSetChanged before the grid shows it.
     */
    private List<MedicalReportImageBean> mList = new ArrayList<>();

    public static TFeedBackFragment newInstance() {
        Bundle args = new Bundle();
        TFeedBackFragment fragment = new TFeedBackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showLoading(int res) {
        getProgressDialog(res).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }
    @Override
    public void uploadSuccess() {
        ToastUtils.showShort("谢谢你的反馈!");
        finishActivity();
    }

    @Override
    public void uploadFailed() {

    }

    private CustomHelper customHelper;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_feed_back;
    }

    @Override
    protected void initView(final View view) {
        // mList starts with only the placeholder, so the three-column grid first shows a single
        // add tile.
        customHelper = CustomHelper.of(view);
        mTitleTV.setText(R.string.feedback_top_title);
        mList.add(getAddBean());
        mAdapter = new MedicalReportImageAdapter(mList);
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        layoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                final MedicalReportImageBean bean = mList.get(position);
                switch (view.getId()) {
                    case R.id.btn_del:
                        // After a removal the placeholder is appended again if it is missing. For
                        // example, deleting one of three images, when no add tile is shown, leaves
                        // two images followed by the tile.
                        mList.remove(position);
                        if (!mList.contains(getAddBean())) {
                            mList.add(getAddBean());
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.report_iv:
                        if (bean.isAdd()) {
                            ChooseImageDialog.show(getContext(), new ChooseImageDialog.OnClickOkListener() {
                                @Override
                                public void onPressOK(DialogInterface dialog, int which) {
                                    int fromCamera;
                                    // The dialog's first choice (index 0) becomes 0 and any other
                                    // choice becomes 1; the value is passed to
                                    // CustomHelper.onClick.
                                    if (which == 0) {
                                        fromCamera = 0;
                                    } else {
                                        fromCamera = 1;
                                    }

                                    // The limit counts the placeholder. From the lone add tile, 4
                                    // - 1 = 3 images may be picked; with two images plus the tile,
                                    // 4 - 3 = 1. Together with the size check in takeSuccess, this
                                    // caps the list at three images.
                                    int maxNum = 4;

                                    maxNum = maxNum - mList.size();

                                    TakePhoto takePhoto = getTakePhoto();
                                    customHelper.onClick(takePhoto, fromCamera, false, maxNum);
                                }
                            });
                        } else {
                            List<String> photosPath = new ArrayList<>();
                            // The viewer opens only when the list has more than one item. Items
                            // without an image path, such as the placeholder, are left out of
                            // photosPath.
                            if (mList != null && mList.size() > 1) {
                                for (MedicalReportImageBean imageBean : mList) {
                                    if (!TextUtils.isEmpty(imageBean.getImagePath())) {
                                        photosPath.add(imageBean.getImagePath());
                                    }
                                }

                                String json = new Gson().toJson(photosPath);

                                Intent intent = new Intent(getContext(),
                                        DragPhotoActivity.class);
                                // The tapped view's screen position and size are sent to
                                // DragPhotoActivity along with the JSON path list. The default
                                // activity transition is turned off below.
                                int[] location = new int[2];
                                view.getLocationOnScreen(location);
                                intent.putExtra("left", location[0]);
                                intent.putExtra("top", location[1]);
                                intent.putExtra("height", view.getHeight());
                                intent.putExtra("width", view.getWidth());
                                intent.putExtra("KEY_JSON", json);

                                // position is the adapter index. It matches the index in
                                // photosPath because the placeholder is only ever appended at the
                                // end, after all images.
                                intent.putExtra("KEY_CURRENT_ID",
                                        position);
                                getContext().startActivity(intent);
                                getActivity().overridePendingTransition(0, 0);
                            }
                        }

                        break;
                }
            }
        });
    }

    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_save:
                String content = content_tv.getText().toString();
                // Text is required and images are optional; an empty picUrls list is still sent.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("您还没有填写反馈意思哟！");
                    return;
                }
                List<String> picUrls = new ArrayList<>();
                // The same filter as the viewer uses, so the placeholder and any item without a
                // path are not uploaded.
                if (mList != null && mList.size() > 1) {
                    for (MedicalReportImageBean imageBean : mList) {
                        if (!TextUtils.isEmpty(imageBean.getImagePath())) {
                            picUrls.add(imageBean.getImagePath());
                        }
                    }
                }
                mPresenter.upLoad(picUrls, content);
                break;
        }
    }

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
        // The placeholder is removed, one item is appended per returned image using its compressed
        // path, and the placeholder is re-added only while fewer than three items exist. For
        // example, picking one image from the empty form gives [image, placeholder], while picking
        // three gives three images and no tile.
        super.takeSuccess(result);
        if (mList != null) {
            if (result != null && result.getImages() != null
                    && !result.getImages().isEmpty()) {
                mList.remove(getAddBean());
                for (TImage image : result.getImages()) {
                    MedicalReportImageBean bean = new MedicalReportImageBean();
                    bean.setAdd(false);
                    bean.setImagePath(image.getCompressPath());
                    mList.add(bean);
                }

                if (mList.size() < 3) {
                    mList.add(getAddBean());
                }

                // The adapter refresh is posted through ThreadUtil.executeMainThread so the
                // RecyclerView is updated on the main thread.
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
