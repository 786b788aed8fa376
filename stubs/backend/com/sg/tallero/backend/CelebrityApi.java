package com.sg.tallero.backend;

import static com.sg.tallero.backend.BackendServer.fail;
import static com.sg.tallero.backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Celebrities: the list, a celebrity with their posts, follow and unfollow. The user's followed
 * celebrities are the ids in their "following" array, which AccountApi's followed list reads.
 */
final class CelebrityApi {

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "artists", true, request -> {
            JsonArray artists = new JsonArray();
            store.celebrities.forEach(celebrity -> artists.add(AccountApi.artist(celebrity)));
            return ok(artists);
        });
        server.route("POST", "artists/details", true, request -> details(store, request));
        server.route("POST", "artists/follow", true, request -> follow(store, request.user, request.text("ArtistId")));
        server.route("POST", "artists/follow-many", true, request ->
                follow(store, request.user, String.valueOf(request.text("ArtistIds")).split(",")));
        server.route("POST", "artists/unfollow", true, request -> {
            if (store.celebrity(request.text("ArtistId")) == null) {
                return fail("No such celebrity.");
            }
            Store.array(request.user, "following").remove(new JsonPrimitive(request.text("ArtistId")));
            return ok(new JsonObject());
        });
    }

    /** Follows every celebrity of the ids, or none when one of them is unknown; a followed one stays once. */
    private static Object follow(Store store, JsonObject user, String... ids) {
        for (String id : ids) {
            if (store.celebrity(id) == null) {
                return fail("No such celebrity.");
            }
        }
        JsonArray following = Store.array(user, "following");
        for (String id : ids) {
            if (!Store.contains(following, id)) {
                following.add(id);
            }
        }
        return ok(new JsonObject());
    }

    /**
     * The celebrity's page (IndividualCelebResponseModel): their posts, newest first, with the
     * media names on the CDN split into images and videos. A post is isPaid (locked) while it has a
     * price that this user has neither paid nor subscribed for.
     */
    private static Object details(Store store, Request request) {
        JsonObject celebrity = store.celebrity(request.text("id"));
        if (celebrity == null) {
            return fail("No such celebrity.");
        }
        String userId = Store.text(request.user, "_id");
        boolean subscribed = request.user.has("subscription") && !request.user.get("subscription").isJsonNull();
        JsonArray posts = new JsonArray();
        for (int i = store.posts.size() - 1; i >= 0; i--) {
            JsonObject record = store.posts.get(i);
            if (!Store.text(celebrity, "_id").equals(Store.text(record, "creator"))) {
                continue;
            }
            JsonObject post = new JsonObject();
            post.add("p_id", record.get("_id"));
            boolean video = "video".equals(Store.text(record, "mediaType"));
            boolean image = "image".equals(Store.text(record, "mediaType"));
            post.add("videoUrl", video ? Store.array(record, "mediaContent") : new JsonArray());
            post.add("imageUrl", image ? Store.array(record, "mediaContent") : new JsonArray());
            post.add("price", record.get("price"));
            post.addProperty("isPaid", record.get("price").getAsInt() > 0 && !subscribed
                    && !Store.contains(Store.array(record, "purchasedBy"), userId));
            posts.add(post);
        }
        JsonObject artist = new JsonObject();
        artist.add("posts", posts);
        JsonArray artists = new JsonArray();
        artists.add(artist);
        JsonObject data = new JsonObject();
        data.add("artist", artists);
        return ok(data);
    }
}
