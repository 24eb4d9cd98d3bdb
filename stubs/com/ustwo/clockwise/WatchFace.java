// Stand-in for com.ustwo.clockwise.WatchFace (ustwo Clockwise library): its engine lays the face out at the surface size
// and shape, ticks one shared WatchFaceTime, switches WatchMode, passes taps and draws onDraw on the surface canvas.
package com.ustwo.clockwise;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.support.wearable.watchface.WatchFaceService;
import android.support.wearable.watchface.WatchFaceStyle;
import android.view.SurfaceHolder;
import android.view.WindowInsets;

/**
 * The engine stores the surface size and calls onLayout, taking the shape from insets or, without
 * them, from the configuration. Each tick copies time into previousTime, refreshes time, calls
 * onTimeChanged and draws. The next tick is scheduled every getInteractiveModeUpdateRate()
 * milliseconds only while interactive with a surface, so ambient mode advances only on onTimeTick.
 * Mode changes update watchMode before notifying and ticking, taps pass straight through, and
 * drawing is skipped without a surface or canvas.
 */
public abstract class WatchFace extends WatchFaceService {
    private final WatchFaceTime time = new WatchFaceTime();
    private final WatchFaceTime previousTime = new WatchFaceTime();
    private WatchMode watchMode = WatchMode.INTERACTIVE;
    private int width;
    private int height;

    @Override
    public void onCreate() {
        super.onCreate();
        time.setToNow();
    }

    @Override
    public WatchFaceService.Engine onCreateEngine() {
        return new WatchFaceEngine();
    }

    protected long getInteractiveModeUpdateRate() {
        return 1000;
    }

    protected void onTimeChanged(WatchFaceTime oldTime, WatchFaceTime newTime) {
    }

    protected abstract void onDraw(Canvas canvas);

    protected void onTapCommand(@TapType int tapType, int x, int y, long eventTime) {
    }

    protected void onLayout(WatchShape shape, Rect screenBounds, WindowInsets screenInsets) {
    }

    protected void onWatchModeChanged(WatchMode watchMode) {
    }

    protected WatchFaceStyle getWatchFaceStyle() {
        return new WatchFaceStyle.Builder(this).build();
    }

    protected final WatchMode getCurrentWatchMode() {
        return watchMode;
    }

    public final WatchFaceTime getTime() {
        return time;
    }

    public final int getWidth() {
        return width;
    }

    public final int getHeight() {
        return height;
    }

    private class WatchFaceEngine extends WatchFaceService.Engine {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Runnable ticker = this::tick;
        private SurfaceHolder holder;
        private WindowInsets insets;

        @Override
        public void onCreate(SurfaceHolder holder) {
            super.onCreate(holder);
            setWatchFaceStyle(getWatchFaceStyle());
        }

        @Override
        public void onApplyWindowInsets(WindowInsets insets) {
            super.onApplyWindowInsets(insets);
            this.insets = insets;
            if (holder != null) {
                layout();
                draw();
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            this.holder = holder;
            WatchFace.this.width = width;
            WatchFace.this.height = height;
            layout();
            tick();
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            handler.removeCallbacks(ticker);
            this.holder = null;
            super.onSurfaceDestroyed(holder);
        }

        @Override
        public void onDestroy() {
            handler.removeCallbacks(ticker);
            super.onDestroy();
        }

        @Override
        public void onAmbientModeChanged(boolean inAmbientMode) {
            super.onAmbientModeChanged(inAmbientMode);
            watchMode = inAmbientMode ? WatchMode.AMBIENT : WatchMode.INTERACTIVE;
            onWatchModeChanged(watchMode);
            tick();
        }

        @Override
        public void onTimeTick() {
            super.onTimeTick();
            tick();
        }

        @Override
        public void onTapCommand(@TapType int tapType, int x, int y, long eventTime) {
            WatchFace.this.onTapCommand(tapType, x, y, eventTime);
        }

        // Interactive mode ticks every getInteractiveModeUpdateRate() ms while there is a surface; ambient mode only on onTimeTick.
        private void tick() {
            handler.removeCallbacks(ticker);
            previousTime.set(time);
            previousTime.millis = time.millis;
            previousTime.hour12 = time.hour12;
            time.setToNow();
            onTimeChanged(previousTime, time);
            draw();
            if (watchMode == WatchMode.INTERACTIVE && holder != null) {
                handler.postDelayed(ticker, getInteractiveModeUpdateRate());
            }
        }

        private void layout() {
            boolean round = insets != null ? insets.isRound() : getResources().getConfiguration().isScreenRound();
            onLayout(round ? WatchShape.CIRCLE : WatchShape.SQUARE, new Rect(0, 0, width, height),
                    insets != null ? insets : new WindowInsets.Builder().setRound(round).build());
        }

        private void draw() {
            Canvas canvas = holder != null ? holder.lockCanvas() : null;
            if (canvas == null) return;
            try {
                onDraw(canvas);
            } finally {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }
}
