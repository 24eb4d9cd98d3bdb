/*
 * Test fixture that pairs the app's phone side with a watch from Host. The phone side is the
 * Robolectric application, its component and a storage manager built from that component. record()
 * and companion() make the phone listen for the watch's messages, and watch() creates the watch.
 * The other helpers act on that watch through reflection, so watch() must run before face(),
 * shows() or shape(). download() and choose() act on the phone side, and fetch() reads from the
 * server that the market.server system property names.
 */
package com.talsavik.android.wearable;

import android.app.Application;
import android.view.WindowInsets;

import com.cyrotor.market.Host;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.core.companion.CompanionService;
import com.cyrotor.market.core.remote.spice.AssetCachingService;
import com.cyrotor.market.core.remote.spice.AssetCachingSpiceManager;
import com.cyrotor.market.core.remote.spice.asset.AssetCachingDelegate;
import com.cyrotor.market.core.remote.spice.asset.CachedEntity;
import com.cyrotor.market.core.remote.spice.asset.event.DownloadAssetRequestEvent;
import com.cyrotor.market.core.storage.AssetsStorageManager;
import com.cyrotor.market.dagger.component.AppComponent;
import com.cyrotor.market.model.Face;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.Wearable;

import org.apache.commons.io.IOUtils;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The phone (app, companion service, download delegate) and a watch with its own storage. */
final class Rig {
    final Application app = RuntimeEnvironment.getApplication();
    /**
     * The cast requires the test application to be a WFApplication, or constructing a Rig fails
     * with ClassCastException.
     */
    final AppComponent phone = ((WFApplication) app).getApplicationComponent();
    /**
     * Shares the component's storage and Gson, so entries written here and by the download
     * delegate go to the same store.
     */
    final AssetsStorageManager assets = new AssetsStorageManager(phone.iStorage(), phone.gson());
    /** Messages the watch sent to the phone, as "PATH payload". */
    final List<String> sent = new ArrayList<>();
    final File watchDir = Host.watchStorage();
    /**
     * Stays null until watch() runs, and face(), shows() and shape() dereference it.
     */
    Host.Watch watch;

    Rig() throws IOException {
        // Every new Rig calls Host.start() again, so a test builds only one Rig.
        Host.start();
    }

    /** The phone comes in reach: it records what the watch sends. */
    Rig record() {
        GoogleApiClient client = new GoogleApiClient.Builder(app).addApi(Wearable.API).build();
        client.connect();
        Wearable.MessageApi.addListener(client, e -> sent.add(e.getPath() + (e.getData() == null ? "" : " " + new String(e.getData()))));
        return this;
    }

    /** ... and runs its companion service, as Play services would. */
    Rig companion() {
        // Only create() is driven, so the service gets onCreate without a start or bind intent.
        Robolectric.buildService(CompanionService.class).create();
        return record();
    }

    /** The watch keeps its files apart from the phone's, as on a second device. */
    Host.Watch watch() throws ClassNotFoundException {
        watch = new Host.Watch(400);
        return watch;
    }

    /** What the face details screen does for a bought face: the delegate downloads its zip. */
    void download(int... ids) {
        AssetCachingSpiceManager spice = new AssetCachingSpiceManager(AssetCachingService.class);
        spice.start(app);
        EventBus.getDefault().register(new AssetCachingDelegate(app, assets, spice));
        // One request per id, each with the token "token", all sent through the default bus that
        // the delegate was registered on just above.
        for (int id : ids) EventBus.getDefault().post(new DownloadAssetRequestEvent(new CachedEntity(id, "token")));
    }

    void choose(int id, String purchaseId) {
        // Only the id and purchase id are set, and the tests rely on these alone to pick the
        // face's class on the watch.
        Face face = new Face();
        face.setId(id);
        face.setPurchaseId(purchaseId);
        phone.settingsManager().setActualWatchFace(face);
    }

    Object face() {
        return ReflectionHelpers.callInstanceMethod(watch.service, "getActiveWatchFace");
    }

    boolean shows(String type) {
        // && skips isResource when the type differs, and the Boolean unboxing throws if isResource
        // returns null.
        return watch.face().equals(type) && (Boolean) ReflectionHelpers.callInstanceMethod(face(), "isResource");
    }

    <T> T field(Object owner, String name) {
        // The cast to T is unchecked, so a wrong type fails only where the caller assigns the
        // result.
        return ReflectionHelpers.getField(owner, name);
    }

    void shape(boolean round) {
        watch.engine.onApplyWindowInsets(new WindowInsets.Builder().setRound(round).build());
    }

    static byte[] fetch(String path, String form) throws IOException {
        // With market.server unset the URL becomes "null" plus the path, and new URL throws
        // MalformedURLException, an IOException.
        HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("market.server") + path).openConnection();
        if (form != null) {
            // Requesting output turns the request into a POST and sends the form bytes in the
            // platform charset.
            http.setDoOutput(true);
            http.getOutputStream().write(form.getBytes());
        }
        // getInputStream throws IOException for an error status, so a failed request fails the
        // test instead of returning an error page.
        try (InputStream in = http.getInputStream()) {
            return IOUtils.toByteArray(in);
        }
    }
}
