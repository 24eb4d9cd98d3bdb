/*
 * Event carrying a single path string, fixed at construction and exposed read-only.
 */
package com.cyrotor.market.event;

public class PushPreviewEvent {

    private String path;

    public PushPreviewEvent(final String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
