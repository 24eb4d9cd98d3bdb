/*
 * Shows one watch face in the large list cell and handles its two taps. Binding takes the
 * FaceWrapper model through four steps in a fixed order: name, image, rating and price, then
 * button and cost label by owned or free status, then active-face highlighting, then the promo
 * badge. Each later step may overwrite the cost label an earlier one wrote. A button tap activates
 * an owned face that is already cached, opens details for an owned face that is not, or posts a
 * purchase request. A card tap opens details.
 */
package com.cyrotor.market.ui.adapter.cell;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.cyrotor.market.R;
import com.cyrotor.market.core.initilisator.FontInitializer;
import com.cyrotor.market.core.remote.spice.asset.CachedEntity;
import com.cyrotor.market.event.PurchaseRequestEvent;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.model.FaceWrapper;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.list.AbstractCell;
import com.cyrotor.market.ui.navigation.State;
import com.cyrotor.market.ui.utils.ImageLoaderConfig;
import com.cyrotor.market.ui.utils.UniversalLoader;
import com.cyrotor.market.ui.utils.ViewUtils;

import de.greenrobot.event.EventBus;

@Layout(R.layout.adapter_item_face_big)
public class FaceCellBig extends AbstractCell<FaceWrapper> {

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
    @InjectView(R.id.button_buy_now)
    Button buttonBuyNow;
    @InjectView(R.id.circle_cell_big)
    LinearLayout circle;
    @InjectView(R.id.vg_cell_parent_big)
    CardView cardCell;
    @InjectView(R.id.bottomToolbar)
    FrameLayout bottomToolbar;
    @InjectView(R.id.promo)
    TextView promo;
    /**
     * Each cell keeps its own loader instance for the preview image.
     */
    UniversalLoader imageLoader = new UniversalLoader();
    /**
     * Set by initFaceInformation during binding and read later by setViewActiveCell and
     * actionBuyNow, so both depend on a binding having run first.
     */
    Face face;
    /**
     * Replaced on every sync; the click handlers act on whichever model was bound last.
     */
    private FaceWrapper modelObject;
    private Resources res;

    /**
     * The injected fields are dereferenced right after super(view), so they must already be bound
     * when it returns. Fonts and the Resources handle are set once here and are not redone on each
     * binding.
     */
    public FaceCellBig(View view) {
        super(view);
        tvName.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        tvCost.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        buttonBuyNow.setTypeface(FontInitializer.ROBOTO_MEDIUM, Typeface.NORMAL);
        promo.setTypeface(FontInitializer.ROBOTO_BOLD, Typeface.NORMAL);
        res = ivFace.getContext().getResources();
    }

    /**
     * The order matters because the cost label is written up to three times. For a purchased face
     * that is also active, initFaceInformation writes the price, setViewButton replaces it with
     * the installed text, and setViewActiveCell replaces that with the active text and hides the
     * button.
     */
    @Override
    protected void syncUIStateWithModel() {
        modelObject = getModelObject();
        initFaceInformation();
        setViewButton(res);
        setViewActiveCell(res);
        setViewPromo();
    }

