/*
 * Draws one face in a small grid card and opens its preview when tapped. syncUIStateWithModel
 * works in a fixed order: it first sets the typefaces and the default cost colour.
 * initFaceInformation then loads the preview image, name, rating and a purchased-or-free label.
 * Last, setViewActiveCell recolours the card and swaps the rating bars when the face is the active
 * one, so the active state overrides the earlier label. initFaceInformation stores the face field
 * that setViewActiveCell reads, which is why the two run in that order.
 */
package com.cyrotor.market.ui.adapter.cell;

import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrotor.market.R;
import com.cyrotor.market.core.initilisator.FontInitializer;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.model.FaceWrapper;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.cell.presenter.FaceCellPresenter;
import com.cyrotor.market.ui.adapter.list.AbstractCell;
import com.cyrotor.market.ui.navigation.State;
import com.cyrotor.market.ui.utils.ImageLoaderConfig;
import com.cyrotor.market.ui.utils.UniversalLoader;

@Layout(R.layout.adapter_item_face_small)
public class DevFaceCellSmall
        extends AbstractCell<FaceWrapper> {

    @InjectView(R.id.vg_cell_parent_small)
    CardView cardCell;

    @InjectView(R.id.iv_face)
    ImageView ivFace;

    @InjectView(R.id.tv_name)
    TextView tvName;

    @InjectView(R.id.tv_rating_no_active)
    RatingBar tvRatingNoActive;

    @InjectView(R.id.tv_rating_active)
    RatingBar tvRatingActive;

    @InjectView(R.id.tv_cost)
    TextView tvCost;

    @InjectView(R.id.bottomToolbar)
    FrameLayout bottomToolbar;

    @InjectView(R.id.circle_cell_small)
    LinearLayout circle;

    /**
     * Refreshed from the model on each sync so that setViewActiveCell can read the purchase id.
     */
    Face face;

    /**
     * One loader per cell instance, used only for the preview image.
     */
    UniversalLoader imageLoader = new UniversalLoader();


    FaceCellPresenter faceCellPresenter;

    public DevFaceCellSmall(View view) {
        super(view);
    }

    @Override
    protected void syncUIStateWithModel() {
        Resources res = ivFace.getContext().getResources();

        tvName.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        tvCost.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        // Default cost colour; it is replaced later when the face is purchased, free or active.
        tvCost.setTextColor(res.getColor(R.color.COLOR_COST_TEXT));

        initFaceInformation(res);
        boolean installed = false;

        if (installed) {
            tvCost.setText(R.string.state_installed);
            tvCost.setTextColor(res.getColor(R.color.COLOR_INSTALLED_TEXT));
        }
        setViewActiveCell(res);
    }

    private void initFaceInformation(Resources res) {
        face = getModelObject().getFace();
        imageLoader.loadImage(face.getPreview().getActual(), ivFace, ImageLoaderConfig.OP_DEF);
        tvName.setText(face.getName());
        // Both bars get the same rating because setViewActiveCell decides which one is visible.
        tvRatingNoActive.setRating(face.getRating());
        tvRatingActive.setRating(face.getRating());
        // A purchased face, or one the settings manager reports as free, shows the activate label
        // in the active-cell colour.
        if (getModelObject().isPurchased() || settingsManager.get().isFree(getModelObject().getFace().getId())) {
            tvCost.setText(R.string.state_activate_skin);
            tvCost.setTextColor(res.getColor(R.color.COLOR_ACTIVED_CELL));
        }
        else{tvCost.setText("Test");
        }
    }
    /**
     * Resets every colour and visibility to the inactive look before testing for the active face,
     * so that a recycled card that was active does not stay highlighted.
     */
    private void setViewActiveCell(Resources res) {
        int COLOR_ACTIVED_CELL = res.getColor(R.color.COLOR_ACTIVED_CELL);
        int COLOR_BUTTON_TULBAR = res.getColor(R.color.COLOR_BUTTON_TOOLBAR);
        tvRatingNoActive.setVisibility(View.VISIBLE);
        tvRatingActive.setVisibility(View.GONE);
        bottomToolbar.setBackgroundColor(COLOR_BUTTON_TULBAR);
        circle.setBackgroundColor(res.getColor(R.color.COLOR_BACKGROUND));
        cardCell.setCardBackgroundColor(COLOR_BUTTON_TULBAR);
        // When the purchase id matches the active face, the card, toolbar and circle take the
        // active colour, the active rating bar replaces the other one, and the cost text becomes
        // the active label, overriding what initFaceInformation wrote.
        if (mobileSettings.get().isActiveFace(face.getPurchaseId())) {
            cardCell.setCardBackgroundColor(COLOR_ACTIVED_CELL);
            tvRatingNoActive.setVisibility(View.GONE);
            tvRatingActive.setVisibility(View.VISIBLE);
            bottomToolbar.setBackgroundColor(COLOR_ACTIVED_CELL);
            circle.setBackgroundColor(COLOR_ACTIVED_CELL);
            tvCost.setTextColor(res.getColor(R.color.COLOR_ACTIVED_TEXT));
            tvCost.setText(R.string.state_active);
        }
    }

    @Override
    public void prepareForReuse() {
        // Clears the old preview so that a reused card shows no stale image while the loader
        // fetches the new one.
        ivFace.setImageBitmap(null);
    }

    @OnClick(R.id.vg_cell_parent_small)
    public void actionOpenDetailsFromGrid(View view) {
        // The whole FaceWrapper is passed as a Parcelable under the FACE_INFORMATION key when the
        // DEV_PREVIEW state is added through fragmentCompass.
        Bundle bundle = new Bundle();
        bundle.putParcelable("FACE_INFORMATION", getModelObject());
        fragmentCompass.get().add(State.DEV_PREVIEW, bundle);
    }
}
