/*
 * Loads the home screen categories: the cached list is shown first, then a spice request fetches
 * the current list, which replaces the cache and the shown list only if it differs.
 */
package com.cyrotor.market.ui.pm;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.cyrotor.market.core.initilisator.GAInitializer;
import com.cyrotor.market.core.remote.spice.request.CategoryRequest;
import com.cyrotor.market.model.Category;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class HomeFragmentPM extends BasePresentation<HomeFragmentPM.View> {
	@Override
	public void onCreate() {
		super.onCreate();
	}

	public HomeFragmentPM(HomeFragmentPM.View view) {
		super(view);
	}

	public void loadCategory() {
		// Called even when a cache exists, before any data is shown.
		view.startCategoriesLoad();
		final List<Category> categoriesWithCahse = mobileSettings.getSettingsManager().getCacheCategories();
		if (categoriesWithCahse != null) {
			// With a cache, the view can get categoriesLoaded twice per call: once here and once
			// more if the server list differs.
			view.categoriesLoaded(categoriesWithCahse);
		}
		spiceManager.execute(new CategoryRequest(),
				new RequestListener<ArrayList<Category>>() {
					@Override
					public void onRequestFailure(SpiceException spiceException) {
						// A failure is only shown when nothing was cached; otherwise the cached
						// list stays on screen.
						if (categoriesWithCahse == null) {
							view.failure();
						}
					}

					@Override
					public void onRequestSuccess(ArrayList<Category> categoryArrayList) {
						GAInitializer.trackMajorBag("categories loaded: " + categoryArrayList.size(),
								Arrays.asList(categoryArrayList.toArray()).toString());
						if (mobileSettings.getSettingsManager().isCategoryChanged(categoryArrayList)) {
							mobileSettings.getSettingsManager().setCacheCategories(categoryArrayList);
							view.categoriesLoaded(categoryArrayList);
						}
					}
				});
	}

	public interface View extends BasePresentation.View<HomeFragmentPM> {
		public void failure();

		void startCategoriesLoad();

		void categoriesLoaded(Collection<Category> orderedCategories);
	}
}
