/*
 * Connects ChoiceRoleActivity's layout to its fields and click handler. The constructor looks up
 * the two radio buttons and routes clicks on the next and back buttons to onViewClick. unbind
 * clears all of this and throws if it is called a second time.
 */
package com.renletix.healthcheckup.module.register;

import android.view.View;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class ChoiceRoleActivity_ViewBinding implements Unbinder {
  private ChoiceRoleActivity target;

  private View v1;

  private View v2;

  public ChoiceRoleActivity_ViewBinding(ChoiceRoleActivity target) {
    // The window's decor view is used as the root, so the lookups search the whole activity view
    // tree.
    this(target, target.getWindow().getDecorView());
  }

  public ChoiceRoleActivity_ViewBinding(final ChoiceRoleActivity target, View source) {
    this.target = target;

    View view;
    target.mTutorRB = Utils.findRequiredViewAsType(source, R.id.tutor_rb, "field 'mTutorRB'", RadioButton.class);
    target.mStudentRB = Utils.findRequiredViewAsType(source, R.id.student_rb, "field 'mStudentRB'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClick'");
    v1 = view;
    // Both buttons share onViewClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.backBtn, "method 'onViewClick'");
    v2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChoiceRoleActivity target = this.target;
    // Reading target into a local first lets this guard reject a repeated unbind before any field
    // is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTutorRB = null;
    target.mStudentRB = null;

    // Removing the listeners drops their references to the target so the activity is no longer
    // held by its views.
    v1.setOnClickListener(null);
    v1 = null;
    v2.setOnClickListener(null);
    v2 = null;
  }
}
