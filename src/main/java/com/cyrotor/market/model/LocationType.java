/*
 * Two ways a location can be set: manually or automatically.
 */
package com.cyrotor.market.model;

public enum LocationType {
    MANUALLY, AUTOMATICALLY
}
