/*
 * Settings screen showing a mixed list of setting items in a RecyclerView that supports expandable
 * groups and long-press drag reordering. onViewCreated builds the expandable and drag-drop
 * managers, maps each model class to a cell type on the adapter, and wraps the adapter in both
 * managers before attaching them. It then calls the presentation model's seving, and items are
 * appended through addMainSettingScreen and setAdditionalScreens. Drag moves are forwarded to the
 * presentation model. Expanded-group state survives recreation through onSaveInstanceState, and a
 * tutorial dialog opens from the menu or automatically when the presentation model asks for it.
 */
package com.cyrotor.market.ui.view.fragment;

import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.res.ResourcesCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import butterknife.InjectView;

import com.h6ah4i.android.widget.advrecyclerview.animator.GeneralItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.animator.SwipeDismissItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.ItemShadowDecorator;
import com.h6ah4i.android.widget.advrecyclerview.decoration.SimpleListDividerDecorator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager;
import com.h6ah4i.android.widget.advrecyclerview.touchguard.RecyclerViewTouchActionGuardManager;
import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.model.setting.AdditionalScreenSetting;
import com.cyrotor.market.model.setting.STCalendar;
import com.cyrotor.market.model.setting.STDistanceToHome;
import com.cyrotor.market.model.setting.STDurationOfStay;
import com.cyrotor.market.model.setting.STFitData;
import com.cyrotor.market.model.setting.STTimeZone;
import com.cyrotor.market.model.setting.STWeather;
import com.cyrotor.market.model.setting.ScreenType;
import com.cyrotor.market.model.setting.util.HomeLocation;
import com.cyrotor.market.model.setting.util.TimeZones;
import com.cyrotor.market.storage.FakeLocationSettingManager;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.cell.settings.AdditionalSettingsCell;
import com.cyrotor.market.ui.adapter.cell.settings.EmptyCell;
import com.cyrotor.market.ui.adapter.cell.settings.HomeLocationCell;
import com.cyrotor.market.ui.adapter.cell.settings.SettingsMainCell;
import com.cyrotor.market.ui.adapter.cell.settings.TimeZonesCell;
import com.cyrotor.market.ui.adapter.list.polygon.dt.DraggableArrayListAdapter;
import com.cyrotor.market.ui.pm.SettingsFragmentPM;
import com.cyrotor.market.ui.view.fragment.tutorial.SettingTutorialFragment;

