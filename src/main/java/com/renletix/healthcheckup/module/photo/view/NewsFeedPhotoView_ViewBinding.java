/*
 * Connects NewsFeedPhotoView's photo_view field to the view with id photo_view in a given layout,
 * and clears that field again on unbind.
 */
package com.renletix.healthcheckup.module.photo.view;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.renletix.healthcheckup.R;

public class NewsFeedPhotoView_ViewBinding implements Unbinder {
  private NewsFeedPhotoView target;

  @UiThread
  public NewsFeedPhotoView_ViewBinding(NewsFeedPhotoView target, View source) {
    this.target = target;

    // The lookup fails with an exception if the layout lacks this id or the view is not a
    // PhotoView.
    target.photo_view = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", PhotoView.class);
  }

  @Override
  public void unbind() {
    NewsFeedPhotoView target = this.target;
    // target is cleared on the first unbind, so a second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo_view = null;
  }
}
