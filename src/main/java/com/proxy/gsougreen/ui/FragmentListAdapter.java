/*
 * FragmentPagerAdapter backed by a caller-supplied list, with one page per element. The page count
 * and the page contents both read that list on demand, and page titles come from an optional title
 * list, or an empty string when it is absent.
 */
package com.proxy.gsougreen.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentListAdapter extends FragmentPagerAdapter {

    /**
     * Held as List<?> and cast on access, so every element must be a Fragment or getItem throws
     * ClassCastException.
     */
    private List<?> fragments;
    private List<String> titles;

    public FragmentListAdapter(FragmentManager fm, List<?> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {

        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        // The caller's list is stored by reference, not copied, so the count reflects its current
        // size.
        return fragments.size();
    }


    @Override
    public CharSequence getPageTitle(int position) {
        // With no titles each tab shows an empty title; with titles, position must be within that
        // list.
        if (null != titles)
            return titles.get(position);
        else return "";
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when no fragment for the position is already
        // attached, so the same instance from the list is reused.
        return (Fragment) fragments.get(position);
    }
}
