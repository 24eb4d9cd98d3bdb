// Stand-in for Google Play services' DataMapItem.
package com.google.android.gms.wearable;

public class DataMapItem {
    private final DataItem item;

    private DataMapItem(DataItem item) {
        this.item = item;
    }

    public static DataMapItem fromDataItem(DataItem dataItem) {
        return new DataMapItem(dataItem);
    }

    public DataMap getDataMap() {
        // Shares the item's map, while the library parses a fresh one.
        return item.map;
    }
}
