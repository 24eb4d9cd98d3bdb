/*
 * Pairs a Face with its Checkout Sku and an optional purchase token, and can travel in a Parcel.
 * The Sku is not parcelled directly: Gson turns it into a JSON string on write and parses it back
 * on read. Equality and hash follow only the wrapped Face, which compares ids, so two wrappers for
 * the same face id are equal even when their sku or token differ.
 */
package com.cyrotor.market.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import org.solovyev.android.checkout.Sku;

public class FaceWrapper implements Parcelable {
    Face face;
    Sku sku;
    String token;

    public FaceWrapper() {
    }

    private FaceWrapper(Parcel in) {
        this.face = in.readParcelable(Face.class.getClassLoader());
        // Gson parses the string written by writeToParcel; a null sku is written as the JSON
        // literal null and read back as null.
        this.sku = new Gson().fromJson(in.readString(), Sku.class);
        this.token = in.readString();
    }

    public Face getFace() {
        return face;
    }

    public void setFace(Face face) {
        this.face = face;
    }

    @Nullable
    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * A wrapper counts as purchased exactly when a token is set, whatever the sku.
     */
    public boolean isPurchased() {
        return token != null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.face, 0);
        dest.writeString(new Gson().toJson(sku));
        dest.writeString(this.token);
    }

    public static final Creator<FaceWrapper> CREATOR = new Creator<FaceWrapper>() {
        @Override
        public FaceWrapper createFromParcel(Parcel source) {
            return new FaceWrapper(source);
        }

        @Override
        public FaceWrapper[] newArray(int size) {
            return new FaceWrapper[size];
        }
    };

    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final FaceWrapper that = (FaceWrapper) o;

        // Null-safe comparison: two null faces are equal, while one null and one non-null are not.
        return !(face != null ? !face.equals(that.face) : that.face != null);

    }

    @Override
    public int hashCode() {
        return face != null ? face.hashCode() : 0;
    }
}
