package com.sg.tallero.backend;

import static com.sg.tallero.backend.BackendServer.fail;
import static com.sg.tallero.backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.UUID;

/**
 * Sign-up, sign-in and the user's own data: the login data the app keeps, the FCM token, the
 * wallet, the followed celebrities and the live status.
 */
final class AccountApi {

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("POST", "user/register", false, request -> registerUser(store, request));
        server.route("POST", "user/fcm-token", true, request -> {
            request.user.addProperty("fcmtoken", request.text("fcmtoken"));
            return ok(new JsonObject());
        });
        server.route("GET", "user/wallet", true, request -> {
            JsonObject wallet = new JsonObject();
            wallet.add("walletCoin", request.user.get("walletCoin"));
            return ok(wallet);
        });
        server.route("GET", "artists/followed", true, request -> {
            JsonArray followed = new JsonArray();
            for (JsonElement id : Store.array(request.user, "following")) {
                followed.add(artist(store.celebrity(id.getAsString())));
            }
            return ok(followed);
        });
        server.route("GET", "golive/status", true, request -> {
            JsonObject celebrity = store.appCelebrity(request.user);
            JsonObject status = new JsonObject();
            status.addProperty("status", 0);
            for (JsonObject live : store.lives) {
                if (Store.text(live, "celebrity").equals(Store.text(celebrity, "_id")) && live.get("status").getAsInt() == 1) {
                    status.addProperty("status", 1);
                }
            }
            return ok(status);
        });
    }

    /**
     * Google ("gmail") and Facebook ("fb") users are found by their account id, then by their
     * e-mail; e-mail users by their e-mail and password. A social login, or an e-mail sign-up, of someone unknown makes
     * the account, and only that first reply says signup.
     */
    private static Object registerUser(Store store, Request request) {
        String type = request.text("type");
        String email = request.text("email");
        boolean emailAccount = !"gmail".equals(type) && !"fb".equals(type);
        JsonObject user;
        if ("gmail".equals(type)) {
            user = Store.find(store.users, "googleID", request.text("googleID"));
        } else if ("fb".equals(type)) {
            user = Store.find(store.users, "fbID", request.text("userID"));
        } else {
            user = null;
        }
        if (user == null) {
            // a social account signs in to the account its e-mail already has
            user = Store.find(store.users, "email", email);
        }
        boolean signup = false;
        if (emailAccount && user != null && "signup".equals(request.text("actionFrom"))) {
            return fail("This e-mail is already registered.");
        }
        if (emailAccount && user != null && !String.valueOf(request.text("password")).equals(Store.text(user, "password"))) {
            return fail("The e-mail or password is wrong.");
        }
        if (user == null) {
            if (emailAccount && !"signup".equals(request.text("actionFrom"))) {
                return fail("No account has this e-mail.");
            }
            user = newUser(store, request);
            signup = true;
        }
        user.addProperty("token", UUID.randomUUID().toString());
        return ok(loginData(store, user, signup));
    }

    private static JsonObject newUser(Store store, Request request) {
        JsonObject user = new JsonObject();
        user.addProperty("_id", Store.newId());
        user.addProperty("name", request.text("name"));
        user.addProperty("email", request.text("email"));
        user.addProperty("password", request.text("password"));
        user.addProperty("googleID", request.text("googleID"));
        user.addProperty("fbID", request.text("userID"));
        user.addProperty("celeb", request.text("celeb"));
        JsonObject celebrity = Store.find(store.celebrities, "email", request.text("email"));
        user.addProperty("role", celebrity != null ? "CELEBRITY" : "SUBSCRIBER");
        if (celebrity != null) {
            user.addProperty("celebrity", Store.text(celebrity, "_id"));
        }
        user.addProperty("profileimage", celebrity != null ? store.media(Store.text(celebrity, "profile")) : null);
        user.addProperty("phoneverified", false);
        user.addProperty("walletCoin", store.seed.get("signupCoins").getAsInt());
        user.addProperty("createdAt", Store.now());
        store.users.add(user);
        if (celebrity == null) {
            // every fan has one conversation with the celebrity: the direct line
            JsonObject conversation = new JsonObject();
            conversation.addProperty("_id", Store.newId());
            conversation.addProperty("subscriber", Store.text(user, "_id"));
            conversation.addProperty("celebrity", Store.text(store.appCelebrity(user), "_id"));
            store.conversations.add(conversation);
        }
        return user;
    }

    /** The login data the app keeps (LoginResponseModel). */
    static JsonObject loginData(Store store, JsonObject user, boolean signup) {
        JsonObject data = new JsonObject();
        data.addProperty("jwtToken", Store.text(user, "token"));
        data.addProperty("signup", signup);
        JsonObject userData = new JsonObject();
        for (String field : new String[] {"_id", "name", "email", "role", "profileimage", "phoneverified", "walletCoin"}) {
            userData.add(field, user.get(field));
        }
        data.add("userData", userData);
        JsonObject celebrity = store.appCelebrity(user);
        JsonObject celebInfo = new JsonObject();
        celebInfo.add("celebrityId", celebrity.get("_id"));
        celebInfo.addProperty("profileimage", store.media(Store.text(celebrity, "profile")));
        for (String field : new String[] {"goLiveCost", "directLineCost", "videoCallCost", "celebyteCost", "otoavailability", "videoCallDurationCost"}) {
            celebInfo.add(field, celebrity.get(field));
        }
        data.add("celebInfo", celebInfo);
        JsonObject conversation = Store.find(store.conversations, "subscriber", Store.text(user, "_id"));
        data.addProperty("directLineId", conversation == null ? null : Store.text(conversation, "_id"));
        JsonArray categories = new JsonArray();
        for (JsonObject category : store.categories) {
            categories.add(category);
        }
        data.add("categories", categories);
        data.add("messageList", store.seed.get("presetMessages"));
        data.add("subscription", user.get("subscription"));
        return data;
    }

    /** A celebrity as the lists show them; profile is a path on the media host. */
    static JsonObject artist(JsonObject celebrity) {
        JsonObject artist = new JsonObject();
        artist.add("_id", celebrity.get("_id"));
        artist.add("name", celebrity.get("name"));
        artist.add("profile", celebrity.get("profile"));
        return artist;
    }
}
