/*
 * Watch face entity that Gson fills from JSON, with SerializedName mapping snake_case keys, and
 * that Android passes between components as a Parcelable. The private Parcel constructor reads
 * fields in exactly the order writeToParcel writes them, so the two must change together.
 * getRating derives its value from the attached Vote's average and returns 0 when none is set. Id,
 * equality and hash come from BaseEntity, so two faces with the same id are equal.
 */
package com.cyrotor.market.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Face extends BaseEntity implements Parcelable, Serializable {

    Category category;
    float rating;
    String name;
    /**
     * Field initializers run through the public no-arg constructor, so these stay non-null when
     * the JSON omits their keys.
     */
    FacePreview preview =new FacePreview();
    @SerializedName("photo_preview_set")
    ArrayList<Preview> photoPreview =new ArrayList<>();
    @SerializedName("video_preview_set")
    ArrayList<Preview> videoPreview =new ArrayList<>();
    String description;
    @SerializedName("product_id")
    String purchaseId;
    @SerializedName("is_promo")
    boolean isPromo;
    @SerializedName("is_release")
    boolean isRelease;

    public void setIsPromo(boolean isPromo) {
        this.isPromo = isPromo;
    }

    Vote votes;

    public Face() {
    }

    /**
     * Reads in writeToParcel's order: preview, name, description, category, purchaseId, rating,
     * the two preview lists, id, then the two flags.
     */
    private Face(Parcel in) {
        this.preview = in.readParcelable(FacePreview.class.getClassLoader());
        this.name = in.readString();
        this.description = in.readString();
        this.category = (Category) in.readSerializable();
        this.purchaseId = in.readString();
        this.rating = in.readFloat();
        // Unchecked casts: the lists were written with writeSerializable, which works only because
        // Preview implements Serializable.
        this.photoPreview = (ArrayList<Preview>) in.readSerializable();
        this.videoPreview = (ArrayList<Preview>) in.readSerializable();
        this.id = in.readInt();
        // writeSerializable boxed the flags, so they come back as Boolean objects and are unboxed
        // here.
        isPromo = (Boolean) in.readSerializable();
        isRelease = (Boolean) in.readSerializable();

    }

    public boolean isPromo() {
        return isPromo;
    }
    public boolean isRelease() {
        return isRelease;
    }


    /**
     * Returns the first photo preview; throws IndexOutOfBoundsException when the photoPreview list
     * is empty.
     */
    public Preview getPreview() {
        return photoPreview.get(0);
    }

    public void setPreview(FacePreview preview) {
        this.preview = preview;
    }

    public String getPurchaseId() {
        return purchaseId;
    }

    public void setPurchaseId(String purchaseId) {
        this.purchaseId = purchaseId;
    }

    public Category getCategory() {
        return category;
    }

    public void setCategory(Category category) {
        this.category = category;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Average of the attached Vote, or 0 when no Vote is set; e.g. a Vote with avg 4.5 yields 4.5.
     */
    public float getRating() {
        return getVotes() != null ? getVotes().getAvg() : 0;
    }

    public Vote getVotes() {
        return votes;
    }

    public void setVotes(Vote votes) {
        this.votes = votes;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<Preview> getPhotoPreview() {
        return photoPreview;
    }

    public void setPhotoPreview(ArrayList<Preview> photoPreview) {
        this.photoPreview = photoPreview;
    }

    public ArrayList<Preview> getVideoPreview() {
        return videoPreview;
    }

    public void setVideoPreview(ArrayList<Preview> videoPreview) {
        this.videoPreview = videoPreview;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written with flags 0; the FacePreview class loader is supplied again on read.
        dest.writeParcelable(this.preview, 0);
        dest.writeString(this.name);
        dest.writeString(this.description);
        dest.writeSerializable(this.category);
        dest.writeString(this.purchaseId);
        dest.writeFloat(this.rating);
        dest.writeSerializable(this.photoPreview);
        dest.writeSerializable(this.videoPreview);
        dest.writeInt(this.id);
        dest.writeSerializable(this.isPromo);
        dest.writeSerializable(this.isRelease);
    }

    /**
     * CREATOR is the static field Android looks up to rebuild Face instances from a Parcel.
     */
    public static final Creator<Face> CREATOR = new Creator<Face>() {
        @Override
        public Face createFromParcel(Parcel source) {
            return new Face(source);
        }

        @Override
        public Face[] newArray(int size) {
            return new Face[size];
        }
    };
}
