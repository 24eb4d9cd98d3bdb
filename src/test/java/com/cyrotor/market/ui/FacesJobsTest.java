/*
 * Runs the face-catalogue screens of MainActivity against the StubServer, a simulated watch and a
 * test billing service. The @Before starts Host, and tests call pairWatch, play or signIn first
 * when they need them. The @After tears down whatever the main, companion and watch fields hold.
 * Helpers find tab pages by the pager's fragment tags and wait for lists to fill. Other helpers
 * post forms straight to the server at the market.server system property. Play answers the app's
 * billing calls and records what the app asked for.
 */
package com.cyrotor.market.ui;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import com.android.vending.billing.IInAppBillingService;
import com.cyrotor.market.Host;
import com.cyrotor.market.R;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.core.companion.CompanionService;
import com.cyrotor.market.core.remote.spice.asset.CachedEntity;
import com.cyrotor.market.core.storage.AssetsStorageManager;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.model.FaceWrapper;
import com.cyrotor.market.model.Session;
import com.cyrotor.market.model.Vote;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.ui.adapter.cell.FaceCellSmall;
import com.cyrotor.market.ui.adapter.list.SwitherAdapter;
import com.cyrotor.market.ui.pm.FaceDetailsFragmentPM;
import com.cyrotor.market.ui.utils.MathUtils;
import com.cyrotor.market.ui.view.activity.MainActivity;
import com.cyrotor.market.ui.view.fragment.details.FaceDetailsFragment;
import com.google.gson.JsonParser;


