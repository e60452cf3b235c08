/*
 * Pages a list of prebuilt views. Each page's view is added to the container when shown and
 * removed by position when destroyed. The view itself serves as the page key, so isViewFromObject
 * is an identity check.
 */
package com.renletix.healthcheckup.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewAdapter extends PagerAdapter {

    /**
     * The caller owns this list. The page count follows its size, and each view can be attached to
     * only one parent at a time.
     */
    private List<View> datas;

    public ViewAdapter(List<View> datas) {
        this.datas = datas;
    }

    @Override
    public int getCount() {
        return datas.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        View view = datas.get(position);
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(datas.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;

    }
}
