/*
 * ButterKnife binding for the tutor "me" fragment. The constructor assigns eight view fields and
 * sends clicks on the avatar and the settings row to onViewClick through debouncing listeners. The
 * avatar view is both a field and a click target, so it is found once, cast into mHeadIv and kept
 * for its listener. unbind nulls every field and removes both listeners, and a second call throws.
 */
package com.renletix.healthcheckup.tutor.me;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;
import com.renletix.healthcheckup.view.PullParallaxScrollView;

public class TMeFragment_ViewBinding implements Unbinder {
  private TMeFragment target;

  /**
   * Kept so that unbind can remove the avatar's click listener.
   */
  private View meHeadView;

  /**
   * Kept so that unbind can remove the settings row's click listener; that row has no field in the
   * fragment.
   */
  private View rlSetView;

  @UiThread
  public TMeFragment_ViewBinding(final TMeFragment target, View source) {
    this.target = target;

    View view;
    target.pullParallaxScrollView = Utils.findRequiredViewAsType(source, R.id.rsv_user_info, "field 'pullParallaxScrollView'", PullParallaxScrollView.class);
    target.mHeadImageView = Utils.findRequiredViewAsType(source, R.id.head_imageview, "field 'mHeadImageView'", ImageView.class);
    // findRequiredView throws if the id is absent, and the description string names both the field
    // and the method in that error.
    view = Utils.findRequiredView(source, R.id.me_head_iv, "field 'mHeadIv' and method 'onViewClick'");
    // castView throws if the view found above is not an ImageView.
    target.mHeadIv = Utils.castView(view, R.id.me_head_iv, "field 'mHeadIv'", ImageView.class);
    meHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.me_nick, "field 'mNickName'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mDsrz = Utils.findRequiredViewAsType(source, R.id.dsrz_tv, "field 'mDsrz'", TextView.class);
    target.mWxrz = Utils.findRequiredViewAsType(source, R.id.wxrz_tv, "field 'mWxrz'", TextView.class);
    target.mHelpCount = Utils.findRequiredViewAsType(source, R.id.help_tv, "field 'mHelpCount'", TextView.class);
    // The settings row is bound only for clicks, so it is not cast to any type.
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onViewClick'");
    rlSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TMeFragment target = this.target;
    // target is cleared before the fields, so a second call to unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullParallaxScrollView = null;
    target.mHeadImageView = null;
    target.mHeadIv = null;
    target.mNickName = null;
    target.mRecyclerView = null;
    target.mDsrz = null;
    target.mWxrz = null;
    target.mHelpCount = null;

    // Detaching the listeners drops their references to the fragment, since both call back into
    // target.
    meHeadView.setOnClickListener(null);
    meHeadView = null;
    rlSetView.setOnClickListener(null);
    rlSetView = null;
  }
}