import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;
import org.solovyev.android.checkout.Purchase;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The face jobs from the screens a user starts them on: browse, details, rate, share, activate, buy, install. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacesJobsTest {
    private ActivityController<MainActivity> main;
    /**
     * Set only by pairWatch.
     */
    private ServiceController<CompanionService> companion;
    private Host.Watch watch;

    @Before
    public void start() throws IOException {
        Host.start();
    }

    @After
    public void stop() {
        // Teardown runs from the activity to the companion service to the watch, and skips any
        // that a test never set.
        if (main != null) main.pause().stop().destroy();
        if (companion != null) companion.destroy();
        if (watch != null) watch.destroy();
    }

    @Test
    public void browseShowsCategoriesAndFreeFacesFirstRefreshesAndKeepsGrid() throws Exception {
        MainActivity activity = open();
        Host.save(Host.draw(activity.getWindow().getDecorView()), "faces-home-list");
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        // Seven tabs: All first, then categories such as MILITARY.
        assertEquals(7, tabs.getTabCount());
        assertEquals("All", tabs.getTabAt(0).getText());
        assertEquals("MILITARY", tabs.getTabAt(1).getText());
        RecyclerView all = list(0);
        // The All tab holds 21 faces. Cell 0 is the active face, cell 1 a free one and cell 2 a
        // paid one.
        assertEquals(21, all.getAdapter().getItemCount());
        assertEquals("Co-Pilot Red", text(cell(all, 0), R.id.tv_name));
        assertEquals("Active", text(cell(all, 0), R.id.tv_cost));
        assertEquals("Military Defence", text(cell(all, 1), R.id.tv_name));
        assertEquals("Free", text(cell(all, 1), R.id.tv_cost));
        assertEquals("Buy now", text(cell(all, 2), R.id.button_buy_now));
        Face orange = item(all, 2).getFace();
        // The 0.5 tolerance accepts, for example, a face rating of 3.7 shown as 3.5 by the cell's
        // bar.
        assertEquals(orange.getRating(), ((RatingBar) cell(all, 2).findViewById(R.id.tv_rating_no_active)).getRating(), 0.5f);

        RecyclerView military = tab(1);
        assertEquals(3, military.getAdapter().getItemCount());
        assertEquals("Military Defence", text(cell(military, 0), R.id.tv_name));

        int count = item(military, 1).getFace().getVotes().getCount();
        // A vote from a second user is posted straight to the server, so only a reload can bring
        // it into the list.
        post("/api/faces/" + item(military, 1).getFace().getId() + "/votes/", "rate=1", login("browse-other"));
        ((SwipeRefreshLayout.OnRefreshListener) page(1)).onRefresh();
        // The wait's result is not asserted. The assertEquals below reports both counts if the
        // reload never arrived.
        Host.settleUntil(5000, () -> item(list(1), 1).getFace().getVotes().getCount() == count + 1);
        assertEquals(count + 1, item(list(1), 1).getFace().getVotes().getCount());

        // The grid choice must last. After the activity is destroyed and reopened, the All tab
        // must still be a grid of small cells.
        shadowOf(activity).clickMenuItem(R.id.menu_settings_list_grid);
        Host.settle(300);
        assertTrue(list(1).getLayoutManager() instanceof GridLayoutManager);
        assertTrue(list(1).getChildViewHolder(list(1).getChildAt(0)) instanceof FaceCellSmall);
        main.pause().stop().destroy();
        open();
        assertTrue(list(0).getLayoutManager() instanceof GridLayoutManager);
        assertTrue(list(0).getChildViewHolder(list(0).getChildAt(0)) instanceof FaceCellSmall);
    }

    @Test
    @Config(qualifiers = "h900dp")
    public void detailsShowSlidesTextPriceAndVotesAndShareOffersTheText() throws Exception {
        open();
        RecyclerView all = list(0);
        FaceWrapper fighter = item(all, 3);
        View details = details(cell(all, 3));
        Face face = fighter.getFace();
        assertEquals("Co-Pilot Fighter", text(details, R.id.tv_details_name));
        assertEquals(face.getDescription(), text(details, R.id.tv_details_description));
        // Cell 3 shows an empty price and a visible promo.
        assertEquals("", text(details, R.id.tv_details_price));
        assertEquals(View.VISIBLE, details.findViewById(R.id.promo).getVisibility());
        Vote votes = face.getVotes();
        // The large rating is the vote average rounded to one place by MathUtils.roundResult and
        // turned into a string.
        assertEquals("" + MathUtils.roundResult(votes.getAvg(), 1), text(details, R.id.dt_large_rating));
        assertEquals("" + votes.getCount(), text(details, R.id.dt_number_voted));
        int[] bars = {R.id.dt_rating_1, R.id.dt_rating_2, R.id.dt_rating_3, R.id.dt_rating_4, R.id.dt_rating_5};
        for (int i = 0; i < 5; i++) {
            // Each bar is that star's share of the votes, cut to a whole percent. For example, 7
            // of 30 votes gives 23.33, then 23.
            assertEquals((int) (votes.getCounters()[i] * 100f / votes.getCount()), ((ProgressBar) details.findViewById(bars[i])).getProgress());
        }
        ViewPager slides = details.findViewById(R.id.pager);
        // One slide per photo preview plus one per video preview.
        assertEquals(face.getPhotoPreview().size() + face.getVideoPreview().size(), slides.getAdapter().getCount());
        // The wait's result is not asserted; the assertTrue that follows does the check.
        Host.settleUntil(5000, () -> ((ImageView) slides.findViewById(R.id.image)).getDrawable() != null);
        assertTrue(((ImageView) slides.findViewById(R.id.image)).getDrawable() != null);
        Host.save(Host.draw(details.findViewById(R.id.tv_details_name).getRootView()), "faces-details");

        shadowOf(main.get()).clickMenuItem(R.id.menu_share);
        // Share starts a chooser, and the SEND intent sits inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(main.get()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(FaceDetailsFragmentPM.GOOGLE_PLAY_URL, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void ratingSendsTheVoteShowsTheNewAverageAndASecondVoteReplacesTheFirst() throws Exception {
        // The session is stored before the activity opens, so the vote goes out with its token.
        signIn("rater");
        open();
        RecyclerView racer = tab(3);
        Vote before = item(racer, 0).getFace().getVotes();
        // The sum of stars is rebuilt from average times count and rounded. An average of 3.5 over
        // 4 votes gives 14, so a vote of 4 makes 18 / 5 = 3.6.
        float sum = Math.round(before.getAvg() * before.getCount());
        View details = details(cell(racer, 0));

        rate(details, 4);
        assertEquals("Thank you for your rating!", ShadowToast.getTextOfLatestToast());
        assertEquals("" + (before.getCount() + 1), text(details, R.id.dt_number_voted));
        assertEquals("" + MathUtils.roundResult((sum + 4) / (before.getCount() + 1), 1), text(details, R.id.dt_large_rating));

        // A second vote by the same user replaces the first. The count stays one above the start,
        // and the average uses 2 in place of 4.
        rate(details, 2);
        assertEquals("" + (before.getCount() + 1), text(details, R.id.dt_number_voted));
        assertEquals("" + MathUtils.roundResult((sum + 2) / (before.getCount() + 1), 1), text(details, R.id.dt_large_rating));
        assertEquals(2f, ((RatingBar) details.findViewById(R.id.dt_rating_bar_big)).getRating(), 0f);

        main.get().onBackPressed();
        // Back leaves the details. The list is looked up again and must show the count raised by
        // one.
        Host.settleUntil(5000, () -> list(3) != null && list(3).getAdapter().getItemCount() > 0);
        assertEquals(before.getCount() + 1, item(list(3), 0).getFace().getVotes().getCount());
    }

    @Test
    public void activatingAFreeFaceSwitchesTheWatch() throws Exception {
        pairWatch();
        open();
        // Before the tap, the watch shows the face that is active at start.
        Host.settleUntil(3000, () -> watch.face().equals("PilotRedFace"));
        View free = cell(list(0), 1);
        // A free face's button reads Activate instead of a price.
        assertEquals("Activate", text(free, R.id.button_buy_now));
        free.findViewById(R.id.button_buy_now).performClick();
        Host.settleUntil(3000, () -> watch.face().equals("MilitaryDefence"));

        assertEquals("MilitaryDefence", watch.face());
        // currentDetails must not be null here, so activation leaves the details screen open with
        // Active as its price text.
        assertEquals("Active", text(currentDetails(), R.id.tv_details_price));
        // The installing flag must be cleared once the switch is done.
        assertFalse(settings().getIsInstallingFace().get());
        Host.save(watch.frame(), "faces-watch-military-defence");
    }

    @Test
    public void buyingWithoutTheBillingServiceBuysNothing() throws Exception {
        open();
        View orange = cell(list(0), 2);
        orange.findViewById(R.id.button_buy_now).performClick();
        Host.settle(300);
        // With no billing service bound, the tap only shows the try-again toast. No intent sender
        // is requested and the button still reads Buy now.
        assertEquals(main.get().getString(R.string.try_again_letter), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main.get()).getLastIntentSenderRequest());
        assertEquals("Buy now", text(cell(list(0), 2), R.id.button_buy_now));
    }

    @Test
    public void aPurchasePlayAnswersWithoutAValidSignatureIsNotBought() throws Exception {
        // Play is bound before open so the app can fetch SKU details; each SKU comes back at
        // $1.99.
        Play play = play();
        open();
        View military = cell(tab(1), 1);
        assertEquals("$1.99", text(military, R.id.tv_cost));
        military.findViewById(R.id.button_buy_now).performClick();
        Host.settle(500);
        // The buy tap must reach getBuyIntent with this face's SKU.
        assertEquals("wf_military", play.asked);

        // Play now lists the sale, but with a signature that does not verify.
        play.sell("wf_military", "tok-unverified");
        Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", play.data.get(0)).putExtra("INAPP_DATA_SIGNATURE", "bm90IHBsYXk=");
        // onActivityResult is protected, so it is called by reflection with the request code of
        // the last intent sender the app launched.
        ReflectionHelpers.callInstanceMethod(Activity.class, main.get(), "onActivityResult",
                ClassParameter.from(int.class, shadowOf(main.get()).getLastIntentSenderRequest().requestCode),
                ClassParameter.from(int.class, Activity.RESULT_OK), ClassParameter.from(Intent.class, result));
        Host.settle(1000);
        // The unverified purchase leaves the face unbought and its button unchanged.
        assertFalse(item(list(1), 1).isPurchased());
        assertEquals("Buy now", text(cell(list(1), 1), R.id.button_buy_now));
    }

    @Test
    public void aBoughtFaceDownloadsInstallsOnTheWatchAndIsResentWhenTheWatchLacksIt() throws Exception {
        play();
        pairWatch();
        open();
        View details = details(cell(tab(1), 1));
        assertEquals("$1.99", text(details, R.id.tv_details_price));
        // buy reports the purchase to the presentation model directly, without signature checks,
        // so the price then reads Installed.
        buy(details, "wf_military", "tok-paid");
        assertEquals("Installed", text(details, R.id.tv_details_price));

        // The same floating button now downloads the face, sends it to the watch and activates it.
        details.findViewById(R.id.buttonFloat).performClick();
        // Done means the watch shows MilitaryFace and its active face reports isResource.
        Host.settleUntil(10000, () -> watch.face().equals("MilitaryFace") && isResource());
        assertEquals(100, ((ProgressBar) details.findViewById(R.id.pb)).getProgress());
        assertEquals("Active", text(details, R.id.tv_details_price));
        assertEquals("MilitaryFace", watch.face());
        assertTrue(isResource());
        assertFalse(settings().getIsInstallingFace().get());
        Host.save(watch.frame(), "faces-watch-military-installed");
        Host.settle(1000);

        // Destroying the watch, deleting the wf_military copies on both the phone and the watch,
        // then creating a new watch gives a watch that lacks the face. The app must send it again.
        watch.destroy();
        FileUtils.deleteDirectory(new File(main.get().getFilesDir(), "wf_military"));
        FileUtils.deleteDirectory(new File(Host.watchStorage(), "wf_military"));
        watch = new Host.Watch(400);
        // Right after the new watch starts, its active face does not report isResource.
        assertFalse(isResource());
        Host.settleUntil(10000, this::isResource);
        assertTrue(isResource());
        // The resent files land in the watch storage again as a wf_military directory.
        assertTrue(new File(Host.watchStorage(), "wf_military").isDirectory());
    }

    @Test
    public void offlineAVoteAndADownloadFailAsTheCodeSays() throws Exception {
        play();
        signIn("offline");
        open();
        View details = details(cell(tab(1), 2));
        String count = text(details, R.id.dt_number_voted);
        // The network is dropped after the details are open, so both the vote and the download
        // below fail.
        shadowOf(main.get().getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);

        rate(details, 5);
        // The failed vote shows the crash toast and leaves the voter count unchanged.
        assertEquals(main.get().getString(R.string.crash_toast_text), ShadowToast.getTextOfLatestToast());
        assertEquals(count, text(details, R.id.dt_number_voted));

        // The purchase itself needs no network, because buy reports it to the presentation model
        // directly.
        buy(details, "wf_military_team6", "tok-offline");
        details.findViewById(R.id.buttonFloat).performClick();
        Host.settle(1000);
        // The download state is read back through a new AssetsStorageManager, which sees only what
        // was stored.
        CachedEntity entity = new AssetsStorageManager(app().iStorage(), app().gson()).get(7);
        assertTrue(entity.isFailed());
        assertFalse(entity.isCached(main.get()));
        assertEquals("Installed", text(details, R.id.tv_details_price));
        // The failed download must not make this face the active one.
        assertNotEquals("wf_military_team6", settings().getActualIdFace().get());
    }

    // ---- the user's hands and the host's part

    private MainActivity open() {
        // setup runs create, start and resume. The wait below is for the All tab's list to exist
        // and hold items, and its result is not checked, so callers assert on content themselves.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        Host.settleUntil(10000, () -> list(0) != null && list(0).getAdapter().getItemCount() > 0);
        return main.get();
    }

    private Fragment page(int position) {
        return page(main.get(), position);
    }

    private static Fragment page(MainActivity main, int position) {
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // A FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>, so the
        // page is found by that tag in the home fragment's child manager. It stays null until the
        // pager creates that page.
        return home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + position);
    }

    private RecyclerView list(int position) {
        return list(main.get(), position);
    }

    /** The face list of the main screen's tab at the position. */
    static RecyclerView list(MainActivity main, int position) {
        Fragment page = page(main, position);
        // Returns null while the page or its view does not exist yet, so wait conditions can test
        // for null instead of throwing.
        return page == null || page.getView() == null ? null : (RecyclerView) page.getView().findViewById(R.id.lv_items);
    }

    private RecyclerView tab(int position) {
        ((ViewPager) main.get().findViewById(R.id.pager)).setCurrentItem(position);
        Host.settleUntil(10000, () -> list(position) != null && list(position).getAdapter().getItemCount() > 0);
        return list(position);
    }

    @SuppressWarnings("unchecked")
    static FaceWrapper item(RecyclerView list, int position) {
        // Reads the model from the adapter, so it also works for positions that are not laid out.
        return ((SwitherAdapter<FaceWrapper>) list.getAdapter()).getItem(position);
    }

    static View cell(RecyclerView list, int position) {
        // Scrolls first so that the holder exists. If the row is still not laid out,
        // findViewHolderForAdapterPosition returns null and this line throws.
        list.scrollToPosition(position);
        Host.settle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private View details(View cell) {
        return details(main.get(), cell);
    }

    /** Opens the details of the face in the cell and returns their view. */
    static View details(MainActivity main, View cell) {
        cell.findViewById(R.id.vg_cell_parent_big).performClick();
        Host.settleUntil(5000, () -> currentDetails(main) != null);
        // After the details fragment appears, another 300 lets its content bind before the view is
        // returned.
        Host.settle(300);
        return currentDetails(main);
    }

    private View currentDetails() {
        return currentDetails(main.get());
    }

    private static View currentDetails(MainActivity main) {
        Fragment current = main.getSupportFragmentManager().findFragmentById(R.id.container);
        // Null unless the container holds FaceDetailsFragment.
        return current instanceof FaceDetailsFragment ? current.getView() : null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Taps the details' big rating bar on the given star. */
    static void rate(View details, int stars) {
        RatingBar bar = details.findViewById(R.id.dt_rating_bar_big);
        // Touch x lands 0.3 of a star left of the wanted star's right edge. With width 250 and 5
        // stars, 4 stars gives 250 × 3.7 / 5 = 185.
        float x = bar.getWidth() * (stars - 0.3f) / bar.getNumStars();
        long now = SystemClock.uptimeMillis();
        // A down and an up 50 ms later at the same point make one tap; y is 1, so the touch stays
        // inside the bar.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, 1, 0));
        Host.settle(1000);
    }

    private void pairWatch() throws Exception {
        // The companion service is created before the watch, and both are kept so that @After can
        // destroy them.
        companion = Robolectric.buildService(CompanionService.class).create();
        watch = new Host.Watch(400);
    }


    private boolean isResource() {
        // Calls getActiveWatchFace on the watch's service, then isResource on what it returns,
        // both by reflection.
        return ReflectionHelpers.callInstanceMethod(ReflectionHelpers.callInstanceMethod(watch.service, "getActiveWatchFace"), "isResource");
    }

    private static com.cyrotor.market.dagger.component.AppComponent app() {
        return ((WFApplication) RuntimeEnvironment.getApplication()).getApplicationComponent();
    }

    private static SettingsManager settings() {
        return app().settingsManager();
    }

    /** The user signed in earlier: a session the store issued. */
    static void signIn(String user) throws IOException {
        // The token comes from a login on the StubServer, so the server accepts it on later
        // requests.
        Session session = new Session();
        session.setToken(login(user));
        app().sessionHolder().put(session);
    }

    private static String login(String user) throws IOException {
        // The login reply is JSON whose token field holds the session token.
        return JsonParser.parseString(post("/accounts/login/facebook/", "id=" + user + "&access_token=t", null))
                .getAsJsonObject().get("token").getAsString();
    }

    private static String post(String path, String form, String token) throws IOException {
        // The base address is the market.server system property. Without a token, the request goes
        // out with no Authorization header.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("market.server") + path).openConnection();
        connection.setDoOutput(true);
        if (token != null) connection.setRequestProperty("Authorization", "Token " + token);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes("UTF-8"));
        }
        // Reading the input stream completes the request. HttpURLConnection throws IOException
        // here on an error status.
        return IOUtils.toString(connection.getInputStream(), "UTF-8");
    }

    /** The main action asks Play to buy; then, test only, Play's purchase flow reports the purchase verified and accepted. */
    private void buy(View details, String sku, String token) throws Exception {
        // The floating button starts the purchase, and its outcome is then supplied by calling
        // onSuccess.
        details.findViewById(R.id.buttonFloat).performClick();
        Host.settle(500);
        // Purchase.fromJson is reached by reflection and given the JSON built by Play.purchase.
        Purchase purchase = ReflectionHelpers.callStaticMethod(Purchase.class, "fromJson",
                ClassParameter.from(String.class, Play.purchase(sku, token)), ClassParameter.from(String.class, ""));
        main.get().getPresentationModel().onSuccess(purchase);
        Host.settle(500);
    }

    private static Play play() {
        Play play = new Play();
        // Binds Play as the service that answers the billing BIND intent for the vending package,
        // so the app's bindService reaches it.
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "InAppBillingService"), play);
        return play;
    }

    /** Test stand-in for Play's in-app billing service: lists every SKU at one price and sells any; it cannot sign. */
    static class Play extends IInAppBillingService.Stub {
        /**
         * The SKU of the last getBuyIntent call, null until the first one.
         */
        String asked;
        /**
         * Parallel lists for getPurchases: index i of each list belongs to the same sale.
         */
        final ArrayList<String> owned = new ArrayList<>(), data = new ArrayList<>(), signatures = new ArrayList<>();

        /**
         * The token fills both the orderId, as o-<token>, and purchaseToken; tok-paid gives
         * orderId o-tok-paid.
         */
        static String purchase(String sku, String token) {
            return "{\"orderId\":\"o-" + token + "\",\"packageName\":\"com.cyrotor.market\",\"productId\":\"" + sku
                    + "\",\"purchaseTime\":1,\"purchaseState\":0,\"developerPayload\":\"\",\"purchaseToken\":\"" + token + "\"}";
        }

        void sell(String sku, String token) {
            // Each sale adds to all three lists together so that they stay aligned.
            owned.add(sku);
            data.add(purchase(sku, token));
            signatures.add("bm90IHBsYXk=");
        }

        @Override public int isBillingSupported(int version, String packageName, String type) {
            // 0 is the billing response code for OK.
            return 0;
        }

        @Override public Bundle getSkuDetails(int version, String packageName, String type, Bundle skus) {
            ArrayList<String> details = new ArrayList<>();
            // Every requested id gets a detail entry priced $1.99, which is 1990000 micros, with
            // the id as its title.
            for (String id : skus.getStringArrayList("ITEM_ID_LIST")) {
                details.add("{\"productId\":\"" + id + "\",\"type\":\"inapp\",\"price\":\"$1.99\",\"price_amount_micros\":1990000,"
                        + "\"price_currency_code\":\"USD\",\"title\":\"" + id + "\",\"description\":\"\"}");
            }
            Bundle bundle = new Bundle();
            bundle.putStringArrayList("DETAILS_LIST", details);
            return bundle;
        }

        @Override public Bundle getBuyIntent(int version, String packageName, String sku, String type, String payload) {
            asked = sku;
            Bundle bundle = new Bundle();
            // The buy intent is a PendingIntent for a PURCHASE action. The app launches it as an
            // intent sender, which Robolectric records for the tests.
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                    new Intent("com.android.vending.billing.PURCHASE"), PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }

        @Override public Bundle getPurchases(int version, String packageName, String type, String continuation) {
            Bundle bundle = new Bundle();
            // Hands out the three sale lists under the keys the billing API reads them from.
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", owned);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return bundle;
        }

        @Override public int consumePurchase(int version, String packageName, String token) {
            // Consuming reports OK and leaves the sale in owned.
            return 0;
        }
    }
}
