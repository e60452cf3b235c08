/*
 * Shows a title and HTML-formatted text with a single OK button that closes the screen.
 * startDialog passes both through intent extras. While alive, the activity is registered with
 * ActivityTaskManager, so a global close can finish it too. Touches outside do not close it; the
 * back key still does.
 */
package com.renletix.healthcheckup.dialogs;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.util.ActivityTaskManager;

/**
 * A notice shown as a dialog-styled activity, so it stays when the screen that asked for it (the
 * splash) closes. The text is HTML, as on the notice page.
 */
public class ActivityDialog extends Activity {
    private static final String KEY_TITLE = "KEY_TITLE";
    private static final String KEY_CONTENT = "KEY_CONTENT";

    public static void startDialog(Context context, String title, String content) {
        Intent intent = new Intent(context, ActivityDialog.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_CONTENT, content);
        // Starting an activity from a context that is not an activity needs the new-task flag.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and removed in onDestroy, so the manager holds only live screens.
        ActivityTaskManager.getInstance().addActivity(this);
        setContentView(R.layout.dialog_common);
        setFinishOnTouchOutside(false);
        String title = getIntent().getStringExtra(KEY_TITLE);
        String content = getIntent().getStringExtra(KEY_CONTENT);
        ((TextView) findViewById(R.id.dialog_title)).setText(title);
        ((TextView) findViewById(R.id.dialog_des)).setText(TextUtils.isEmpty(content) ? "" : Html.fromHtml(content));
        // The shared layout's cancel button is hidden; only the confirm button is used.
        findViewById(R.id.cancel_btn).setVisibility(View.GONE);
        TextView ok = (TextView) findViewById(R.id.fill_btn);
        ok.setText(R.string.dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTaskManager.getInstance().removeActivity(this);
    }
}
