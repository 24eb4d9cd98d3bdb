/*
 * Shows the preview images of one face in a three-column grid. The face arrives as a parcelable
 * under FACE_INFORMATION in the fragment arguments and is passed to the presentation model when
 * the model is built. Once the view exists, the model's preview strings fill an adapter whose
 * String items are drawn by small preview cells.
 */
package com.cyrotor.market.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.model.FaceWrapper;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.cell.PreviewCellSmall;
import com.cyrotor.market.ui.adapter.list.SwitherAdapter;
import com.cyrotor.market.ui.pm.DevPreviewFragmentPM;
import com.cyrotor.market.ui.view.custom.EmptyRecyclerView;

@Layout(value = R.layout.fragment_dev_faces_list)
public class DevPreviewFragment extends BaseFragment<DevPreviewFragmentPM> implements DevPreviewFragmentPM.View {



/**
 * Key the caller must set in the arguments before the view is created, because
 * createPresentationModel reads it.
 */
public static final String FACE_INFORMATION = "FACE_INFORMATION";

@InjectView(R.id.on_error_view)
TextView on_error;

@InjectView(R.id.lv_items)
EmptyRecyclerView recyclerView;

SwitherAdapter<String> adapter;


    @Override
    protected DevPreviewFragmentPM createPresentationModel(Bundle savedInstanceState) {
        // Runs from onCreateView, so the arguments must already be set; if the key is missing, the
        // model gets a null face.
        FaceWrapper faceWrapper = getArguments().getParcelable(FACE_INFORMATION);
        return new DevPreviewFragmentPM(this,faceWrapper);

    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        setHasOptionsMenu(true);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(),3));
        adapter = new SwitherAdapter<String>(getContext(),getComponent());
        // Every String item is drawn by PreviewCellSmall.
        adapter.registerCell(String.class, PreviewCellSmall.class);
        // The model is read here, after super.onViewCreated has run its onCreate.
        adapter.addItems(getPresentationModel().getPreview());

        adapter.notifyDataSetChanged();
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void injection(BaseActivityComponent ac, DevPreviewFragmentPM devPreviewFragmentPM) {
        // Injects the model's dependencies before the layout is inflated.
        ac.inject(devPreviewFragmentPM);
    }
}
