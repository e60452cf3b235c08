/*
 * Shows and edits the signed-in user's profile. initView fills the form from the cached user info
 * in HTApp. Each row tap opens a picker, directly when the field is empty and after a confirmation
 * dialog when it is already filled, and the presenter writes the picked value back through the
 * view callbacks. A photo chosen through the inherited photo flow is uploaded at once, and the
 * returned URL is kept for submission. Location picking needs city data in the local database, so
 * the first pick loads and stores that data before the picker opens.
 */
package com.renletix.healthcheckup.module.profile;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.renletix.healthcheckup.module.login.util.LoginUtil;
import com.renletix.healthcheckup.mvp.AvatarFragment;
import com.renletix.healthcheckup.util.CustomHelper;
import com.renletix.healthcheckup.util.RxBusUtil;
import com.renletix.healthcheckup.util.ThreadUtil;
import com.renletix.healthcheckup.view.ChooseImageDialog;
import com.renletix.healthcheckup.view.ChooseSexDialog;
import com.renletix.healthcheckup.view.dialog.ModifyProfileDialog;

import java.util.List;

import org.devio.takephoto.model.TResult;

/**
 * @description： 个人信息。昵称，性别，身高，出生
 */

public class ProfileFragment extends AvatarFragment<ProfileContract.Presenter> implements ProfileContract.View {

    private CustomHelper customHelper;
    /**
     * Avatar URL sent on submit. It is set from the cached profile or from a finished upload, and
     * stays null if neither has happened.
     */
    private String mAvatarUrl;
    ImageView mHeadImageView;
    TextView mNickNameTv;
    TextView mSexTv;
    TextView mHeightTv;
    TextView mBornTv;
    TextView mTitleTv;
    TextView location_value;
    EditText mDetailValue;
    LinearLayout mDetailLayout;
    /**
     * true means male. It also preselects index 1 in the sex dialog, where index 0 means female.
     */
    boolean mSex = true;
    /**
     * Location text and its id are sent on submit. Both stay empty until filled from the saved
     * profile or by setLocation.
     */
    String address = "";
    String cityId = "";
    /**
     * Created on the first location tap and reused after that.
     */
    IHealthDBHelper dbHelper = null;
    /**
     * Confirmation shown before an already filled field is changed; one instance serves the sex,
     * height and birth rows.
     */
    ModifyProfileDialog modifyProfileDialog;

    @Override
    protected int attachLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected void initView(View view) {
        // The dialog width is 70% of the display width, e.g. a 1080 px display gives 756 px.
        modifyProfileDialog = new ModifyProfileDialog(getActivity());
        WindowManager m = getActivity().getWindowManager();
        WindowManager.LayoutParams p = modifyProfileDialog.getWindow().getAttributes();
        p.width = (int) (m.getDefaultDisplay().getWidth() * 0.7F);
        modifyProfileDialog.getWindow().setAttributes(p);
        customHelper = CustomHelper.of(view);
        // Expects the view fields to be bound before this runs.
        mTitleTv.setText(R.string.profile_top_title);

        // The tutor flag decides both whether the introduction row is shown and whether submit
        // requires an introduction.
        if (LoginUtil.getIsTutor()) {
            mDetailLayout.setVisibility(View.VISIBLE);
        } else {
            mDetailLayout.setVisibility(View.GONE);
        }
        // Needs mPresenter to be set, because the birthday is formatted through it.
        setUserInfo();
    }

    public static ProfileFragment newInstance() {
        return new ProfileFragment();
    }


