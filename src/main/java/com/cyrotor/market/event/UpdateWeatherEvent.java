/*
 * Marker event with no fields; subscribers react to its type alone.
 */
package com.cyrotor.market.event;

public class UpdateWeatherEvent {
}
