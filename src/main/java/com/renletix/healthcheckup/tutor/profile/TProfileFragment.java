/*
 * Edits the user profile. Labels are filled from the stored user info at startup. Each row then
 * opens a picker or dialog, and its answer returns through setBorn, setHeight, setLocation or a
 * dialog listener into the labels and the fields mSex, address and cityId. A chosen photo is
 * uploaded at once and previewed locally. The confirm button validates the labels and hands
 * everything to the presenter, and uploadSuccess broadcasts the change and closes the screen.
 */
package com.renletix.healthcheckup.tutor.profile;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.CityModel;
import com.renletix.healthcheckup.bean.MeUserInfo;
import com.renletix.healthcheckup.bean.UploadModel;
import com.renletix.healthcheckup.callback.ICallBackListener;
import com.renletix.healthcheckup.db.HealthDBHelper;
import com.renletix.healthcheckup.db.IHealthDBHelper;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.HttpPostUtil;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.profile.NickNameActivity;
import com.renletix.healthcheckup.mvp.AvatarFragment;
import com.renletix.healthcheckup.util.CustomHelper;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.ThreadUtil;
import com.renletix.healthcheckup.view.ChooseImageDialog;
import com.renletix.healthcheckup.view.ChooseSexDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.devio.takephoto.model.TResult;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Avatar picking runs through the AvatarFragment base: getTakePhoto starts it, and the take*
 * overrides receive the outcome.
 */
public class TProfileFragment extends AvatarFragment<TProfileContract.Presenter> implements TProfileContract.View {

    private CustomHelper customHelper;
    /**
     * Remote avatar URL, set from the stored info or after a successful upload. It stays null when
     * neither happened, and the confirm button then sends null.
     */
    private String mAvatarUrl;
    /**
     * true means male; a new fragment starts as male until the stored info or the sex dialog says
     * otherwise.
     */
    boolean mSex = true;
    /**
     * address and cityId come from the stored user info or from setLocation. Upload sends these,
     * not the location label's text.
     */
    String address ="";
    String cityId = "";
    /**
     * Created on first need, by the location row or by setUserInfo, and reused after that.
     */
    IHealthDBHelper dbHelper=null;

    @BindView(R.id.me_head_iv)
    ImageView mHeadImageView;
    @BindView(R.id.me_nick_name_tv)
    TextView mNickNameTv;
    @BindView(R.id.me_account_tv)
    TextView mAccountTv;
    @BindView(R.id.me_sex_tv)
    TextView mSexTv;
    @BindView(R.id.me_birthday_tv)
    TextView mBornTv;
    @BindView(R.id.me_height_tv)
    TextView mHeightTv;
    @BindView(R.id.tv_title)
    TextView mTitleTv;
    @BindView(R.id.detail_value)
    EditText mDetailValue;
    @BindView(R.id.location_value)
    TextView location_value;

    @Override
    protected void initView(View view) {
        customHelper = CustomHelper.of(view);
        mTitleTv.setText(R.string.profile_top_title);

        setUserInfo();
    }

    public static TProfileFragment newInstance() {
        TProfileFragment fragment = new TProfileFragment();
        return fragment;
    }

