/*
 * Inflates the tutor service layout and forwards clicks on two of its children to two separate
 * listeners. The free button reports to the listener passed to onClick, and the surrounding button
 * layout reports to the OnClickTutorServiceListener set through its setter. Neither child gets a
 * click handler until onClick has been called once. The service listener is read when the click
 * happens, so it can be set before or after onClick.
 */
package com.renletix.healthcheckup.module.tutor.detail;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renletix.healthcheckup.R;

public class ViewTutorService {
    private Context mContext;
    private View mView;


    private LinearLayout btn_layout;
    private TextView btn_free;

    public ViewTutorService(Context mContext) {
        this.mContext = mContext;
        mView = View.inflate(mContext, R.layout.view_tutor_service, null);
        btn_free = mView.findViewById(R.id.btn_free);
        btn_layout = mView.findViewById(R.id.btn_layout);
    }

    public View getView() {
        return mView;
    }


    /**
     * Each call replaces the handlers on both children; a null argument is allowed and simply
     * makes the free button ignore clicks.
     */
    public void onClick(final View.OnClickListener listener) {
        if (btn_free != null) {
            btn_free.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onClick(v);
                    }
                }
            });
        }

        if (btn_layout != null) {
            btn_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Read at click time, so clicks are ignored until a service listener has been
                    // set.
                    if (onClickTutorServiceListener != null) {
                        onClickTutorServiceListener.onClick(view);
                    }
                }
            });
        }
    }


    public interface OnClickTutorServiceListener {
        void onClick(View view);
    }

    private OnClickTutorServiceListener onClickTutorServiceListener;

    public void setOnClickTutorServiceListener(OnClickTutorServiceListener onClickTutorServiceListener) {
        this.onClickTutorServiceListener = onClickTutorServiceListener;
    }
}
