/*
 * A single tutorial page that shows the title, instruction and icon passed in its arguments
 * bundle. The key constants are the ones ParentTutorialFragment's adapter uses when it fills each
 * page's arguments.
 */
package com.cyrotor.market.ui.view.fragment.tutorial;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;

import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.pm.SlidingTutorialFragmentPM;
import com.cyrotor.market.ui.view.fragment.BaseFragment;

@Layout(R.layout.fragment_slaiding_tutorial)
public class SlidingTutorialFragment extends BaseFragment<SlidingTutorialFragmentPM> {

    /**
     * Bundle keys shared with the parent's setArgs; changing one here without changing it there
     * leaves that field empty.
     */
    public static final String TITLE = "TITLE";
    public static final String INSTRUCTION = "INSTRUCTION";
    public static final String ID_ICON = "ID_ICON";
    @InjectView(R.id.image_tutor)
    ImageView image_tutor;
    @InjectView(R.id.title)
    TextView textViewTitle;
    @InjectView(R.id.instruction)
    TextView textViewInstruction;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Arguments must be set before the view is created; the parent adapter sets them in
        // setArgs, and a missing bundle would throw here.
        final Bundle inform = getArguments();
        textViewTitle.setText(inform.getString(TITLE));
        textViewInstruction.setText(inform.getString(INSTRUCTION));
        image_tutor.setImageResource(inform.getInt(ID_ICON));
    }

    @Override
    protected SlidingTutorialFragmentPM createPresentationModel(Bundle savedInstanceState) {
        return new SlidingTutorialFragmentPM(this);
    }

    /**
     * Passes this page's presentation model to the activity component for injection.
     */
    @Override
    public void injection(BaseActivityComponent ac, SlidingTutorialFragmentPM basePresentation) {
        ac.inject(basePresentation);
    }
}
