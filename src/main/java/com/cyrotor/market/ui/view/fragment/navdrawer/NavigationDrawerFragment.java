/*
 * The drawer's rows come from a fixed list of States built each time the view is created, shown by
 * NavigationDrawerAdapter, whose taps go to the host activity. The header is rebuilt from the
 * presentation model's active face and e-mail when the view is made and whenever the drawer opens.
 * setup must follow onViewCreated: it attaches to the DrawerLayout and, on a fresh start, selects
 * HOME and reports it to the activity. The open, close and isDrawerOpen calls act on the container
 * view found in setup.
 */
package com.cyrotor.market.ui.view.fragment.navdrawer;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.InjectView;

import com.cyrotor.market.BuildConfig;
import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.navigation.State;
import com.cyrotor.market.ui.pm.NavigationDrawerPM;
import com.cyrotor.market.ui.view.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Drawer of MainActivity: a header with the active face and the e-mail, then the top-level
 * States. Taps go to the host activity, which must be a NavigationDrawerListener.
 */
@Layout(R.layout.fragment_navigation_drawer)
public class NavigationDrawerFragment extends BaseFragment<NavigationDrawerPM> {

    @InjectView(R.id.drawer_list)
    RecyclerView drawerList;

    /**
     * Row order of the drawer; selection positions are looked up in this list with indexOf.
     */
    private final List<State> states = new ArrayList<>();
    private NavigationDrawerAdapter adapter;
    private DrawerLayout drawerLayout;
    private View fragmentContainerView;
    /**
     * True when the view came back from saved state; setup then skips the initial HOME selection
     * so the restored screen is kept.
     */
    private boolean fromSavedInstanceState;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fromSavedInstanceState = savedInstanceState != null;
        // Cleared first because onViewCreated runs again whenever the view is recreated, and the
        // list would otherwise hold each State twice.
        states.clear();
        states.add(State.HOME_FRAGMENT);
        states.add(State.SETTINGS);
        states.add(State.TUTORIAL);
        // DEV_FACES is listed only in DEV_MODE builds, so the positions of the rows after it
        // differ by one between build types.
        if (BuildConfig.DEV_MODE) {
            states.add(State.DEV_FACES);
        }
        states.add(State.SEND_FEEDBACK);
        states.add(State.CREDITS);
        states.add(State.RATE_US);
        adapter = new NavigationDrawerAdapter(states);
        // The cast throws ClassCastException if the host activity does not implement
        // NavigationDrawerListener.
        adapter.setNavigationDrawerCallbacks((NavigationDrawerListener) getActivity());
        // Runs after the adapter is created, since updateHeader hands the header to it.
        updateHeader();
        drawerList.setLayoutManager(new LinearLayoutManager(getActivity()));
        drawerList.setAdapter(adapter);
    }

    /**
     * Reads adapter and fromSavedInstanceState, both set in onViewCreated, so it must be called
     * after the view exists.
     */
    public void setup(int fragmentId, DrawerLayout drawerLayout, Toolbar toolbar) {
        fragmentContainerView = getActivity().findViewById(fragmentId);
        this.drawerLayout = drawerLayout;
        drawerLayout.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerOpened(View drawerView) {
                // Rebuilt on each open because the active face or the e-mail may have changed
                // while the drawer was closed; the highlighted row then follows the model's
                // current state.
                updateHeader();
                int position = states.indexOf(getPresentationModel().getCurrentState());
                // States outside the drawer list, such as FACE_DETAILS, give -1 and leave the
                // highlight unchanged.
                if (position >= 0) {
                    adapter.selectPosition(position);
                }
            }
        });
        // On a first start HOME is highlighted and reported to the host activity as if tapped;
        // after a restore the activity keeps what it had.
        if (!fromSavedInstanceState) {
            adapter.selectPosition(states.indexOf(State.HOME_FRAGMENT));
            ((NavigationDrawerListener) getActivity()).onNavigationDrawerItemSelected(State.HOME_FRAGMENT);
        }
    }

    private void updateHeader() {
        NavigationHeader header = new NavigationHeader();
        Face face = getPresentationModel().getActiveWatchFace();
        if (face != null) {
            // The one preview URL serves as both the round and the square photo.
            Uri photo = Uri.parse(face.getPreview().getImageURL());
            header.setRoundWatchFacePhoto(photo);
            header.setSquareWatchFacePhoto(photo);
            header.setWatchFaceName(face.getName());
        }
        // Set even with no active face, so the header then has the e-mail and no face.
        header.setUserEmail(getPresentationModel().getEmailAddress());
        adapter.setHeader(header);
        // Only row 0 is rebound after the header changes, not the whole list.
        adapter.notifyItemChanged(0);
    }

    public boolean isDrawerOpen() {
        // Returns false before setup instead of throwing, because drawerLayout is still null then.
        return drawerLayout != null && drawerLayout.isDrawerOpen(fragmentContainerView);
    }

    public void openDrawer() {
        // openDrawer and closeDrawer need setup first; drawerLayout is null until then.
        drawerLayout.openDrawer(fragmentContainerView);
    }

    public void closeDrawer() {
        drawerLayout.closeDrawer(fragmentContainerView);
    }

    @Override
    protected NavigationDrawerPM createPresentationModel(Bundle savedInstanceState) {
        return new NavigationDrawerPM(this);
    }

    @Override
    public void injection(BaseActivityComponent ac, NavigationDrawerPM navigationDrawerPM) {
        ac.inject(navigationDrawerPM);
    }
}
