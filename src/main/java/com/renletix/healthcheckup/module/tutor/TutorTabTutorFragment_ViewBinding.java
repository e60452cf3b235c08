/*
 * Connects TutorTabTutorFragment to its layout. The constructor fills the empty layout, list and
 * refresh layout fields, and routes clicks on the search and ask-services buttons to onViewClick.
 * The two clickable views are kept so that unbind can remove their listeners; unbind also nulls
 * the fragment's fields and throws if it runs twice.
 */
package com.renletix.healthcheckup.module.tutor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.renletix.healthcheckup.R;

public class TutorTabTutorFragment_ViewBinding implements Unbinder {
  private TutorTabTutorFragment target;

  /**
   * Kept only for listener removal in unbind; neither button is a field of the fragment.
   */
  private View viewBtnSearchTutor;

  private View viewBtnAskServices;

  public TutorTabTutorFragment_ViewBinding(final TutorTabTutorFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field, if the layout lacks that id.
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.layout_empty, "field 'mEmptyLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mPullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'mPullRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search_tutor, "method 'onViewClick'");
    viewBtnSearchTutor = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ask_services, "method 'onViewClick'");
    viewBtnAskServices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TutorTabTutorFragment target = this.target;
    // A null target means this binding was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEmptyLayout = null;
    target.mRecyclerView = null;
    target.mPullRefreshLayout = null;

    viewBtnSearchTutor.setOnClickListener(null);
    viewBtnSearchTutor = null;
    viewBtnAskServices.setOnClickListener(null);
    viewBtnAskServices = null;
  }
}
