/*
 * Runs the store's RoboSpice requests through FaceSpiceManager and AssetCachingSpiceManager, both
 * built by ApiModule's factories, started in setUp and stopped in tearDown. Each request goes
 * through run, which gives the spice manager a fresh Outcome listener and waits up to 15 seconds
 * for success or failure. The checks compare results with the local server's catalogue and with
 * its store of users and feedback.
 */
package com.cyrotor.market.core.remote;

import android.app.Application;

import com.cyrotor.market.Host;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.core.remote.spice.AssetCachingSpiceManager;
import com.cyrotor.market.core.remote.spice.FaceSpiceManager;
import com.cyrotor.market.core.remote.spice.request.AssetBinaryRequest;
import com.cyrotor.market.core.remote.spice.request.CategoryRequest;
import com.cyrotor.market.core.remote.spice.request.FacebookLoginRequest;
import com.cyrotor.market.core.remote.spice.request.FacesRequest;
import com.cyrotor.market.core.remote.spice.request.SendBugMessageRequest;
import com.cyrotor.market.core.remote.spice.request.VoteRequest;
import com.cyrotor.market.dagger.ApiModule;
import com.cyrotor.market.dagger.ApiModule_ProvideAssetCachingSpiceManagerFactory;
import com.cyrotor.market.dagger.ApiModule_ProvideSpiceManagerFactory;
import com.cyrotor.market.model.Category;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.model.Session;
import com.cyrotor.market.model.Vote;
import com.cyrotor.stubserver.StubServer;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.octo.android.robospice.request.listener.RequestProgress;
import com.octo.android.robospice.request.listener.RequestProgressListener;
import com.octo.android.robospice.request.listener.RequestStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The store requests, run through the app's spice managers against the local server. */
@RunWith(RobolectricTestRunner.class)
public class StoreRequestsTest {
    /**
     * The server returned by Host.start supplies the base URL for preview links and the store that
     * holds users and feedback.
     */
    private StubServer server;
    private WFApplication app;
    private FaceSpiceManager spice;
    private AssetCachingSpiceManager assetSpice;

    /**
     * Serves as both result and progress listener: done is set by either callback, and progress
     * keeps the highest network progress seen, so a later lower update cannot reduce it.
     */
    static class Outcome<T> implements RequestListener<T>, RequestProgressListener {
        T result;
        SpiceException error;
        boolean done;
        float progress;

        @Override public void onRequestFailure(SpiceException e) { error = e; done = true; }
        @Override public void onRequestSuccess(T t) { result = t; done = true; }
        @Override public void onRequestProgressUpdate(RequestProgress p) {
            // Only LOADING_FROM_NETWORK updates count; other statuses leave progress unchanged.
            if (p.getStatus() == RequestStatus.LOADING_FROM_NETWORK) progress = Math.max(progress, p.getProgress());
        }
    }

    @Before
    public void setUp() throws Exception {
        server = Host.start();
        app = (WFApplication) RuntimeEnvironment.getApplication();
        spice = ApiModule_ProvideSpiceManagerFactory.create(new ApiModule()).get();
        assetSpice = ApiModule_ProvideAssetCachingSpiceManagerFactory.create(new ApiModule()).get();
        spice.start(app);
        assetSpice.start(app);
    }

    @After
    public void tearDown() {
        spice.shouldStop();
        assetSpice.shouldStop();
    }

    /**
     * The consumer starts the request with the outcome as its listener; the wait asserts that some
     * answer arrived, so callers only need to check error or result.
     */
    private <T> Outcome<T> run(Consumer<Outcome<T>> start) {
        Outcome<T> outcome = new Outcome<>();
        start.accept(outcome);
        assertTrue("no answer", Host.settleUntil(15000, () -> outcome.done));
        return outcome;
    }

    private Session login(String id) {
        // Logs in with a null first argument, the account id and a Facebook token made from that
        // id; any error fails the test.
        Outcome<Session> login = run(l -> spice.execute(new FacebookLoginRequest(null, id, "fb-token-" + id), l));
        assertNull(login.error);
        return login.result;
    }

