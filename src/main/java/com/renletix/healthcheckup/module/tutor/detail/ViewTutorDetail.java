/*
 * Inflates the tutor detail layout and exposes its root view along with a setter for its single
 * text field.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renletix.healthcheckup.R;

public class ViewTutorDetail {
    private Context mContext;
    private View mView;

    private TextView tutor_detail_tv;

    public ViewTutorDetail(Context mContext) {
        this.mContext = mContext;
        mView = View.inflate(mContext, R.layout.view_tutor_detail, null);
        tutor_detail_tv = mView.findViewById(R.id.tutor_detail_tv);
    }

    public void setDetailText(String text) {
        // Does nothing if the inflated layout has no view with this id.
        if (tutor_detail_tv != null) {
            tutor_detail_tv.setText(text);
        }
    }

    public View getView() {
        return mView;
    }

}
