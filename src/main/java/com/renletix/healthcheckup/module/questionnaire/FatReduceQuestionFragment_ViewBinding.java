/*
 * Connects FatReduceQuestionFragment to its layout. The constructor looks up views by id into the
 * fragment's fields and routes clicks on the next button, the title back icon and the right text
 * to onViewClick. unbind clears those fields and listeners. Views are fetched with
 * findRequiredView, which throws when an id is absent from source, so the layout must contain
 * every bound id.
 */
package com.renletix.healthcheckup.module.questionnaire;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renletix.healthcheckup.R;

public class FatReduceQuestionFragment_ViewBinding implements Unbinder {
  private FatReduceQuestionFragment target;

  /**
   * Clicked views are kept so that unbind can detach their listeners.
   */
  private View viewNextBtn;

  private View viewTitleLeft;

  private View viewRightTv;

  public FatReduceQuestionFragment_ViewBinding(final FatReduceQuestionFragment target,
      View source) {
    this.target = target;

    View view;
    target.questionnaire_title_tv = Utils.findRequiredViewAsType(source, R.id.questionnaire_title_tv, "field 'questionnaire_title_tv'", TextView.class);
    target.questionnaire_sub_title_tv = Utils.findRequiredViewAsType(source, R.id.questionnaire_sub_title_tv, "field 'questionnaire_sub_title_tv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.mHeadProgress = Utils.findRequiredViewAsType(source, R.id.head_progress, "field 'mHeadProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.next_btn, "field 'mNextBtn' and method 'onViewClick'");
    target.mNextBtn = Utils.castView(view, R.id.next_btn, "field 'mNextBtn'", Button.class);
    viewNextBtn = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on next does not open two
    // pages or send two uploads.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_title_left, "method 'onViewClick'");
    viewTitleLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.right_tv, "method 'onViewClick'");
    viewRightTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    FatReduceQuestionFragment target = this.target;
    // target is nulled on the first call, so a second unbind is detected and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionnaire_title_tv = null;
    target.questionnaire_sub_title_tv = null;
    target.mRecyclerView = null;
    target.tv_title = null;
    target.mHeadProgress = null;
    target.mNextBtn = null;

    viewNextBtn.setOnClickListener(null);
    viewNextBtn = null;
    viewTitleLeft.setOnClickListener(null);
    viewTitleLeft = null;
    viewRightTv.setOnClickListener(null);
    viewRightTv = null;
  }
}
