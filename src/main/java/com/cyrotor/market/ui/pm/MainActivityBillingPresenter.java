/*
 * Adds in-app billing and device hooks to the main screen presenter. onCreate binds a checkout and
 * its purchase flow to the activity, subscribes the asset caching delegate to EventBus, loads the
 * inventory, registers the device and a battery receiver and creates the connectivity controller;
 * onStart/onStop and onDestroy undo these in turn. Purchase and consume requests arrive as bus
 * events, for example from FaceDetailsFragmentPM, and run once the checkout is ready; loaded
 * inventories and accepted purchases go back out on the bus.
 */
package com.cyrotor.market.ui.pm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.cyrotor.market.core.companion.woker.FitHandler;
import com.cyrotor.market.core.initilisator.GAInitializer;
import com.cyrotor.market.core.remote.spice.asset.AssetCachingDelegate;
import com.cyrotor.market.event.ConsumeRequestEvent;
import com.cyrotor.market.event.InternetControlEvent;
import com.cyrotor.market.event.InventoryLoadedEvent;
import com.cyrotor.market.event.PurchaseAcceptedEvent;
import com.cyrotor.market.event.PurchaseRequestEvent;
import com.cyrotor.market.event.WearConnectionStateEvent;
import com.cyrotor.market.gcmmodule.GcmRegistrator;
import com.cyrotor.market.internet_module.InternetController;
import com.cyrotor.market.ui.navigation.FragmentCompass;
import com.cyrotor.market.ui.navigation.State;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.BillingRequests;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;
import org.solovyev.android.checkout.Sku;

public class MainActivityBillingPresenter extends MainActivityPresenter implements Inventory.Listener, RequestListener<Purchase> {

	/**
	 * Created at the end of onCreate and used in onStart and onStop, so onCreate has to run first.
	 */
	InternetController internetController;
	ActivityCheckout activityCheckout;
	Inventory inventory;

	@Inject
	Checkout baseCheckout;

	@Inject
	AssetCachingDelegate assetCachingDelegate;

	@Inject
	FitHandler fitHandler;

	/**
	 * Holds only the most recently requested sku, which is read when a purchase succeeds.
	 */
	Sku skuForGA;

	BroadcastReceiver batteryReceiver;

	public interface View extends BasePresentation.View<MainActivityBillingPresenter> {
		void onInternetStateChanged(boolean connected);

		void onWearStateChanged(boolean connected);

		void syncBackButton();
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// The view must be an Activity; the cast throws otherwise.
		activityCheckout = Checkout.forActivity((Activity) view, baseCheckout);
		activityCheckout.start();
		// This presenter receives the results of the purchase flow in onSuccess and onError.
		activityCheckout.createPurchaseFlow(this);
		// registerSticky also hands the delegate the latest sticky events of the types it
		// subscribes to at once; onDestroy unregisters it.
		EventBus.getDefault().registerSticky(assetCachingDelegate);
		updateInventory();
		GcmRegistrator.registerDeviseInServer(context, spiceManager);
		sendBatteryPhone();
		internetController = new InternetController(context);
	}

	public MainActivityBillingPresenter(View view) {
		super(view);
	}

	/**
	 * ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current level at
	 * once. A missing level is stored as -1. onDestroy unregisters the receiver.
	 */
	private void sendBatteryPhone() {
		batteryReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				int lastBatteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
				settingsManager.setBatteryPhone(lastBatteryLevel);
			}
		};
		context.registerReceiver(batteryReceiver,
				new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
	}

	private void updateInventory() {
		// Each call replaces inventory with a new load, whose result arrives in onLoaded.
		inventory = activityCheckout.loadInventory();
		inventory.whenLoaded(this);
	}

	@Override
	public void onStart(Context context) {
		super.onStart(context);
		internetController.register();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Every result goes to both the checkout and fitHandler, whatever the request code.
		activityCheckout.onActivityResult(requestCode, resultCode, data);
		fitHandler.onActivityResult((Activity) view, requestCode, resultCode, data);
	}

	@Override
	public void onStop() {
		internetController.unregister();
		super.onStop();
	}

	@Override
	public void onDestroy() {
		activityCheckout.stop();
		EventBus.getDefault().unregister(assetCachingDelegate);
		// Pairs with the registration in sendBatteryPhone, so it assumes onCreate has run.
		context.unregisterReceiver(batteryReceiver);
		super.onDestroy();
	}

	@Override
	public void onLoaded(Inventory.Products products) {
		// Posted sticky so subscribers that register later still get the latest inventory.
		EventBus.getDefault().postSticky(new InventoryLoadedEvent(products));
		Inventory.Product product = products.get(ProductTypes.IN_APP);
		GAInitializer.trackMajorBag("Inventory onLoaded :" + product.getSkus().size(), product.getSkus().toString());
	}

	@Override
	public void onSuccess(Purchase purchase) {
		// The inventory is reloaded so it reflects the new purchase, then PurchaseAcceptedEvent is
		// posted.
		updateInventory();
		EventBus.getDefault().post(new PurchaseAcceptedEvent(purchase));
		GAInitializer.trackPurchase(skuForGA, purchase, context);
	}

	@Override
	public void onError(int i, Exception e) {
		// Purchase errors are only logged; the view gets no feedback here.
		GAInitializer.trackMajorBag("Inventory onError :" + e.getMessage() + "exception id: " + i, e.toString());
	}

	public void onEvent(PurchaseRequestEvent event) {
		purchase(event.getSku());
	}

	public void onEvent(InternetControlEvent event) {
		view.onInternetStateChanged(event.isConected());
	}

	public void onEvent(ConsumeRequestEvent event) {
		// The consume result is ignored on both success and failure.
		consume(event.getToken(), new RequestListener<Object>() {
			@Override
			public void onSuccess(Object o) {
			}

			@Override
			public void onError(int i, Exception e) {
			}
		});
	}

	private void purchase(final Sku sku) {
		// Deferred until billing is ready; the sku is recorded only then, just before the purchase
		// starts.
		activityCheckout.whenReady(new Checkout.ListenerAdapter() {
			@Override
			public void onReady(BillingRequests requests) {
				skuForGA = sku;
				requests.purchase(sku, null, activityCheckout.getPurchaseFlow());
			}
		});
	}

	public void consume(final String token, final RequestListener<Object> onConsumed) {
		activityCheckout.whenReady(new Checkout.ListenerAdapter() {
			@Override
			public void onReady(BillingRequests requests) {
				// The token comes from the ConsumeRequestEvent, which FaceDetailsFragmentPM fills
				// from its stored purchase token.
				requests.consume(token, onConsumed);
			}
		});
	}

	public void onEvent(WearConnectionStateEvent event) {
		view.onWearStateChanged(event.isConnected());
	}

	@Override
	public void onTransactionDone(State state, FragmentCompass.Action action) {
		super.onTransactionDone(state, action);
		view.syncBackButton();
	}
}
