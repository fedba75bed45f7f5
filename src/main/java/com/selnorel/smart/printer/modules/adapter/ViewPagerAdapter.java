/*
 * PagerAdapter whose pages are ready-made views held in a list, alongside a list of page titles.
 * Pages are added to and removed from the ViewPager directly. A page's index in the list serves as
 * its position.
 */
package com.selnorel.smart.printer.modules.adapter;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class ViewPagerAdapter extends PagerAdapter {

    List<View> listViews;
    List<String> titles;

    public ViewPagerAdapter(List<String> titles, List<View> listViews) {
        this.titles=titles;
        this.listViews = listViews;
    }


    public void setTitles(List<String> titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count follows the views list, not the titles, so titles needs at least as many
        // entries as there are views.
        return listViews.size();
    }

    /**
     * 从列表中移除view
     * @param view
     */
    public void removeView(View view){
        listViews.remove(view);
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ((ViewPager) container).addView(listViews.get(position), 0);
        // The view itself is the page key, which is why isViewFromObject compares by identity.
        return listViews.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    //不在列表中的view返回POSITION_NONE，notifyDataSetChanged时会被移除
    @Override
    public int getItemPosition(Object object) {
        int index = listViews.indexOf(object);
        if (index < 0)
            return POSITION_NONE;

        return index;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {

    }

    @Override
    public Parcelable saveState() {
        // No pager state is saved, so restoreState has nothing to read back.
        return null;
    }

    @Override
    public void finishUpdate(ViewGroup arg0) {

    }
}
