/*
 * Sends plain text through ACTION_SEND inside a chooser with no title, so the user picks the
 * receiving app each time.
 */
package com.cyrotor.market.ui.utils;

import android.app.Activity;
import android.content.Intent;

public class ShareUtil {

    public static void simpleShare(Activity activity, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        activity.startActivity(Intent.createChooser(intent, null));
    }
}
