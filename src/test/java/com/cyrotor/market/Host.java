package com.cyrotor.market;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Looper;
import android.support.wearable.watchface.WatchFaceService;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.View;

import com.cyrotor.market.core.companion.woker.FitHandler;
import com.cyrotor.market.core.remote.spice.AssetCachingService;
import com.cyrotor.market.core.remote.spice.FaceSpiceService;
import com.cyrotor.stubserver.StubServer;
import com.google.android.gms.fitness.HistoryApi;
import com.google.android.gms.wearable.Hub;
import com.talsavik.android.wearable.MarketFaceService;

import de.greenrobot.event.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part that Android and Play services play on a device: the local servers, binding the
 * RoboSpice services, running the main looper while background work finishes, and a watch surface.
 */
public final class Host {
    private static StubServer server;

    private Host() {
    }

    /** Starts the local servers once per JVM, points the app at them, and clears the data layer. */
    public static StubServer start() throws IOException {
        if (server == null) {
            server = new StubServer(0);
            System.setProperty("market.server", server.start());
        }
        Hub.reset();
        HistoryApi.clearRecorded();
        // a fresh phone process: no subscribers or Fit client left from an earlier test's services
        ReflectionHelpers.setStaticField(EventBus.class, "defaultInstance", null);
        ReflectionHelpers.setStaticField(FitHandler.class, "instance", null);
        // ButterKnife re-enables clicks from a main-looper post that an earlier test may have dropped
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        bindSpiceServices();
        return server;
    }

    /** Android binds the declared services; Robolectric needs them registered for bindService. */
    public static void bindSpiceServices() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = shadowOf(app);
        shadow.setComponentNameAndServiceForBindService(new ComponentName(app, FaceSpiceService.class),
                Robolectric.buildService(FaceSpiceService.class).create().get().onBind(new Intent()));
        shadow.setComponentNameAndServiceForBindService(new ComponentName(app, AssetCachingService.class),
                Robolectric.buildService(AssetCachingService.class).create().get().onBind(new Intent()));
    }

    /** Runs the main looper for about ms of clock time, letting background threads post their results. */
    public static void settle(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Runs the main looper until the condition holds or about ms have passed. */
    public static boolean settleUntil(long ms, java.util.function.BooleanSupplier done) {
        for (long t = 0; t < ms && !done.getAsBoolean(); t += 50) {
            settle(50);
        }
        return done.getAsBoolean();
    }

    public static File save(Bitmap bitmap, String name) throws IOException {
        File file = new File("target/screens/" + name + ".png").getAbsoluteFile();
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    public static Bitmap draw(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * The watch is another device: its app classes and EventBus are loaded apart from the phone's, so
     * the two halves share only the Wearable data layer (and, here, the app's files and preferences).
     */
    static ClassLoader watchDevice() {
        ClassLoader parent = Host.class.getClassLoader();
        return new ClassLoader(parent) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                if (!name.startsWith("com.talsavik.") && !name.startsWith("com.cyrotor.market.") && !name.startsWith("de.greenrobot.event.")) {
                    return super.loadClass(name, resolve);
                }
                synchronized (getClassLoadingLock(name)) {
                    Class<?> loaded = findLoadedClass(name);
                    if (loaded != null) {
                        return loaded;
                    }
                    try (java.io.InputStream in = parent.getResourceAsStream(name.replace('.', '/') + ".class")) {
                        if (in == null) {
                            throw new ClassNotFoundException(name);
                        }
                        byte[] bytes = org.apache.commons.io.IOUtils.toByteArray(in);
                        return defineClass(name, bytes, 0, bytes.length);
                    } catch (IOException e) {
                        throw new ClassNotFoundException(name, e);
                    }
                }
            }
        };
    }

    /** Where the watch keeps the face files it receives. */
    public static File watchStorage() {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "watch");
    }

    /** The watch as the wallpaper host drives it: a surface of the given size backed by a bitmap. */
    public static final class Watch implements SurfaceHolder {
        public final WatchFaceService service;
        public final WatchFaceService.Engine engine;
        public final Bitmap bitmap;

        @SuppressWarnings("unchecked")
        public Watch(int size) throws ClassNotFoundException {
            bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            Class<? extends WatchFaceService> type = (Class<? extends WatchFaceService>) watchDevice().loadClass(MarketFaceService.class.getName());
            service = Robolectric.buildService(type).create().get();
            // the watch keeps its files on its own storage, as a second device does
            watchStorage().mkdirs();
            ReflectionHelpers.setStaticField(type, "storageDir", watchStorage().getPath());
            engine = (WatchFaceService.Engine) service.onCreateEngine();
            engine.onCreate(this);
            engine.onSurfaceChanged(this, PixelFormat.RGBA_8888, size, size);
        }

        /** The class of the face the watch shows now. */
        public String face() {
            return org.robolectric.util.ReflectionHelpers.callInstanceMethod(service, "getActiveWatchFace").getClass().getSimpleName();
        }

        /** Draws one frame now and returns the surface. */
        public Bitmap frame() {
            engine.onTimeTick();
            return bitmap;
        }

        public void destroy() {
            engine.onDestroy();
            service.onDestroy();
        }

        @Override public Canvas lockCanvas() { return new Canvas(bitmap); }
        @Override public Canvas lockCanvas(Rect dirty) { return lockCanvas(); }
        @Override public void unlockCanvasAndPost(Canvas canvas) { }
        @Override public Rect getSurfaceFrame() { return new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()); }
        @Override public Surface getSurface() { return null; }
        @Override public void addCallback(Callback callback) { }
        @Override public void removeCallback(Callback callback) { }
        @Override public boolean isCreating() { return false; }
        @Override public void setType(int type) { }
        @Override public void setFixedSize(int width, int height) { }
        @Override public void setSizeFromLayout() { }
        @Override public void setFormat(int format) { }
        @Override public void setKeepScreenOn(boolean screenOn) { }
    }
}