    /**
     * Hides the badge first so a recycled cell does not keep the badge of a previous face. It is
     * shown only when the face is unowned, not free, and marked promo.
     */
    private void setViewPromo() {
        promo.setVisibility(View.GONE);
        if (!modelObject.isPurchased() && !settingsManager.get().isFree(modelObject.getFace().getId())
                && modelObject.getFace().isPromo()) {
            promo.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With no sku, an empty string clears any price left from an earlier binding. Both rating bars
     * get the same value because setViewActiveCell chooses which one is visible.
     */
    private void initFaceInformation() {
        face = modelObject.getFace();
        imageLoader.loadImage(face.getPreview().getActual(), ivFace, ImageLoaderConfig.OP_DEF);
        tvName.setText(face.getName());
        tvRatingNoActive.setRating(face.getRating());
        tvRatingActive.setRating(face.getRating());
        if (modelObject.getSku() != null) {
            tvCost.setText(modelObject.getSku().price);
        } else {
            tvCost.setText("");
        }
    }


    /**
     * Three cases. An unowned, non-free face gets buy styling and the cost color. A free face gets
     * the activate button and the free label. Anything else (purchased) gets the activate button
     * and the installed label. When a face is both free and purchased, the free label wins because
     * isFree is tested first.
     */
    private void setViewButton(Resources res) {
        if (!modelObject.isPurchased() && !settingsManager.get().isFree(modelObject.getFace().getId())) {
            buttonBuyNow.setBackgroundResource(R.drawable.click_background_button_buy_now);
            buttonBuyNow.setText(R.string.state_buy_now);
            tvCost.setTextColor(res.getColor(R.color.COLOR_COST_TEXT));
        } else {
            if (settingsManager.get().isFree(modelObject.getFace().getId())) {
                setViewActiveSkinButton();
                tvCost.setText(R.string.free_watch_face);
                tvCost.setTextColor(res.getColor(R.color.COLOR_INSTALLED_TEXT));
            } else  {
                setViewActiveSkinButton();
                tvCost.setText(R.string.state_installed);
                tvCost.setTextColor(res.getColor(R.color.COLOR_INSTALLED_TEXT));
            }
        }
    }

    /**
     * Writes the inactive defaults to every element it changes, so a recycled cell that was active
     * before is reset. For the active face it then applies one active color to the circle, card,
     * toolbar and cost text, hides the button, and swaps the rating bars.
     */
    private void setViewActiveCell(Resources res) {
        circle.setBackgroundColor(res.getColor(R.color.COLOR_BACKGROUND));
        tvRatingNoActive.setVisibility(View.VISIBLE);
        tvRatingActive.setVisibility(View.GONE);
        buttonBuyNow.setVisibility(View.VISIBLE);
        // The toolbar color is reused for both the toolbar and the card background, so the
        // inactive cell shows them in one color.
        final int COLOR_BUTTON_TULBAR = res.getColor(R.color.COLOR_BUTTON_TOOLBAR);
        bottomToolbar.setBackgroundColor(COLOR_BUTTON_TULBAR);
        cardCell.setCardBackgroundColor(COLOR_BUTTON_TULBAR);
        if (mobileSettings.get().isActiveFace(face.getPurchaseId())) {
            tvCost.setText(R.string.state_active);
            final int COLOR_ACTIVED_CELL = res.getColor(R.color.COLOR_ACTIVED_CELL);
            tvCost.setTextColor(COLOR_ACTIVED_CELL);
            buttonBuyNow.setVisibility(View.GONE);
            tvRatingNoActive.setVisibility(View.GONE);
            tvRatingActive.setVisibility(View.VISIBLE);
            circle.setBackgroundColor(COLOR_ACTIVED_CELL);
            cardCell.setCardBackgroundColor(COLOR_ACTIVED_CELL);
            bottomToolbar.setBackgroundColor(COLOR_ACTIVED_CELL);
        }
    }

    private void setViewInstallButton() {
        buttonBuyNow.setBackgroundResource(R.drawable.click_background_button_install);
        buttonBuyNow.setText(R.string.state_install);
    }

    private void setViewInstalledButton() {
        Resources res = buttonBuyNow.getContext().getResources();
        buttonBuyNow.setBackgroundResource(R.drawable.click_background_button_installed);
        buttonBuyNow.setTextColor(res.getColor(R.color.TEXT_INSTALED_COLOR));
        buttonBuyNow.setText(R.string.state_installed);
    }


    /**
     * The width is 94 dp converted to pixels for the device density, for example 188 px at density
     * 2. setTextSize(float) treats 11 as scaled pixels.
     */
    private void setViewActiveSkinButton() {
        buttonBuyNow.setBackgroundResource(R.drawable.click_background_button_active_skin);
        buttonBuyNow.setTextColor(Color.WHITE);
        buttonBuyNow.setWidth(ViewUtils.dpToPx(buttonBuyNow.getContext(), 94));
        buttonBuyNow.setTextSize(11);
        buttonBuyNow.setText(R.string.state_activate_skin);
    }

    /**
     * Clears the installing flag and then records this face as the actual watch face in settings.
     */
    public void setActiveWatchFace(Face information) {
        settingsManager.get().setIsInstallingFace(false);
        settingsManager.get().setActualWatchFace(information);
    }


    /**
     * Clears the old bitmap so a recycled cell does not show the previous face's preview while the
     * new image loads.
     */
    @Override
    public void prepareForReuse() {
        ivFace.setImageBitmap(null);
    }

    @OnClick(R.id.button_buy_now)
    public void actionBuyNow(View v) {
        // isFree is read once and reused for the ownership test below.
        final boolean isFree = settingsManager.get().isFree(modelObject.getFace().getId());
        FaceWrapper faceWrapper = modelObject;
        if (faceWrapper.isPurchased() || isFree){
                // A cached face is activated in place. Otherwise the details screen opens with the
                // extra IS_PRESSED_BUTTON_FLOAT string set to "true", which the card tap does not
                // add.
                if (isCacheState(faceWrapper, v.getContext())) {
                    setActiveWatchFace(face);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("BUNDLE_FACE_WRAPPER", modelObject);
                    bundle.putString("IS_PRESSED_BUTTON_FLOAT" , "true");
                    fragmentCompass.get().add(State.FACE_DETAILS, bundle);
                }
            return;
        } else {
            // Without an sku there is nothing to purchase, so the user is only shown a toast
            // asking to try again.
            if (faceWrapper.getSku() != null) {
                EventBus.getDefault().post(new PurchaseRequestEvent(faceWrapper.getSku()));
            } else {
                Toast.makeText(v.getContext(), R.string.try_again_letter, Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Returns false when storage has no entry for the face id, as well as when the entry reports
     * it is not cached for this context.
     */
    private boolean isCacheState(FaceWrapper faceWrapper, Context context) {
        CachedEntity cachedEntity = assetsStorageManager.get().get(faceWrapper.getFace().getId());
        return cachedEntity != null && cachedEntity.isCached(context);
    }

    /**
     * Opens the details screen with only the wrapper, without the IS_PRESSED_BUTTON_FLOAT entry
     * that actionBuyNow adds.
     */
    @OnClick(R.id.vg_cell_parent_big)
    public void actionOpenDetailsFromList(View v) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("BUNDLE_FACE_WRAPPER", modelObject);
        fragmentCompass.get().add(State.FACE_DETAILS, bundle);
    }
}
