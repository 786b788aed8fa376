package com.sg.tallero.backend;

import static com.sg.tallero.backend.BackendServer.fail;
import static com.sg.tallero.backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.security.SecureRandom;
import java.util.UUID;

/**
 * Sign-up, sign-in and the user's own data: the login data the app keeps, the password reset, the
 * phone check, the profile, the FCM token, the wallet, the followed celebrities and the live
 * status.
 *
 * <p>E-mail and SMS can't be sent from here: a code "sent" to an e-mail address or phone number
 * is kept in the "outbox" collection (read it with {@link #record}) and printed.
 */
public final class AccountApi {

    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("POST", "user/register", false, request -> registerUser(store, request));
        // getLoginObject is a sign-up body in "login" mode, with type "email"
        server.route("POST", "user/login", false, request -> registerUser(store, request));
        server.route("POST", "user/email/otp", false, request -> {
            if (Store.find(store.users, "email", request.text("email")) == null) {
                return fail("No account has this e-mail.");
            }
            sendCode(store, request.text("email"));
            return ok(new JsonObject());
        });
        server.route("POST", "user/email/verify", false, request -> {
            JsonObject user = Store.find(store.users, "email", request.text("email"));
            if (user == null || !useCode(store, request.text("email"), request.text("code"))) {
                return fail("The code is wrong.");
            }
            if (request.text("password") != null) {
                user.addProperty("password", request.text("password"));
            }
            return ok(new JsonObject());
        });
        server.route("POST", "user/phone/otp", true, request -> {
            if (!String.valueOf(request.text("phone")).matches("\\d{8,15}")) {
                return fail("Please enter a valid phone number.");
            }
            sendCode(store, request.text("phone"));
            return ok(new JsonObject());
        });
        server.route("POST", "user/phone/verify", true, request -> {
            if (!useCode(store, request.text("phone"), request.text("code"))) {
                return fail("The code is wrong.");
            }
            request.user.addProperty("phone", request.text("phone"));
            request.user.addProperty("phoneverified", true);
            return ok(new JsonObject());
        });
        server.route("POST", "user/profile", true, request -> {
            String name = request.text("name");
            if (name == null || name.trim().isEmpty()) {
                return fail("Please enter your name.");
            }
            request.user.addProperty("name", name.trim());
            JsonElement profile = request.body.get("profile");
            String image = profile != null && profile.isJsonObject() ? Store.text(profile.getAsJsonObject(), "image") : null;
            if (image != null && !image.isEmpty()) {
                request.user.addProperty("profileimage", image);
            }
            return ok(userData(request.user));
        });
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
        data.add("userData", userData(user));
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

    /** The user as the app keeps them (LoginResponseModel.UserData). */
    private static JsonObject userData(JsonObject user) {
        JsonObject userData = new JsonObject();
        for (String field : new String[] {"_id", "name", "email", "role", "profileimage", "phoneverified", "walletCoin"}) {
            userData.add(field, user.get(field));
        }
        return userData;
    }

    /** "Sends" a new code to an e-mail address or phone number; it replaces the one sent before. */
    private static void sendCode(Store store, String to) {
        store.list("outbox").removeIf(sent -> to.equalsIgnoreCase(Store.text(sent, "to")));
        JsonObject sent = new JsonObject();
        sent.addProperty("to", to);
        sent.addProperty("code", String.format("%06d", RANDOM.nextInt(1_000_000)));
        sent.addProperty("createdAt", Store.now());
        store.list("outbox").add(sent);
        System.out.println("Backend stand-in: code " + Store.text(sent, "code") + " sent to " + to);
    }

    /** Whether the code is the one last sent to that address; a right code is used up. */
    private static boolean useCode(Store store, String to, String code) {
        JsonObject sent = Store.find(store.list("outbox"), "to", to);
        if (sent == null || !Store.text(sent, "code").equals(code)) {
            return false;
        }
        store.list("outbox").remove(sent);
        return true;
    }

    /**
     * For tests and a person running the stand-in: a copy of the record of the collection whose
     * field has that value (ignoring case), or null; e.g. the code last sent to an address
     * ("outbox", "to", address) or a user ("users", "email", e-mail).
     */
    public static JsonObject record(String collection, String field, String value) {
        Store store;
        try {
            store = BackendServer.start().store;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        synchronized (store) {
            JsonObject record = Store.find(store.list(collection), field, value);
            return record == null ? null : record.deepCopy();
        }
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
