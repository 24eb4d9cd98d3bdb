/*
 * Shows one image slide. When its view is created, it reads a string stored under the key IMAGE in
 * the fragment arguments and loads it into the injected image view with the default loader
 * options. The presentation model is built around this fragment and passed to the activity
 * component's inject method.
 */
package com.cyrotor.market.ui.view.fragment.details.slides;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;

import com.cyrotor.market.R;
import com.cyrotor.market.dagger.component.BaseActivityComponent;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.pm.ImageSlidingFragmentPM;
import com.cyrotor.market.ui.utils.ImageLoaderConfig;
import com.cyrotor.market.ui.utils.UniversalLoader;
import com.cyrotor.market.ui.view.fragment.BaseFragment;

@Layout(R.layout.image_slayde_details)
public class ImageSlidingFragment extends BaseFragment<ImageSlidingFragmentPM> {

    /**
     * Argument key for the image location. The arguments must be set and must hold this key before
     * the view is created, because onViewCreated reads them without a null check.
     */
    public static final String ID = "IMAGE";
    UniversalLoader imageLoader = new UniversalLoader();
    @InjectView(R.id.image)
    ImageView image;
    
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Bundle inform = getArguments();
        imageLoader.loadImage(inform.getString(ID), image, ImageLoaderConfig.OP_DEF);
    }

    @Override
    protected ImageSlidingFragmentPM createPresentationModel(Bundle savedInstanceState) {
        return new ImageSlidingFragmentPM(this);
    }

    @Override
    public void injection(BaseActivityComponent component, ImageSlidingFragmentPM presentationModel) {
        component.inject(presentationModel);
    }
}
