/*
 * Connects ProfileFragment to its inflated layout. The constructor looks up each required view by
 * id in source and assigns the fragment's view fields. It also gives the eight tappable views a
 * debounced click listener that forwards to onViewClick, which then switches on the view id. The
 * click views are kept in fields so that unbind can later detach their listeners. unbind clears
 * the fragment's view fields and these references; it may run once per binding, and a second call
 * throws.
 */
package com.renletix.healthcheckup.module.profile;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View headImageClickView;
  private View nickNameClickView;
  private View sexClickView;
  private View heightClickView;
  private View bornClickView;
  private View titleLeftClickView;
  private View sureClickView;
  private View locationClickView;

  /**
   * Must receive a layout containing every listed id. Each required lookup throws when its id is
   * absent, and the quoted field or method text is used in that error message.
   */
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    // The head image is both a field and a click target.
    view = Utils.findRequiredView(source, R.id.me_head_iv, "field 'mHeadImageView' and method 'onViewClick'");
    target.mHeadImageView = Utils.castView(view, R.id.me_head_iv, "field 'mHeadImageView'", ImageView.class);
    headImageClickView = view;
    // Debounced, so a rapid repeated tap is not delivered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // Views that are only read or changed, not tapped, get a typed lookup and no listener.
    target.mNickNameTv = Utils.findRequiredViewAsType(source, R.id.nickname_value, "field 'mNickNameTv'", TextView.class);
    target.mSexTv = Utils.findRequiredViewAsType(source, R.id.sex_value, "field 'mSexTv'", TextView.class);
    target.mHeightTv = Utils.findRequiredViewAsType(source, R.id.height_value, "field 'mHeightTv'", TextView.class);
    target.mBornTv = Utils.findRequiredViewAsType(source, R.id.born_value, "field 'mBornTv'", TextView.class);
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.location_value = Utils.findRequiredViewAsType(source, R.id.location_value, "field 'location_value'", TextView.class);
    target.mDetailValue = Utils.findRequiredViewAsType(source, R.id.detail_value, "field 'mDetailValue'", EditText.class);
    target.mDetailLayout = Utils.findRequiredViewAsType(source, R.id.rl_detail, "field 'mDetailLayout'", LinearLayout.class);
    // The row layouts are tap targets only and are not stored on the fragment. Their values live
    // in the child text views bound above.
    view = Utils.findRequiredView(source, R.id.rl_nickname, "method 'onViewClick'");
    nickNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_sex, "method 'onViewClick'");
    sexClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_height, "method 'onViewClick'");
    heightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_born, "method 'onViewClick'");
    bornClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    titleLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sure, "method 'onViewClick'");
    sureClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClick'");
    locationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileFragment target = this.target;
    // Because target is cleared first, a repeated unbind fails immediately instead of clearing the
    // fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets null checks such as the one in setNickName detect that
    // the views are gone.
    target.mHeadImageView = null;
    target.mNickNameTv = null;
    target.mSexTv = null;
    target.mHeightTv = null;
    target.mBornTv = null;
    target.mTitleTv = null;
    target.location_value = null;
    target.mDetailValue = null;
    target.mDetailLayout = null;

    // Each listener is removed before its reference is dropped, so a later tap no longer calls
    // into the fragment.
    headImageClickView.setOnClickListener(null);
    headImageClickView = null;
    nickNameClickView.setOnClickListener(null);
    nickNameClickView = null;
    sexClickView.setOnClickListener(null);
    sexClickView = null;
    heightClickView.setOnClickListener(null);
    heightClickView = null;
    bornClickView.setOnClickListener(null);
    bornClickView = null;
    titleLeftClickView.setOnClickListener(null);
    titleLeftClickView = null;
    sureClickView.setOnClickListener(null);
    sureClickView = null;
    locationClickView.setOnClickListener(null);
    locationClickView = null;
  }
}
