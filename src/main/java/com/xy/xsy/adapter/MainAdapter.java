package com.xy.xsy.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of a ViewPager: the fragments of the list it is given, in order.
 */
public class MainAdapter extends FragmentPagerAdapter {

    private final List<Fragment> list;

    public MainAdapter(FragmentManager fm, List<Fragment> list) {
        super(fm);
        this.list = list;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter keeps a fragment by its position, so the list must keep its order
        // once the pages are attached.
        return list.get(position);
    }

    @Override
    public int getCount() {
        return list.size();
    }
}
