/*
 * Supplies a fixed list of TopicListFragment pages to a ViewPager and takes each tab title from a
 * parallel list of channel names at the same index.
 */
package com.renletix.healthcheckup.module.topic.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.renletix.healthcheckup.module.topic.TopicListFragment;

import java.util.ArrayList;
import java.util.List;

public class TopicPagerAdapter extends FragmentStatePagerAdapter {

    private List<String> mChannels;
    private List<TopicListFragment> mFragments;

    public TopicPagerAdapter(List<TopicListFragment> fragments, List<String> channels, FragmentManager fm) {
        super(fm);
        // Null lists are replaced with empty ones, so a null fragment list gives a pager with no
        // pages.
        mFragments = fragments == null ? new ArrayList<TopicListFragment>() : fragments;
        mChannels = channels == null ? new ArrayList<String>() : channels;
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
        // Titles are looked up by page index, so channels must hold at least as many entries as
        // fragments, or this throws IndexOutOfBoundsException.
        return mChannels.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged rebuild all pages instead of
        // keeping the current ones.
        return POSITION_NONE;
    }
}
