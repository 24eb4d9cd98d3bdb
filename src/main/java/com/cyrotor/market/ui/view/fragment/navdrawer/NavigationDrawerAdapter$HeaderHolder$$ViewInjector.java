/*
 * Binds the five header views of NavigationDrawerAdapter.HeaderHolder: a round photo as a
 * CircleImageView, a square photo, a user cover, a name text and an email text. Each is found by
 * id and cast to the type of its field, and reset nulls the same five fields.
 */
package com.cyrotor.market.ui.view.fragment.navdrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrotor.market.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class NavigationDrawerAdapter$HeaderHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.cyrotor.market.ui.view.fragment.navdrawer.NavigationDrawerAdapter.HeaderHolder target, Object source) {
    View view;
    // Every lookup is required. A header layout that lacks one of these ids fails here, and a view
    // of the wrong class fails at the cast.
    view = finder.findRequiredView(source, R.id.round_watch_face_photo, "field 'roundWatchFacePhoto'");
    target.roundWatchFacePhoto = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.square_watch_face_photo, "field 'sguareWatchFacePhoto'");
    target.sguareWatchFacePhoto = (ImageView) view;
    view = finder.findRequiredView(source, R.id.user_cover, "field 'userCover'");
    target.userCover = (ImageView) view;
    view = finder.findRequiredView(source, R.id.watch_face_name, "field 'watchFaceNome'");
    target.watchFaceNome = (TextView) view;
    view = finder.findRequiredView(source, R.id.user_email, "field 'userEmail'");
    target.userEmail = (TextView) view;
  }

  public static void reset(com.cyrotor.market.ui.view.fragment.navdrawer.NavigationDrawerAdapter.HeaderHolder target) {
    target.roundWatchFacePhoto = null;
    target.sguareWatchFacePhoto = null;
    target.userCover = null;
    target.watchFaceNome = null;
    target.userEmail = null;
  }
}
