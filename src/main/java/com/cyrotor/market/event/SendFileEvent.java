/*
 * Event holding a set of file path strings, stored by reference.
 */
package com.cyrotor.market.event;

import java.util.Set;

public class SendFileEvent {

    private Set<String> filePath;

    /**
     * The package-private no-argument constructor leaves filePath null, so getFilePath returns
     * null for such instances.
     */
    SendFileEvent() {
    }

    public SendFileEvent(final Set<String> filePath) {
        this.filePath = filePath;
    }

    public Set<String> getFilePath() {
        return filePath;
    }
}
