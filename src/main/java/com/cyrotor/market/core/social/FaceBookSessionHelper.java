/*
 * Drives Facebook login for an activity. The SDK's login callback gets the access token, and the
 * helper logs in on the server with the user id and token. On success it stores the Session,
 * starts a Graph profile request, opens the main screen and finishes the activity. The profile
 * answer feeds a user-info update and a sign-in analytics event. The spice manager, session holder
 * and router are set after construction and are needed once login succeeds. The activity must pass
 * its results to onActivityResult.
 */
package com.cyrotor.market.core.social;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginResult;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.listener.RequestListener;
import com.cyrotor.market.core.initilisator.GAInitializer;
import com.cyrotor.market.core.remote.spice.request.FacebookLoginRequest;
import com.cyrotor.market.core.remote.spice.request.UserInformRequest;
import com.cyrotor.market.model.Session;
import com.cyrotor.market.storage.SessionHolder;
import com.cyrotor.market.ui.navigation.ActivityRouter;
import com.cyrotor.market.ui.utils.EmailUtils;
import com.cyrotor.market.ui.utils.LocaleUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FaceBookSessionHelper {

    private Activity context;
    private ActivityRouter activityRouter;
    private SpiceManager spiceManager;
    private SessionHolder sessionHolder;
    private CallbackManager callbackManager;
    /**
     * Handed out through getFacebookCallback; cancel and error leave the screen as it is, and only
     * success continues the flow.
     */
    private FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {

        @Override
        public void onCancel() {
        }

        @Override
        public void onError(FacebookException error) {
        }

        @Override
        public void onSuccess(LoginResult loginResult) {
            Session session = new Session();
            session.setToken(loginResult.getAccessToken().getToken());

            // Asks the Graph API for the logged-in user's profile with the same access token; it
            // is only built here and runs later from sendRequest.
            GraphRequest request = GraphRequest.newMeRequest(
                    loginResult.getAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {

                        @Override
                        public void onCompleted(
                                JSONObject object,
                                GraphResponse response) {
                            // A failed profile request gives no object: nothing to send.
                            if (object == null) return;
                            try {
                                // The full name goes only to the analytics event; the first and
                                // last names go to the server with the address from EmailUtils and
                                // the current locale.
                                String name = object.getString("name");
                                sendUserInform(object.getString("first_name"), object.getString("last_name"), EmailUtils.getEmailAddress(context), LocaleUtils.currentLocale(context));
                                GAInitializer.trackSignSoclialSignIn(GAInitializer.LoginType.Facebook, name, context);
                            } catch (JSONException e) {
                                // Any of the three fields missing throws here and skips both the
                                // user-info update and the analytics event.
                                Log.e("FaceBookSessionHelper", e.toString());
                            }
                        }
                    }
            );
            Bundle parameters = new Bundle();
            // These field names must match the keys read in onCompleted, since the Graph API
            // returns only the fields asked for.
            parameters.putString("fields", "name,first_name,last_name");
            request.setParameters(parameters);
            // The Graph profile request runs once the login has stored the session that the
            // profile update is sent with.
            sendRequest(loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken(), request);
        }
    };


    public FaceBookSessionHelper(Activity context) {
        this.context = context;
        callbackManager = CallbackManager.Factory.create();
    }

    public CallbackManager getCallbackManager() {
        return callbackManager;
    }

    public FacebookCallback<LoginResult> getFacebookCallback() {
        return facebookCallback;
    }

    public void setCallbackManager(CallbackManager callbackManager) {
        this.callbackManager = callbackManager;
    }

    public void setSpiceManager(SpiceManager spiceManager) {
        this.spiceManager = spiceManager;
    }

    public void setSessionHolder(SessionHolder sessionHolder) {
        this.sessionHolder = sessionHolder;
    }

    public void setActivityRouter(ActivityRouter activityRouter) {
        this.activityRouter = activityRouter;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Must be called from the activity's onActivityResult, or the Facebook login result never
        // reaches facebookCallback.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    public void initialize() {
        // Initializes the Facebook SDK with the application context; it has to run before a login
        // starts.
        FacebookSdk.sdkInitialize(context.getApplicationContext());
    }

    /**
     * Fires the update and ignores its outcome; both listener methods are empty, so a failure goes
     * unreported.
     */
    private void sendUserInform(String userFirstName, String userLastName, String userEmail, String lokale) {
        spiceManager.execute(new UserInformRequest(userFirstName, userLastName, userEmail, lokale), new RequestListener<Void>() {
            @Override
            public void onRequestFailure(SpiceException e) {
            }

            @Override
            public void onRequestSuccess(Void aVoid) {
            }
        });
    }

    /**
     * Logs in on the server with the Facebook user id and token; on failure nothing happens and
     * the login screen stays open.
     */
    private void sendRequest(String id, String token, final GraphRequest profileRequest) {
        spiceManager.execute(new FacebookLoginRequest(context, id, token), new RequestListener<Session>() {

            @Override
            public void onRequestFailure(SpiceException spiceException) {
            }

            @Override
            public void onRequestSuccess(Session session) {
                // After storing, the main screen opens and the activity finishes without waiting
                // for the profile answer; onCompleted still uses this activity as its context.
                sessionHolder.put(session);
                profileRequest.executeAsync();
                activityRouter.openMain();
                context.finish();
            }
        });
    }
}
