/*
 * The update model travels as a JSON string extra and is parsed back in onCreate. If the model or
 * its latest version is missing, the screen closes at once. Later stores the version code as
 * ignored. Update either shows DownLoadDialog for the link and closes with it, or opens the market
 * and exits the app. Back does nothing for a forced update, and the screen stays registered with
 * ActivityTaskManager for its lifetime.
 */
package com.renletix.healthcheckup.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.UpdateLatestVersion;
import com.renletix.healthcheckup.bean.UpdateModel;
import com.renletix.healthcheckup.util.ActivityTaskManager;
import com.renletix.healthcheckup.util.AppExitUtil;
import com.renletix.healthcheckup.util.AppUtil;
import com.renletix.healthcheckup.util.MarketUtil;
import com.renletix.healthcheckup.view.dialog.DownLoadDialog;

/**
 * The new-version prompt as a dialog-styled activity, so it outlives the splash that asked for it.
 * Update downloads the package (or opens the market when there is no link); later ignores this
 * version. A forced update offers no "later" and can't be closed.
 */
public class ActivityUpdateDialog extends Activity {
    private static final String KEY_UPDATE_MODEL = "KEY_UPDATE_MODEL";
    /**
     * Set in onCreate only after the model is found; it stays null when the screen finishes early.
     */
    private UpdateLatestVersion version;

    public static void startDialog(Context context, UpdateModel model) {
        Intent intent = new Intent(context, ActivityUpdateDialog.class);
        // Gson turns the model into a string, so it can travel as a plain string extra.
        intent.putExtra(KEY_UPDATE_MODEL, new Gson().toJson(model));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityTaskManager.getInstance().addActivity(this);
        UpdateModel model = new Gson().fromJson(getIntent().getStringExtra(KEY_UPDATE_MODEL), UpdateModel.class);
        // With nothing to show, the screen finishes; the return keeps the rest from running on a
        // null version.
        if (model == null || model.getLatestVersion() == null) {
            finish();
            return;
        }
        version = model.getLatestVersion();
        setContentView(R.layout.dialog_common);
        setFinishOnTouchOutside(false);
        ((TextView) findViewById(R.id.dialog_title)).setText("发现新版本" + version.getVersion());
        ((TextView) findViewById(R.id.dialog_des)).setText(version.getContent());
        TextView later = (TextView) findViewById(R.id.cancel_btn);
        later.setText(R.string.dialog_cancel);
        // A forced update hides later, leaving update as the only button.
        later.setVisibility(version.isForce() ? View.GONE : View.VISIBLE);
        later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The version's code is stored as ignored before the screen closes.
                AppUtil.putIgnoreVersionCode(version.getCode());
                finish();
            }
        });
        TextView update = (TextView) findViewById(R.id.fill_btn);
        update.setText(R.string.update_ok_button);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                update();
            }
        });
    }

    private void update() {
        // A download link takes precedence; without one, the market page is the fallback.
        if (!TextUtils.isEmpty(version.getHyperlink())) {
            DownLoadDialog dialog = new DownLoadDialog(this);
            // However the download dialog ends, its dismissal also closes this screen.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface d) {
                    finish();
                }
            });
            dialog.show();
            dialog.starTask(version.getHyperlink());
        } else {
            MarketUtil.goToMarket(this, getPackageName());
            // The app exits right after the market opens, whether or not the update is forced.
            AppExitUtil.exitAPP(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back works unless the update is forced; version is null only when onCreate has already
        // finished the screen.
        if (version == null || !version.isForce()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTaskManager.getInstance().removeActivity(this);
    }
}
