/*
 * Lists a category's faces in a swipe-refreshable recycler view, with a locale spinner and a menu
 * item that switches between list and grid. The category is read from the arguments in onCreate,
 * before onCreateView builds the presentation model that receives it. The model drives the view
 * through the View interface. loadStarted and loadFinished turn the refresh indicator on and off,
 * failure and noFailure show or hide the error text, and add, replace, clear and addAll edit the
 * adapter. Swiping, resuming with no items, and the spinner all send work back to the model.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrotor.market.LayoutType;
import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.model.Category;
import com.cyrotor.market.model.FaceWrapper;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.cell.DevFaceCellSmall;
import com.cyrotor.market.ui.adapter.list.AbstractCell;
import com.cyrotor.market.ui.adapter.list.SwitherAdapter;
import com.cyrotor.market.ui.pm.DevFacesFragmentPM;
import com.cyrotor.market.ui.view.custom.EmptyRecyclerView;

import java.util.List;

@Layout(R.layout.fragment_for_testing)
public class DevUserFacesFragment extends BaseFragment<DevFacesFragmentPM> implements SwipeRefreshLayout.OnRefreshListener, DevFacesFragmentPM.View {

    /**
     * Argument key for a Serializable Category; onCreate reads it from getArguments, so the
     * arguments must be set.
     */
    public static final String CATEGORY = "CATEGORY";


    /**
     * Read in onCreate and passed to each new model; when the argument is missing it stays null.
     */
    private Category category;

    @InjectView(R.id.swipe_container)
    SwipeRefreshLayout refreshLayout;

    @InjectView(R.id.on_error_view)
    TextView on_error;

    @InjectView(R.id.lv_items)
    EmptyRecyclerView recyclerView;

    @InjectView(R.id.spinner)
    Spinner spinner;

    /**
     * Labels from R.array.languages; the selection listener turns a spinner position back into its
     * label through this array.
     */
    private String[] locale;


    /**
     * changeRecycleLayout replaces this adapter with a new one, so other code should not hold on
     * to the old one.
     */
    SwitherAdapter<FaceWrapper> adapter;


    @Override
    protected DevFacesFragmentPM createPresentationModel(Bundle savedInstanceState) {
        DevFacesFragmentPM devFacesFragmentPM = new DevFacesFragmentPM(this);
        // category is already set here because onCreate runs before onCreateView.
        devFacesFragmentPM.setCategory(category);
        return  devFacesFragmentPM;

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_face_fragment, menu);
        settingShowListOrGrid(menu);
    }


    private void settingShowListOrGrid(Menu menu) {
        // The icon of the menu's first item shows the current mode: ic_list while the model
        // reports list layout, ic_grid otherwise. The toggle must therefore be item 0 of
        // menu_face_fragment.
        boolean ifListLayout = getPresentationModel().isList();
        if (ifListLayout) {
            menu.getItem(0).setIcon(R.drawable.ic_list);
        } else menu.getItem(0).setIcon(R.drawable.ic_grid);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        switch (item.getItemId()) {
            case R.id.menu_settings_list_grid:
                // Calls the MenuItem overload, which switches the mode, not the Menu overload that
                // only sets the icon when the menu is built.
                settingShowListOrGrid(item);
                handled = true;
                break;
            case R.id.menu_settings:
                getPresentationModel().showSettings();
                handled = true;
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void settingShowListOrGrid(MenuItem item) {
        // Reads the mode before switching it. From list, the icon becomes ic_grid and the model
        // sets up the grid layout; from grid, the reverse happens. Either way the icon ends up
        // matching the new mode.
        if (getPresentationModel().isList()) {
            item.setIcon(R.drawable.ic_grid);
            getPresentationModel().setupGridLayout();
        } else {
            item.setIcon(R.drawable.ic_list);
            getPresentationModel().setupListLayout();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        category =  (Category)  getArguments().getSerializable(CATEGORY);
    }

    @Override
    public void onViewCreated(View view,@Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        setHasOptionsMenu(true);
        // The layout manager and cell class are chosen from the model's current mode, so a
        // recreated view starts in the mode the model holds.
        boolean ifListLayout = getPresentationModel().isList();
        recyclerView.setLayoutManager(getLayoutManager(ifListLayout));
        // Starts empty; onResume starts the first load while the adapter still has no items.
        adapter = new SwitherAdapter<FaceWrapper>(getActivity(),getComponent());
        adapter.registerCell(FaceWrapper.class, getCellClass(ifListLayout));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener(this);

        locale = getContext().getResources().getStringArray(R.array.languages);
        ArrayAdapter<String> adapter = new ArrayAdapter<String> (getContext(),
                android.R.layout.simple_spinner_item, locale);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        spinner.setPrompt("Locale");
        // Starts on the second entry of the languages array.
        spinner.setSelection(1);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // position indexes the same array that feeds the spinner, so locale[position] is
                // the label that was picked.
                getPresentationModel().changeLang(locale[position],getContext());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    @OnClick(R.id.button_for_spiner)
    void onClickOk() {
        // Sends the current selection again, so the language can be applied without moving the
        // spinner.
        getPresentationModel().changeLang(spinner.getSelectedItem().toString(),getContext());
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads through the model, and the model turns the indicator off through
        // loadFinished.
        getPresentationModel().reload();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Only an empty adapter starts a load, so returning to a filled list keeps its items. The
        // reload is posted to refreshLayout's message queue, so it runs after onResume returns
        // rather than inside it.
        if(adapter.getItemCount() == 0) {
            refreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    getPresentationModel().reload();
                }
            });
        }

    }



    @Override
    public void addAll(List<FaceWrapper> items) {
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void add(FaceWrapper item) {
        adapter.addItem(item);
        // The new item is at the last index: with 4 items after adding, this notifies position 3.
        adapter.notifyItemInserted(adapter.getItemCount()-1);
    }

    @Override
    public void add(int position, FaceWrapper item) {
        adapter.addItem(position, item);
        adapter.notifyItemInserted(position);
    }

    @Override
    public void clear() {
        // No change notice is sent here; the list redraws on the next notifyDataSetChanged or
        // addAll.
        adapter.clear();
    }

    @Override
    public void replace(int position, FaceWrapper item) {
        adapter.replaceItem(position, item);
        adapter.notifyItemChanged(position);
    }

    @Override
    public List<FaceWrapper> getData() {
        // Returns null before onViewCreated has built the adapter, so the model can call this
        // before the view exists.
        return   adapter == null ? null : adapter.getItems();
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
    }

    @Override
    public void noFailure() {
        on_error.setVisibility(View.GONE);
    }

    @Override
    public void changeRecycleLayout(LayoutType type) {
        // The current items are copied into a new adapter, so the rows survive the switch. The
        // cell class and layout manager come from getCellClass and getLayoutManager for the chosen
        // mode.
        boolean ifListLayout = type == LayoutType.LIST ? true : false;
        List<FaceWrapper> items = adapter.getItems();
        adapter = new SwitherAdapter<FaceWrapper>(getContext(),getComponent());
        adapter.registerCell(FaceWrapper.class, getCellClass(ifListLayout));
        adapter.addItems(items);
        adapter.notifyDataSetChanged();
        recyclerView.setLayoutManager(getLayoutManager(ifListLayout));
        recyclerView.setAdapter(adapter);
    }



    private Class <? extends  AbstractCell>  getCellClass(boolean ifListLayout) {
        return  DevFaceCellSmall.class;
    }

    private LinearLayoutManager getLayoutManager(boolean ifListLayout) {
        return new GridLayoutManager(getActivity(), 3);
    }



    @Override
    public void notifyDataSetChanged() {
        // Redraws every row of the current adapter, which is the way to show the list again after
        // clear.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void injection(BaseActivityComponent ac, DevFacesFragmentPM devFacesFragmentPM) {
        // Injects the model's dependencies before the layout is inflated.
        ac.inject(devFacesFragmentPM);
    }
}
