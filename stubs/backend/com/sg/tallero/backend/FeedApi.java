package com.sg.tallero.backend;

import static com.sg.tallero.backend.BackendServer.envelope;
import static com.sg.tallero.backend.BackendServer.fail;
import static com.sg.tallero.backend.BackendServer.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.file.Files;

/**
 * Posts: the feeds and the upload of a new post.
 */
final class FeedApi {

    static void register(BackendServer server) {
        Store store = server.store;
        server.route("GET", "feed/home", true, request -> {
            // the whole reply is the envelope with the posts beside it (HomeNewsModel)
            JsonObject reply = envelope(200, 1, "");
            JsonArray posts = new JsonArray();
            for (int i = store.posts.size() - 1; i >= 0; i--) {
                posts.add(post(store, store.posts.get(i), request.user));
            }
            reply.add("posts", posts);
            return reply;
        });
        server.route("POST", "posts", true, request -> createPost(store, request));
    }

    /**
     * A celebrity's new post from the multipart parts: caption, category (its id or name), price
     * and the media file, which is stored and served under /media/.
     */
    private static Object createPost(Store store, Request request) throws Exception {
        if (!store.isCelebrity(request.user)) {
            return fail("Only the celebrity can post.");
        }
        Multipart.Part media = request.parts.get("media");
        if (media == null || media.content.length == 0) {
            return fail("Please choose a picture, a video or a PDF.");
        }
        String category = request.text("category");
        JsonObject categoryRecord = Store.find(store.categories, "_id", category);
        if (categoryRecord == null) {
            categoryRecord = Store.find(store.categories, "category", category);
        }
        if (categoryRecord == null) {
            return fail("No such category.");
        }
        String type = media.contentType == null ? "" : media.contentType;
        String mediaType = type.startsWith("video") ? "video" : type.endsWith("pdf") ? "pdf" : "image";
        String id = Store.newId();
        String name = media.fileName == null ? id : id + "-" + media.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(store.uploads.resolve(name), media.content);
        int price = Integer.parseInt(request.text("price"));
        JsonObject post = new JsonObject();
        post.addProperty("_id", id);
        post.addProperty("caption", request.text("caption"));
        post.addProperty("category", Store.text(categoryRecord, "_id"));
        post.addProperty("creator", Store.text(request.user, "celebrity"));
        post.addProperty("mediaType", mediaType);
        JsonArray content = new JsonArray();
        content.add(name);
        post.add("mediaContent", content);
        post.addProperty("price", price);
        post.addProperty("isPaid", price > 0);
        post.addProperty("createdAt", Store.now());
        store.posts.add(post);
        return ok(post(store, post, request.user));
    }

    /** A post as the given user sees it (PostModel). */
    static JsonObject post(Store store, JsonObject record, JsonObject user) {
        JsonObject post = record.deepCopy();
        String userId = Store.text(user, "_id");
        JsonArray likes = Store.array(record, "likes");
        JsonArray media = new JsonArray();
        for (var name : Store.array(record, "mediaContent")) {
            media.add(store.media(name.getAsString()));
        }
        post.add("mediaContent", media);
        post.addProperty("videoThumbnail", store.media(Store.text(record, "videoThumbnail")));
        post.addProperty("isLiked", Store.contains(likes, userId));
        post.addProperty("likeCount", likes.size());
        post.addProperty("commentCount", Store.array(record, "comments").size());
        post.addProperty("isPurchased", Store.contains(Store.array(record, "purchasedBy"), userId));
        post.addProperty("isSubscribed", user.has("subscription") && !user.get("subscription").isJsonNull());
        JsonObject creator = AccountApi.artist(store.celebrity(Store.text(record, "creator")));
        post.add("creator", creator);
        JsonObject category = new JsonObject();
        category.add("categoryName", Store.find(store.categories, "_id", Store.text(record, "category")).get("category"));
        post.add("category", category);
        post.remove("likes");
        post.remove("comments");
        post.remove("purchasedBy");
        return post;
    }
}
