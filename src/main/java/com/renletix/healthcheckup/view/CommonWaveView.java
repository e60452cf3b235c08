/*
 * Inflates layout_wave and keeps references to its WaveLoadingView and center TextView so callers
 * can configure them. The constructor sets the wave's animation duration and resizes it. Callers
 * then attach the root returned by getView to their own hierarchy.
 */
package com.renletix.healthcheckup.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renletix.healthcheckup.R;

import me.itangqi.waveloadingview.WaveLoadingView;

public class CommonWaveView {
    private WaveLoadingView mWaveLoadingView;
    private Context mContext;
    private View mView;
    private TextView wave_center_tv;

    public CommonWaveView(Context context, int width, int height){
        this.mContext = context;
        init(context, width, height);
    }

    private void init(Context context, int width, int height){
        mView = View.inflate(context, R.layout.layout_wave, null);
        mWaveLoadingView = (WaveLoadingView) mView.findViewById(R.id.waveLoadingView);
        wave_center_tv = (TextView) mView.findViewById(R.id.wave_center_tv);
        // Sets the wave animation duration to 3000 ms.
        mWaveLoadingView.setAnimDuration(3000);
        // Only the wave view's own layout params change, in pixels, so the surrounding layout
        // keeps its declared size.
        ViewGroup.LayoutParams lp = mWaveLoadingView.getLayoutParams();
        lp.width = width;
        lp.height = height;
        mWaveLoadingView.setLayoutParams(lp);
    }

    public WaveLoadingView getWaveLoadingView(){
        return mWaveLoadingView;
    }

    /**
     * The root is inflated with no parent, so a caller must add it to a container before it shows.
     */
    public View getView(){
        return mView;
    }

    public TextView getWaveCenterTextView(){
        return wave_center_tv;
    }
}