    @OnClick({R.id.iv_title_left, R.id.me_head_iv,
            R.id.rl_nickname, R.id.rl_sex, R.id.rl_born,
            R.id.rl_height, R.id.btn_sure,R.id.rl_location})
    public void onViewClick(View view) {
        // The label is read before the switch, so the nickname row and the confirm check both use
        // the text shown at the moment of the tap.
        String nickName = mNickNameTv.getText().toString();
        // This local hides the address field and stays empty here, while the upload reads
        // this.address explicitly.
        String address = "";

        switch (view.getId()) {
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.me_head_iv://头像
                ChooseImageDialog.show(getContext(), new ChooseImageDialog.OnClickOkListener() {
                    @Override
                    public void onPressOK(DialogInterface dialog, int which) {
                        // Any choice other than index 0 maps to 1, so the helper only ever sees 0
                        // or 1.
                        int i = (which == 0) ? 0 : 1;
                        customHelper.onClick(getTakePhoto(), i);
                    }
                });
                break;
            case R.id.rl_nickname://昵称
                NickNameActivity.start(getActivity(),nickName);
                break;
            case R.id.rl_sex://性别
                // The dialog receives 1 when mSex is true and 0 otherwise. A reply of 0 sets
                // female, any other reply sets male, and the label then follows mSex.
                ChooseSexDialog.show(getContext(), mSex ? 1 : 0, new ChooseSexDialog.OnClickOkListener() {
                    @Override
                    public void onPressOK(DialogInterface dialog, int which) {
                        if (which == 0) {
                            mSex = false;
                        } else {
                            mSex = true;
                        }
                        if (mSex){
                            mSexTv.setText(R.string.profile_male);
                        }else{
                            mSexTv.setText(R.string.profile_female);
                        }
                    }
                });
                break;
            case R.id.rl_born:// 生日:
                String born = mBornTv.getText().toString();
                if (TextUtils.isEmpty(born)) {
                    // A blank label starts the picker at a fixed default date.
                    born = "1982-06-16";
                }
                mPresenter.pickBorn(getContext(), getChildFragmentManager(), born);
                break;
            case R.id.rl_location:
                if (dbHelper==null) {
                    dbHelper = HealthDBHelper.factory(getContext());
                }
                // An empty province table means no cities are stored yet, so the list is requested
                // and this click opens no picker. callBackCities stores a delivered list and then
                // opens the picker.
                List<String> cities = dbHelper.getProvinceList();
                if (cities==null||cities.isEmpty()){
                    mPresenter.loadCities();
                    return;
                }
                String myLocation = location_value.getText().toString();
                mPresenter.pickLocation(getContext(),getChildFragmentManager(),!TextUtils.isEmpty(myLocation)?myLocation:address);
                break;
            case R.id.rl_height://身高:
                // The default is 166 when no height is shown. Otherwise "170cm" is lowercased and
                // stripped of "cm" to give 170. The remaining text must be digits only, or
                // Integer.valueOf throws NumberFormatException.
                int hh = 166;
                if (!TextUtils.isEmpty(mHeightTv.getText().toString())) {
                    hh = Integer.valueOf(mHeightTv.getText().toString().toLowerCase().replace("cm", ""));
                }
                mPresenter.pickerHeight(getContext(), getChildFragmentManager(), hh);
                break;
            case R.id.btn_sure://确定
                // Checks run in label order and stop at the first blank one with a toast, so at
                // most one message shows per tap.
                if (TextUtils.isEmpty(nickName)){
                    ToastUtils.showShort("请输入昵称！");
                    return;
                }
                if (TextUtils.isEmpty(mSexTv.getText().toString())) {
                    ToastUtils.showShort(R.string.profile_sex_hint);
                    return;
                }
                if (TextUtils.isEmpty(mBornTv.getText().toString())) {
                    ToastUtils.showShort(R.string.profile_born_hint);
                    return;
                }
                if (TextUtils.isEmpty(mHeightTv.getText().toString())) {
                    ToastUtils.showShort(R.string.profile_height_hint);
                    return;
                }
                if (TextUtils.isEmpty(mDetailValue.getText().toString())) {
                    ToastUtils.showShort(R.string.profile_detail_hint);
                    return;
                }

                // Height is parsed as in the height row, turning "170cm" into 170.
                mPresenter.uploadUserInfo(mAvatarUrl,
                        mNickNameTv.getText().toString(),
                        mSex,
                        mBornTv.getText().toString(),
                        Integer.valueOf(mHeightTv.getText().toString().toLowerCase().replace("cm", "")),
                        mDetailValue.getText().toString(),
                        this.address,
                        this.cityId);
                break;
        }
    }

    @Override
    protected int attachLayoutId() {
        return R.layout.t_fragment_profile;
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
    public void takeSuccess(final TResult result) {
        super.takeSuccess(result);

        // The file is sent by its compressed local path. mAvatarUrl changes only when the upload
        // succeeds with a body, so confirming before then sends the previous URL.
        Map<String, String> map = new HashMap<>();
        map.put("avatar", result.getImage().getCompressPath());
        HttpPostUtil.uploadMultiFile(UrlManager.UPLOAD_USER_AVATAR, map, new ICallBackListener<UploadModel>() {

            @Override
            public void onSuccess(int code, UploadModel result) {
                if (result != null) {
                    mAvatarUrl = result.getAvatar();
                }
            }

            @Override
            public void onFail(int code, String msg) {
                // A failed upload only shows a toast and leaves mAvatarUrl unchanged, while the
                // preview below still shows the new picture.
                ToastUtils.showShort("头像上传失败！");
            }
        }, UploadModel.class);

        // Glide's into must run on the main thread, so the preview is posted there; it loads the
        // local compressed file, not the uploaded URL.
        ThreadUtil.executeMainThread(new Runnable() {
            @Override
            public void run() {
                Glide.with(getContext())
                        .load(result.getImage().getCompressPath())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mHeadImageView);
            }
        });
    }

