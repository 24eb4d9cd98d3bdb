/*
 * Shows one preview image in a small card, using an image URL string as the model. The push button
 * looks up that URL in the shared ImageLoader disc cache and posts the cache file's absolute path
 * as a PushPreviewEvent.
 */
package com.cyrotor.market.ui.adapter.cell;

import android.content.res.Resources;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.cyrotor.market.R;
import com.cyrotor.market.event.PushPreviewEvent;
import com.cyrotor.market.ui.Layout;
import com.cyrotor.market.ui.adapter.list.AbstractCell;
import com.cyrotor.market.ui.utils.ImageLoaderConfig;
import com.cyrotor.market.ui.utils.UniversalLoader;

import de.greenrobot.event.EventBus;

import java.io.File;

@Layout(R.layout.adapter_item_face_previw_small)
public class PreviewCellSmall extends AbstractCell<String> {

    @InjectView(R.id.iv_face)
    ImageView ivFace;
    @InjectView(R.id.vg_cell_parent_small)
    CardView cardCell;
    UniversalLoader imageLoader = new UniversalLoader();
    /**
     * Set on each binding and read by onCleackPush, so a tap acts on the URL bound last.
     */
    String url;

    public PreviewCellSmall(View view) {
        super(view);
    }

    /**
     * The card background is set again on every binding, so a recycled cell always ends up in the
     * toolbar color.
     */
    @Override
    protected void syncUIStateWithModel() {
        Resources res = ivFace.getContext().getResources();
        cardCell.setCardBackgroundColor(res.getColor(R.color.COLOR_BUTTON_TOOLBAR));
        url = getModelObject();
        imageLoader.loadImage(url, ivFace, ImageLoaderConfig.OP_DEF);
    }

    @Override
    public void prepareForReuse() {
        ivFace.setImageBitmap(null);
    }

    /**
     * Reads the cached file for the bound url from the ImageLoader disc cache and posts its
     * absolute path on the default EventBus.
     */
    @OnClick(R.id.button_push)
    public void onCleackPush(View v){
        File file = ImageLoader.getInstance().getDiscCache().get(url);
        String path = file.getAbsoluteFile().getPath();
        EventBus.getDefault().post(new PushPreviewEvent(path));
    }

}
