/*
 * Lets the user pick a role before registering. The next button saves the chosen radio button as a
 * boolean under CHOICE_TUTOR_KEY and opens RegisterActivity in non-bind mode. The screen also
 * subscribes to the RxBus "register" topic and finishes itself when true is posted there, which
 * RegisterFragment does after a successful registration. initView sets up the subscription and
 * onDestroy tears it down.
 */
package com.renletix.healthcheckup.module.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;

import com.blankj.utilcode.util.SPUtils;
import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.mvp.ClmActivity;
import com.renletix.healthcheckup.util.RxBusUtil;

import butterknife.BindView;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

public class ChoiceRoleActivity extends ClmActivity {
    @BindView(R.id.tutor_rb)
    RadioButton mTutorRB;
    @BindView(R.id.student_rb)
    RadioButton mStudentRB;

    private Observable<Boolean> mRegObservable;
    protected CompositeDisposable mCompositeDisposable;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The container must exist before initEvent adds the bus subscription to it.
        mCompositeDisposable = new CompositeDisposable();
        initEvent();
        // Tutor starts checked, so the next button saves true unless the user changes the choice.
        mTutorRB.setChecked(true);
    }

    @Override
    protected int getContentViewLayoutId() {
        return R.layout.activity_choice_role;
    }

    @OnClick({R.id.btn_next, R.id.backBtn})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.backBtn:
                finish();
                break;
            case R.id.btn_next:
                // RegisterPresenter reads this flag and sends it as the "role" field of the
                // register request.
                if (mTutorRB.isChecked()) {
                    SPUtils.getInstance().put("CHOICE_TUTOR_KEY", true);
                } else {
                    SPUtils.getInstance().put("CHOICE_TUTOR_KEY", false);
                }
                RegisterActivity.start(this, false);
                break;
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ChoiceRoleActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected void onDestroy() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
        }
        // The same observable that register returned is handed back here to take this screen off
        // the "register" topic.
        RxBusUtil.getInstance().unregister("register", mRegObservable);
        super.onDestroy();
    }

    private void initEvent() {
        mRegObservable = RxBusUtil.getInstance().register("register");
        mCompositeDisposable.add(mRegObservable
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(obj -> {
                    // Only true closes the screen; a false post is ignored.
                    if (obj) finish();
                }));
    }
}
