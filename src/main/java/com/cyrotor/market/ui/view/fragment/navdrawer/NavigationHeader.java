/*
 * A plain holder for the drawer header, with a getter and a setter for each field: three image
 * Uris, the watch-face name, the user email and an active flag kept as a String. The adapter reads
 * the photos, the cover, the name and the email when it binds its header row.
 */
package com.cyrotor.market.ui.view.fragment.navdrawer;

import android.net.Uri;

public class NavigationHeader {
    /**
     * The adapter appends the square and round photo Uris to a server base, while it loads
     * userCover as it is.
     */
    Uri userCover;
    Uri squareWatchFacePhoto;
    Uri roundWatchFacePhoto;
    String isActiveWatchFace;
    String watchFaceNome;
    String userEmail;

    public String getIsActiveWatchFace() {
        return isActiveWatchFace;
    }

    public void setIsActiveWatchFace(String isActiveWatchFace) {
        this.isActiveWatchFace = isActiveWatchFace;
    }

    public Uri getUserCover() {
        return userCover;
    }

    public void setUserCover(Uri userCover) {
        this.userCover = userCover;
    }

    public Uri getSquareWatchFacePhoto() {
        return squareWatchFacePhoto;
    }

    public void setSquareWatchFacePhoto(Uri squareWatchFacePhoto) {
        this.squareWatchFacePhoto = squareWatchFacePhoto;
    }

    public Uri getRoundWatchFacePhoto() {
        return roundWatchFacePhoto;
    }

    public void setRoundWatchFacePhoto(Uri roundWatchFacePhoto) {
        this.roundWatchFacePhoto = roundWatchFacePhoto;
    }

    public String getWatchFaceNome() {
        return watchFaceNome;
    }

    /**
     * The setter is named setWatchFaceName, while the field and the getter use watchFaceNome; all
     * three refer to the same value.
     */
    public void setWatchFaceName(String watchFaceNome) {
        this.watchFaceNome = watchFaceNome;
    }

    public String getUserEmail() {
        return userEmail;
    }

    public void setUserEmail(String userEmail) {
        this.userEmail = userEmail;
    }
}
