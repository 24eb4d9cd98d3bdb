/*
 * Fragment pager whose pages are registered as class-and-title pairs. getItem makes a fresh
 * fragment by reflection and lets the subclass fill its arguments through setArgs before handing
 * it to the pager, so the subclass decides per position what each page receives.
 */
package com.cyrotor.market.ui.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of fragments built from their classes; setArgs gives each new page its arguments.
 */
public abstract class BasePagerAdapter<F extends Fragment> extends FragmentPagerAdapter {

    private final List<FragmentItem<F>> items = new ArrayList<FragmentItem<F>>();

    public BasePagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract void setArgs(int position, F fragment);

    /**
     * Pages keep insertion order, and position n in getItem and getPageTitle is the n-th added
     * item; nothing here notifies the pager of the change.
     */
    public void add(FragmentItem<F> item) {
        items.add(item);
    }

    @Override
    public Fragment getItem(int position) {
        F fragment;
        try {
            // newInstance needs an accessible no-argument constructor; any failure, such as an
            // abstract class, becomes an IllegalStateException naming the page position.
            fragment = items.get(position).clazz.newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("Cannot create page " + position, e);
        }
        // setArgs runs on the new instance before it is returned, while the fragment is not yet
        // added, which is when a Bundle can still be attached.
        setArgs(position, fragment);
        return fragment;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).title;
    }

    public static class FragmentItem<F> {

        private final Class<F> clazz;
        private final String title;

        public FragmentItem(Class<F> clazz, String title) {
            this.clazz = clazz;
            this.title = title;
        }
    }
}
