/*
 * Abstract base for the watch face service, built on clockwise's ConnectedWatchFace. It fixes the
 * system watch face style, exposes the current watch mode as a public method, and wraps message
 * sending, destruction and data changes so that each one also writes an info log entry under
 * MarketFaceService's tag.
 */
package com.talsavik.android.wearable.core;

import android.support.wearable.watchface.WatchFaceStyle;
import android.util.Log;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageApi;
import com.talsavik.android.wearable.MarketFaceService;
import com.ustwo.clockwise.ConnectedWatchFace;
import com.ustwo.clockwise.WatchMode;

public abstract class AbsFaceService extends ConnectedWatchFace {

    @Override
    protected WatchFaceStyle getWatchFaceStyle() {
        // Card peeks are short, peek cards are hidden in ambient mode, card backgrounds are
        // interruptive, tap events are delivered, and the system time overlay is not shown.
        return new WatchFaceStyle.Builder(this)
                .setCardPeekMode(WatchFaceStyle.PEEK_MODE_SHORT)
                .setAmbientPeekMode(WatchFaceStyle.AMBIENT_PEEK_MODE_HIDDEN)
                .setBackgroundVisibility(WatchFaceStyle.BACKGROUND_VISIBILITY_INTERRUPTIVE)
                .setAcceptsTapEvents(true)
                .setShowSystemUiTime(false)
                .build();
    }

    public WatchMode getCurrentMode() {
        return getCurrentWatchMode();
    }

    @Override
    public void putMessage(String path, byte[] data, ResultCallback<MessageApi.SendMessageResult> messageListener) {
        // The log line is written only after the superclass call returns, and it records the path
        // but not the data.
        super.putMessage(path, data, messageListener);
        Log.i(MarketFaceService.TAG, "putMessage: " + path);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(MarketFaceService.TAG, "onDestroy");
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {
        super.onDataChanged(dataEventBuffer);

        Log.i(MarketFaceService.TAG, "onDataChanged:" + dataEventBuffer);
    }

}
