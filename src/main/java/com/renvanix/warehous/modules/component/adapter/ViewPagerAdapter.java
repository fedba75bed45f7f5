/*
 * Feeds a ViewPager from fixed lists of fragments and titles and keeps every fragment attached.
 * notifyDataSetChanged starts a countdown that getItemPosition uses to force the current pages to
 * be rebuilt. getFragment finds a page's fragment by the tag FragmentPagerAdapter gives it.
 */
package com.renvanix.warehous.modules.component.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> views;
    private List<String> title;

    private int mChildCount = 0;

    public ViewPagerAdapter(FragmentManager fragmentManager, List<String> title, List<Fragment> views) {
        super(fragmentManager);
        this.title=title;
        this.views=views;
    }

    @Override
    public Fragment getItem(int position) {
        return views.get(position);
    }

    @Override
    public void notifyDataSetChanged() {
        // The countdown is set to the page count before the superclass asks getItemPosition about
        // each existing page.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    /**
     * Left empty, so the superclass detach is skipped and pages that scroll out of range keep
     * their fragments.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public int getItemPosition(Object object) {
        // With 3 pages, the next 3 calls return POSITION_NONE and those pages are recreated; after
        // that, calls use the superclass result.
        if ( mChildCount > 0) {
            mChildCount --;
            return POSITION_NONE;
        }

        return super.getItemPosition(object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return title.size()==0?"":title.get(position);
    }


    public static Fragment getFragment(FragmentManager fm,int mViewPagerId,FragmentPagerAdapter fragmentPagerAdapter,int position)
    {
        Fragment fragment = null;
        if(fm!=null){
            // Builds the "android:switcher:<pagerId>:<itemId>" tag that FragmentPagerAdapter uses;
            // without an adapter the position is used as the id. The result is null if fm is null
            // or no fragment has that tag.
            String tag = fragmentPagerAdapter!=null?"android:switcher:" + mViewPagerId + ":"
                            + fragmentPagerAdapter.getItemId(position):"android:switcher:" + mViewPagerId+ ":"
                            + position;
            fragment = fm.findFragmentByTag(tag);
        }
        return fragment;
    }
}
