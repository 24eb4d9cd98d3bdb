/*
 * Shows a category's faces in a swipe-refreshable RecyclerView that switches between a one-column
 * list of big cells and a three-column grid of small cells. onCreate reads the category from the
 * fragment arguments, and createPresentationModel hands it to the ReleaseFacesFragmentPM it
 * builds. The presentation model drives loading and calls back through the View methods to add,
 * replace or clear items, toggle the refresh spinner and show or hide the error text. The options
 * menu reads isList from the model to pick its toggle icon and asks the model to switch layout.
 * changeRecycleLayout rebuilds the adapter for a given LayoutType.
 */
package com.cyrotor.market.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrotor.market.LayoutType;
import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.model.Category;
import com.cyrotor.market.model.FaceWrapper;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.cell.FaceCellBig;
import com.cyrotor.market.ui.adapter.cell.FaceCellSmall;
import com.cyrotor.market.ui.adapter.list.AbstractCell;
import com.cyrotor.market.ui.adapter.list.SwitherAdapter;
import com.cyrotor.market.ui.pm.ReleaseFacesFragmentPM;
import com.cyrotor.market.ui.view.custom.EmptyRecyclerView;

import java.util.List;

@Layout(R.layout.fragment_faces_list)
public class UserFacesFragment extends BaseFragment<ReleaseFacesFragmentPM> implements ReleaseFacesFragmentPM.View, SwipeRefreshLayout.OnRefreshListener {

    @InjectView(R.id.lv_items)
    EmptyRecyclerView recyclerView;

    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout refreshLayout;


    @InjectView(R.id.on_error_view)
    TextView on_error;

    @Override
    protected ReleaseFacesFragmentPM createPresentationModel(Bundle savedInstanceState) {
        ReleaseFacesFragmentPM presentation = new ReleaseFacesFragmentPM(this);
        presentation.setCategory(category);
        return presentation;
    }

    /**
     * Argument key for a Serializable Category; onCreate reads it with getSerializable and casts
     * it.
     */
    public static final String CATEGORY = "CATEGORY";
    private Category category;

    /**
     * Null until onViewCreated and replaced by changeRecycleLayout, so each method reads this
     * field afresh instead of keeping an older adapter.
     */
    SwitherAdapter<FaceWrapper> adapter;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Removes every item already in the menu before inflating, so only this fragment's items
        // appear.
        menu.clear();
        inflater.inflate(R.menu.menu_face_fragment, menu);
        settingShowListOrGrid(menu);
    }

    /**
     * Sets the icon of the menu's first item to the layout a tap would switch to: ic_grid while in
     * list mode, ic_list otherwise.
     */
    private void settingShowListOrGrid(Menu menu) {
        boolean ifListLayout = getPresentationModel().isList();
        if (ifListLayout)
            menu.getItem(0).setIcon(R.drawable.ic_grid);
        else
            menu.getItem(0).setIcon(R.drawable.ic_list);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean isHandle = false;
        switch (item.getItemId()) {
            case R.id.menu_settings_list_grid:
                settingShowListOrGrid(item);
                isHandle = true;
                break;
            case R.id.menu_settings:
                getPresentationModel().showSettings();
                isHandle = true;
                break;
            default:
                // Ids this fragment does not know are passed to the superclass, and its result is
                // returned unchanged.
                isHandle = super.onOptionsItemSelected(item);
        }
        return isHandle;
    }

    /**
     * Flips the mode read at the start: in list mode the icon becomes ic_list and the model is
     * asked for grid, otherwise ic_grid and list.
     */
    private void settingShowListOrGrid(MenuItem item) {
        if (getPresentationModel().isList()) {
            item.setIcon(R.drawable.ic_list);
            getPresentationModel().setupGridLayout();
        } else {
            item.setIcon(R.drawable.ic_grid);
            getPresentationModel().setupListLayout();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category = (Category) getArguments().getSerializable(CATEGORY);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed for onCreateOptionsMenu to be called for this fragment.
        setHasOptionsMenu(true);
        boolean ifListLayout = getPresentationModel().isList();

        // The same flag picks both the layout manager and the cell class, so list pairs a
        // LinearLayoutManager with FaceCellBig and grid pairs a three-column GridLayoutManager
        // with FaceCellSmall.
        recyclerView.setLayoutManager(getLayoutManager(ifListLayout));

        adapter = new SwitherAdapter<>(getActivity(), getComponent());
        adapter.registerCell(FaceWrapper.class, getCellClass(ifListLayout));

        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);

    }

    @Override
    public void onRefresh() {
        // The swipe gesture calls reload(true), while the onResume path calls reload() with no
        // argument.
        getPresentationModel().reload(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only while the adapter is empty, so returning to a filled screen keeps its items;
        // post queues the reload on the view's message queue, so it runs after onResume has
        // returned.
        if (adapter.getItemCount() == 0)
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    getPresentationModel().reload();
                }
            });

    }

    @Override
    public void addAll(List<FaceWrapper> items) {
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void add(FaceWrapper item) {
        adapter.addItem(item);
        // The new item is last, so with 5 items after adding, position 4 is notified.
        adapter.notifyItemInserted(adapter.getItemCount() - 1);
    }

    @Override
    public void add(int position, FaceWrapper item) {
        adapter.addItem(position, item);
        adapter.notifyItemInserted(position);
    }

    @Override
    public void clear() {
        adapter.clear();
    }

    @Override
    public void replace(int index, FaceWrapper item) {
        adapter.replaceItem(index, item);
        adapter.notifyItemChanged(index);
    }

    @Override
    public List<FaceWrapper> getData() {
        // Returns null before onViewCreated has created the adapter.
        return adapter == null ? null : adapter.getItems();
    }

    @Override
    public void loadStarted() {
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void loadFinished() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void failure() {
        on_error.setVisibility(View.VISIBLE);
        // Failure also stops the refresh spinner, since loadFinished is not called here.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void noFailure() {
        on_error.setVisibility(View.GONE);
    }

    @Override
    public void changeRecycleLayout(LayoutType type) {
        boolean isList = type == LayoutType.LIST;

        // The loaded items move to the new adapter, so switching layout keeps what is already
        // shown without reloading.
        List<FaceWrapper> items = adapter.getItems();
        adapter = new SwitherAdapter<>(getContext(), getComponent());
        adapter.registerCell(FaceWrapper.class, getCellClass(isList));

        adapter.addItems(items);
        adapter.notifyDataSetChanged();
        // The layout manager and adapter change together, so the column count always matches the
        // registered cell type.
        recyclerView.setLayoutManager(getLayoutManager(isList));
        recyclerView.setAdapter(adapter);
    }

    private Class<? extends AbstractCell> getCellClass(boolean ifListLayout) {
        return ifListLayout ? FaceCellBig.class : FaceCellSmall.class;
    }

    private LinearLayoutManager getLayoutManager(boolean ifListLayout) {
        // GridLayoutManager extends LinearLayoutManager, so one return type covers both; grid mode
        // uses 3 spans.
        return !ifListLayout ?
                new GridLayoutManager(getActivity(), 3) :
                new LinearLayoutManager(getActivity());
    }

    @Override
    public void notifyDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void injection(BaseActivityComponent component, ReleaseFacesFragmentPM presentationModel) {
        // The component injects the presentation model, not the fragment.
        component.inject(presentationModel);
    }
}
