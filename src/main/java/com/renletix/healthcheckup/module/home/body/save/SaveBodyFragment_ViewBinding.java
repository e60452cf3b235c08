/*
 * Connects a SaveBodyFragment to its inflated layout. The constructor looks up each required view
 * by id and stores it in the fragment's fields. It routes clicks on the help text, the back button
 * and the confirm button to the fragment's onViewClick through debouncing listeners. unbind()
 * reverses this by nulling the fragment's view fields and detaching the three listeners, and it
 * may be called only once.
 */
package com.renletix.healthcheckup.module.home.body.save;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.view.ruler.DecimalScaleRulerView;

public class SaveBodyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which also uses it to detect a second unbind.
   */
  private SaveBodyFragment target;

  /**
   * The clicked views are kept so unbind() can remove the listeners from these exact views.
   */
  private View rightTvView;

  private View titleLeftView;

  private View btnOkView;

  public SaveBodyFragment_ViewBinding(final SaveBodyFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is missing from the
    // layout or belongs to a different view type, so a layout mismatch shows up at bind time.
    target.ruler_waist = Utils.findRequiredViewAsType(source, R.id.ruler_waist, "field 'ruler_waist'", DecimalScaleRulerView.class);
    target.ruler_hipline = Utils.findRequiredViewAsType(source, R.id.ruler_hipline, "field 'ruler_hipline'", DecimalScaleRulerView.class);
    target.waist_tv = Utils.findRequiredViewAsType(source, R.id.waist_tv, "field 'waist_tv'", TextView.class);
    target.hipline_tv = Utils.findRequiredViewAsType(source, R.id.hipline_tv, "field 'hipline_tv'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    View view;
    // right_tv is both a stored field and a click source, so it is found once, then cast and given
    // a listener.
    view = Utils.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onViewClick'");
    target.right_tv = Utils.castView(view, R.id.right_tv, "field 'right_tv'", TextView.class);
    rightTvView = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until a re-enable task posted
    // to the main thread runs, so a quick double tap on confirm sends only one save.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    titleLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClick'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SaveBodyFragment target = this.target;
    // A second unbind() throws an exception instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ruler_waist = null;
    target.ruler_hipline = null;
    target.waist_tv = null;
    target.hipline_tv = null;
    target.tv_title = null;
    target.right_tv = null;

    // The listeners are removed so these views no longer hold a reference to the fragment after
    // unbinding.
    rightTvView.setOnClickListener(null);
    rightTvView = null;
    titleLeftView.setOnClickListener(null);
    titleLeftView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
  }
}
