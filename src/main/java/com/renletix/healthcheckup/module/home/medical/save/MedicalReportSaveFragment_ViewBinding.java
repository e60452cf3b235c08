/*
 * Connects MedicalReportSaveFragment to its layout: it assigns the five view fields and routes
 * clicks on the date row, back button and save button to onViewClick. unbind reverses this by
 * clearing the fields and listeners, so the two calls must pair up.
 */
package com.renletix.healthcheckup.module.home.medical.save;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class MedicalReportSaveFragment_ViewBinding implements Unbinder {
  private MedicalReportSaveFragment target;

  /**
   * The clicked views are kept so unbind can detach their listeners later.
   */
  private View view2131296865;

  private View view2131296824;

  private View view2131296469;

  /**
   * Each lookup uses Butter Knife's required-view helpers, which throw an IllegalStateException
   * naming the field or method if the id is missing from the layout.
   */
  @UiThread
  public MedicalReportSaveFragment_ViewBinding(final MedicalReportSaveFragment target,
      View source) {
    this.target = target;

    View view;
    target.mTitleTV = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTV'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.right_tv, "field 'mRightTv'", TextView.class);
    target.institution_tv = Utils.findRequiredViewAsType(source, R.id.institution_tv, "field 'institution_tv'", EditText.class);
    target.time_tv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'time_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_time, "method 'onViewClick'");
    view2131296865 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap on save does not upload twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    view2131296824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onViewClick'");
    view2131296469 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MedicalReportSaveFragment target = this.target;
    // Calling unbind a second time fails here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTV = null;
    target.mRecyclerView = null;
    target.mRightTv = null;
    target.institution_tv = null;
    target.time_tv = null;

    // Listeners are removed before the references are dropped so the views no longer call back
    // into the fragment.
    view2131296865.setOnClickListener(null);
    view2131296865 = null;
    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
