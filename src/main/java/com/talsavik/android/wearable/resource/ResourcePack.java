/*
 * Declares a single method through which an implementer reports a set of resource strings.
 */
package com.talsavik.android.wearable.resource;

import java.util.Set;

public interface ResourcePack {
    Set<String> getAllResources();
}
