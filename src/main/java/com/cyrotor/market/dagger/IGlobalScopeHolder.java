/*
 * Gives callers the GlobalComponent held by the implementing object.
 */
package com.cyrotor.market.dagger;

import com.cyrotor.market.dagger.component.GlobalComponent;

public interface IGlobalScopeHolder {

    GlobalComponent globalComponent();
}
