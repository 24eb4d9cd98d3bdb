/*
 * Parcelable with no state: writeToParcel writes nothing and the Parcel constructor reads nothing,
 * so every parcel round trip yields a fresh empty FacePreview.
 */
package com.cyrotor.market.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The "preview" object of a face. Nothing reads its contents.
 */
public class FacePreview implements Parcelable {

    public FacePreview() {
    }

    /**
     * Must read exactly what writeToParcel writes, which is nothing now; any field added later
     * needs a matching write and read in the same order.
     */
    private FacePreview(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }

    public static final Creator<FacePreview> CREATOR = new Creator<FacePreview>() {
        @Override
        public FacePreview createFromParcel(Parcel source) {
            return new FacePreview(source);
        }

        @Override
        public FacePreview[] newArray(int size) {
            return new FacePreview[size];
        }
    };
}
