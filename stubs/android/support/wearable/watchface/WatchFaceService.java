// Stand-in for android.support.wearable.watchface.WatchFaceService (Android Wear support library).
package android.support.wearable.watchface;

import android.service.wallpaper.WallpaperService;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class WatchFaceService extends WallpaperService {
    public static final int TAP_TYPE_TOUCH = 0;
    public static final int TAP_TYPE_TOUCH_CANCEL = 1;
    public static final int TAP_TYPE_TAP = 2;

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TAP_TYPE_TOUCH, TAP_TYPE_TOUCH_CANCEL, TAP_TYPE_TAP})
    public @interface TapType {
    }

    @Override
    public abstract Engine onCreateEngine();

    public class Engine extends WallpaperService.Engine {
        private boolean inAmbientMode;
        private WatchFaceStyle watchFaceStyle;

        public void onAmbientModeChanged(boolean inAmbientMode) {
            this.inAmbientMode = inAmbientMode;
        }

        public void onTimeTick() {
        }

        public void onTapCommand(@TapType int tapType, int x, int y, long eventTime) {
        }

        @Override
        public boolean isInAmbientMode() {
            return inAmbientMode;
        }

        public void setWatchFaceStyle(WatchFaceStyle watchFaceStyle) {
            // The style is only stored here and never read, so unlike the library it changes
            // nothing the system shows.
            this.watchFaceStyle = watchFaceStyle;
        }
    }
}
