package com.renletix.healthcheckup.module.knowledge.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renletix.healthcheckup.module.knowledge.bean.Channel;

import java.util.List;

/**
 * One page per selected channel. Both lists are the caller's own and are changed in place by it;
 * page i is fragment i, titled with channel i.
 */
public class ChannelPagerAdapter extends FragmentStatePagerAdapter {
    private List<? extends Fragment> mFragments;
    private List<Channel> mChannels;

    public ChannelPagerAdapter(List<? extends Fragment> fragments, List<Channel> channels, FragmentManager fm) {
        super(fm);
        mFragments = fragments;
        mChannels = channels;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return position < mChannels.size() ? mChannels.get(position).getName() : "";
    }

    /**
     * The caller replaces the fragments when the channels change, so after notifyDataSetChanged
     * every page is dropped and made again from the lists.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
