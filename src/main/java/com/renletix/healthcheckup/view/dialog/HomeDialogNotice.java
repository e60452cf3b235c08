/*
 * Builds the home notice dialog in code: a vertical layout with the ad image and a × under it.
 * Tapping the image reads the link saved under KEY_SCREEN_NOTICE_AD_URL and opens it in
 * WebViewActivity, while the × only dismisses. Each show() loads the current notice bitmap into
 * the image and stores the show time in SPUtils before the dialog appears.
 */
package com.renletix.healthcheckup.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.renletix.healthcheckup.global.SPKey;
import com.renletix.healthcheckup.util.ScreenAdUtils;
import com.renletix.healthcheckup.view.webview.WebViewActivity;

/**
 * The home page's notice ad: the cached notice image, which opens its link, and a close button
 * below it. Showing it records the time, so it comes again a day later at the earliest.
 */
public class HomeDialogNotice extends Dialog {
    private final ImageView imageView;

    public HomeDialogNotice(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the image and the × are drawn over the screen
        // behind.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Pixels per dp, used below: with density 3, the 32 dp margins become 96 px and the close
        // button is 144 px square.
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        imageView = new ImageView(context);
        imageView.setAdjustViewBounds(true);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The link is read at click time, not at show time; with no saved link the tap
                // does nothing and the dialog stays open.
                String url = SPUtils.getInstance().getString(ScreenAdUtils.KEY_SCREEN_NOTICE_AD_URL);
                if (!TextUtils.isEmpty(url)) {
                    dismiss();
                    WebViewActivity.start(getContext(), url, "");
                }
            }
        });
        int margin = (int) (32 * density);
        LinearLayout.LayoutParams imageLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        imageLp.setMargins(margin, 0, margin, 0);
        layout.addView(imageView, imageLp);

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextSize(30);
        close.setTextColor(0xFFFFFFFF);
        close.setGravity(Gravity.CENTER);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A 48 dp square gives the × a touch area larger than its glyph.
        layout.addView(close, new LinearLayout.LayoutParams((int) (48 * density), (int) (48 * density)));
        setContentView(layout);
    }

    @Override
    public void show() {
        Bitmap bitmap = ScreenAdUtils.getHomeNoticePage();
        imageView.setImageBitmap(bitmap);
        // Stored in milliseconds before the dialog appears, whether or not a bitmap was found.
        SPUtils.getInstance().put(SPKey.KEY_LAST_SHOW_NOTICE_TIME, System.currentTimeMillis());
        super.show();
    }
}