    @Override
    public void showLoading() {

        getProgressDialog(R.string.profile_loading).show();
    }

    @Override
    public void hideLoading() {
        getProgressDialog().dismiss();
    }

    @Override
    public void setBorn(String born) {
        mBornTv.setText(born);
    }

    @Override
    public void uploadSuccess() {
        // Subscribers to "modify_profile" on the RxBus receive true before this screen closes.
        RxBusUtil.getInstance().post("modify_profile", true);
        finishActivity();
    }

    @Override
    public void setHeight(String height) {
        // The "cm" suffix added here is what the height row and the confirm button strip again
        // when parsing.
        mHeightTv.setText(height + "cm");
    }

    @Override
    public void callBackCities(CityModel cities) {
        // A null list is ignored and no picker opens. Otherwise the cities are stored, so the next
        // location click finds provinces, and the picker opens with no preset location.
        if (cities==null)return;
        IHealthDBHelper healthDBHelper = HealthDBHelper.factory(getContext());
        healthDBHelper.insertData(cities.getCities());
        mPresenter.pickLocation(getContext(),getChildFragmentManager(),"");
    }

    @Override
    public void setLocation(String address, String cityId) {
        // The label and the fields sent on upload change together, so a picked location replaces
        // the stored one.
        location_value.setText(address);
        this.address = address;
        this.cityId = cityId;
    }

    private void setUserInfo() {
        // Reads the shared HTApp.mUserInfo; with none, every label keeps its layout default. A
        // field is written only when it is present: a blank avatar, name or introduction, a null
        // sex, a height of 0 or less or a birthday of 0 leaves its label untouched. A blank mobile
        // shows "--".
        MeUserInfo userInfo = HTApp.mUserInfo;
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                mAvatarUrl = userInfo.getAvatar();
                Glide.with(getContext())
                        .load(userInfo.getAvatar())
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(mHeadImageView);
            }

            if (!TextUtils.isEmpty(userInfo.getName())) {
                mNickNameTv.setText(userInfo.getName());
            }

            if (userInfo.getSex() != null) {
                // mSex is kept in step with the label, so the sex dialog opens on the stored
                // value.
                mSex = userInfo.getSex();
                if (userInfo.getSex()) {
                    mSexTv.setText(R.string.profile_male);
                } else {
                    mSexTv.setText(R.string.profile_female);
                }
            }

            if (userInfo.getHeight() > 0) {
                mHeightTv.setText(userInfo.getHeight() + "cm");
            }

            if (userInfo.getBirthday() != 0L) {
                // The birthday is held in milliseconds and turned into label text by the
                // presenter's getDateToString.
                mBornTv.setText(mPresenter.getDateToString(userInfo.getBirthday()));
            }

            if (!TextUtils.isEmpty(userInfo.getMobile())) {
                mAccountTv.setText(userInfo.getMobile());
            } else {
                mAccountTv.setText("--");
            }


            if (!TextUtils.isEmpty(userInfo.getIntroduction())) {
                mDetailValue.setText(userInfo.getIntroduction());
                // The cursor is placed after the introduction, so typing appends to it.
                mDetailValue.setSelection(userInfo.getIntroduction().length());
            }

            if (!TextUtils.isEmpty(userInfo.getAddress())) {
                location_value.setText(userInfo.getAddress());
                // The stored "省 市 区" is uploaded again unless another is picked; its district
                // code is the cityId, as in ProfileFragment.
                address = userInfo.getAddress();
                // Only a three-part address resolves a cityId. The district list and the code list
                // for the city in parts[1] run in parallel, so the district's index picks its
                // code. For "P C D", if D is third among C's districts, cityId becomes C's third
                // code. A district that is not found gives -1 and leaves cityId empty.
                String[] parts = address.split(" ");
                if (parts.length == 3) {
                    if (dbHelper == null) {
                        dbHelper = HealthDBHelper.factory(getContext());
                    }
                    int index = dbHelper.getDistrictByCity(parts[1]).indexOf(parts[2]);
                    List<String> codes = dbHelper.getDistrictCodeByCity(parts[1]);
                    if (index >= 0 && index < codes.size()) {
                        cityId = codes.get(index);
                    }
                }
            }
        }
    }

    public void setNickName(String nickName) {
        // Called from the host activity's onActivityResult, which can run while the views are
        // unbound; in that case the name is dropped.
        if (mNickNameTv!=null){
            mNickNameTv.setText(nickName);
        }
    }
}
