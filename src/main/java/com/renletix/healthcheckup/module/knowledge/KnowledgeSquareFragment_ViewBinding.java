/*
 * Connects KnowledgeSquareFragment to its layout: the constructor finds the title text, the tab
 * row and the pager by id and assigns them to the fragment's fields. It also sends clicks on the
 * back button and the tag manager button to the fragment's onClick. unbind reverses both steps.
 */
package com.renletix.healthcheckup.module.knowledge;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class KnowledgeSquareFragment_ViewBinding implements Unbinder {
  private KnowledgeSquareFragment target;

  /**
   * Holds the back button so unbind can detach its click listener.
   */
  private View view2131296824;

  /**
   * Holds the tag manager button so unbind can detach its click listener.
   */
  private View view2131297304;

  @UiThread
  public KnowledgeSquareFragment_ViewBinding(final KnowledgeSquareFragment target, View source) {
    this.target = target;

    View view;
    target.mTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitleTv'", TextView.class);
    target.mTabChannel = Utils.findRequiredViewAsType(source, R.id.tab_channel, "field 'mTabChannel'", MagicIndicator.class);
    target.mVpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'mVpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onClick'");
    view2131296824 = view;
    // A debouncing listener drops a click that follows another too quickly, which keeps a double
    // tap from opening the channel dialog twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_manager_btn, "method 'onClick'");
    view2131297304 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    KnowledgeSquareFragment target = this.target;
    // A second unbind call throws, because target has already been cleared to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleTv = null;
    target.mTabChannel = null;
    target.mVpContent = null;

    view2131296824.setOnClickListener(null);
    view2131296824 = null;
    view2131297304.setOnClickListener(null);
    view2131297304 = null;
  }
}
