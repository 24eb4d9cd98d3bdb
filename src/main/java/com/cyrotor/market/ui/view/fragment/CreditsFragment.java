/*
 * Credits screen: a vertical list whose rows come from the presentation model, each item type
 * drawn by its own cell class. The model is created with this fragment as its view and is injected
 * through the activity component. Its data is read once the view exists, and later batches arrive
 * through addAll.
 */
package com.cyrotor.market.ui.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.InjectView;

import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.model.ModelCredits;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.cell.CellCreditsInformation;
import com.cyrotor.market.ui.adapter.cell.CellPerson;
import com.cyrotor.market.ui.adapter.cell.CreditTitleCell;
import com.cyrotor.market.ui.adapter.list.BaseArrayListAdapter;
import com.cyrotor.market.ui.pm.CreditsFragmentPM;
import com.cyrotor.market.ui.view.custom.EmptyRecyclerView;

import java.util.List;

@Layout (value = R.layout.fragment_credits)
public class CreditsFragment extends BaseFragment<CreditsFragmentPM>  implements CreditsFragmentPM.View
{


    @InjectView(R.id.lv_items)
    EmptyRecyclerView recyclerView;

    BaseArrayListAdapter<ModelCredits> arrayListAdapter;


    @Override
    protected CreditsFragmentPM createPresentationModel(Bundle savedInstanceState) {
        return new CreditsFragmentPM(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view,savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each ModelCredits subtype is registered against its own cell class, so a new subtype
        // needs its own registration here.
        arrayListAdapter = new BaseArrayListAdapter<ModelCredits>(getActivity(), getComponent());
        arrayListAdapter.registerCell(ModelCredits.Title.class, CreditTitleCell.class);
        arrayListAdapter.registerCell(ModelCredits.Person.class,CellPerson.class);
        arrayListAdapter.registerCell(ModelCredits.CreditsInformation.class, CellCreditsInformation.class);
        // super.onViewCreated has already called the model's onCreate by this point, so the
        // model's data is read after that call.
        arrayListAdapter.addItems(getPresentationModel().getData());
        recyclerView.setAdapter(arrayListAdapter);
    }

    @Override
    public void addAll(List<ModelCredits> items) {
        // Appends to the items already shown, then redraws the whole list.
        arrayListAdapter.addItems(items);
        arrayListAdapter.notifyDataSetChanged();
    }

    @Override
    public void add(ModelCredits item) {

    }

    @Override
    public void add(int position, ModelCredits item) {

    }

    @Override
    public void clear() {

    }

    @Override
    public void replace(int positiob, ModelCredits item) {

    }

    @Override
    public void injection(BaseActivityComponent activityComponent, CreditsFragmentPM creditsFragmentPM) {
        // Fills the model's dependencies from the activity component; BaseFragment calls this
        // before the layout is inflated.
        activityComponent.inject(creditsFragmentPM);
    }
}
