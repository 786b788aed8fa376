package com.sg.tallero.backend;

import static com.sg.tallero.backend.BackendServer.fail;
import static com.sg.tallero.backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Celebytes: requests, answers, rejects, responses and public celebytes. A request (collection
 * "celebytes") is pending (0) until its celebrity answers it with a video (1, the video is its
 * "post") or rejects it (2, the fan gets the price back). Asking costs the celebrity's
 * celebyteCost, taken from the wallet when the request is made. A request is public unless its
 * privacy is "true".
 */
final class CelebyteApi {

    private static final int PAGE_SIZE = 10;

    static void register(BackendServer server) {
        Store store = server.store;
        List<JsonObject> celebytes = store.list("celebytes");
        server.route("POST", "celebytes/requests", true, request -> ask(store, request));
        server.route("GET", "celebytes/requests", true, request -> {
            // a celebrity gets the requests made to them, a fan their own; newest first
            boolean celebrity = store.isCelebrity(request.user);
            String field = celebrity ? "celebrity" : "subscriber";
            String id = Store.text(request.user, celebrity ? "celebrity" : "_id");
            List<JsonObject> mine = new ArrayList<>();
            for (int i = celebytes.size() - 1; i >= 0; i--) {
                if (id.equals(Store.text(celebytes.get(i), field))) {
                    mine.add(celebytes.get(i));
                }
            }
            JsonArray page = new JsonArray();
            Store.page(mine, request.page(), PAGE_SIZE).forEach(record -> page.add(view(store, record.getAsJsonObject())));
            JsonObject data = new JsonObject();
            data.add("requestModels", page);
            data.addProperty("pages", Store.pages(mine.size(), PAGE_SIZE));
            return ok(data);
        });
        server.route("POST", "celebytes/requests/{id}/accept", true, request -> {
            JsonObject celebyte = pending(celebytes, request);
            Multipart.Part video = request.parts.get("video");
            if (celebyte == null) {
                return fail("This request is not waiting for your answer.");
            } else if (video == null || video.content.length == 0) {
                return fail("Please choose a video.");
            }
            String name = Store.newId() + ".mp4";
            Files.write(store.uploads.resolve(name), video.content);
            JsonObject post = new JsonObject();
            post.addProperty("_id", Store.newId());
            post.addProperty("caption", request.text("caption"));
            post.addProperty("mediaType", "video");
            JsonArray media = new JsonArray();
            media.add(name);
            post.add("mediaContent", media);
            post.addProperty("createdAt", Store.now());
            celebyte.add("post", post);
            celebyte.addProperty("status", 1);
            return ok(view(store, celebyte));
        });
        server.route("POST", "celebytes/requests/{id}/reject", true, request -> {
            JsonObject celebyte = pending(celebytes, request);
            if (celebyte == null) {
                return fail("This request is not waiting for your answer.");
            }
            celebyte.addProperty("status", 2);
            store.credit(Store.find(store.users, "_id", Store.text(celebyte, "subscriber")),
                    celebyte.get("cost").getAsInt(), "refund", "celebyte");
            return ok(view(store, celebyte));
        });
        server.route("GET", "celebytes/responses", true, request -> {
            // the answered celebytes of a celebrity (the app's by default) this user may watch
            String celebrity = request.query.getOrDefault("celebrity", Store.text(store.appCelebrity(request.user), "_id"));
            return answered(store, celebytes, celebrity, request.user);
        });
        server.route("POST", "celebytes/public", true, request -> answered(store, celebytes, request.text("celeb"), null));
    }

    /** A fan's request to a celebrity, paid from the wallet. */
    private static Object ask(Store store, Request request) {
        JsonObject celebrity = store.celebrity(request.text("celebrity"));
        if (celebrity == null) {
            return fail("No such celebrity.");
        } else if (request.text("reason") == null || request.text("reason").isBlank() || request.text("reqdate") == null) {
            return fail("Please write your message and choose a day.");
        }
        int cost = celebrity.get("celebyteCost").getAsInt();
        if (!store.debit(request.user, cost, "celebyte " + Store.text(celebrity, "name"))) {
            return fail("Your wallet has too few coins.");
        }
        JsonObject celebyte = new JsonObject();
        celebyte.addProperty("_id", Store.newId());
        celebyte.add("celebrity", celebrity.get("_id"));
        celebyte.add("subscriber", request.user.get("_id"));
        for (String field : new String[] {"reason", "reqdate", "privacy", "phone", "geo"}) {
            celebyte.addProperty(field, request.text(field));
        }
        celebyte.addProperty("cost", cost);
        celebyte.addProperty("status", 0);
        celebyte.addProperty("createdAt", Store.now());
        store.list("celebytes").add(celebyte);
        return ok(view(store, celebyte));
    }

    /** The pending request of the path's id, when it was made to this celebrity user. */
    private static JsonObject pending(List<JsonObject> celebytes, Request request) {
        JsonObject celebyte = Store.find(celebytes, "_id", request.path.get("id"));
        boolean toMe = celebyte != null && Store.text(celebyte, "celebrity").equals(Store.text(request.user, "celebrity"));
        return toMe && celebyte.get("status").getAsInt() == 0 ? celebyte : null;
    }

    /**
     * The answered celebytes of the celebrity, newest first, as CelebyteResponseModel: the public
     * ones, and with a user also that user's own and, for the celebrity, all of theirs.
     */
    private static Object answered(Store store, List<JsonObject> celebytes, String celebrity, JsonObject user) {
        JsonArray posts = new JsonArray();
        for (int i = celebytes.size() - 1; i >= 0; i--) {
            JsonObject celebyte = celebytes.get(i);
            boolean mine = user != null && (Store.text(celebyte, "subscriber").equals(Store.text(user, "_id"))
                    || celebrity.equals(Store.text(user, "celebrity")));
            if (celebyte.get("status").getAsInt() == 1 && Store.text(celebyte, "celebrity").equals(celebrity)
                    && (mine || !"true".equals(Store.text(celebyte, "privacy")))) {
                posts.add(post(store, celebyte));
            }
        }
        JsonObject data = new JsonObject();
        data.add("celebyteData", posts);
        return ok(data);
    }

    /** A request as the lists show it (CelebyteRequestModel). */
    private static JsonObject view(Store store, JsonObject celebyte) {
        JsonObject view = new JsonObject();
        for (String field : new String[] {"_id", "reason", "reqdate", "status"}) {
            view.add(field, celebyte.get(field));
        }
        JsonObject fan = Store.find(store.users, "_id", Store.text(celebyte, "subscriber"));
        JsonObject subscriber = new JsonObject();
        subscriber.add("name", fan.get("name"));
        subscriber.add("profile", fan.get("profileimage"));
        view.add("subscriber", subscriber);
        if (celebyte.has("post")) {
            view.add("celebytepost", post(store, celebyte));
        }
        return view;
    }

    /** The answer's video as a post (PostModel), its media at their addresses. */
    private static JsonObject post(Store store, JsonObject celebyte) {
        JsonObject post = celebyte.getAsJsonObject("post").deepCopy();
        JsonArray media = new JsonArray();
        post.getAsJsonArray("mediaContent").forEach(name -> media.add(store.media(name.getAsString())));
        post.add("mediaContent", media);
        return post;
    }
}
