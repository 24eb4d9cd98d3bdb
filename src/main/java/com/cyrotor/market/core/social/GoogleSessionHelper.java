/*
 * Drives Google+ sign-in for the login activity. login builds and connects a GoogleApiClient, and
 * a failed connection is resolved through the sign-in screen from Play services. Once connected,
 * the helper reads the account name and current person and logs in on the server. On a returned
 * Session it stores it, opens the main screen, sends the user's names with email and locale, and
 * closes the activity. Two flags keep one resolution screen at a time and start one only after
 * login was asked for. The context must be the LoginActivity.
 */
package com.cyrotor.market.core.social;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.Plus;
import com.google.android.gms.plus.model.people.Person;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.cyrotor.market.core.initilisator.GAInitializer;
import com.cyrotor.market.core.remote.spice.request.GoogleLoginRequest;
import com.cyrotor.market.core.remote.spice.request.UserInformRequest;
import com.cyrotor.market.model.Session;
import com.cyrotor.market.storage.SessionHolder;
import com.cyrotor.market.ui.navigation.ActivityRouter;
import com.cyrotor.market.ui.utils.EmailUtils;
import com.cyrotor.market.ui.utils.LocaleUtils;
import com.cyrotor.market.ui.view.activity.LoginActivity;

public class GoogleSessionHelper implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code for the resolution screen; onActivityResult only acts on results that carry it.
     */
    private static final int RC_SIGN_IN = 0;
    private Context context;
    private GoogleApiClient mGoogleApiClient;
    /**
     * True while a resolution screen is showing, so further connection failures do not start
     * another.
     */
    private boolean mIntentInProgress;
    /**
     * Set by login and cleared on connect or when resolution ends without RESULT_OK; a failure
     * only starts a resolution while it is true.
     */
    private boolean mSignInClicked;
    private SpiceManager spiceManager;
    private ActivityRouter activityRouter;
    private SessionHolder sessionHolder;

    public GoogleSessionHelper(Context context) {
        this.context = context;
    }

    @Override
    public void onConnectionFailed(ConnectionResult result) {
        // Failures with no resolution, or before login was asked for, are dropped and leave the
        // client unconnected.
        if (!mIntentInProgress) {
            if (mSignInClicked && result.hasResolution()) {
                try {
                    result.startResolutionForResult((Activity) context, RC_SIGN_IN);
                    mIntentInProgress = true;
                } catch (IntentSender.SendIntentException e) {
                    // If the resolution intent cannot be sent, the client just connects again,
                    // which can fail back into this method.
                    mIntentInProgress = false;
                    mGoogleApiClient.connect();
                }
            }
        }
    }

    public void login() {
        // A client from an earlier attempt is let go before the new one.
        if (mGoogleApiClient != null) mGoogleApiClient.disconnect();
        // Uses the Plus API with the login scope; this helper gets both the connect and the
        // failure callbacks.
        mGoogleApiClient = new GoogleApiClient.Builder(context)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(Plus.API)
                .addScope(Plus.SCOPE_PLUS_LOGIN)
                .build();
        mSignInClicked = true;
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Cleared so a later failure on this client does not open the resolution screen again
        // without a new login.
        mSignInClicked = false;
        sendRequest();
    }

    private String getAccountName() {
        return Plus.AccountApi.getAccountName(mGoogleApiClient);
    }

    private void sendRequest() {
        String accountName = getAccountName();
        final Person currentPerson = Plus.PeopleApi.getCurrentPerson(mGoogleApiClient);
        // Without a profile there is no id to log in with; the login screen stays.
        if (currentPerson == null) return;
        String id = currentPerson.getId();
        String name = currentPerson.getDisplayName();
        // The analytics sign-in event is sent before the server login, whatever that login's
        // outcome.
        GAInitializer.trackSignSoclialSignIn(GAInitializer.LoginType.Google, name, context);

        // The server login is given the person id and the account name.
        spiceManager.execute(new GoogleLoginRequest((Activity) context, id, accountName), new RequestListener<Session>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
            }

            @Override
            public void onRequestSuccess(Session session) {
                // The session is stored before the main screen opens and user info is sent. The
                // activity closes last, and the client is let go with it.
                sessionHolder.put(session);
                activityRouter.openMain();
                sendUserInform(currentPerson.getName().getGivenName(),
                        currentPerson.getName().getFamilyName(),
                        EmailUtils.getEmailAddress(context),
                        LocaleUtils.currentLocale(context));
                mGoogleApiClient.disconnect();
                ((LoginActivity) context).finish();
            }
        });
    }

    @Override
    public void onConnectionSuspended(int i) {
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RC_SIGN_IN) {
            // Cancelling the sign-in screen closes the login screen through the router.
            if (resultCode == Activity.RESULT_CANCELED) {
                activityRouter.finish();
            } else {
                if (resultCode != Activity.RESULT_OK) {
                    mSignInClicked = false;
                }
                mIntentInProgress = false;
                // A reconnect leads to onConnected and so to sendRequest; an already connected
                // client sends the login only when no session is stored yet.
                if (!mGoogleApiClient.isConnected()) {
                    mGoogleApiClient.reconnect();
                } else {
                    if (sessionHolder.get() == null) {
                        sendRequest();
                    }
                }
            }
        }
    }

    public void setSpiceManager(SpiceManager spiceManager) {
        this.spiceManager = spiceManager;
    }


    public void setActivityRouter(ActivityRouter activityRouter) {
        this.activityRouter = activityRouter;
    }

    public void setSessionHolder(SessionHolder sessionHolder) {
        this.sessionHolder = sessionHolder;
    }

    private void sendUserInform(String userFirstName, String userLastName, String userEmail, String lokale) {
        // The user-info result is ignored on both success and failure.
        spiceManager.execute(new UserInformRequest(userFirstName, userLastName, userEmail, lokale), new RequestListener<Void>() {
            @Override
            public void onRequestFailure(SpiceException e) {
            }

            @Override
            public void onRequestSuccess(Void aVoid) {
            }
        });
    }
}
