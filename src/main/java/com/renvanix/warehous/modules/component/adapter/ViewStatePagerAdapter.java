/*
 * Feeds a ViewPager from fixed lists of fragments and titles. It uses FragmentStatePagerAdapter,
 * so pages out of range are destroyed and their state is saved.
 */
package com.renvanix.warehous.modules.component.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ViewStatePagerAdapter extends FragmentStatePagerAdapter {

    private List<Fragment> views;
    private List<String> title;



    public ViewStatePagerAdapter(FragmentManager fragmentManager, List<String> title, List<Fragment> views) {
        super(fragmentManager);
        this.title=title;
        this.views=views;
    }

    @Override
    public Fragment getItem(int position) {
        return views.get(position);
    }


    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are read by the same index as fragments.
        return title.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes each notifyDataSetChanged recreate all
        // current pages.
        return POSITION_NONE;
    }
}
