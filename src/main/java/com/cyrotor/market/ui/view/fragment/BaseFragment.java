/*
 * Base for fragments that pair a view with a presentation model of type PM. onCreateView builds
 * the model through the subclass's createPresentationModel and passes it to the subclass's
 * injection with the host activity's component. It then inflates the layout named by the class's
 * Layout annotation and binds the views. The lifecycle callbacks are forwarded to the model:
 * onCreate once the view exists, onStart with the activity, then onStop and onDestroy. The host
 * activity must be a BaseActivity, because getComponent casts to it.
 */
package com.cyrotor.market.ui.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.pm.BasePresentation;
import com.cyrotor.market.ui.view.activity.abs.BaseActivity;

public abstract class BaseFragment<PM extends BasePresentation> extends Fragment implements BasePresentation.View<PM> {

    private PM presentationModel;

    public PM getPresentationModel() {
        return presentationModel;
    }

    @Override
    public void informUser(String message) {
        // A null message shows nothing; any other message appears as a short toast on the host
        // activity.
        if (message != null)
            Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the model built and injected there already exists when its
        // onCreate is called.
        getPresentationModel().onCreate();
    }

    @Override
    public void onDestroy() {
        // Covers a fragment destroyed before onCreateView ever ran, when there is no model yet.
        if (getPresentationModel() != null) {
                getPresentationModel().onDestroy();
        }
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        getPresentationModel().onStart(getActivity());
    }

    @Override
    public void onStop() {
        // The model is stopped before the fragment itself stops, the reverse of the order used in
        // onStart.
        getPresentationModel().onStop();
        super.onStop();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new model is built every time the view is created, and the one it replaces is
        // destroyed. It must be injected before anything uses it, and before the layout is
        // inflated.
        if (presentationModel != null) {
            presentationModel.onDestroy();
        }
        presentationModel = createPresentationModel(savedInstanceState);
        injection(getComponent(), presentationModel);
        Layout layout = this.getClass().getAnnotation(Layout.class);
        if (layout == null) {
            // A subclass without the annotation fails here, after its model has already been
            // created and injected.
            throw new IllegalArgumentException("ConfigurableFragment should have Layout annotation");
        }
        View view = inflater.inflate(layout.value(), container, false);
        ButterKnife.inject(this, view);
        return view;
    }

    protected abstract PM createPresentationModel(Bundle savedInstanceState);

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public BaseActivityComponent getComponent() {
        // Throws ClassCastException if the host activity is not a BaseActivity; subclasses also
        // use this component to build their adapters.
        return ((BaseActivity) getActivity()).getComponent();
    }
}
