/*
 * Progress report for extraction of one zip entry, holding the entry name, a percentage value and
 * a flag marking the end.
 */
package com.cyrotor.market.event;

public class UnzipProgressEvent {
    private String inZipFileName;
    private boolean isEnd;
    private float percentage;

    /**
     * Argument order differs from field order: percentage comes before isEnd here, so callers must
     * not swap them.
     */
    public UnzipProgressEvent(String inZipFileName, float percentage, boolean isEnd) {
        this.inZipFileName = inZipFileName;
        this.isEnd = isEnd;
        this.percentage = percentage;
    }

    public boolean isEnd() {
        return isEnd;
    }

    public float getPercentage() {
        return percentage;
    }

    public String getInZipFileName() {
        return inZipFileName;
    }
}
