/*
 * Shows a bottom-sheet style dialog with three linked wheels for province, city and district,
 * filled from the local health database. Moving a higher wheel reloads the lists below it and
 * resets their selections to the first entry. The district wheel also keeps a parallel array of
 * district codes. initView must register each listener and set each wheel in a fixed order, then
 * restore the selections passed in through newInstance, because setting a wheel runs its listener.
 * Tapping sure passes the joined names and the selected district code to the registered listener.
 */
package com.renletix.healthcheckup.module.profile;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jzxiang.pickerview.adapters.ArrayWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.db.HealthDBHelper;
import com.renletix.healthcheckup.db.IHealthDBHelper;

import java.util.List;

public class LocationPickerDialog extends DialogFragment implements View.OnClickListener {

    private static final String PROVINCE = "PROVINCE";
    private static final String CITY = "CITY";
    private static final String DISTRICT = "DISTRICT";
    /**
     * Current selection, updated by the wheel listeners; districtID is the code matching district.
     */
    String province = "";
    String city = "";
    String district = "";
    String districtID = "";
    WheelView mProvinceWheelView;
    WheelView mCityWheelView;
    WheelView mDistrictWheelView;

    ArrayWheelAdapter<String> mProvinceWheelAdapter;
    ArrayWheelAdapter<String> mCityWheelAdapter;
    ArrayWheelAdapter<String> mDistrictWheelAdapter;

    /**
     * The three names travel in the fragment arguments, so initView can read them back when the
     * dialog is built.
     */
    public static LocationPickerDialog newInstance(String province, String city, String district) {
        LocationPickerDialog fragment = new LocationPickerDialog();

        Bundle args = new Bundle();
        args.putString(PROVINCE, province);
        args.putString(CITY, city);
        args.putString(DISTRICT, district);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Sets the window to full width, picker_height tall and anchored to the bottom of the
        // screen.
        int height = getResources().getDimensionPixelSize(R.dimen.picker_height);
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the host activity's soft keyboard hidden while the picker is used.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The content view, including all wheel data, is built here, so initView runs once per
        // dialog creation.
        dialog.setContentView(initView());

        return dialog;
    }

    View initView() {
        province = getArguments().getString(PROVINCE);
        city = getArguments().getString(CITY);
        district = getArguments().getString(DISTRICT);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.location_picker_layout, null);

        view.findViewById(R.id.tv_cancel).setOnClickListener(this);
        view.findViewById(R.id.tv_sure).setOnClickListener(this);
        TextView mTitleTv = (TextView) view.findViewById(R.id.tv_title);
        view.findViewById(R.id.toolbar);
        IHealthDBHelper dbHelper = HealthDBHelper.factory(getContext());
        //内容部分内容
        mProvinceWheelView = (WheelView) view.findViewById(R.id.province);
        mCityWheelView = (WheelView) view.findViewById(R.id.city);
        mDistrictWheelView = (WheelView) view.findViewById(R.id.district);

        // This listener is registered before the province wheel is first set, so that initial
        // setCurrentItem runs it and fills the city and district wheels.
        mProvinceWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                Log.d("sulk", "onChanged:mProvinceWheelView");
                String oldProvinceText = "";
                if (mProvinceWheelAdapter.getItemText(oldValue) != null) {
                    oldProvinceText = mProvinceWheelAdapter.getItemText(oldValue).toString();
                }
                String newProvinceText = "";
                if (mProvinceWheelAdapter.getItemText(newValue) != null) {
                    newProvinceText = mProvinceWheelAdapter.getItemText(newValue).toString();
                }

                // A position with no item text leaves the other wheels unchanged.
                if (TextUtils.isEmpty(newProvinceText)) return;
                province = newProvinceText;
                List<String> cityList = dbHelper.getCityByProvince(province);
                String[] cityStrings = cityList.toArray(new String[cityList.size()]);
                mCityWheelAdapter = new ArrayWheelAdapter<String>(getContext(), cityStrings);
                if (mCityWheelAdapter != null && mCityWheelView != null) {
                    mCityWheelView.setViewAdapter(mCityWheelAdapter);

                    // A new province always starts at its first city; the province must have at
                    // least one city, since entry 0 is read.
                    city = cityStrings[0];
                    mCityWheelView.setCurrentItem(getIndexByText(cityStrings, city));

                    setConfig(mCityWheelView, mCityWheelAdapter);
                }

