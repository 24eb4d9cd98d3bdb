// Stand-in for com.facebook.GraphRequest (Facebook SDK 4.x): a /me request answered from the current Profile when it
// belongs to the token's user (otherwise only the id is known), with the requested fields, on the main looper.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class GraphRequest {
    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    public void executeAsync() {
        Profile p = Profile.getCurrentProfile();
        Map<String, Object> known = new HashMap<>();
        if (p != null && Objects.equals(p.getId(), accessToken.getUserId())) {
            known.put("name", p.getName());
            known.put("first_name", p.getFirstName());
            known.put("middle_name", p.getMiddleName());
            known.put("last_name", p.getLastName());
            if (p.getLinkUri() != null) known.put("link", p.getLinkUri().toString());
        }
        Map<String, Object> me = new LinkedHashMap<>();
        me.put("id", accessToken.getUserId());
        // Only the Profile's name fields and link can be filled, so a requested field such as
        // email is left out even where the Graph API would return it with permission.
        for (String field : parameters.getString("fields", "id,name").split(",")) {
            Object value = known.get(field.trim());
            if (value != null) me.put(field.trim(), value);
        }
        JSONObject object = new JSONObject(me);
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(object, new GraphResponse(object)));
    }

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }
}
