/*
 * Face-list model that reuses UserFacesFragmentPM, wraps each face with no token, and passes
 * language changes on to LocaleUtils.
 */
package com.cyrotor.market.ui.pm;

import android.content.Context;

import com.cyrotor.market.model.Face;
import com.cyrotor.market.model.FaceWrapper;
import com.cyrotor.market.ui.utils.LocaleUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class DevFacesFragmentPM
        extends UserFacesFragmentPM<DevFacesFragmentPM.View> {

	public DevFacesFragmentPM(DevFacesFragmentPM.View view) {
        super(view);
	}

    /**
     * Wraps the faces in iteration order, each with a null token: three faces give three wrappers,
     * and an empty collection gives an empty list.
     */
    @Override
    protected List<FaceWrapper> getFaceWrappers(Collection<Face> faces) {
        List<FaceWrapper> faceWrappers = new ArrayList<>();
        for (Face face : faces) {
            FaceWrapper faceWrapper = new FaceWrapper();
            faceWrapper.setFace(face);
            faceWrapper.setToken(null);
            faceWrappers.add(faceWrapper);
        }
        return faceWrappers;
    }

    public void changeLang(String language, Context context){
        LocaleUtils.changeLang(language, context);
    }

    public interface View extends UserFacesFragmentPM.View<DevFacesFragmentPM> {
    }
}