@Layout(R.layout.fragment_settings)
public class SettingsFragment
        extends BaseFragment<SettingsFragmentPM>
        implements SettingsFragmentPM.View {

    @InjectView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * The adapter actually set on the RecyclerView: the drag-drop wrapper around the expandable
     * wrapper around adapter.
     */
    private RecyclerView.Adapter mWrappedAdapter;
    private RecyclerViewExpandableItemManager mRecyclerViewExpandableItemManager;
    private RecyclerViewDragDropManager mRecyclerViewDragDropManager;
    private RecyclerView.LayoutManager mLayoutManager;
    private RecyclerViewTouchActionGuardManager mRecyclerViewTouchActionGuardManager;

    /**
     * One dialog instance per fragment, shared by the menu action and the automatic first-open
     * display.
     */
    private DialogFragment tutorial;


    private DraggableArrayListAdapter adapter;

    /**
     * Bundle key under which the expandable manager's group state is saved and looked up again in
     * onViewCreated.
     */
    public static final String SAVED_STATE_EXPANDABLE_ITEM_MANAGER = "HELLO";

    {
        tutorial = new SettingTutorialFragment();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The manager exists only after onViewCreated has run, so a save before the view is built
        // stores nothing.
        if (mRecyclerViewExpandableItemManager != null) {
            outState.putParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER,
                    mRecyclerViewExpandableItemManager.getSavedState());
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_settings_fragment, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        boolean result = true;
        switch (menuItem.getItemId()) {
            case R.id.menu_tutorial:
                tutorial.show(getFragmentManager(), "");
                break;
            default:
                result = super.onOptionsItemSelected(menuItem);
                break;
        }

        return result;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        setHasOptionsMenu(true);

        mLayoutManager = new LinearLayoutManager(getActivity());

        // On first creation there is no bundle, so the manager starts from null state, meaning
        // default expansion.
        final Parcelable eimSavedState = (savedInstanceState != null) ? savedInstanceState.getParcelable(SAVED_STATE_EXPANDABLE_ITEM_MANAGER) : null;
        mRecyclerViewExpandableItemManager = new RecyclerViewExpandableItemManager(eimSavedState);

        mRecyclerViewDragDropManager = new RecyclerViewDragDropManager();
        // Dragging begins only on a long press and never on a plain move, so ordinary scrolling
        // and taps are not taken as drags.
        mRecyclerViewDragDropManager.setInitiateOnLongPress(true);
        mRecyclerViewDragDropManager.setInitiateOnMove(false);
        mRecyclerViewDragDropManager.setDraggingItemShadowDrawable(
                (NinePatchDrawable) ResourcesCompat.getDrawable(getResources(), R.drawable.material_shadow_z3, getActivity().getTheme()));


        // Cells for each item class are registered next. Several setting types share
        // AdditionalSettingsCell, and Object is mapped to EmptyCell.
        adapter = new DraggableArrayListAdapter(getActivity(), getComponent());

        // Register Cells
        adapter.registerCell(SettingsManager.class, SettingsMainCell.class);
        adapter.registerCell(FakeLocationSettingManager.class, SettingsMainCell.class);
        adapter.registerCell(ScreenType.class, AdditionalSettingsCell.class);
        adapter.registerCell(STFitData.class, AdditionalSettingsCell.class); //fit data
        adapter.registerCell(STCalendar.class, AdditionalSettingsCell.class);
        adapter.registerCell(STWeather.class, AdditionalSettingsCell.class);
        adapter.registerCell(STDistanceToHome.class, AdditionalSettingsCell.class);
        adapter.registerCell(STDurationOfStay.class, AdditionalSettingsCell.class);
        adapter.registerCell(STTimeZone.class, AdditionalSettingsCell.class);
        adapter.registerCell(HomeLocation.class, HomeLocationCell.class); //home location
        adapter.registerCell(TimeZones.class, TimeZonesCell.class);
        adapter.registerCell(Object.class, EmptyCell.class); //empty cell


        // The expandable wrapper is built first and then wrapped by the drag-drop manager, so the
        // RecyclerView talks to the drag-drop layer.
        mWrappedAdapter = mRecyclerViewExpandableItemManager.createWrappedAdapter(adapter);
        mWrappedAdapter = mRecyclerViewDragDropManager.createWrappedAdapter(mWrappedAdapter);

        final GeneralItemAnimator animator = new SwipeDismissItemAnimator();
        // Change animations are off, so updating an item's contents does not play a cross-fade.
        animator.setSupportsChangeAnimations(false);


        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mWrappedAdapter);
        mRecyclerView.setItemAnimator(animator);
        mRecyclerView.setHasFixedSize(false);

        // Below Lollipop views have no elevation, so a nine-patch decorator draws the item shadows
        // instead.
        if (!supportsViewElevation()) {
            mRecyclerView.addItemDecoration(new ItemShadowDecorator((NinePatchDrawable) getResources().getDrawable(R.drawable.material_shadow_z1)));
        }
        mRecyclerView.addItemDecoration(new SimpleListDividerDecorator(getResources().getDrawable(R.drawable.list_divider), true));


        // Both managers are attached only after the wrapped adapter, layout manager and
        // decorations are set on the list.
        mRecyclerViewExpandableItemManager.attachRecyclerView(mRecyclerView);
        mRecyclerViewDragDropManager.attachRecyclerView(mRecyclerView);

        // The presentation model fills the list through this view's add callbacks, and the refresh
        // below redraws whatever was added.
        getPresentationModel().seving();
        adapter.notifyDataSetChanged();

        // Registered after the first fill, so it reacts only to later expansions.
        mRecyclerViewExpandableItemManager.setOnGroupExpandListener((groupPosition, fromUser, payload) -> {

            // Only groups at positions 4 and 5 trigger this. After 100 ms the list scrolls toward
            // its end, giving the expansion time to take effect first.
            if (groupPosition == 5 || groupPosition == 4)
                new Handler().postDelayed(() -> mRecyclerView.smoothScrollToPosition(mLayoutManager.getItemCount()), 100);

        });

        // Each completed drag reports its from and to positions so the presentation model can
        // record the new order.
        adapter.setMoveListener((from, to) -> {
            getPresentationModel().onItemsMoved(from, to);
        });


        // The tutorial opens without user action only when the presentation model returns true
        // here.
        if (getPresentationModel().isOneOpenTutorial()) {
            tutorial.show(getFragmentManager(), "");
        }

    }

    @Override
    protected SettingsFragmentPM createPresentationModel(Bundle savedInstanceState) {
        return new SettingsFragmentPM(this);
    }

    @Override
    public void injection(BaseActivityComponent ac, SettingsFragmentPM settingsFragmentPM) {
        ac.inject(settingsFragmentPM);
    }

    private boolean supportsViewElevation() {
        // Lollipop is the first API level with view elevation, and the result decides whether the
        // shadow decorator is added.
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);

    }

    @Override
    public void addMainSettingScreen(SettingsManager item) {
        // Appends one main settings item. Nothing here refreshes the list, so the caller relies on
        // the notifyDataSetChanged that follows seving.
        adapter.addItem(item);
    }

    @Override
    public void setAdditionalScreens(AdditionalScreenSetting items) {
        // A null collection adds nothing. Otherwise each screen type is appended in iteration
        // order.
        if (items != null)
            for (ScreenType screenType : items) {
                adapter.addItem(screenType);
                // Each added screen type's name is written to the error log under the class's
                // simple name.
                Log.e(SettingsFragment.class.getSimpleName(), screenType.name());
            }

    }

}
