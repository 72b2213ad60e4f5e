/*
 * Serves fragments from the list it was given, by index. getCount follows that list's size.
 */
package com.branotro.view.how_it_works;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages through the given step fragments in list order.
 */
public class HowItWorksAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public HowItWorksAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
        super(fragmentManager);
        // Keeps the caller's list itself, so later changes to that list show through getItem and
        // getCount.
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // An index outside the list throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