                List<String> districtList = dbHelper.getDistrictByCity(city);
                String[] districtStrings = districtList.toArray(new String[districtList.size()]);
                List<String> codeList = dbHelper.getDistrictCodeByCity(city);
                // codes stays index-aligned with districtStrings, so a wheel position picks the
                // matching code.
                codes = codeList.toArray(new String[codeList.size()]);
                district = districtStrings[0];
                // district is entry 0, so getIndexByText returns 0 and districtID becomes
                // codes[0].
                districtID = codes[getIndexByText(districtStrings, district)];
                mDistrictWheelAdapter = new ArrayWheelAdapter<String>(getContext(), districtStrings);
                mDistrictWheelView.setViewAdapter(mDistrictWheelAdapter);
                mDistrictWheelView.setCurrentItem(getIndexByText(districtStrings, district));
                setConfig(mDistrictWheelView, mDistrictWheelAdapter);
            }
        });

        // The province wheel is filled after its listener exists so the first selection cascades
        // to the lower wheels.
        List<String> provinceList = dbHelper.getProvinceList();
        String[] provinceStrings = provinceList.toArray(new String[provinceList.size()]);
        mProvinceWheelAdapter = new ArrayWheelAdapter<String>(getContext(), provinceStrings);
        mProvinceWheelView.setViewAdapter(mProvinceWheelAdapter);

        // An argument not found in the list, or an empty one, selects position 0.
        mProvinceWheelView.setCurrentItem(getIndexByText(provinceStrings, province));

        setConfig(mProvinceWheelView, mProvinceWheelAdapter);
        // setCurrentItem above runs the province listener, which resets city and district.
        city = getArguments().getString(CITY);
        district = getArguments().getString(DISTRICT);

        // Registered only after the province setup, so the province listener's own city updates
        // above did not run this one.
        mCityWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                Log.d("sulk", "onChanged:mCityWheelView");
                String oldCityText = "";
                if (mCityWheelAdapter.getItemText(oldValue) != null) {
                    oldCityText = mCityWheelAdapter.getItemText(oldValue).toString();
                }
                String newCityText = "";
                if (mCityWheelAdapter.getItemText(newValue) != null) {
                    newCityText = mCityWheelAdapter.getItemText(newValue).toString();
                }

                if (TextUtils.isEmpty(newCityText)) return;
                city = newCityText;

                List<String> districtList = dbHelper.getDistrictByCity(city);
                String[] districtStrings = districtList.toArray(new String[districtList.size()]);
                mDistrictWheelAdapter = new ArrayWheelAdapter<String>(getContext(), districtStrings);
                mDistrictWheelView.setViewAdapter(mDistrictWheelAdapter);
                // Choosing a city resets district to its first entry, and districtID to the code
                // at that position.
                district = districtStrings[0];
                mDistrictWheelView.setCurrentItem(getIndexByText(districtStrings, district));
                setConfig(mDistrictWheelView, mDistrictWheelAdapter);

                List<String> codeList = dbHelper.getDistrictCodeByCity(city);
                codes = codeList.toArray(new String[codeList.size()]);
                districtID = codes[getIndexByText(districtStrings, district)];
            }
        });

        // An empty province argument falls back to the first province, e.g. "" gives
        // provinceStrings[0].
        province = TextUtils.isEmpty(province) ? provinceStrings[0] : province;
        List<String> cityList = dbHelper.getCityByProvince(province);
        String[] cityStrings = cityList.toArray(new String[cityList.size()]);
        mCityWheelAdapter = new ArrayWheelAdapter<String>(getContext(), cityStrings);
        mCityWheelView.setViewAdapter(mCityWheelAdapter);

        // Same fallback for city: an empty argument picks the first city of the chosen province.
        city = TextUtils.isEmpty(city) ? cityStrings[0] : city;
        mCityWheelView.setCurrentItem(getIndexByText(cityStrings, city));

        setConfig(mCityWheelView, mCityWheelAdapter);
        // The city listener, run by setCurrentItem above, resets district too.
        district = getArguments().getString(DISTRICT);

        mDistrictWheelView.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                Log.d("sulk", "onChanged:mDistrictWheelView");
                if (mDistrictWheelAdapter.getItemText(newValue) != null) {
                    district = mDistrictWheelAdapter.getItemText(newValue).toString();
                    // The bounds check keeps a position beyond the code list from replacing
                    // districtID.
                    if(newValue < codes.length) districtID = codes[newValue];
                }
            }
        });


        List<String> districtList = dbHelper.getDistrictByCity(city);
        String[] districtStrings = districtList.toArray(new String[districtList.size()]);
        mDistrictWheelAdapter = new ArrayWheelAdapter<String>(getContext(), districtStrings);
        mDistrictWheelView.setViewAdapter(mDistrictWheelAdapter);
        // The index is taken before district gets its default; an empty or unknown district gives
        // index 0. With an empty district, district then becomes districtStrings[0], which matches
        // that index.
        int index = getIndexByText(districtStrings, district);
        district = TextUtils.isEmpty(district) ? districtStrings[0]:district;
        mDistrictWheelView.setCurrentItem(index);
        setConfig(mDistrictWheelView, mDistrictWheelAdapter);

        List<String> codeList = dbHelper.getDistrictCodeByCity(city);
        codes = codeList.toArray(new String[codeList.size()]);
        // Relies on the district code list having at least index + 1 entries in the same order as
        // the names.
        districtID = codes[index];

        return view;
    }

    /**
     * District codes for the current city, replaced whenever the city changes and read by the
     * district listener.
     */
    String [] codes;
    /**
     * Returns the first position whose entry equals text, or 0 when text is empty, the list is
     * null or empty, or there is no match. For example, {"A","B"} with "B" gives 1, and with "C"
     * gives 0.
     */
    private int getIndexByText(String list[], String text) {
        if (list != null && list.length > 0 && !TextUtils.isEmpty(text)) {
            for (int i = 0, size = list.length; i < size; i++) {
                if (text.equals(list[i])) {
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * Each new adapter gets a fresh config, so this runs after every setViewAdapter to apply the
     * theme colour and 16 text size to both wheel and items.
     */
    private void setConfig(WheelView wheelView, ArrayWheelAdapter<String> wheelAdapter) {
        PickerConfig config = new PickerConfig();
        config.mThemeColor = getContext().getResources().getColor(R.color.color_3D9FF9);
        config.mWheelTVSize = 16;
        wheelView.setConfig(config);
        wheelAdapter.setConfig(config);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel closes the dialog without calling the listener.
                dismiss();
                break;
            case R.id.tv_sure:
                sureClicked();
                break;
        }
    }

    private void sureClicked() {
        // The location is the three names joined by single spaces, e.g. "P C D", sent with
        // districtID. With no listener set, the dialog just closes.
        if(mListener != null) mListener.locationBack(province + " " + city + " " + district, districtID);
        dismiss();
    }

    ILocationCallBackListener mListener;
    public void setListener(ILocationCallBackListener listener) {
        this.mListener = listener;
    }
    public interface ILocationCallBackListener {

        void locationBack(String location, String code);
    }
}
