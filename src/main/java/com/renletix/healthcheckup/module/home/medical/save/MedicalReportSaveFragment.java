/*
 * Lets the user build a report from up to six photos, an institution name and a check date, then
 * hands them to the presenter for upload. mList backs a three-column grid and holds the picked
 * images followed by one shared "add" tile. The tile is dropped when the grid is full and restored
 * after a delete. Tapping the tile opens a camera/gallery chooser through TakePhoto, and
 * takeSuccess appends the compressed results. Tapping an image opens a full-screen preview. Save
 * validates the inputs, converts the date text to milliseconds and calls uploadReport. A
 * successful upload broadcasts a refresh event and closes the screen.
 */
package com.renletix.healthcheckup.module.home.medical.save;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.adapter.MedicalReportImageAdapter;
import com.renletix.healthcheckup.bean.MedicalReportImageBean;
import com.renletix.healthcheckup.module.photo.DragPhotoActivity;
import com.renletix.healthcheckup.mvp.AvatarFragment;
import com.renletix.healthcheckup.util.CustomHelper;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.ThreadUtil;
import com.renletix.healthcheckup.view.ChooseImageDialog;

import java.util.ArrayList;
import java.util.List;

import org.devio.takephoto.app.TakePhoto;
import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

public class MedicalReportSaveFragment extends AvatarFragment<MedicalReportSaveContract.Presenter> implements MedicalReportSaveContract.View {

