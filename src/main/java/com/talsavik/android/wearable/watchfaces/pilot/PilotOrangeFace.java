/*
 * Orange variant of the pilot face: it supplies only the interactive hand, compass and background
 * drawables, while the base class decodes, scales and draws them. Its sub-dial hand uses a
 * drawable it shares with the red variant.
 */
package com.talsavik.android.wearable.watchfaces.pilot;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.talsavik.android.wearable.MarketFaceService;
import com.cyrotor.market.R;

/**
 * Орандживый лётчик
 */
public class PilotOrangeFace extends PilotFace {

    public PilotOrangeFace(MarketFaceService service) {
        super(service);
    }

    @Override
    public Bitmap getMinuteBitmap(Resources resources, BitmapFactory.Options opts) {
        // Each getter decodes with the caller's options, so the base class's no-density-scaling
        // settings apply.
        return BitmapFactory.decodeResource(resources, R.drawable.pilot_orange_minute, opts);
    }

    @Override
    public Bitmap getSecondBitmap(Resources resources, BitmapFactory.Options opts) {
        return BitmapFactory.decodeResource(resources, R.drawable.pilot_orange_second, opts);
    }

    @Override
    public Bitmap getBackgroundBitmap(Resources resources, BitmapFactory.Options opts) {

        // isRound, inherited from the base class, picks the round or the square background.
        return isRound ?
                BitmapFactory.decodeResource(resources, R.drawable.pilot_orange_round_bg, opts) :
                BitmapFactory.decodeResource(resources, R.drawable.pilot_orange_square_bg, opts);

    }

    @Override
    public Bitmap getHourBitmap(Resources resources, BitmapFactory.Options opts) {
        return BitmapFactory.decodeResource(resources, R.drawable.pilot_orange_hour, opts);
    }

    @Override
    public Bitmap getCompasBitmap(Resources resources, BitmapFactory.Options opts) {
        return BitmapFactory.decodeResource(resources, R.drawable.pilot_orange_subclock_down_compass, opts);
    }

    @Override
    public Bitmap getArrowBitmap(Resources resources, BitmapFactory.Options opts) {
        // The base class calls this getter twice, so the same drawable serves as both the
        // interactive and the ambient sub-dial hand.
        return BitmapFactory.decodeResource(resources, R.drawable.pilot_leftsubclock_arrow, opts);
    }


}
