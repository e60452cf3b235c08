/*
 * Drives on-screen feedback for the Bluetooth scale flow through three dialogs built once per
 * object. A reusable status dialog has its title, text, image, button and click handler rewritten
 * by each show method. A plan dialog reports a measured weight that is far from the stored one,
 * and an error dialog shows an abnormal-weight record. Callers get the shared object from
 * newInstance, while setNull clears it and forceDismiss hides whatever is open. Pressing the close
 * control on the status or error dialog releases the scale connection obtained from
 * BleBalanceManager. A show method that skips a setter keeps whatever the previous call left
 * there.
 */
package com.renletix.healthcheckup.module.home.uitl;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.AbnormalWeightBean;
import com.renletix.healthcheckup.bean.IndexRecordBean;
import com.renletix.healthcheckup.bluetooth.AbsBluetooth;
import com.renletix.healthcheckup.bluetooth.BleBalanceManager;
import com.renletix.healthcheckup.module.home.plan.dialog.PlanDialog;
import com.renletix.healthcheckup.util.DateUtils;
import com.renletix.healthcheckup.util.FormatUtil;
import com.renletix.healthcheckup.util.ToastUtil;
import com.renletix.healthcheckup.util.UnitUtil;
import com.renletix.healthcheckup.view.dialog.BlueToothDialog;
import com.renletix.healthcheckup.view.dialog.BlueToothErrorDialog;

import java.util.Random;

public class BlueToothDialogUtil {
    private BlueToothDialog mDialog;
    private PlanDialog planDialog;
    BlueToothErrorDialog errorDialog;

    /**
     * Shared cached object returned by newInstance; it stays cached until setNull or until
     * newInstance sees a different activity class.
     */
    private static BlueToothDialogUtil mInstance;
    /**
     * Static, and written by every constructor call, so all show methods of the cached object use
     * the activity of the most recently constructed instance.
     */
    private static Activity activity;


    public static BlueToothDialogUtil newInstance(Activity activity){
        // Compares only simple class names. A second instance of the same activity class reuses
        // dialogs built for the first one, while a different class discards the cached object. On
        // the first call the stored activity is null, so nothing is discarded.
        if (BlueToothDialogUtil.activity != null && !activity.getClass().getSimpleName().equals(BlueToothDialogUtil.activity.getClass().getSimpleName())){
            mInstance = null;
        }

        if (mInstance == null){
            mInstance = new BlueToothDialogUtil(activity);;
        }
        return mInstance;
    }


