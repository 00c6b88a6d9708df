package com.proxy.gsougreen.ui;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.n;

import java.util.List;

public class FragmentListAdapter extends n {

    private List<?> fragments;
    private List<String> titles;

    public FragmentListAdapter(FragmentManager fm, List<?> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public void b(ViewGroup container, int position, Object object) {

        super.b(container, position, object);
    }

    @Override
    public int e() {
        return fragments.size();
    }


    @Override
    public CharSequence g(int position) {
        if (null != titles)
            return titles.get(position);
        else return "";
    }

    @Override
    public Fragment v(int position) {
        return (Fragment) fragments.get(position);
    }
}
