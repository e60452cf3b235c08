/*
 * Connects the detail fragment's view fields to the views with matching ids in the inflated
 * layout, and sends clicks on the ask button, the follow button and the follow control to
 * onViewClick. The constructor looks up every view and fails with an exception naming the field
 * when an id is missing or has the wrong type. It keeps the three clickable views so that unbind
 * can remove their listeners. unbind clears every field and listener and may be called only once.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class TutorDetailFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already cleared.
   */
  private TutorDetailFragment target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View askTutorBtnView;

  private View followBtnView;

  private View followCbView;

  @UiThread
  public TutorDetailFragment_ViewBinding(final TutorDetailFragment target, View source) {
    this.target = target;

    target.mReduceFatCountTv = Utils.findRequiredViewAsType(source, R.id.reduce_fat_count_tv, "field 'mReduceFatCountTv'", TextView.class);
    target.mReduceFatTitleTv = Utils.findRequiredViewAsType(source, R.id.reduce_fat_title_tv, "field 'mReduceFatTitleTv'", TextView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.appBarLayout, "field 'appBarLayout'", AppBarLayout.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.tabRG = Utils.findRequiredViewAsType(source, R.id.tab_rg, "field 'tabRG'", RadioGroup.class);
    target.mDsrz = Utils.findRequiredViewAsType(source, R.id.dsrz_tv, "field 'mDsrz'", TextView.class);
    target.mWxrz = Utils.findRequiredViewAsType(source, R.id.wxrz_tv, "field 'mWxrz'", TextView.class);
    target.mHelpCount = Utils.findRequiredViewAsType(source, R.id.help_tv, "field 'mHelpCount'", TextView.class);
    target.mProfileRB = Utils.findRequiredViewAsType(source, R.id.rb_profile, "field 'mProfileRB'", RadioButton.class);
    target.mTopTitleTv = Utils.findRequiredViewAsType(source, R.id.top_title_tv, "field 'mTopTitleTv'", TextView.class);
    View view;
    // The description names both the field and the method, so a missing id reports both in the
    // exception.
    view = Utils.findRequiredView(source, R.id.btn_ask_tutor, "field 'mAskTutorBtn' and method 'onViewClick'");
    target.mAskTutorBtn = Utils.castView(view, R.id.btn_ask_tutor, "field 'mAskTutorBtn'", Button.class);
    askTutorBtnView = view;
    // DebouncingOnClickListener drops a click that comes before an earlier debounced click has
    // been handled, which stops quick double taps from sending two presenter calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "field 'mFollowBtn' and method 'onViewClick'");
    target.mFollowBtn = Utils.castView(view, R.id.btn_follow, "field 'mFollowBtn'", Button.class);
    followBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mFollowLayout = Utils.findRequiredViewAsType(source, R.id.layout_follow, "field 'mFollowLayout'", LinearLayout.class);
    target.mHeadIv = Utils.findRequiredViewAsType(source, R.id.head_iv, "field 'mHeadIv'", ImageView.class);
    target.mNickName = Utils.findRequiredViewAsType(source, R.id.nick_tv, "field 'mNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.follow_cb, "field 'mFollowCB' and method 'onViewClick'");
    // Cast to TextView to match the type of the mFollowCB field.
    target.mFollowCB = Utils.castView(view, R.id.follow_cb, "field 'mFollowCB'", TextView.class);
    followCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    TutorDetailFragment target = this.target;
    // A second call throws instead of failing on the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mReduceFatCountTv = null;
    target.mReduceFatTitleTv = null;
    target.appBarLayout = null;
    target.mToolBar = null;
    target.tabRG = null;
    target.mDsrz = null;
    target.mWxrz = null;
    target.mHelpCount = null;
    target.mProfileRB = null;
    target.mTopTitleTv = null;
    target.mAskTutorBtn = null;
    target.mFollowBtn = null;
    target.mFollowLayout = null;
    target.mHeadIv = null;
    target.mNickName = null;
    target.mFollowCB = null;
    target.mViewPager = null;

    // Removing each listener drops the anonymous listener that holds the fragment.
    askTutorBtnView.setOnClickListener(null);
    askTutorBtnView = null;
    followBtnView.setOnClickListener(null);
    followBtnView = null;
    followCbView.setOnClickListener(null);
    followCbView = null;
  }
}
