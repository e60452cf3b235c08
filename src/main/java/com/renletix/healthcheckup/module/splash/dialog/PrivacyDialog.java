/*
 * Shows a consent dialog with privacy text in which two bracketed titles open web pages, and
 * records the user's choice. Every constructor runs initView, which sets up the window, wires the
 * Cancel and Agree buttons, and makes the titles clickable by fixed character offsets. Agree
 * initializes the app's third-party SDK data and stores true under the key AGREE_PRIVACY.
 * isAgreePrivacy reads that key back with false as the default, so callers can tell whether
 * consent was already saved.
 */
package com.renletix.healthcheckup.module.splash.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.global.HTApp;
import com.renletix.healthcheckup.http.UrlManager;
import com.renletix.healthcheckup.util.ActivityTaskManager;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

public class PrivacyDialog extends Dialog {
    public PrivacyDialog(Context context) {
        super(context);
        initView(context);
    }

    public PrivacyDialog(Context context, int themeResId) {
        super(context, themeResId);
        initView(context);
    }

    protected PrivacyDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        initView(context);
    }

    /**
     * Inflated dialog_privacy layout, kept so the text and button views can be looked up from it.
     */
    private View mView;

    public void initView(Context context) {
        // Must run before setContentView, because Android rejects window feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The back key and outside touches cannot close it, so the user has to press one of the
        // two buttons.
        setCancelable(false);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        mView = View.inflate(context, R.layout.dialog_privacy, null);
        setContentView(mView);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // The dialog takes 90 percent of the screen width, e.g. 972 px on a screen 1080 px wide.
        lp.width = (int) (ScreenUtils.getScreenWidth() * 0.9f);      // 宽
        getWindow().setAttributes(lp);

        TextView tv1 = mView.findViewById(R.id.tv_1);
        TextView tv_cancel = mView.findViewById(R.id.tv_cancel);
        TextView tv_agree = mView.findViewById(R.id.tv_agree);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the dialog first, then asks ActivityTaskManager to remove all activities;
                // no flag is stored, so isAgreePrivacy stays false.
                dismiss();
                ActivityTaskManager.getInstance().removeAllActivity();
            }
        });
        tv_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // SDK setup runs before the flag is saved, on the same tap that gives consent.
                HTApp.getApplication().initThirdSdkData();
                SPUtils.getInstance().put("AGREE_PRIVACY", true);
                dismiss();
            }
        });
        tv1.setText("感谢您对本公司的支持，我们非常重视您的个人信息和隐私保护。" +
                "为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n" +
                "1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的" + "" +
                "用户权利等条款" + ";\n" +
                "2. 约定我们的限制责任、免责条款;\n" +
                "3.其他以颜色或加粗进行标识的重要条款。\n" +
                "4.为实现更丰富的服务功能，基于你授权，我们可以获取以下权限：" +
                " -设备信息：包括设备标识信息（Android ID、IDFA、OAID、IDFV、IMEI/IMSI、SIM卡序列号/MAC地址、应用列表）、系统信息（操作系统版本、设备品牌及型号、设备配置）和应用信息（应用名）" + "为了及时排查问题，提升用户服务质量；" + " \n" +
                " 如您对以上协议有任何疑问，可通过人工客服与我们联系。" + "您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!");
        // This spannable replaces the plain text set above once setText runs at the end of
        // initView.
        SpannableStringBuilder spanable = new SpannableStringBuilder();
        String content = "感谢您对本公司的支持，我们非常重视您的个人信息和隐私保护。" +
                "为了更好地保障您的个人权益，在您使用我们的产品前，请务必审慎阅读《隐私政策》和《用户协议》内的所有条款，尤其是:\n" +
                "1.我们对您的个人信息的收集/保存/使用/对外提供/保护等规则条款，以及您的" + "" +
                "用户权利等条款" + ";\n" +
                "2. 约定我们的限制责任、免责条款;\n" +
                "3.其他以颜色或加粗进行标识的重要条款。\n" +
                "4.为实现更丰富的服务功能，基于你授权，我们可以获取以下权限：" +
                " -设备信息：包括设备标识信息（Android ID、IDFA、OAID、IDFV、IMEI/IMSI、SIM卡序列号/MAC地址、应用列表）、系统信息（操作系统版本、设备品牌及型号、设备配置）和应用信息（应用名）" + "为了及时排查问题，提升用户服务质量；" + " \n" +
                " 如您对以上协议有任何疑问，可通过人工客服与我们联系。" + "您点击\"同意并继续”的行为即表示您已阅读完毕并同意以上协议的全部内容。如您同意以上协议内容，请点击\"同意并继续”，开始使用我们的产品和服务!";
        // Span offsets count characters in content: 《 sits at index 61, so 61..67 covers 《隐私政策》,
        // and 68..74 covers 《用户协议》. Any edit to the text before them moves these positions, so the
        // numbers must change with it.
        spanable.append(content);
        //setSpan表示设置点击字符串，起始位置，结束位置
        spanable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                WebViewActivity.start(getContext(), "http://company.example/privacy/privacy.html", "隐私政策");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link color from super but drops the underline.
                ds.setUnderlineText(false);
            }
        }, 61, 67, 0);//“隐私政策”
        //setSpan表示设置点击字符串，起始位置，结束位置
        spanable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Same as the privacy link, but the URL comes from UrlManager.
                WebViewActivity.start(getContext(), UrlManager.AGREEMENT_URL, "用户协议");
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(false);
            }
        }, 68, 74, 0);//“用户协议”
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans.
        tv1.setMovementMethod(LinkMovementMethod.getInstance());
        tv1.setText(spanable, TextView.BufferType.SPANNABLE);
    }

    public static boolean isAgreePrivacy() {
        // Reads the flag written by the Agree button; a missing key gives false, meaning no
        // consent is recorded.
        return SPUtils.getInstance().getBoolean("AGREE_PRIVACY", false);
    }
}
