package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stand-in for the Facebook SDK's Graph API "me" request. Nothing is sent anywhere: the answer is
 * built from the account carried by the AccessToken (id, first_name, last_name, email, name),
 * limited to the "fields" parameter when one is set (fields the account lacks, such as gender, are
 * left out), and delivered on the main looper. Without a token the object is null.
 */
public final class GraphRequest {
    /** Receives the answer of a "me" request. */
    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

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
        this.parameters = parameters != null ? parameters : new Bundle();
    }

    /**
     * Returns nothing, unlike the SDK, which returns the running GraphRequestAsyncTask. The answer
     * is built at once, before the post.
     */
    public void executeAsync() {
        final JSONObject object = accessToken == null ? null : buildMe();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null) {
                callback.onCompleted(object, new GraphResponse());
            }
        });
    }

    private JSONObject buildMe() {
        String fieldList = parameters.getString("fields");
        List<String> fields = new ArrayList<>();
        if (fieldList == null) {
            fields.addAll(Arrays.asList("id", "name"));
        } else {
            for (String field : fieldList.split(",")) {
                fields.add(field.trim());
            }
        }
        JSONObject object = new JSONObject();
        try {
            for (String field : fields) {
                String value = valueOf(field);
                if (value != null) {
                    object.put(field, value);
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object;
    }

    private String valueOf(String field) {
        switch (field) {
            case "id":
                return accessToken.userId;
            case "first_name":
                return accessToken.firstName;
            case "last_name":
                return accessToken.lastName;
            case "email":
                return accessToken.email;
            case "name":
                String name = ((accessToken.firstName == null ? "" : accessToken.firstName) + " "
                        + (accessToken.lastName == null ? "" : accessToken.lastName)).trim();
                return name.isEmpty() ? null : name;
            default:
                return null;
        }
    }
}
