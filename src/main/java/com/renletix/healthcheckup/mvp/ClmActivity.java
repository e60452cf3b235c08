/*
 * Base activity that fixes the setup order for every screen. It sets the layout, registers with
 * ActivityTaskManager, binds ButterKnife, optionally styles the status bar and colours the
 * navigation bar, then calls initView and initData; onDestroy unregisters it. It also offers
 * toolbar helpers built around a custom title TextView, and a flag that can swallow the hardware
 * back key.
 */
package com.renletix.healthcheckup.mvp;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.util.ActivityTaskManager;

public abstract class ClmActivity extends RxAppCompatActivity {
    protected Toolbar mToolbar;
    protected TextView mTitleView;
    /**
     * When false, onKeyDown consumes the hardware back key; the toolbar up arrow still reaches
     * onBackPressed through onSupportNavigateUp, which does not read this flag.
     */
    protected boolean mKeyBackEnable = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getContentViewLayoutId());
        // Registration here is paired with removeActivity in onDestroy.
        ActivityTaskManager.getInstance().addActivity(this);
        // Binding must come after setContentView so the annotated views exist.
        ButterKnife.bind(this);
        // Only subclasses that return true from needTransparentStatusBar get light status-bar
        // icons and a white bar with alpha 0.
        if (needTransparentStatusBar()) {
            StatusBarUtil.setLightMode(this);
            StatusBarUtil.setTransparent(this);
            StatusBarUtil.setColor(this,getResources().getColor(R.color.android_white),0);
        }

        // setNavigationBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(getResources().getColor(R.color.black));
        }
        // initView runs after binding and window styling, and initData follows it for any loading.
        initView(savedInstanceState);
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityTaskManager.getInstance().removeActivity(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * getContentViewLayoutId() and bind Toolbar(need to set a ActionBar) and back Button.
     */
    protected void initToolbar(boolean showBackIcon) {
        // Requires R.id.toolbar in the content layout, otherwise this throws. The ActionBar's own
        // title is hidden so that the custom tv_title view shows the text instead.
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        if (mToolbar != null) {
            mTitleView = (TextView) mToolbar.findViewById(R.id.tv_title);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
            getSupportActionBar().setDisplayHomeAsUpEnabled(showBackIcon);
        } else throw new NullPointerException("ClmActivity: can't init toolbar without R.id.toolbar!");
    }

    /**
     * handle title text and back icon(backIcon is default last icon)
     *
     * @param showBackIcon 是否显示返回按钮
     * @param strTitle     标题
     */
    protected void initToolBar(boolean showBackIcon, CharSequence strTitle) {
        initToolbar(showBackIcon);
        // Throws when the toolbar layout lacks R.id.tv_title.
        if (mTitleView != null) {
            mTitleView.setText(strTitle);
        } else
            throw new NullPointerException("ClmActivity: can't init titleView without R.id.tv_title!");
    }

    /**
     * handle title text and back icon(backIcon is default last icon)
     *
     * @param showBackIcon 是否显示返回按钮
     * @param strTitle     标题
     */
    protected void initToolBar(boolean showBackIcon, int strTitle) {
        initToolbar(showBackIcon);
        if (mTitleView != null) {
            mTitleView.setText(strTitle);
        } else
            throw new NullPointerException("ClmActivity: can't init titleView without R.id.tv_title!");
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar up arrow behave like the back button.
        onBackPressed();
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!mKeyBackEnable) {
                // Returning true marks the event as handled, so the default back behaviour never
                // runs.
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    protected boolean needTransparentStatusBar(){
        return false;
    };

    /**
     * Abstract method, load resource id.
     *
     * @return resource layout id.
     */
    protected abstract int getContentViewLayoutId();

    /**
     * 初始化view
     *
     * @param savedInstanceState
     */
    protected abstract void initView(Bundle savedInstanceState);

    /**
     * if needs to load data by network or other io operation,please override this method.
     */
    protected void initData() {

    }
}
