/*
 * Declares an empty class with no fields or methods; any meaning lies in its type alone.
 */
package com.talsavik.android.wearable.core.event;

public class ResourceNotFoundEvent {
}
