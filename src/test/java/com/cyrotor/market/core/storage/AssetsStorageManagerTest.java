/*
 * Drives two download requests through an AssetCachingDelegate backed by one AssetsStorageManager,
 * then reads the outcome through a second manager built from the same global component. Entity 9
 * carries a token and must end cached at progress 100. Entity 10 has an empty token and must end
 * failed and uncached. Id 11 was never requested and must read as null.
 */
package com.cyrotor.market.core.storage;

import com.cyrotor.market.Host;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.core.remote.spice.AssetCachingService;
import com.cyrotor.market.core.remote.spice.AssetCachingSpiceManager;
import com.cyrotor.market.core.remote.spice.asset.AssetCachingDelegate;
import com.cyrotor.market.core.remote.spice.asset.CachedEntity;
import com.cyrotor.market.core.remote.spice.asset.event.DownloadAssetRequestEvent;
import com.cyrotor.market.dagger.component.GlobalComponent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A download's state, kept by one AssetsStorageManager, read by another as the next screen does. */
@RunWith(RobolectricTestRunner.class)
public class AssetsStorageManagerTest {

    @Test
    public void downloadStateOutlivesTheManagerThatKeptIt() throws Exception {
        Host.start();
        WFApplication app = (WFApplication) RuntimeEnvironment.getApplication();
        GlobalComponent global = app.globalComponent();
        AssetCachingSpiceManager spice = new AssetCachingSpiceManager(AssetCachingService.class);
        // The spice manager is started on the application before the delegate can use it, and
        // stopped only after the wait below.
        spice.start(app);
        AssetCachingDelegate delegate = new AssetCachingDelegate(app, new AssetsStorageManager(global.iStorage(), global.gson()), spice);

        delegate.onEvent(new DownloadAssetRequestEvent(new CachedEntity(9, "purchase-token")));
        delegate.onEvent(new DownloadAssetRequestEvent(new CachedEntity(10, "")));
        // Built after both events from the same storage and Gson, so what it reads has to come
        // from storage rather than from the first manager's fields.
        AssetsStorageManager later = new AssetsStorageManager(global.iStorage(), global.gson());
        // Both conditions must hold at once; the first download's success and the second one's
        // failure may arrive in either order.
        assertTrue(Host.settleUntil(15000, () -> later.get(9).isCached(app) && later.get(10).isFailed()));
        spice.shouldStop();

        CachedEntity done = later.get(9);
        assertEquals(100, done.getProgress());
        assertEquals("purchase-token", done.getToken());
        assertFalse(done.isFailed());
        assertFalse(later.get(10).isCached(app));
        assertNull(later.get(11));
    }
}
