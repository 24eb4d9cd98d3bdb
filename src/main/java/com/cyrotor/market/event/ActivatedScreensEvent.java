/*
 * Marker event with no fields, so subscribers react to its type alone.
 */
package com.cyrotor.market.event;

public class ActivatedScreensEvent {
}