    /**
     * Public as well as used by newInstance; constructing directly also overwrites the static
     * activity field that the cached object reads.
     */
    public BlueToothDialogUtil(final Activity activity) {
        this.activity = activity;
        mDialog = new BlueToothDialog(activity);
        WindowManager.LayoutParams params = mDialog.getWindow().getAttributes();
        // The dialog width is 80% of the display width, so a 1080 px wide display gives 864 px.
        params.width = (int) (activity.getWindowManager().getDefaultDisplay()
                .getWidth()*0.8f);
        mDialog.getWindow().setAttributes(params);
        mDialog.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the constructor's own activity parameter, not the static field, so it keeps
                // pointing at the activity this object was built for.
                AbsBluetooth absBluetooth = BleBalanceManager.getUniqueInstance().getBluetooth(activity);
                if (absBluetooth != null)
                    absBluetooth.release();
            }
        });

        if (planDialog != null && planDialog.isShowing())
            planDialog.dismiss();
        planDialog = new PlanDialog(activity);
        // Takes the status dialog's window attributes, already set to 80% width, and applies them
        // to the plan dialog.
        WindowManager.LayoutParams params1 = mDialog.getWindow().getAttributes();
        params1.width = (int) (activity.getWindowManager().getDefaultDisplay()
                .getWidth()*0.8f);
        planDialog.getWindow().setAttributes(params1);

        errorDialog = new BlueToothErrorDialog(activity);
        WindowManager.LayoutParams params2 = errorDialog.getWindow().getAttributes();
        params2.width = (int) (activity.getWindowManager().getDefaultDisplay()
                .getWidth()*0.8f);
        errorDialog.getWindow().setAttributes(params2);
        errorDialog.setmCloseOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AbsBluetooth absBluetooth = BleBalanceManager.getUniqueInstance().getBluetooth(activity);
                if (absBluetooth != null)
                    absBluetooth.release();
            }
        });
    }

    /**
     * The button opens the system Bluetooth settings screen and then hides the dialog; the
     * settings intent is skipped if the static activity has been cleared.
     */
    public void showOpenBlueTooth(){
        mDialog.setContent(activity.getString(R.string.home_bluetooth_allow_tip));
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_no_open));
        mDialog.setImageView(R.mipmap.icon_bluetooth);
        mDialog.setButtonVisibility(View.VISIBLE);
        mDialog.setButtonText(R.string.home_goto_set);
        mDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (activity != null)
                    activity.startActivity(new Intent(
                            android.provider.Settings.ACTION_BLUETOOTH_SETTINGS));
                mDialog.dismiss();
            }
        });
        mDialog.show();
    }

    /**
     * Hides the button but sets no click handler, so the previous handler stays attached while it
     * is not visible.
     */
    public void showConnectBlueTooth(){
        mDialog.setContent(activity.getString(R.string.home_bluetooth_connecting));
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_connect_title));
        mDialog.setImageView(R.mipmap.icon_bluetooth);
        mDialog.setButtonVisibility(View.GONE);
        mDialog.show();
    }

    public void showSearchDevice(){
        mDialog.setContent(activity.getString(R.string.home_bluetooth_search));
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_search_title));
        mDialog.setImageView(R.mipmap.icon_bluetooth);
        mDialog.setButtonVisibility(View.GONE);
        mDialog.show();
    }

    /**
     * Sets neither button text nor visibility, so both carry over from the previous show call; the
     * click only shows a toast and does not hide the dialog.
     */
    public void showSearchDeviceTimeOut(){
        mDialog.setContent(activity.getString(R.string.home_bluetooth_search_timeout));
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_search_timeout_title));
        mDialog.setImageView(R.mipmap.icon_time_out);
        mDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtil.showToast("打开蓝牙");
            }
        });
        mDialog.show();
    }

    /**
     * Weighing tips, one of which is chosen at random as the text of the sync-in-progress dialog.
     */
    public static String[] tips = new String[]{"剧烈运动后不宜上秤","暴饮暴食后不宜上秤","尽量在同一地点上秤","尽量在同一时段上秤","清洁脚底并赤脚上秤"};

    public void showSyncData(){
        Random random = new Random();
        // nextInt(5) yields 0 to 4. The clamp below keeps the index valid if the array is shorter
        // than five, and entries past index 4 are never picked if it grows.
        int index = random.nextInt(5);
        if (index >= tips.length){
            index = tips.length - 1;
        }
        String content= tips[index];
        mDialog.setContent(content);
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_data_sync_title));
        mDialog.setImageView(R.mipmap.icon_sync_time);
        mDialog.setButtonVisibility(View.GONE);
        mDialog.show();
    }

    /**
     * The content is today's date formatted as yyyy-MM-dd. The button does not hide the dialog by
     * itself, so closing it is left to the listener, and with a null listener a click does
     * nothing.
     */
    public void showSyncDataSuccess(final View.OnClickListener listener, final IndexRecordBean indexRecordBean){
        String content = DateUtils.getDateToString(System.currentTimeMillis(),"yyyy-MM-dd");
        mDialog.setContent(content);
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_data_sync_success_title));
        mDialog.setImageView(R.mipmap.icon_sucess);
        mDialog.setButtonText(R.string.ok);
        mDialog.setButtonVisibility(View.VISIBLE);
        mDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onClick(view);
                }

            }
        });
        mDialog.show();
    }

    /**
     * Wraps the listener so that a null one is ignored on click; the dialog stays open unless the
     * listener hides it. The two sync-failure variants below use the same pattern.
     */
    public void showReset(View.OnClickListener listener){
        mDialog.setContent(activity.getString(R.string.home_bluetooth_no_reach_content));
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_no_reach_title));
        mDialog.setImageView(R.mipmap.icon_no_reach);
        mDialog.setButtonText(R.string.home_bluetooth_reset_button);
        mDialog.setButtonVisibility(View.VISIBLE);
        mDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onClick(view);
                }

            }
        });
        mDialog.show();
    }

    public void showSyncError(View.OnClickListener listener){
        mDialog.setContent(activity.getString(R.string.home_bluetooth_sync_content));
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_sync_title));
        mDialog.setImageView(R.mipmap.icon_no_reach);
        mDialog.setButtonText(R.string.home_bluetooth_reset_button);
        mDialog.setButtonVisibility(View.VISIBLE);
        mDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onClick(view);
                }

            }
        });
        mDialog.show();
    }

    /**
     * Sets no button text, visibility or handler, so whatever the previous show method configured
     * remains in effect.
     */
    public void showSyncDataSuccess(){
        String content = DateUtils.getDateToString(System.currentTimeMillis(),"yyyy-MM-dd");
        mDialog.setContent(content);
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_data_sync_success_title));
        mDialog.setImageView(R.mipmap.icon_bluetooth);
        mDialog.show();
    }

    public void showSyncFailed(final View.OnClickListener listener){
        mDialog.setContent(activity.getString(R.string.home_bluetooth_sync_failed));
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_sync_failed));
        mDialog.setImageView(R.mipmap.icon_bluetooth);
        mDialog.setButtonText(R.string.home_bluetooth_reset_button);
        mDialog.setButtonVisibility(View.VISIBLE);
        mDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onClick(view);
                }

            }
        });
        mDialog.show();
    }

    /**
     * Hands the listener to the dialog directly instead of wrapping it, unlike the success and
     * reset variants.
     */
    public void showDisConnected(View.OnClickListener listener){
        mDialog.setContent(activity.getString(R.string.home_bluetooth_disconnected_tip));
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_disconnected));
        mDialog.setImageView(R.mipmap.icon_bluetooth);
        mDialog.setOnClickListener(listener);
        mDialog.setButtonText(R.string.home_bluetooth_above);
        mDialog.setButtonVisibility(View.VISIBLE);
        mDialog.show();
    }

    public void showConnectFailed(View.OnClickListener listener){
        mDialog.setContent("");
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_connect_failed));
        mDialog.setImageView(R.mipmap.icon_bluetooth);
        mDialog.setOnClickListener(listener);
        mDialog.setButtonText(R.string.home_bluetooth_connect);
        mDialog.setButtonVisibility(View.VISIBLE);
        mDialog.show();
    }

    /**
     * Uses the same texts as showSearchDeviceTimeOut but keeps the Bluetooth icon and routes the
     * button to the caller's listener.
     */
    public void showSearchFailed(View.OnClickListener listener){
        mDialog.setContent(activity.getString(R.string.home_bluetooth_search_timeout));
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_search_timeout_title));
        mDialog.setImageView(R.mipmap.icon_bluetooth);
        mDialog.setOnClickListener(listener);
        mDialog.setButtonText(R.string.home_bluetooth_above);
        mDialog.setButtonVisibility(View.VISIBLE);
        mDialog.show();
    }

    /**
     *
     * @param listener    取消按钮点击事件
     * @param fillListener  填充按钮点击事件
     * @param weight  测量体重
     */
    public void showWeightError(View.OnClickListener listener, View.OnClickListener fillListener, double weight) {
        // Hides all three dialogs first so that only the plan dialog is visible.
        dismiss();
        planDialog.setImage(R.mipmap.icon_weight_error);
        planDialog.setFillButtonText(R.string.home_bluetooth_above);
        planDialog.setCancelButtonText(R.string.home_above_mine);
        planDialog.setContent(activity.getString(R.string.home_weight_error));
        planDialog.setOnClickListener(listener);
        planDialog.setFillClickListener(fillListener);
        // The title is the weight converted by UnitUtil into the current display unit, formatted
        // by FormatUtil, and followed by that unit's label.
        planDialog.setDialogTitle("体重:"+ FormatUtil.formatNum(UnitUtil.getValue(weight))+UnitUtil.getUnit());
        if (planDialog != null && planDialog.isShowing())
            planDialog.dismiss();
        planDialog.show();
    }

    /**
     *
     * @param listener  点击事件
     * @param mySelfListener  自身原因点击事件
     * @param helpListener   寻求帮助点击事件
     * @param indexRecordBean  异常体重信息
     */
    public void showAbnormalWeight(View.OnClickListener listener,
                                   View.OnClickListener mySelfListener,
                                   View.OnClickListener helpListener,
                                   AbnormalWeightBean indexRecordBean){
        // Hides every open dialog before showing the error dialog, which renders the
        // abnormal-weight record and routes its three buttons to the given listeners.
        dismiss();
        errorDialog.setIndexBean(indexRecordBean);
        errorDialog.setHelpOnClickListener(helpListener);
        errorDialog.setMySelfOnClickListener(mySelfListener);
        errorDialog.setOnClickListener(listener);
        errorDialog.show();
    }

    public void measureFailure(View.OnClickListener listener){
        mDialog.setContent("");
        mDialog.setTitle(activity.getString(R.string.home_bluetooth_measure_failure));
        mDialog.setImageView(R.mipmap.icon_bluetooth);
        mDialog.setOnClickListener(listener);
        mDialog.setButtonText(R.string.home_bluetooth_above);
        mDialog.setButtonVisibility(View.VISIBLE);
        mDialog.show();
    }

    /**
     * Each dialog is checked for null and for visibility, so calling this while nothing is showing
     * does nothing.
     */
    public void dismiss(){
        if (mDialog != null && mDialog.isShowing())
            mDialog.dismiss();
        if (planDialog != null && planDialog.isShowing()){
            planDialog.dismiss();
        }

        if (errorDialog != null && errorDialog.isShowing()){
            errorDialog.dismiss();
        }
    }

    /**
     * Clears both statics so that the next newInstance call builds new dialogs; dialogs that are
     * already open are not hidden here.
     */
    public static void setNull(){
        activity = null;
        mInstance = null;
    }

    /**
     * Does nothing when no cached object exists, for example after setNull.
     */
    public static void forceDismiss(){
        if (mInstance != null){
            mInstance.dismiss();
        }
    }
}