    public void onViewClick(View v) {

        // Read before the switch, but only the nickname row and submit cases use it.
        final String name = mNickNameTv.getText().toString();
        switch (v.getId()) {
            case R.id.me_head_iv:
                ChooseImageDialog.show(getContext(), new ChooseImageDialog.OnClickOkListener() {
                    @Override
                    public void onPressOK(DialogInterface dialog, int which) {
                        // Dialog choice 0 means camera capture; any other choice means the
                        // gallery.
                        customHelper.onClick(getTakePhoto(), which == 0 ? CustomHelper.Capture : CustomHelper.Gallery);
                    }
                });
                break;
            case R.id.rl_nickname:
                NickNameActivity.start(getActivity(), name);
                break;
            case R.id.rl_sex:
                // An empty label means no sex is set yet, so the picker opens directly. Otherwise
                // the confirmation dialog comes first and its button opens the same picker.
                if (TextUtils.isEmpty(mSexTv.getText().toString())) {
                    // Preselects index 1 for male or 0 for female, taken from mSex.
                    ChooseSexDialog.show(getContext(), mSex ? 1 : 0, new ChooseSexDialog.OnClickOkListener() {
                        @Override
                        public void onPressOK(DialogInterface dialog, int which) {
                            if (which == 0) {
                                mSex = false;
                            } else {
                                mSex = true;
                            }
                            if (mSex) {
                                mSexTv.setText(R.string.profile_male);
                            } else {
                                mSexTv.setText(R.string.profile_female);
                            }
                        }
                    });
                } else {
                    modifyProfileDialog.setContent(getString(R.string.modify_profile_dialog_tip, "性别"));
                    modifyProfileDialog.show();
                    modifyProfileDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChooseSexDialog.show(getContext(), mSex ? 1 : 0, new ChooseSexDialog.OnClickOkListener() {
                                @Override
                                public void onPressOK(DialogInterface dialog, int which) {
                                    if (which == 0) {
                                        mSex = false;
                                    } else {
                                        mSex = true;
                                    }
                                    if (mSex) {
                                        mSexTv.setText(R.string.profile_male);
                                    } else {
                                        mSexTv.setText(R.string.profile_female);
                                    }
                                }
                            });
                        }
                    });

                }
                break;
            case R.id.rl_height:
                if (TextUtils.isEmpty(mHeightTv.getText().toString())) {
                    // 166 is the picker's starting height when none is set.
                    mPresenter.pickerHeight(getContext(), getChildFragmentManager(), 166);
                } else {
                    modifyProfileDialog.setContent(getString(R.string.modify_profile_dialog_tip, "身高"));
                    modifyProfileDialog.show();
                    modifyProfileDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Label text such as "170cm" in any letter case becomes 170 after
                            // lowercasing and dropping "cm".
                            mPresenter.pickerHeight(getContext(), getChildFragmentManager(),
                                    Integer.valueOf(mHeightTv.getText().toString().toLowerCase()
                                            .replace("cm", "")));
                        }
                    });
                }
                break;
            case R.id.rl_born:
                if (TextUtils.isEmpty(mBornTv.getText().toString())) {
                    // A fixed date is the picker's starting value when no birthday is set.
                    mPresenter.pickBorn(getContext(), getChildFragmentManager(), "1982-06-16");
                } else {
                    modifyProfileDialog.setContent(getString(R.string.modify_profile_dialog_tip, "出生"));
                    modifyProfileDialog.show();
                    modifyProfileDialog.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPresenter.pickBorn(getContext(), getChildFragmentManager(), mBornTv.getText().toString());
                        }
                    });

                }
                break;
            case R.id.iv_title_left:
                finishActivity();
                break;
            case R.id.btn_sure:
                // Checks run in this order: nickname, sex, birthday, height, then the tutor
                // introduction. The first empty field shows its hint and stops the submit.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showShort("请输入昵称！");
                    break;
                }
                if (TextUtils.isEmpty(mSexTv.getText().toString())) {
                    ToastUtils.showShort(R.string.profile_sex_hint);
                    break;
                }
                if (TextUtils.isEmpty(mBornTv.getText().toString())) {
                    ToastUtils.showShort(R.string.profile_born_hint);
                    break;
                }
                if (TextUtils.isEmpty(mHeightTv.getText().toString())) {
                    ToastUtils.showShort(R.string.profile_height_hint);
                    break;
                }
                // Stays empty for non-tutors, who are not asked for an introduction.
                String detail = "";
                if (LoginUtil.getIsTutor()) {
                    detail = mDetailValue.getText().toString();
                    if (TextUtils.isEmpty(detail)) {
                        ToastUtils.showShort(R.string.profile_detail_hint);
                        break;
                    }
                }
                // Height is parsed the same way as in the height row, e.g. "175cm" becomes 175.
                mPresenter.uploadUserInfo(mAvatarUrl, name, mSex, mBornTv.getText().toString(),
                        Integer.valueOf(mHeightTv.getText().toString().toLowerCase()
                                .replace("cm", "")), address, cityId, detail);
                break;
            case R.id.rl_location:
                if (dbHelper == null) {
                    dbHelper = HealthDBHelper.factory(getContext());
                }
                // 确定本地是否加载过
                List<String> provinceList = dbHelper.getProvinceList();
                String location = location_value.getText().toString();
                // No stored provinces means city data has not been loaded yet. loadCities fetches
                // it, and callBackCities then stores it and opens the picker.
                if (provinceList == null || provinceList.isEmpty()) {
                    mPresenter.loadCities();
                } else {
                    mPresenter.pickLocation(getContext(), getChildFragmentManager(), TextUtils.isEmpty(location) ? "" : location);
                }
                break;
            default:
                break;
        }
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
        // mAvatarUrl changes only in the success callback and only with non-null data. Until then,
        // submit sends the previous URL, taken from the profile or null.
        HttpPostUtil.uploadMultiFile(result.getImage().getCompressPath(), new ICallBackListener<UploadModel>() {
            @Override
            public void onSuccess(int requestCode, UploadModel data) {
                if (data != null) {
                    mAvatarUrl = data.getAvatar();
                }
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                // 上传失败
                ToastUtils.showShort("头像上传失败！");
            }
        }, UploadModel.class);

        // The local compressed image is shown as a circular avatar whether or not the upload
        // succeeds.
        ThreadUtil.executeMainThread(new Runnable(){
            @Override
            public void run() {
                Glide.with(getContext()).load(result.getImage().getCompressPath()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mHeadImageView);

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
        // Posts the "modify_profile" event with true on the Rx bus before the screen closes.
        RxBusUtil.getInstance().post("modify_profile",true);
        finishActivity();
    }

    @Override
    public void setHeight(String height) {
        mHeightTv.setText(height + "cm");
    }

    @Override
    public void callBackCities(CityModel cityModel) {
        // 保存数据并跳转到设置地区
        if (cityModel == null) {
            // When loading returned null, nothing is stored and no picker opens.
            return;
        }
        // Stores the loaded cities locally, then opens the picker with no preselection.
        HealthDBHelper.factory(getContext()).insertData(cityModel.getCities());
        mPresenter.pickLocation(getContext(), getChildFragmentManager(), "");
    }
    @Override
    public void setLocation(String location, String cityId) {
        // Keeps the label, the address sent on submit and its id in step.
        this.location_value.setText(location);
        this.address = location;
        this.cityId = cityId;
        Log.d("profile_dev", "location:" + location + " cityId:" + cityId);
    }

    private void setUserInfo() {
        // Without cached user info the form stays blank, and address and cityId stay empty.
        MeUserInfo mUserInfo = HTApp.mUserInfo;
        if (mUserInfo == null) {
            return;
        }
        if (!TextUtils.isEmpty(mUserInfo.getAvatar())) {
            mAvatarUrl = mUserInfo.getAvatar();
            // The URL is kept so that submitting without a new photo resends the cached avatar.
            Glide.with(getContext()).load(mUserInfo.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mHeadImageView);
        }

        // The nickname is filled only when name, sex, height and birthday are all present.
        // Otherwise the nickname row stays empty even if a name exists, and submit stops at the
        // nickname check.
        if (!TextUtils.isEmpty(mUserInfo.getName()) && mUserInfo.getSex() != null && mUserInfo.getHeight() > 0 && mUserInfo.getBirthday() != 0L) {
            mNickNameTv.setText(mUserInfo.getName());
        }
        if (mUserInfo.getSex() != null) {
            mSex = mUserInfo.getSex();
            if (mUserInfo.getSex()) {
                mSexTv.setText(R.string.profile_male);
            } else {
                mSexTv.setText(R.string.profile_female);
            }
        }

        // A height of 0 or below is treated as unset.
        if (mUserInfo.getHeight() > 0) {
            mHeightTv.setText(mUserInfo.getHeight() + "cm");
        }
        if (mUserInfo.getBirthday() != 0L) {
            // A birthday of 0 is treated as unset; any other value is formatted by the presenter.
            mBornTv.setText(mPresenter.getDateToString(mUserInfo.getBirthday()));
        }
        if (!TextUtils.isEmpty(mUserInfo.getAddress())) {
            IHealthDBHelper dbHelper = HealthDBHelper.factory(getContext());
            this.address = mUserInfo.getAddress();
            this.location_value.setText(mUserInfo.getAddress());
            // 地址格式为 "省 市 区"
            String cityStr = "", districtStr = "";
            if (!TextUtils.isEmpty(address)) {
                // Example: "A B C" gives city "B" and district "C". Any other number of
                // space-separated parts leaves both empty.
                String[] adds = address.split(" ");
                if (adds.length == 3) {
                    cityStr = adds[1];
                    districtStr = adds[2];
                }
            }
            // District names and codes for the city are read as parallel lists. The code at the
            // matching name's position becomes cityId, and position 0 is used when nothing
            // matches. With no code at that position, cityId stays as it was.
            List<String> districtList1 = dbHelper.getDistrictByCity(cityStr);
            String districts[] = districtList1.toArray(new String[districtList1.size()]);
            int index = getIndexByText(districts, districtStr);
            List<String> districtCodeList = dbHelper.getDistrictCodeByCity(cityStr);
            String districtCodes[] = districtCodeList.toArray(new String[districtCodeList.size()]);
            // Skips the assignment when the code list is empty or shorter than the matched
            // position.
            if (index < districtCodes.length) {
                this.cityId = districtCodes[index];
            }
        }
        if (!TextUtils.isEmpty(mUserInfo.getIntroduction())) {
            mDetailValue.setText(mUserInfo.getIntroduction());
            // Places the cursor after the loaded introduction text.
            mDetailValue.setSelection(mUserInfo.getIntroduction().length());
        }
    }

    /**
     * Returns the position of the first entry equal to text, e.g. [X, Y] with Y gives 1. A null or
     * empty array, empty text or no match all return 0, the same result as a match at the first
     * position.
     */
    private int getIndexByText(String[] test, String text) {
        int index = 0;
        if (test == null || test.length <= 0 || TextUtils.isEmpty(text)) {
            return index;
        }
        for (String str : test) {
            if (text.equals(str)) {
                return index;
            }
            index++;
        }
        return 0;
    }

    public void setNickName(String nickName) {
        // The field is null before binding and after unbind, so the name is shown only while the
        // views are bound.
        if (mNickNameTv != null) {
            mNickNameTv.setText(nickName);
        }
    }
}