    @BindView(R.id.tv_title)
    TextView mTitleTV;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.right_tv)
    TextView mRightTv;

    @BindView(R.id.institution_tv)
    EditText institution_tv;

    @BindView(R.id.time_tv)
    TextView time_tv;

    /**
     * Created from the root view in initView, so it is null before the view is built.
     */
    private CustomHelper customHelper;
    BaseQuickAdapter mAdapter;
    /**
     * Whenever the add tile is present it is the last entry, because every path that inserts it
     * appends it.
     */
    private List<MedicalReportImageBean> mList = new ArrayList<>();

    public static MedicalReportSaveFragment newInstance() {
        Bundle bundle = new Bundle();
        MedicalReportSaveFragment fragment = new MedicalReportSaveFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void showLoading(int resId) {
        getProgressDialog(resId).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    /**
     * A false result does nothing here; on failure the presenter already hides the dialog and
     * toasts the server message.
     */
    @Override
    public void setCallBack(boolean success) {
        if(success){
            ToastUtils.showShort("添加成功");
            RxBusUtil.getInstance().post("REFRESH_MEDICAL_REPORT",true);
            finishActivity();
        }
    }

    /**
     * Receives the yyyy-MM-dd text from the picker; the save handler later parses it back with the
     * same pattern.
     */
    @Override
    public void setCallBack(String date) {
        time_tv.setText(date);
    }

    @Override
    protected void initView(android.view.View view) {
        customHelper = CustomHelper.of(view);
        mTitleTV.setText(R.string.medical_report_top_title);
        // The list starts with only the add tile, so the grid first shows a single "add" cell.
        mList.add(getAddBean());
        mAdapter = new MedicalReportImageAdapter(mList);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(gridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, android.view.View view, int position) {
                MedicalReportImageBean bean = mList.get(position);
                switch (view.getId()){
                    case R.id.btn_del:
                        // Removing an image from a full grid of six has no tile left, so the check
                        // below appends it again; deleting from a shorter list keeps the existing
                        // tile at the end.
                        mList.remove(position);
                        if(!mList.contains(getAddBean())){
                            mList.add(getAddBean());
                        }
                        mAdapter.notifyDataSetChanged();
                        break;
                    case R.id.report_iv:
                        if(bean.isAdd()){
                            //添加
                            ChooseImageDialog.show(getContext(), new ChooseImageDialog.OnClickOkListener() {
                                @Override
                                public void onPressOK(DialogInterface dialog, int selectIndex) {
                                    // Chooser index 0 maps to type 0 and any other index to type
                                    // 1, which customHelper uses to pick the photo source.
                                    int type = 0;
                                    if(selectIndex !=0){
                                        type = 1;
                                    }
                                    // mList.size() counts the add tile, so this caps the total at
                                    // six images: with 2 images plus the tile, size is 3 and 4
                                    // more may be chosen.
                                    int canSelectSize = 7 - mList.size();

                                    TakePhoto takePhoto = getTakePhoto();

                                    customHelper.onClick(takePhoto, type,false, canSelectSize);
                                }
                            });

                        }else {
                            List<String> urls = new ArrayList<>();
                            // Entries with an empty path, such as the add tile (which only sets a
                            // resource id), are skipped, so urls holds only real images.
                            if(mList != null && mList.size() > 1){
                                for (MedicalReportImageBean proBean : mList) {
                                    if(!TextUtils.isEmpty(proBean.getImagePath())){
                                        urls.add(proBean.getImagePath());
                                    }
                                }

                                Gson gson = new Gson();
                                String proJson = gson.toJson(urls);

                                Intent intent = new Intent(getContext() ,DragPhotoActivity.class);
                                int[] location = new int[2];
                                view.getLocationOnScreen(location);

                                // The tapped cell's screen position and size let the preview
                                // animate out from that cell.
                                intent.putExtra("left", location[0]);
                                intent.putExtra("top", location[1]);
                                intent.putExtra("height", view.getHeight());
                                intent.putExtra("width", view.getWidth());
                                intent.putExtra("KEY_JSON", proJson);
                                // The grid position equals the image's index in urls, because the
                                // add tile is always last.
                                intent.putExtra("KEY_CURRENT_ID", position);
                                getContext().startActivity(intent);
                                // Passing 0 for both animations suppresses the default window
                                // transition so the preview's own animation is seen.
                                getActivity().overridePendingTransition(0,0);
                            }
                        }
                        break;
                }
            }
        });
    }

    @OnClick({R.id.iv_title_left, R.id.btn_save ,R.id.layout_time})
    public void onViewClick(android.view.View view) {
        switch (view.getId()) {
            case R.id.layout_time:
                String currentTimeStr = time_tv.getText().toString();
                if(TextUtils.isEmpty(currentTimeStr)){
                    // An empty field opens the picker on today's date.
                    currentTimeStr = DateUtils.getDateToString(System.currentTimeMillis() ,"yyyy-MM-dd");
                }
                mPresenter.pickCheckDate(getContext() ,getChildFragmentManager() ,currentTimeStr);
                break;
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_save:
                String timeStr = time_tv.getText().toString();
                String institutionStr = institution_tv.getText().toString();

                // Checks run in order: institution, then date, then images; the first missing item
                // is toasted and the save stops.
                if(TextUtils.isEmpty(institutionStr)){
                    ToastUtils.showShort(R.string.medical_report_institution_hint);
                    return;
                }

                if(TextUtils.isEmpty(timeStr)){
                    ToastUtils.showShort(R.string.medical_report_date_hint);
                    return;
                }

                List<String> urls = new ArrayList<>();
                // A size above 1 means at least one image exists beside the tile; a full grid of
                // six has no tile and still passes.
                if(mList != null && mList.size() > 1){
                    for (MedicalReportImageBean proBean : mList) {
                        if(!TextUtils.isEmpty(proBean.getImagePath())){
                            urls.add(proBean.getImagePath());
                        }
                    }

                }else {
                    ToastUtils.showShort("请选择要上传的体检报告图片");
                    return;
                }

                // The displayed date is parsed back to epoch milliseconds with the pattern the
                // picker wrote it in.
                long checkTimeLong = DateUtils.getStringToDate(timeStr ,"yyyy-MM-dd");

                mPresenter.uploadReport(urls ,institutionStr ,checkTimeLong);
                break;
        }
    }

    MedicalReportImageBean addBean;

    /**
     * Lazily builds one placeholder and returns the same instance each time, so the remove and
     * contains calls on mList match it.
     */
    private MedicalReportImageBean getAddBean() {
        if (null == addBean) {
            addBean = new MedicalReportImageBean();
            addBean.setAdd(true);
            addBean.setImageResId(R.mipmap.icon_add);
        }
        return addBean;
    }

    @Override
    public void reLoad() {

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
        // The tile is taken out before appending so new images land ahead of it and it can be
        // re-added last.
        if (mList != null && result != null && result.getImages() != null && !result.getImages().isEmpty()) {
            mList.remove(getAddBean());
            for (TImage photoBean : result.getImages()) {
                MedicalReportImageBean proBean = new MedicalReportImageBean();
                proBean.setAdd(false);
                proBean.setImagePath(photoBean.getCompressPath());
                mList.add(proBean);
            }

            // For example, 3 images plus 2 new ones gives size 5, so the tile returns; 6 images
            // leave the grid without it.
            if(mList.size() < 6){
                mList.add(getAddBean());
            }

            // The adapter refresh is posted to the main thread because RecyclerView changes must
            // happen on the UI thread.
            ThreadUtil.executeMainThread(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_medical_report_save;
    }
}
