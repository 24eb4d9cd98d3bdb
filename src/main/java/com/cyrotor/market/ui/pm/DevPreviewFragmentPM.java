/*
 * Holds one FaceWrapper and turns its face's previews into a flat list of image URLs for the view.
 */
package com.cyrotor.market.ui.pm;

import com.cyrotor.market.model.Face;
import com.cyrotor.market.model.FaceWrapper;
import com.cyrotor.market.model.Preview;

import java.util.ArrayList;
import java.util.List;

public class DevPreviewFragmentPM extends BasePresentation<DevPreviewFragmentPM.View> {

    private FaceWrapper faceWrapper;

    public DevPreviewFragmentPM(DevPreviewFragmentPM.View view,FaceWrapper faceWrapper) {
        super(view);
        this.faceWrapper=faceWrapper;
    }

    /**
     * Emits two URLs per preview, circle first and then square, so previews A and B give A-circle,
     * A-square, B-circle, B-square. The wrapper, its face and the preview collection must all be
     * non-null.
     */
    public List<String> getPreview(){
        Face face=faceWrapper.getFace();
        List<String> imageUrls=new ArrayList<>();
        for(Preview preview : face.getPhotoPreview()){
            imageUrls.add(preview.getCircleUrl());
            imageUrls.add(preview.getSquareUrl());
        }
        return imageUrls;

    }
    public interface View extends BasePresentation.View<DevPreviewFragmentPM>{

    }
}
