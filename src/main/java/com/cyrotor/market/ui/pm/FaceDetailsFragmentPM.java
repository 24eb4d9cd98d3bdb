/*
 * Drives the details screen of one face. onCreate reads once whether the face is free, then pushes
 * the view data and the active/owned state. The main action either applies the face, asks for its
 * asset download or asks for a purchase, the last two as EventBus posts. Purchase, download
 * progress and download success events come back, and when they match this face they update
 * faceWrapper and the settings before setupState runs again. Voting is a spice request whose
 * result updates the view, the face and VoteEvent subscribers.
 */
package com.cyrotor.market.ui.pm;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.cyrotor.market.R;
import com.cyrotor.market.core.initilisator.GAInitializer;
import com.cyrotor.market.core.remote.spice.asset.CachedEntity;
import com.cyrotor.market.core.remote.spice.asset.event.DownloadAssetProgressEvent;
import com.cyrotor.market.core.remote.spice.asset.event.DownloadAssetRequestEvent;
import com.cyrotor.market.core.remote.spice.asset.event.DownloadAssetSuccessEvent;
import com.cyrotor.market.core.remote.spice.request.VoteRequest;
import com.cyrotor.market.core.storage.AssetsStorageManager;
import com.cyrotor.market.event.ConsumeRequestEvent;
import com.cyrotor.market.event.PurchaseAcceptedEvent;
import com.cyrotor.market.event.PurchaseRequestEvent;
import com.cyrotor.market.event.VoteEvent;
import com.cyrotor.market.model.Face;
import com.cyrotor.market.model.FaceWrapper;
import com.cyrotor.market.model.Vote;
import com.cyrotor.market.storage.SettingsManager;
import com.cyrotor.market.ui.utils.ShareUtil;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

/**
 *
 Presentation model of Details face
 */
public class FaceDetailsFragmentPM extends BasePresentation<FaceDetailsFragmentPM.View> {

	public static final String GOOGLE_PLAY_URL = "https://play.google.com/store/apps/details?id=com.cyrotor.market";
	/**
	 * Shared by all handlers: a matching PurchaseAcceptedEvent stores its token here, and a later
	 * download request sends that token along with the face id.
	 */
	FaceWrapper faceWrapper;

	@Inject
	protected SettingsManager settingsManager;

	public FaceDetailsFragmentPM(View view, FaceWrapper faceWrapper) {
		super(view);
		this.faceWrapper = faceWrapper;
	}

	@Inject
	AssetsStorageManager assetsStorageManager;

	@Inject
	Context context;

	/**
	 * Fixed in onCreate, so a change in the settings afterwards is not picked up until the
	 * presenter is created again.
	 */
	private boolean isFree;

	@Override
	public void onCreate() {
		super.onCreate();
		// Must come before setupView and setupState, which both read isFree.
		isFree = settingsManager.isFree(faceWrapper.getFace().getId());
		setupView();
		setupState();
		GAInitializer.sendScreen("FaceDetails: " + faceWrapper.getFace().getName());
	}

	public void onEvent(PurchaseAcceptedEvent event) {
		// Only the purchase whose sku id equals this face's sku counts; a face with no sku ignores
		// every purchase.
		if (faceWrapper.getSku() != null
				&& event.getPurchase().sku.equals(faceWrapper.getSku().id)) {
			faceWrapper.setToken(event.getPurchase().token);
			setupState();
		}
	}

	public void onEvent(DownloadAssetProgressEvent event) {
		// Events for other faces are dropped by comparing the entity id with the face id.
		if (event.getEntity().getId() == faceWrapper.getFace().getId()) {
			Log.w(FaceDetailsFragmentPM.class.getSimpleName(), "Progress event:" + event.getEntity().getProgress());
			view.downloadProgress(event.getProgress());
		}
	}

	public void onEvent(DownloadAssetSuccessEvent event) {
		if (event.getEntity().getId() == faceWrapper.getFace().getId()) {
			// A finished download makes this face the active one and clears the installing flag
			// set in onMainActionRequest.
			settingsManager.setActualWatchFace(faceWrapper.getFace());
			settingsManager.setIsInstallingFace(false);
			setupState();
		}
	}

	public void share(Activity activity) {
		ShareUtil.simpleShare(activity, GOOGLE_PLAY_URL);
	}

	public void onMainActionRequest() {

		if (faceWrapper.isPurchased() || isFree) {
			// Example: a free face that is not cached gives isFree true, so it is applied at once
			// with no download; a purchased face whose asset is not cached goes to the download
			// branch instead.
			if (isCacheState() || isFree) {
				settingsManager.setIsInstallingFace(false);
				settingsManager.setActualWatchFace(faceWrapper.getFace());
				setupState();
			} else {
				CachedEntity video = new CachedEntity(faceWrapper.getFace().getId(), faceWrapper.getToken());
				EventBus.getDefault().post(new DownloadAssetRequestEvent(video));
				// Cleared by the apply branch above or when the download succeeds.
				settingsManager.setIsInstallingFace(true);
			}
		} else {
			// No sku means there is nothing to buy, so the user is told to try again.
			if (faceWrapper.getSku() != null)
				EventBus.getDefault().post(new PurchaseRequestEvent(faceWrapper.getSku()));
			else Toast.makeText(context, R.string.try_again_letter, Toast.LENGTH_LONG).show();
		}
	}

	public void onConsumeRequest() {
		// The view state is refreshed right after posting, without waiting for the consume to
		// finish.
		EventBus.getDefault().post(new ConsumeRequestEvent(faceWrapper.getToken()));
		setupState();
	}

	private void setupView() {
		// A face without a sku shows an empty price string.
		view.setupView(mobileSettings.isActiveFace(faceWrapper.getFace()),
				isCacheState(),
				faceWrapper.isPurchased() || isFree, faceWrapper.getSku() == null ? "" : faceWrapper.getSku().price,
				faceWrapper.getFace());
	}

	private void setupState() {
		view.setupState(mobileSettings.isActiveFace(faceWrapper.getFace()),
				faceWrapper.isPurchased() || isFree, isFree);
	}

	/**
	 * True only when storage has an entry for the face id and that entry reports itself cached; no
	 * entry gives false.
	 */
	private boolean isCacheState() {
		CachedEntity cachedEntity = assetsStorageManager.get(faceWrapper.getFace().getId());
		return cachedEntity != null && cachedEntity.isCached(view.getContext());
	}

	public void vote(int id, float rating) {
		// The float rating is cut to an int, so 4.5 becomes 4.
		spiceManager.execute(new VoteRequest(id, (int) rating),
				new RequestListener<Vote>() {
					@Override
					public void onRequestFailure(SpiceException spiceException) {
						// On failure only a message is shown; the face's votes stay as they were.
						view.informUser(view.getContext().getString(R.string.crash_toast_text));
					}

					@Override
					public void onRequestSuccess(Vote vote) {
						view.setupVotes(vote);
						view.informUser(view.getContext().getString(R.string.rating_success));
						// The new votes are stored on the shared face and broadcast, so other
						// screens holding this face can update.
						faceWrapper.getFace().setVotes(vote);
						EventBus.getDefault().post(new VoteEvent(faceWrapper));
					}
				});
	}

	public interface View extends BasePresentation.View<FaceDetailsFragmentPM> {
		void setupView(boolean isActiveFace, boolean isDownloaded, boolean isPurchased, String price, Face face);

		void setupVotes(Vote vote);

		void setupState(boolean isActiveFace, boolean isPurchased, boolean isFree);

		void downloadProgress(int progress);
	}
}
