/*
 * Smaller activity-scoped graph over AppComponent that injects CompanionPresenter, using ApiModule
 * and CompanionModule without ActivityModule.
 */
package com.cyrotor.market.dagger.component;

import com.cyrotor.market.core.companion.CompanionPresenter;
import com.cyrotor.market.dagger.ApiModule;
import com.cyrotor.market.dagger.CompanionModule;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {ApiModule.class, CompanionModule.class})
public interface CompanionComponent {
    void inject(CompanionPresenter presenter);
}
