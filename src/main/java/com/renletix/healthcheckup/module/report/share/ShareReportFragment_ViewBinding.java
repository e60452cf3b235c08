/*
 * Binds the fragment's views by id and routes button clicks to it. The constructor looks up each
 * required view, casts it to its field type and stores it in the fragment. It also gives the back
 * and share buttons debouncing click listeners, and both call viewOnClick. unbind reverses this by
 * clearing the fragment's fields and detaching both listeners, and it may run only once per
 * binding.
 */
package com.renletix.healthcheckup.module.report.share;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class ShareReportFragment_ViewBinding implements Unbinder {
  private ShareReportFragment target;

  /**
   * Keeps the back button view so that unbind can remove its listener after the fragment's field
   * has been cleared.
   */
  private View view2131296408;

  /**
   * Keeps the share button view for the same reason, so its listener can be detached in unbind.
   */
  private View view2131297233;

  @UiThread
  public ShareReportFragment_ViewBinding(final ShareReportFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an IllegalStateException if the id is not in the inflated layout or the
    // view has another type, so the layout must contain every one of these views.
    target.diff_day_tv = Utils.findRequiredViewAsType(source, R.id.diff_day_tv, "field 'diff_day_tv'", TextView.class);
    target.diff_weight_tv = Utils.findRequiredViewAsType(source, R.id.diff_weight_tv, "field 'diff_weight_tv'", TextView.class);
    target.diff_fat_body_tv = Utils.findRequiredViewAsType(source, R.id.diff_fat_body_tv, "field 'diff_fat_body_tv'", TextView.class);
    target.front_weight_tv = Utils.findRequiredViewAsType(source, R.id.front_weight_tv, "field 'front_weight_tv'", TextView.class);
    target.front_recyclerView = Utils.findRequiredViewAsType(source, R.id.front_recyclerView, "field 'front_recyclerView'", RecyclerView.class);
    target.after_weight_tv = Utils.findRequiredViewAsType(source, R.id.after_weight_tv, "field 'after_weight_tv'", TextView.class);
    target.after_recyclerView = Utils.findRequiredViewAsType(source, R.id.after_recyclerView, "field 'after_recyclerView'", RecyclerView.class);
    target.front_day_tv = Utils.findRequiredViewAsType(source, R.id.front_day_tv, "field 'front_day_tv'", TextView.class);
    target.after_day_tv = Utils.findRequiredViewAsType(source, R.id.after_day_tv, "field 'after_day_tv'", TextView.class);
    // The layout ids icon and name are stored in the fields mIcon and mNickName.
    target.mIcon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'mIcon'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'viewOnClick'");
    target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", TextView.class);
    view2131296408 = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself on the main
    // thread, so a quick double tap runs viewOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_tv, "field 'share_tv' and method 'viewOnClick'");
    target.share_tv = Utils.castView(view, R.id.share_tv, "field 'share_tv'", TextView.class);
    view2131297233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.viewOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareReportFragment target = this.target;
    // target is set to null on the first call, so a second call throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.diff_day_tv = null;
    target.diff_weight_tv = null;
    target.diff_fat_body_tv = null;
    target.front_weight_tv = null;
    target.front_recyclerView = null;
    target.after_weight_tv = null;
    target.after_recyclerView = null;
    target.front_day_tv = null;
    target.after_day_tv = null;
    target.mIcon = null;
    target.mNickName = null;
    target.btn_back = null;
    target.share_tv = null;

    view2131296408.setOnClickListener(null);
    view2131296408 = null;
    view2131297233.setOnClickListener(null);
    view2131297233 = null;
  }
}
