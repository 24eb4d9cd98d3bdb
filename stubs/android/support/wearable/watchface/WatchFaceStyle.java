// Stand-in for android.support.wearable.watchface.WatchFaceStyle (Android Wear support library).
package android.support.wearable.watchface;

import android.app.Service;

public class WatchFaceStyle {
    public static final int PEEK_MODE_SHORT = 1;
    public static final int AMBIENT_PEEK_MODE_HIDDEN = 1;
    public static final int BACKGROUND_VISIBILITY_INTERRUPTIVE = 0;

    private int cardPeekMode, ambientPeekMode, backgroundVisibility;
    private boolean acceptsTapEvents, showSystemUiTime;

    public static class Builder {
        private final WatchFaceStyle style = new WatchFaceStyle();

        public Builder(Service service) {
        }

        public Builder setCardPeekMode(int mode) {
            style.cardPeekMode = mode;
            return this;
        }

        public Builder setAmbientPeekMode(int mode) {
            style.ambientPeekMode = mode;
            return this;
        }

        public Builder setBackgroundVisibility(int visibility) {
            style.backgroundVisibility = visibility;
            return this;
        }

        public Builder setAcceptsTapEvents(boolean accepts) {
            style.acceptsTapEvents = accepts;
            return this;
        }

        public Builder setShowSystemUiTime(boolean show) {
            style.showSystemUiTime = show;
            return this;
        }

        public WatchFaceStyle build() {
            // Each build returns the same object, so later setters still change it; the library
            // makes a new style per build.
            return style;
        }
    }
}
