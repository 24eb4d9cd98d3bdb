/*
 * Home screen: tabs over a pager with a leading "all" page and then one page per category, each
 * page a UserFacesFragment. Categories are cached on the MainActivity. If that list is empty, the
 * presentation model loads the categories and reports back through startCategoriesLoad,
 * categoriesLoaded or failure; otherwise the cached list is shown at once. The host activity must
 * be a MainActivity.
 */
package com.cyrotor.market.ui.view.fragment;

import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.InjectView;

import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.model.Category;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.BasePagerAdapter;
import com.cyrotor.market.ui.pm.HomeFragmentPM;
import com.cyrotor.market.ui.view.activity.MainActivity;
import com.cyrotor.market.ui.view.custom.CustomTabLayout;

import java.util.ArrayList;
import java.util.Collection;

@Layout(R.layout.fragment_home)
public class HomeFragment extends BaseFragment<HomeFragmentPM> implements HomeFragmentPM.View {


    @InjectView(R.id.tabs)
    CustomTabLayout tabs;

    @InjectView(R.id.pager)
    ViewPager pager;

    /**
     * Shown while the categories load and hidden on success or failure.
     */
    @InjectView(R.id.pb)
    ProgressBar progressBar;


    BasePagerAdapter adapter;

    @Override
    protected HomeFragmentPM createPresentationModel(Bundle savedInstanceState) {
        return new HomeFragmentPM(this);
    }


    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Uses the activity's cached list, so a recreated view loads again only when that list is
        // empty.
        if(((MainActivity) getActivity()).getCategoryList().isEmpty()) {
            getPresentationModel().loadCategory();
        }
        else showCategory(((MainActivity) getActivity()).getCategoryList());
    }

    @Override
    public void startCategoriesLoad() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void failure() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void categoriesLoaded(Collection<Category> list) {
        // Copies the list into an ArrayList and stores it on the activity for later views, then
        // builds the pages.
        ArrayList<Category> categories = new ArrayList<Category>(list);
        ((MainActivity) getActivity()).setCategoryList(categories);
        showCategory(categories);
    }

    private void showCategory(final ArrayList<Category> categories) {
        Resources res = getActivity().getResources();
        // setArgs maps page positions to categories offset by one, because page 0 is the "all"
        // page.
        adapter = new BasePagerAdapter<UserFacesFragment>(getChildFragmentManager()) {
            @Override
            public void setArgs(int position, UserFacesFragment fragment) {
                Bundle args = new Bundle();
                Category value = null;
                // Position 0 gets a null category; position 3 gets categories.get(2).
                if (position == 0) {
                    value = null;
                } else {
                    value = categories.get(position - 1);
                }
                args.putSerializable("CATEGORY", value);
                fragment.setArguments(args);
            }
        };
        // Added first so that it sits at position 0, ahead of the categories in list order.
        adapter.add(new BasePagerAdapter.FragmentItem<>(UserFacesFragment.class, res.getString(R.string.category_all)));
        for (Category category : categories) {
            adapter.add(new BasePagerAdapter.FragmentItem<>(UserFacesFragment.class, category.getName()));
        }
        pager.setAdapter(adapter);
        // Links the tabs to the pager only after the adapter is set, so the tabs are built from
        // its pages.
        tabs.setupWithViewPager(pager);
        // Hidden here on success, as failure does on an error.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void injection(BaseActivityComponent ac, HomeFragmentPM homeFragmentPM) {
        // Injects the model's dependencies before the layout is inflated.
        ac.inject(homeFragmentPM);
    }
}
