/*
 * Shows a full-screen notice taken from the launching intent. A NoticeBean passed as a
 * serializable extra fills a title view and a description view, and the description is rendered as
 * HTML. Pressing back exits the whole app through AppExitUtil instead of only closing this screen.
 */
package com.renletix.healthcheckup.module.home.notice;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.bean.NoticeBean;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.AppExitUtil;

public class NoticeActivity extends ClmActivity {
    /**
     * Callers must put a Serializable NoticeBean under this key; when it is missing, both text
     * views keep whatever the layout gives them.
     */
    public static final String KEY_NOTICE_BEAN = "KEY_NOTICE_BEAN";

    @BindView(R.id.dialog_title)
    TextView mTitle;

    @BindView(R.id.dialog_des)
    TextView mContent;

    @Override
    protected int getContentViewLayoutId() {
        // Hides the status bar for this window. The flag is set inside the layout-id hook, so it
        // is applied during the base class's setup.
        Window window = getWindow();
        //设置全屏
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        return R.layout.activity_notice;
    }

    NoticeBean noticeBean;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // This is null when the activity was started without the extra, and then nothing below
        // runs.
        noticeBean = (NoticeBean) getIntent().getSerializableExtra(KEY_NOTICE_BEAN);
        if (noticeBean == null) {
            return;
        }
        // Empty or null strings are skipped, so the layout's own text stays in place.
        if (!TextUtils.isEmpty(noticeBean.getTitle())) {
            mTitle.setText(noticeBean.getTitle());
        }
        if (!TextUtils.isEmpty(noticeBean.getDescription())) {
            // The description is parsed as HTML, so its tags become styling instead of literal
            // text.
            mContent.setText(Html.fromHtml(noticeBean.getDescription()));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns true to consume the event and run the app exit, so the default back
        // handling never runs; every other key goes to the base handler.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AppExitUtil.exitAPP(getApplicationContext());
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
