/*
 * Defines the single startup step that each initializer performs, given the application.
 */
package com.cyrotor.market.core.initilisator;

import android.app.Application;

public interface AppInitializer{
    void initialize(Application context);
}
