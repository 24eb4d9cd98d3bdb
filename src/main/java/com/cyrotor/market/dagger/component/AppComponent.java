/*
 * Application-level component that builds on GlobalComponent and adds the AppModule and
 * BillingModule bindings. It exposes them to the activity-level components that depend on it.
 */
package com.cyrotor.market.dagger.component;

import android.content.Context;

import com.google.gson.Gson;
import com.cyrotor.market.IStorage;
import com.cyrotor.market.WFApplication;
import com.cyrotor.market.dagger.AppModule;
import com.cyrotor.market.dagger.BillingModule;
import com.cyrotor.market.storage.MobileSettings;
import com.cyrotor.market.storage.SessionHolder;
import com.cyrotor.market.storage.SettingsManager;

import dagger.Component;

import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Checkout;

@ApplicationScope
@Component(dependencies = {GlobalComponent.class}, modules = {AppModule.class, BillingModule.class})
public interface AppComponent {

    // Fills the @Inject members of the application object. Context, SettingsManager,
    // SessionHolder, IStorage, MobileSettings and Gson below are also exposed by GlobalComponent.
    void inject(WFApplication wfApplication);

    Context context();

    public WFApplication wfApplication();

    public SettingsManager settingsManager();

    SessionHolder sessionHolder();

    public Billing billing();

    IStorage iStorage();

    Checkout checkout();

    MobileSettings mobileSettings();

    Gson gson();
}
