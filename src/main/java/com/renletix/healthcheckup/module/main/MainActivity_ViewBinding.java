/*
 * Binds MainActivity's bottom navigation views. Five NavigationBarItem views are looked up by id,
 * cast, and stored in the activity's fields. Those five plus the above_btn view each get a
 * debouncing click listener that forwards to target.onViewClicked. The constructor does every
 * lookup up front, so a layout missing any of the six ids fails at bind time. unbind later nulls
 * the activity fields and detaches every listener, and it may be called only once.
 */
package com.renletix.healthcheckup.module.main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.view.NavigationBarItem;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind sets it to null and uses that to reject a
   * second call.
   */
  private MainActivity target;

  /**
   * Each bound view is also kept here so unbind can remove its listener, including above_btn,
   * which has no field on the activity.
   */
  private View itemHomeView;

  private View itemTutorView;

  private View itemMeView;

  private View itemMallView;

  private View itemTStudentView;

  private View aboveBtnView;

  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so ids are resolved anywhere in the
    // activity's view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, putting the quoted description in the
    // message; castView does the same if the view is not a NavigationBarItem.
    view = Utils.findRequiredView(source, R.id.item_1, "field 'itemHome' and method 'onViewClicked'");
    target.itemHome = Utils.castView(view, R.id.item_1, "field 'itemHome'", NavigationBarItem.class);
    itemHomeView = view;
    // All six listeners share one handler and pass it the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_2, "field 'itemTutor' and method 'onViewClicked'");
    target.itemTutor = Utils.castView(view, R.id.item_2, "field 'itemTutor'", NavigationBarItem.class);
    itemTutorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_3, "field 'itemMe' and method 'onViewClicked'");
    target.itemMe = Utils.castView(view, R.id.item_3, "field 'itemMe'", NavigationBarItem.class);
    itemMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_4, "field 'itemMall' and method 'onViewClicked'");
    target.itemMall = Utils.castView(view, R.id.item_4, "field 'itemMall'", NavigationBarItem.class);
    itemMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_t_student, "field 'itemTStudent' and method 'onViewClicked'");
    target.itemTStudent = Utils.castView(view, R.id.item_t_student, "field 'itemTStudent'", NavigationBarItem.class);
    itemTStudentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.above_btn, "method 'onViewClicked'");
    aboveBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field and listener teardown, so a second unbind throws instead of
    // touching the already-nulled views.
    this.target = null;

    target.itemHome = null;
    target.itemTutor = null;
    target.itemMe = null;
    target.itemMall = null;
    target.itemTStudent = null;

    itemHomeView.setOnClickListener(null);
    itemHomeView = null;
    itemTutorView.setOnClickListener(null);
    itemTutorView = null;
    itemMeView.setOnClickListener(null);
    itemMeView = null;
    itemMallView.setOnClickListener(null);
    itemMallView = null;
    itemTStudentView.setOnClickListener(null);
    itemTStudentView = null;
    aboveBtnView.setOnClickListener(null);
    aboveBtnView = null;
  }
}