    @Test
    public void categoriesComeFromTheCatalogueAndACategoryListsOnlyItsFaces() {
        ArrayList<Category> categories = run((Outcome<ArrayList<Category>> l) -> spice.execute(new CategoryRequest(), l)).result;
        // The catalogue has six categories with MILITARY first, and 21 faces in all.
        assertEquals(6, categories.size());
        Category military = categories.get(0);
        assertEquals("MILITARY", military.getName());

        ArrayList<Face> all = run((Outcome<ArrayList<Face>> l) -> spice.execute(new FacesRequest(), l)).result;
        ArrayList<Face> faces = run((Outcome<ArrayList<Face>> l) -> spice.execute(new FacesRequest(military), l)).result;
        assertEquals(21, all.size());
        List<String> ids = new ArrayList<>();
        for (Face face : faces) {
            // Each face returned for a category must belong to it, and the military faces arrive
            // in the listed order.
            assertEquals(military.getId(), face.getCategory().getId());
            ids.add(face.getPurchaseId());
        }
        assertEquals(Arrays.asList("wf_military", "wf_military_team6", "wf_military_defence"), ids);
        // the snake-case keys reach the app's fields through RoboSpice's plain Gson
        Face defence = faces.get(2);
        assertTrue(defence.getRating() >= 1);
        // Preview URLs are absolute, prefixed with the local server's base URL.
        assertEquals(server.getBaseUrl() + "/media/faces/wf_military_defence/circle.png", defence.getPreview().getCircleUrl());
    }

    @Test
    public void loginGivesOneTokenPerAccount() {
        String first = login("t6-1").getToken();
        assertNotNull(first);
        // The same id logs in to the same token and another id to a different one; the server
        // stores the Facebook token as that user's access_token.
        assertEquals(first, login("t6-1").getToken());
        assertNotEquals(first, login("t6-2").getToken());
        assertEquals("fb-token-t6-1", server.getStore().getUser(first).get("access_token"));
    }

    @Test
    public void voteNeedsASessionAndASecondVoteReplacesTheFirst() {
        // With no session in the holder yet, the vote must fail.
        assertNotNull(run((Outcome<Vote> l) -> spice.execute(new VoteRequest(2, 4), l)).error);

        Vote before = null;
        for (Face face : run((Outcome<ArrayList<Face>> l) -> spice.execute(new FacesRequest(), l)).result) {
            if (face.getId() == 2) before = face.getVotes();
        }
        // Cloned so the expected counters can change below while before stays as the baseline.
        int[] counters = before.getCounters().clone();
        app.globalComponent().sessionHolder().put(login("t6-voter"));
        Vote first = run((Outcome<Vote> l) -> spice.execute(new VoteRequest(2, 5), l)).result;
        // Counters are indexed by rating minus one, so a rating of 5 raises index 4.
        counters[4]++;
        assertEquals(before.getCount() + 1, first.getCount());
        assertArrayEquals(counters, first.getCounters());
        assertEquals(5f, first.getCurrentUserRate(), 0f);

        Vote second = run((Outcome<Vote> l) -> spice.execute(new VoteRequest(2, 1), l)).result;
        // The same user's new rating of 1 moves the vote from index 4 to index 0 and keeps the
        // count; for example an average of 4.0 over 3 votes becomes (12 + 1) / 4 = 3.25.
        counters[4]--;
        counters[0]++;
        assertEquals(first.getCount(), second.getCount());
        assertArrayEquals(counters, second.getCounters());
        assertEquals((before.getAvg() * before.getCount() + 1) / second.getCount(), second.getAvg(), 0.001f);
        assertEquals(1f, second.getCurrentUserRate(), 0f);
    }

    @Test
    public void feedbackIsStoredAndABlankMessageFails() {
        Outcome<Void> sent = run(l -> spice.execute(new SendBugMessageRequest("Second hand stops at 12"), l));
        assertNull(sent.error);
        assertTrue(server.getStore().getFeedback().contains("Second hand stops at 12"));

        // A message of a single space counts as blank and must fail.
        assertNotNull(run((Outcome<Void> l) -> spice.execute(new SendBugMessageRequest(" "), l)).error);
    }

    @Test
    public void assetZipHoldsTheFacesFolderAndReportsProgress() throws Exception {
        // The download is written to a file named after face id 6 in the app's files directory.
        File file = new File(app.getFilesDir(), "6");
        Outcome<InputStream> download = run(l -> assetSpice.execute(new AssetBinaryRequest(file, 6, "purchase-token"), l));
        assertNull(download.error);
        download.result.close();
        // Network progress must reach exactly 1 by the end of the download.
        assertEquals(1f, download.progress, 0.001f);
        int entries = 0;
        try (ZipInputStream zip = new ZipInputStream(new FileInputStream(file))) {
            // Each entry of the saved zip must lie under wf_military/, and there must be more than
            // ten entries.
            for (ZipEntry entry; (entry = zip.getNextEntry()) != null; entries++) {
                assertTrue(entry.getName(), entry.getName().startsWith("wf_military/"));
            }
        }
        assertTrue(entries > 10);
    }
}
