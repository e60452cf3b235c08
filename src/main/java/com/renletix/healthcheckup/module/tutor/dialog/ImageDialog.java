package com.renletix.healthcheckup.module.tutor.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renletix.healthcheckup.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Shows one picture (a tutor's WeChat QR code) in a dialog; a tap closes it.
 */
public class ImageDialog extends Dialog {
    private ImageView mImageView;

    public ImageDialog(Context context) {
        super(context, R.style.dialog);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        mImageView = new ImageView(context);
        mImageView.setAdjustViewBounds(true);
        mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setContentView(mImageView);
        setCanceledOnTouchOutside(true);
    }

    public void setImageView(String url) {
        Glide.with(getContext()).load(url).into(mImageView);
    }

    /**
     * Fetches the picture at url over HTTP and decodes it; null when it can't be had. Blocks, so
     * callers run it off the main thread.
     */
    public static Bitmap getPic(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            InputStream in = conn.getInputStream();
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
