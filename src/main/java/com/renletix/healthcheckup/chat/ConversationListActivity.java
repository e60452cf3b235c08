/*
 * Hosts the conversation list under a title bar whose back arrow closes the screen; start opens it
 * from a given context.
 */
package com.renletix.healthcheckup.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.FragmentUtil;

/**
 * 消息：会话列表
 */
public class ConversationListActivity extends ClmActivity {

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_title;
    }

    @Override
    protected boolean needTransparentStatusBar() {
        return true;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("消息");
        findViewById(R.id.iv_title_left).setOnClickListener(v -> finish());
        // The tag check avoids adding a second list fragment when the activity is recreated and
        // the fragment manager has already restored the first.
        if (getSupportFragmentManager().findFragmentByTag("conversation_list") == null) {
            FragmentUtil.add(getSupportFragmentManager(), new ConversationListFragment(), R.id.fl_container, "conversation_list");
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, ConversationListActivity.class));
    }
}
