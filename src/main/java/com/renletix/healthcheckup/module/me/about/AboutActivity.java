/*
 * Activity for the About screen. It shows the app version and offers rows for the service
 * agreement, the official website and a contact phone number. AboutActivity_ViewBinding fills its
 * two TextViews and sends row clicks to onViewClick, which either finishes the activity, opens a
 * WebViewActivity, launches a browser, or starts the phone-call flow. That flow shows a
 * confirmation dialog, checks CALL_PHONE and requests it if needed, then places the call or shows
 * a toast if permission is refused.
 */
package com.renletix.healthcheckup.module.me.about;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.callback.IDialogTelClickListener;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.module.me.wallet.detail.AccountDetailFragment;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.DialogUtil;
import com.renletix.healthcheckup.util.VersionUtil;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

/**
 * AboutActivity 关于
 */

public class AboutActivity extends ClmActivity {

    /**
     * These fields are package-visible so that AboutActivity_ViewBinding can assign them.
     */
    TextView mTitleTv;
    TextView mAboutTv;

    //官方网址
    private final String OFFICE_NETWORK_ADDRESS = "http://healthsite.example/";

    @Override
    protected void initView(Bundle savedInstanceState) {
        // initView uses the bound fields, so binding must already have run when it is called.
        mTitleTv.setText(R.string.set_about_title);
        // The version name from VersionUtil is formatted into the about_title string resource.
        mAboutTv.setText(getString(R.string.about_title, VersionUtil.getVersionName(this)));
    }

    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left://返回
                finish();
                break;
            case R.id.rl_service://服务协议
                WebViewActivity.start(this, UrlManager.AGREEMENT_URL, "服务协议");
                break;
            case R.id.rl_office_network://官方网站地址 --- intent到浏览器
                gotoBrowser();
                break;
            case R.id.rl_contact://联系电话 --- intent到拨打电话
                // The dialog passes the phone string to ok when the user confirms; cancel does
                // nothing.
                DialogUtil.showDialogTel(AboutActivity.this, R.string.about_tel_phone_num, new IDialogTelClickListener() {
                    @Override
                    public void ok(String phone) {
                        RxPermissions rxPermission = new RxPermissions(com.renletix.healthcheckup.module.me.about.AboutActivity.this);

                        // The permission is checked first, so an already granted permission places
                        // the call at once without another request.
                        boolean isGranted = rxPermission
                                .isGranted(Manifest.permission.CALL_PHONE);

                        if (isGranted) {
                            AccountDetailFragment.callPhone(com.renletix.healthcheckup.module.me.about.AboutActivity.this, phone);
                        } else {
                            // The request result arrives asynchronously. The call is placed only
                            // if the user grants permission; otherwise a short toast is shown.
                            rxPermission
                                    .request(Manifest.permission.CALL_PHONE)
                                    .subscribe(granted -> {
                                        if (granted) {
                                            AccountDetailFragment.callPhone(com.renletix.healthcheckup.module.me.about.AboutActivity.this, phone);
                                        } else {
                                            Toast.makeText(com.renletix.healthcheckup.module.me.about.AboutActivity.this
                                                    , "拒绝权限", Toast.LENGTH_SHORT)
                                                    .show();
                                        }
                                    });
                        }

                    }

                    @Override
                    public void cancel() {

                    }
                });

                break;
            default:
                break;
        }
    }

    private void gotoBrowser() {
        Uri uri = Uri.parse(OFFICE_NETWORK_ADDRESS);
        // ACTION_VIEW with an http Uri hands the address to whatever app on the device handles
        // viewing it.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Entry point for other screens; the caller's context starts this activity.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        // The activity asks its base class for a transparent status bar.
        return true;
    }

}
