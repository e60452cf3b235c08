/*
 * The constructor builds a fixed dialog with a title, a progress bar and a percentage. starTask
 * sends an OkHttp request and streams the response into update.apk on OkHttp's background thread.
 * The two UI updates, setProgress and finish, are posted through mainHandler because the views may
 * only be touched on the main thread. The dialog cannot be cancelled, so finish is the only place
 * it closes, either by starting the install or by showing a failure toast.
 */
package com.renletix.healthcheckup.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.renletix.healthcheckup.util.AppUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new version's package with a progress bar, then hands it to the installer.
 */
public class DownLoadDialog extends Dialog {
    private final Activity activity;
    private final ProgressBar progressBar;
    private final TextView percentTv;
    /**
     * Posts UI work from the download thread onto the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownLoadDialog(Activity activity) {
        super(activity);
        this.activity = activity;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        int pad = (int) (20 * activity.getResources().getDisplayMetrics().density);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(activity);
        title.setText("正在下载新版本");
        title.setTextSize(16);
        layout.addView(title);
        // The horizontal style makes the bar show a percentage instead of spinning.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        layout.addView(progressBar);
        percentTv = new TextView(activity);
        percentTv.setGravity(Gravity.END);
        percentTv.setText("0%");
        layout.addView(percentTv);
        setContentView(layout);
    }

    /** Starts downloading url; the dialog closes when it is done or failed. */
    public void starTask(String url) {
        // Falls back to the internal cache when external storage is unavailable; each run writes
        // over the same file name.
        final File file = new File(activity.getExternalCacheDir() != null ? activity.getExternalCacheDir()
                : activity.getCacheDir(), "update.apk");
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(null);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as failure; the body is closed so its
                // connection is released.
                if (!response.isSuccessful() || body == null) {
                    if (body != null) {
                        body.close();
                    }
                    finish(null);
                    return;
                }
                // contentLength is -1 when the server does not send it, and the bar then stays at
                // 0.
                long total = body.contentLength();
                long done = 0;
                InputStream in = body.byteStream();
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buf = new byte[8192];
                    // read returns -1 at the end of the stream, which ends the loop.
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                        done += n;
                        if (total > 0) {
                            // With 3,000,000 of 12,000,000 bytes this is 25%; done is a long, so
                            // multiplying by 100 cannot overflow.
                            setProgress((int) (done * 100 / total));
                        }
                    }
                } catch (IOException e) {
                    // An error while reading or writing is reported as a failure; the finally
                    // block still closes both streams.
                    finish(null);
                    return;
                } finally {
                    out.close();
                    in.close();
                }
                // Reached only when the whole body was copied without an exception.
                finish(file);
            }
        });
    }

    private void setProgress(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                progressBar.setProgress(percent);
                percentTv.setText(percent + "%");
            }
        });
    }

    /** Closes the dialog and installs the file, or tells that the download failed (null). */
    private void finish(final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                dismiss();
                // A null file means the download failed.
                if (file == null) {
                    ToastUtils.showShort("下载失败，请稍后重试");
                } else {
                    AppUtil.install(activity, file.getAbsolutePath());
                }
            }
        });
    }
}
