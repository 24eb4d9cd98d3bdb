/*
 * Shows one watch face in the small grid cell. It has no buy button, so owned, free and active
 * states appear only through the cost label, the colors and the rating bar shown. All colors are
 * resolved once in the constructor and reused on each binding. Binding sets name, image, rating
 * and cost first, then the promo badge, then the active highlight, which can overwrite the cost
 * label. A tap anywhere on the card opens the details screen.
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
import com.cyrotor.market.ui.adapter.list.AbstractCell;
import com.cyrotor.market.ui.navigation.State;
import com.cyrotor.market.ui.utils.ImageLoaderConfig;
import com.cyrotor.market.ui.utils.UniversalLoader;

@Layout(R.layout.adapter_item_face_small)
public class FaceCellSmall extends AbstractCell<FaceWrapper> {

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
    @InjectView(R.id.vg_cell_parent_small)
    CardView cardCell;
    @InjectView(R.id.promo)
    TextView promo;
    UniversalLoader imageLoader = new UniversalLoader();
    Face face;
    private FaceWrapper modelObject;
    private Resources res;
    /**
     * The colors below are resolved once per cell, so later bindings need no resource lookups.
     */
    private final int color_actived_cell;
    private final int color_button_toolbar;
    private final int color_actived_text;
    private int color_cost_text;
    private int color_installed_text;
    private int color_background;

    /**
     * Depends on the injected fields already being bound when super(view) returns, since tvName
     * and tvCost are used right away.
     */
    public FaceCellSmall(View view) {
        super(view);
        tvName.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        tvCost.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        res = tvCost.getContext().getResources();
        color_actived_cell = res.getColor(R.color.COLOR_ACTIVED_CELL);
        color_button_toolbar = res.getColor(R.color.COLOR_BUTTON_TOOLBAR);
        color_actived_text = res.getColor(R.color.COLOR_ACTIVED_TEXT);
        color_cost_text = res.getColor(R.color.COLOR_COST_TEXT);
        color_installed_text = res.getColor(R.color.COLOR_INSTALLED_TEXT);
        color_background = res.getColor(R.color.COLOR_BACKGROUND);
    }

    /**
     * setViewActiveCell runs last so that for the active face its label and color replace whatever
     * initFaceInformation wrote.
     */
    @Override
    protected void syncUIStateWithModel() {
        modelObject = getModelObject();
        initFaceInformation();
        setViewPromo();
        setViewActiveCell();
    }

    /**
     * Same rule as the big cell: hide the badge first, then show it only for an unowned, non-free
     * promo face.
     */
    private void setViewPromo() {
        promo.setVisibility(View.GONE);
        if (!modelObject.isPurchased() && !settingsManager.get().isFree(modelObject.getFace().getId())
                && modelObject.getFace().isPromo()) {
            promo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An unowned, non-free face shows its sku price, or an empty label when there is no sku. A
     * free face shows the free label, and a purchased one the installed label, both in the active
     * cell color. Free is tested first, so it wins when both hold.
     */
    private void initFaceInformation() {
        face = modelObject.getFace();
        imageLoader.loadImage(face.getPreview().getActual(), ivFace, ImageLoaderConfig.OP_DEF);
        tvName.setText(face.getName());
        tvRatingNoActive.setRating(face.getRating());
        tvRatingActive.setRating(face.getRating());
        if (!modelObject.isPurchased() && !settingsManager.get().isFree(modelObject.getFace().getId())) {
            tvCost.setTextColor(color_cost_text);
            if (modelObject.getSku() != null) {
                tvCost.setText(modelObject.getSku().price);
            } else {
                tvCost.setText("");
            }
        } else {
            if (settingsManager.get().isFree(modelObject.getFace().getId())) {
                tvCost.setText(R.string.free_watch_face);
                tvCost.setTextColor(color_actived_cell);
            } else {
                tvCost.setText(R.string.state_installed);
                tvCost.setTextColor(color_actived_cell);
            }
        }
    }

    /**
     * Starts from the inactive toolbar, circle and card colors. The else branch restores the
     * rating bars, because a recycled cell may still show the active ones.
     */
    private void setViewActiveCell() {
        bottomToolbar.setBackgroundColor(color_button_toolbar);
        circle.setBackgroundColor(color_background);
        cardCell.setCardBackgroundColor(color_button_toolbar);
        if (mobileSettings.get().isActiveFace(face.getPurchaseId())) {
            cardCell.setCardBackgroundColor(color_actived_cell);
            tvRatingNoActive.setVisibility(View.GONE);
            tvRatingActive.setVisibility(View.VISIBLE);
            bottomToolbar.setBackgroundColor(color_actived_cell);
            circle.setBackgroundColor(color_actived_cell);
            tvCost.setTextColor(color_actived_text);
            tvCost.setText(R.string.state_active);
        } else {
            tvRatingNoActive.setVisibility(View.VISIBLE);
            tvRatingActive.setVisibility(View.GONE);
        }
    }

    /**
     * Clears the previous face's bitmap before the cell is reused.
     */
    @Override
    public void prepareForReuse() {
        ivFace.setImageBitmap(null);
    }

    /**
     * Opens the details screen with the bound wrapper.
     */
    @OnClick(R.id.vg_cell_parent_small)
    public void actionOpenDetailsFromGrid(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_FACE_WRAPPER", modelObject);
        fragmentCompass.get().add(State.FACE_DETAILS, bundle);
    }
}
