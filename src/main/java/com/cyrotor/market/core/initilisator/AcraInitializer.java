/*
 * Provides an AppInitializer whose initialize step receives the application but does no work.
 */
package com.cyrotor.market.core.initilisator;

import android.app.Application;

public class AcraInitializer implements AppInitializer{

    @Override
    public void initialize(Application context) {
    }
}
